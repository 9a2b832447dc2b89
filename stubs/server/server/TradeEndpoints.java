package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The trade query side of the server replacement: the merchant's collection orders (the collect
 * flow's, those with a settle type, kept in server.orders), newest first, a page at a time after a
 * cursor order, and one order by its request number. An order's cash has arrived once a test
 * settled it; until then its cash status is the order's own (INIT, or PROCESSING once paid from
 * the wallet).
 */
public class TradeEndpoints {
    static final String NO_ORDERS = "TR10024";

    private static final String BASE = "/rest/v1.0/mt-tradecenter/";
    private static final String[] FIELDS = {"requestNo", "uniqueOrderNo", "orderAmount", "inAccountAmount",
            "settleType", "settleBankCardNo", "settleCardBankCode", "payBankCardNo", "payCardBankCode"};

    private final MerchantServer server;

    TradeEndpoints(MerchantServer server) {
        this.server = server;
        server.route(BASE + "querybatchorder", this, "queryBatchOrder", true);
        server.route(BASE + "queryOrder", this, "queryOrder", true);
    }

    /** At most maxSize orders after the order uniqueEndOrderNo (from the newest when absent). */
    JsonObject queryBatchOrder(MerchantServer.Req r) {
        List<JsonObject> all = orders(r.user.merchantNo);
        if (all.isEmpty()) {
            throw new MerchantServer.Fail(NO_ORDERS, "暂无收款订单");
        }
        int max = r.param("maxSize") == null ? 20 : Integer.parseInt(r.param("maxSize"));
        String end = r.param("uniqueEndOrderNo");
        int from = 0;
        if (end != null && !end.isEmpty()) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (end.equals(all.get(i).get("uniqueOrderNo").getAsString())) {
                    from = i + 1;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < all.size() && i < from + max; i++) {
            list.add(row(all.get(i)));
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("merchantNo", r.user.merchantNo);
        reply.addProperty("parentMerchantNo", r.user.parentMerchantNo);
        reply.add("orderList", list);
        return reply;
    }

    JsonObject queryOrder(MerchantServer.Req r) {
        String requestNo = r.need("requestNo");
        for (JsonObject order : orders(r.user.merchantNo)) {
            if (requestNo.equals(order.get("requestNo").getAsString())) {
                JsonObject reply = MerchantServer.ok();
                for (Map.Entry<String, JsonElement> field : row(order).entrySet()) {
                    reply.add(field.getKey(), field.getValue());
                }
                return reply;
            }
        }
        throw new MerchantServer.Fail(CollectEndpoints.ORDER_UNKNOWN, "交易不存在");
    }

    /** The merchant's collection orders, newest first. */
    private List<JsonObject> orders(String merchantNo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : server.orders.values()) {
            if (order.has("settleType") && merchantNo.equals(order.get("merchantNo").getAsString())) {
                found.add(order);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(seq(b), seq(a));
            }
        });
        return found;
    }

    private static long seq(JsonObject order) {
        return Long.parseLong(order.get("uniqueOrderNo").getAsString().substring(2));
    }

    private static JsonObject row(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String key : FIELDS) {
            row.add(key, order.get(key));
        }
        row.addProperty("payFee", Double.parseDouble(order.get("payFee").getAsString()));
        row.addProperty("requestDate", order.get("createTime").getAsString());
        String status = order.get("status").getAsString();
        row.addProperty("status", status);
        row.addProperty("cashStatus", status);
        if ("SUCCESS".equals(status)) {
            String paid = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.get("payTime").getAsLong()));
            row.addProperty("paySuccessDate", paid);
            row.addProperty("cashSuccessDate", paid);
        }
        return row;
    }
}
