package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tab screen's side of the server replacement: each merchant's opening status (a new merchant
 * starts with no shop, INIT), the coupons other merchants give it and it receives, and the
 * exclusive consultant each merchant is given from the staff table on first asking.
 */
public class ShellEndpoints {
    static final String MERCHANT_UNKNOWN = "MER10097";
    static final String PRESENT_UNKNOWN = "MK10001";
    static final String PRESENT_RECEIVED = "MK10002";

    /** The consultants on staff: name, job number, mobile, landline, WeChat id, description. */
    private static final String[][] STAFF = {
            {"王晓", "KF0001", "13800000001", "010-00000001", "mt_kf_wangxiao", "专注小店经营与收款服务"},
            {"李明", "KF0002", "13800000002", "010-00000002", "", "专注商户开通与结算咨询"},
    };

    private final MerchantServer server;
    final Map<String, Merchant> merchants = new HashMap<>();
    final List<JsonObject> presents = new ArrayList<>();
    private final Map<String, Integer> counselors = new HashMap<>();
    private long presentSeq = 70000L;

    ShellEndpoints(MerchantServer server) {
        this.server = server;
        server.route("/rest/v1.0/mt-merchant/merchant/get-op-info", this, "getOpInfo", true);
        server.route("/rest/v1.0/mt-marketing/coupon/queryUnReceivedCouponPresentRecord", this, "queryUnReceived", true);
        server.route("/rest/v1.0/mt-marketing/coupon/receiveCoupon", this, "receiveCoupon", true);
        server.route("/rest/v1.0/mt-merchant/counselor_info/query_counselor_info", this, "queryCounselor", true);
    }

    /**
     * Sets a merchant's opening status (INIT, BASIC, INREVIEW, SETTLED, COMPLETED), as the payment
     * company's review would.
     */
    public void setOpStatus(String merchantNo, String opStatus) {
        synchronized (server) {
            merchant(merchantNo).opStatus = opStatus;
        }
    }

    /**
     * Another merchant gives this one a coupon, as the promoter's own app would; its present id.
     */
    public String presentCoupon(String promoterMerchantName, String targetMerchantNo, String couponAmount) {
        synchronized (server) {
            JsonObject present = new JsonObject();
            present.addProperty("couponPresentId", String.valueOf(++presentSeq));
            present.addProperty("promoterMerchantName", promoterMerchantName);
            present.addProperty("targetMerchantNo", targetMerchantNo);
            present.addProperty("couponAmount", couponAmount);
            present.addProperty("status", "UNRECEIVED");
            presents.add(present);
            return present.get("couponPresentId").getAsString();
        }
    }

    Merchant merchant(String merchantNo) {
        Merchant merchant = merchants.get(merchantNo);
        if (merchant == null) {
            merchant = new Merchant();
            merchants.put(merchantNo, merchant);
        }
        return merchant;
    }

    // ---------------------------------------------------------------- endpoints

    JsonObject getOpInfo(MerchantServer.Req r) {
        if (!r.user.merchantNo.equals(r.param("merchantNo"))) {
            throw new MerchantServer.Fail(MERCHANT_UNKNOWN, "商户信息不存在");
        }
        Merchant merchant = merchant(r.user.merchantNo);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("opStatus", merchant.opStatus);
        reply.addProperty("legalName", merchant.legalName);
        reply.addProperty("settleBankAccountNo", merchant.settleBankAccountNo);
        reply.addProperty("settleBankName", merchant.settleBankName);
        reply.addProperty("bankCode", merchant.bankCode);
        return reply;
    }

    JsonObject queryUnReceived(MerchantServer.Req r) {
        JsonArray records = new JsonArray();
        for (JsonObject present : presents) {
            if (r.user.merchantNo.equals(present.get("targetMerchantNo").getAsString())
                    && "UNRECEIVED".equals(present.get("status").getAsString())) {
                records.add(present);
            }
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("couponPresentRecord", records);
        return reply;
    }

    JsonObject receiveCoupon(MerchantServer.Req r) {
        String presentId = r.need("presentId");
        for (JsonObject present : presents) {
            if (presentId.equals(present.get("couponPresentId").getAsString())
                    && r.user.merchantNo.equals(present.get("targetMerchantNo").getAsString())) {
                if (!"UNRECEIVED".equals(present.get("status").getAsString())) {
                    throw new MerchantServer.Fail(PRESENT_RECEIVED, "该优惠券已领取");
                }
                present.addProperty("status", "RECEIVED");
                present.addProperty("receiveTime", System.currentTimeMillis());
                server.messages.couponReceived(present);
                return MerchantServer.ok();
            }
        }
        throw new MerchantServer.Fail(PRESENT_UNKNOWN, "优惠券不存在");
    }

    JsonObject queryCounselor(MerchantServer.Req r) {
        Integer index = counselors.get(r.user.merchantNo);
        if (index == null) {
            index = counselors.size() % STAFF.length;
            counselors.put(r.user.merchantNo, index);
        }
        String[] staff = STAFF[index];
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("name", staff[0]);
        reply.addProperty("jobNumber", staff[1]);
        reply.addProperty("phoneNumber", staff[2]);
        reply.addProperty("landlineNumber", staff[3]);
        reply.addProperty("wechat", staff[4]);
        reply.addProperty("description", staff[5]);
        reply.addProperty("headUrl", "");
        reply.addProperty("qrCodeUrl", "");
        return reply;
    }

    // ---------------------------------------------------------------- state

    static class Merchant {
        String opStatus = "INIT";
        String legalName = "";
        String settleBankAccountNo = "";
        String settleBankName = "";
        String bankCode = "";
    }
}
