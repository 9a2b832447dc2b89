package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The messages' side of the server replacement: each merchant's messages, made by what happens to
 * it (a trade of its is paid, it receives a coupon), listed by push/query per business type,
 * newest first. A PAY message carries its trade as JSON for the trade detail page; a received
 * coupon's SYSTEM message carries the tag 1001, whose details open the coupon list.
 */
public class MessageEndpoints {
    private final List<JsonObject> messages = new ArrayList<>();
    private long seq = 0L;

    MessageEndpoints(MerchantServer server) {
        server.route("/rest/v1.0/mt-tools/push/query", this, "query", true);
    }

    /** A trade of the merchant's was paid. */
    void tradePaid(JsonObject order) {
        JsonObject trade = order.deepCopy();
        trade.addProperty("paySuccessDate", now());
        add(order.get("merchantNo").getAsString(), "PAY", "", "收款成功",
                "收款 ¥" + order.get("orderAmount").getAsString() + "，到账 ¥" + order.get("inAccountAmount").getAsString(),
                trade.toString());
    }

    /** The merchant received a coupon another merchant gave it. */
    void couponReceived(JsonObject present) {
        add(present.get("targetMerchantNo").getAsString(), "SYSTEM", "1001", "优惠券到账",
                "您已领取" + present.get("promoterMerchantName").getAsString() + "赠送的 ¥"
                        + present.get("couponAmount").getAsString() + " 优惠券", "");
    }

    private void add(String merchantNo, String type, String tag, String title, String hint, String message) {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", ++seq);
        msg.addProperty("merchantNo", merchantNo);
        msg.addProperty("msgBusinessType", type);
        msg.addProperty("businessTag", tag);
        msg.addProperty("title", title);
        msg.addProperty("hint", hint);
        msg.addProperty("message", message);
        msg.addProperty("updateDate", now());
        messages.add(msg);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- endpoints

    /**
     * The merchant's messages of one type, newest first: at most length of them, only those newer
     * than headId or older than tailId when given.
     */
    JsonObject query(MerchantServer.Req r) {
        String type = r.need("pushMsgBusinessType");
        long head = number(r.param("headId"), 0L);
        long tail = number(r.param("tailId"), Long.MAX_VALUE);
        long length = number(r.param("length"), 20L);
        JsonArray msgs = new JsonArray();
        for (int i = messages.size() - 1; i >= 0 && msgs.size() < length; i--) {
            JsonObject msg = messages.get(i);
            long id = msg.get("msgId").getAsLong();
            if (r.user.merchantNo.equals(msg.get("merchantNo").getAsString())
                    && type.equals(msg.get("msgBusinessType").getAsString()) && id > head && id < tail) {
                msgs.add(msg);
            }
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("msgs", msgs);
        return reply;
    }

    private static long number(String value, long none) {
        return value == null || value.isEmpty() ? none : Long.parseLong(value);
    }
}
