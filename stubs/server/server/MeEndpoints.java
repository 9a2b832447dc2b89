package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "me" side of the server replacement: the promoter flag, the user's photo, the merchant's
 * coupons and the VIP plans, orders and state. A merchant starts with a discount coupon for the
 * quarter plan and a fee-reduction coupon; the coupons given to it (ShellEndpoints' presents) are
 * its fee-reduction coupons once received. A VIP order waits in server.orders, unpaid, until a test
 * settles it; each paid order adds its plan's days to the merchant's VIP time and uses up its
 * coupon.
 */
public class MeEndpoints {
    static final String PRODUCT_UNKNOWN = "MT30001";
    static final String COUPON_UNUSABLE = "MT30002";
    static final String ORDER_UNKNOWN = "MT30003";
    static final int PAGE = 10;
    static final long DAY = 24L * 3600 * 1000;

    /** VIP plans: id, name, price, days. */
    static final String[][] PLANS = {{"1", "月度会员", "30.00", "30"}, {"2", "季度会员", "80.00", "90"}, {"3", "年度会员", "298.00", "365"}};
    /** What a VIP pays per collection: pay way, name, rate; and the quick-settle fee per collection. */
    static final String[][] VIP_FEES = {{"MT_WALLET", "钱包收款", "0.38%"}, {"UPOP", "银联支付", "0.45%"}};
    static final String VIP_QUICK_FEE = "1.00";

    private final MerchantServer server;
    private final Map<String, Merchant> merchants = new HashMap<>();
    private long couponSeq = 7000L;
    private long vipSeq = 1000L;

    MeEndpoints(MerchantServer server) {
        this.server = server;
        server.route("/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag", this, "saleManFlag", true);
        server.route("/rest/v1.0/mt-merchant/update/user/photo", this, "updatePhoto", true);
        server.route("/rest/v1.0/mt-marketing/coupon/queryMerchantCouponInfo", this, "coupons", true);
        server.route("/rest/v1.0/mt-marketing/vipProduct/query", this, "vipProducts", true);
        server.route("/rest/v1.0/mt-marketing/vip/deal/create", this, "createVipOrder", true);
        server.route("/rest/v1.0/mt-marketing/vipOrder/query", this, "queryVipOrder", true);
        server.route("/rest/v1.0/mt-marketing/vipInfo/query", this, "vipInfo", true);
        server.route("/rest/v1.0/mt-marketing/vipOrderList/query", this, "vipOrders", true);
    }

    // ---------------------------------------------------------------- for other endpoints

    /** The end of the merchant's VIP time ("yyyy-MM-dd HH:mm:ss"), or "" when it is no VIP. */
    synchronized String vipExpireTime(MerchantServer.User user) {
        long end = vipEnd(user);
        return end > System.currentTimeMillis() ? format(end) : "";
    }

    // ---------------------------------------------------------------- endpoints

    JsonObject saleManFlag(MerchantServer.Req r) {
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("withdrawAbility", r.user.withdrawAbility);
        return reply;
    }

    JsonObject updatePhoto(MerchantServer.Req r) {
        r.user.userPhoto = r.need("userPhoto");
        return MerchantServer.ok();
    }

    /** The merchant's usable coupons by record id, PAGE at a time after headId. */
    JsonObject coupons(MerchantServer.Req r) {
        String head = r.param("headId");
        long after = head == null || head.isEmpty() ? 0 : Long.parseLong(head);
        JsonArray list = new JsonArray();
        for (JsonObject c : usable(r.user)) {
            if (c.get("couponRecordId").getAsLong() > after && list.size() < PAGE) {
                list.add(c);
            }
        }
        BigDecimal present = BigDecimal.ZERO;
        for (JsonObject p : presents(r.user, "UNRECEIVED")) {
            present = present.add(new BigDecimal(p.get("couponAmount").getAsString()));
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("presentAmount", present.setScale(2).toPlainString());
        reply.add("couponInfoList", list);
        return reply;
    }

    /** The plans, each with the merchant's usable discount coupon for it and the price after it. */
    JsonObject vipProducts(MerchantServer.Req r) {
        JsonArray products = new JsonArray();
        for (String[] plan : PLANS) {
            JsonObject p = new JsonObject();
            p.addProperty("productPatternId", Long.parseLong(plan[0]));
            p.addProperty("productPattern", plan[1]);
            p.addProperty("originalPrice", plan[2]);
            JsonObject coupon = discountCoupon(r.user, plan[0]);
            BigDecimal price = price(plan, coupon);
            p.addProperty("currentPrice", price.toPlainString());
            p.addProperty("couponId", coupon == null ? 0 : coupon.get("couponRecordId").getAsLong());
            if (coupon != null) {
                p.addProperty("discount", coupon.get("discountQuota").getAsString());
                p.addProperty("discountAmount", new BigDecimal(plan[2]).subtract(price).toPlainString());
                p.addProperty("couponExpireDate", coupon.get("expireDate").getAsString().substring(0, 10));
            }
            products.add(p);
        }
        JsonObject model = new JsonObject();
        model.add("productInfos", products);
        model.add("vipFeeInfoList", fees());
        model.addProperty("payFeeAmount", VIP_QUICK_FEE);
        JsonArray models = new JsonArray();
        models.add(model);
        JsonObject reply = MerchantServer.ok();
        reply.add("vipModelInfos", models);
        return reply;
    }

    /** An unpaid order for a plan, with the merchant's discount coupon for it if one is given. */
    JsonObject createVipOrder(MerchantServer.Req r) {
        String productId = r.need("productId");
        String[] plan = null;
        for (String[] p : PLANS) {
            if (p[0].equals(productId)) {
                plan = p;
            }
        }
        if (plan == null) {
            throw new MerchantServer.Fail(PRODUCT_UNKNOWN, "会员产品不存在");
        }
        String couponId = r.param("couponId");
        JsonObject coupon = null;
        if (couponId != null && !couponId.isEmpty()) {
            coupon = discountCoupon(r.user, plan[0]);
            if (coupon == null || !couponId.equals(coupon.get("couponRecordId").getAsString())) {
                throw new MerchantServer.Fail(COUPON_UNUSABLE, "优惠券不可用");
            }
        }
        String orderNo = "VIP" + (++vipSeq);
        JsonObject order = new JsonObject();
        order.addProperty("vipMerchantNo", r.user.merchantNo);
        order.addProperty("uniqueOrderNo", orderNo);
        order.addProperty("productId", plan[0]);
        order.addProperty("productPattern", plan[1]);
        order.addProperty("couponId", coupon == null ? "" : couponId);
        order.addProperty("orderAmount", price(plan, coupon).toPlainString());
        order.addProperty("payeeName", "VIP会员服务");
        order.addProperty("settleCardId", r.param("settleCardId"));
        order.addProperty("status", "INIT");
        order.addProperty("createTime", format(System.currentTimeMillis()));
        server.orders.put(orderNo, order);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("orderId", orderNo);
        for (String key : new String[]{"uniqueOrderNo", "orderAmount", "payeeName"}) {
            reply.add(key, order.get(key));
        }
        return reply;
    }

    JsonObject queryVipOrder(MerchantServer.Req r) {
        JsonObject order = vipOrder(r.user, r.need("orderId"));
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("orderId", r.need("orderId"));
        reply.addProperty("orderStatus", order.get("status").getAsString());
        reply.add("orderAmount", order.get("orderAmount"));
        return reply;
    }

    JsonObject vipInfo(MerchantServer.Req r) {
        long end = vipEnd(r.user);
        boolean vip = end > System.currentTimeMillis();
        List<JsonObject> paid = paidOrders(r.user);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("vipFlag", vip);
        reply.addProperty("vipName", vip ? paid.get(paid.size() - 1).get("productPattern").getAsString() : "");
        reply.addProperty("vipExpireTime", vip ? format(end) : "");
        reply.add("vipFeeInfoList", fees());
        reply.addProperty("payFeeAmount", VIP_QUICK_FEE);
        return reply;
    }

    /** Paid orders newest first, PAGE at a time after the order lastId. */
    JsonObject vipOrders(MerchantServer.Req r) {
        List<JsonObject> paid = paidOrders(r.user);
        String last = r.param("lastId");
        boolean take = last == null || last.isEmpty();
        JsonArray list = new JsonArray();
        for (int i = paid.size() - 1; i >= 0; i--) {
            JsonObject o = paid.get(i);
            if (take && list.size() < PAGE) {
                JsonObject item = new JsonObject();
                item.add("orderId", o.get("uniqueOrderNo"));
                item.add("productPattern", o.get("productPattern"));
                item.add("orderAmount", o.get("orderAmount"));
                item.addProperty("payTime", format(o.get("payTime").getAsLong()));
                list.add(item);
            }
            take |= o.get("uniqueOrderNo").getAsString().equals(last);
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("orderList", list);
        return reply;
    }

    // ---------------------------------------------------------------- state

    static class Merchant {
        final List<JsonObject> coupons = new ArrayList<>();
    }

    private Merchant merchant(MerchantServer.User user) {
        Merchant m = merchants.get(user.merchantNo);
        if (m == null) {
            m = new Merchant();
            m.coupons.add(coupon(++couponSeq, "DISCOUNT", "8折", "VIP折扣券", System.currentTimeMillis() + 5 * DAY, 2, "0.8"));
            m.coupons.add(coupon(++couponSeq, "FEE", "5.00", "收款降费券", System.currentTimeMillis() + 30 * DAY, 0, null));
            merchants.put(user.merchantNo, m);
        }
        return m;
    }

    private static JsonObject coupon(long id, String type, String quota, String name, long expire, int planId, String rate) {
        JsonObject c = new JsonObject();
        c.addProperty("couponRecordId", id);
        c.addProperty("couponType", type);
        c.addProperty("discountQuota", quota);
        c.addProperty("productTypeDesc", name);
        c.addProperty("discountProductDesc", planId == 0 ? "收款手续费抵扣" : "开通" + PLANS[planId - 1][1] + "可用");
        c.addProperty("expireDate", format(expire));
        c.addProperty("expireAt", expire);
        c.addProperty("planId", String.valueOf(planId));
        c.addProperty("rate", rate);
        return c;
    }

    /** The coupons given to the user's merchant in this state (UNRECEIVED or RECEIVED). */
    private List<JsonObject> presents(MerchantServer.User user, String status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : server.shell.presents) {
            if (user.merchantNo.equals(p.get("targetMerchantNo").getAsString()) && status.equals(p.get("status").getAsString())) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * Coupons neither expired nor used by a paid order, by record id; a received present is a
     * fee-reduction coupon valid 30 days. expirePrompt is 1 within 7 days of expiry.
     */
    private List<JsonObject> usable(MerchantServer.User user) {
        List<String> used = new ArrayList<>();
        for (JsonObject o : paidOrders(user)) {
            used.add(o.get("couponId").getAsString());
        }
        List<JsonObject> all = new ArrayList<>(merchant(user).coupons);
        for (JsonObject p : presents(user, "RECEIVED")) {
            all.add(coupon(p.get("couponPresentId").getAsLong(), "FEE", p.get("couponAmount").getAsString(), "收款降费券",
                    p.get("receiveTime").getAsLong() + 30 * DAY, 0, null));
        }
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : all) {
            long expire = c.get("expireAt").getAsLong();
            if (expire > now && !used.contains(c.get("couponRecordId").getAsString())) {
                c.addProperty("expirePrompt", expire - now < 7 * DAY ? 1 : 0);
                list.add(c);
            }
        }
        return list;
    }

    private JsonObject discountCoupon(MerchantServer.User user, String planId) {
        for (JsonObject c : usable(user)) {
            if ("DISCOUNT".equals(c.get("couponType").getAsString()) && planId.equals(c.get("planId").getAsString())) {
                return c;
            }
        }
        return null;
    }

    private static BigDecimal price(String[] plan, JsonObject coupon) {
        BigDecimal price = new BigDecimal(plan[2]);
        if (coupon != null) {
            price = price.multiply(new BigDecimal(coupon.get("rate").getAsString()));
        }
        return price.setScale(2, RoundingMode.HALF_UP);
    }

    private JsonObject vipOrder(MerchantServer.User user, String orderId) {
        JsonObject order = server.orders.get(orderId);
        if (order == null || !order.has("vipMerchantNo") || !user.merchantNo.equals(order.get("vipMerchantNo").getAsString())) {
            throw new MerchantServer.Fail(ORDER_UNKNOWN, "订单不存在");
        }
        return order;
    }

    /** The merchant's paid VIP orders in the order they were paid. */
    private List<JsonObject> paidOrders(MerchantServer.User user) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : server.orders.values()) {
            if (o.has("vipMerchantNo") && user.merchantNo.equals(o.get("vipMerchantNo").getAsString())
                    && "SUCCESS".equals(o.get("status").getAsString())) {
                int i = paid.size();
                while (i > 0 && paid.get(i - 1).get("payTime").getAsLong() > o.get("payTime").getAsLong()) {
                    i--;
                }
                paid.add(i, o);
            }
        }
        return paid;
    }

    /** Each paid order adds its plan's days, from its payment or from the end of the time before. */
    private long vipEnd(MerchantServer.User user) {
        long end = 0;
        for (JsonObject o : paidOrders(user)) {
            int days = 0;
            for (String[] plan : PLANS) {
                if (plan[0].equals(o.get("productId").getAsString())) {
                    days = Integer.parseInt(plan[3]);
                }
            }
            end = Math.max(end, o.get("payTime").getAsLong()) + days * DAY;
        }
        return end;
    }

    private static JsonArray fees() {
        JsonArray fees = new JsonArray();
        for (String[] f : VIP_FEES) {
            JsonObject fee = new JsonObject();
            fee.addProperty("feeProduct", f[0]);
            fee.addProperty("feeProductName", f[1]);
            fee.addProperty("feeRate", f[2]);
            fees.add(fee);
        }
        return fees;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
