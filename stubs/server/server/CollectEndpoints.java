package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The collect side of the server replacement: the front check before collecting (the merchant must
 * be open, COMPLETED, and have a pay card bound), each pay way's rate, fixed quick-settlement fee
 * and single limit, fees and fee coupons (the coupons a merchant received), trades and withdraw
 * orders (kept in the server's orders, INIT until a test settles them), the shop's goods a trade
 * may carry, and binding a pay card with an SMS code.
 */
public class CollectEndpoints {
    static final String NOT_OPENED = "TR15000";
    static final String NO_PAY_CARD = "TR15001";
    static final String AMOUNT_INVALID = "TR10001";
    static final String PAY_WAY_INVALID = "TR10002";
    static final String OVER_LIMIT = "TR10003";
    static final String ORDER_UNKNOWN = "TR10026";
    static final String CARD_INFO_MISSING = "TR16002";
    static final String BIND_UNKNOWN = "TR16003";
    static final String SMS_WRONG = "TR16004";
    static final String COUPON_INVALID = "TR17001";
    static final String GOODS_UNKNOWN = "TR18001";

    private static final String BASE = "/rest/v1.0/mt-tradecenter/";

    /** Pay ways: code, name, rate in percent, fixed fee of quick settlement, single limit. */
    static final String[][] PAY_WAYS = {
            {"MT_WALLET", "钱包支付", "0.38", "2.00", "20000"},
            {"UPOP", "银联云闪付", "0.38", "2.00", "5000"},
    };

    private final MerchantServer server;
    private final Random random = new SecureRandom();
    /** Pay cards bound per merchant number. */
    final Map<String, List<JsonObject>> payCards = new HashMap<>();
    /** Bind orders waiting for their SMS code, by unique bind number. */
    private final Map<String, JsonObject> binds = new HashMap<>();
    /** The shop's goods per merchant number, as the merchant picked them in the mall. */
    final Map<String, List<JsonObject>> goods = new HashMap<>();
    private final Set<String> offWhiteList = new HashSet<>();
    private long seq = 100000L;

    CollectEndpoints(MerchantServer server) {
        this.server = server;
        trade("frontcheck", "frontCheck");
        trade("yop-front-check/query-product-limit", "queryProductLimit");
        trade("queryOrderFee", "queryOrderFee");
        trade("yop-trade/createtrade", "createTrade");
        trade("yop-trade/querytrade", "queryTrade");
        trade("createorder", "createOrder");
        trade("yopbindcard/createorder", "createBindOrder");
        trade("yopbindcard/sendsms", "sendBindSms");
        trade("yopbindcard/confirmsms", "confirmBindSms");
        server.route("/rest/v1.0/mt-merchant/query/product/fee", this, "queryProductFee", true);
        server.route("/rest/v1.0/mt-merchant/shopGoods/queryShopGoodsList", this, "queryShopGoods", true);
    }

    private void trade(String path, String method) {
        server.route(BASE + path, this, method, true);
    }

    // ---------------------------------------------------------------- outside the app

    /** Puts a merchant on or off the collect white list, as the operator would. */
    public void setWhiteList(String merchantNo, boolean on) {
        synchronized (server) {
            if (on) {
                offWhiteList.remove(merchantNo);
            } else {
                offWhiteList.add(merchantNo);
            }
        }
    }

    /** A good the merchant put in the shop from the mall; its goods id. */
    public String addShopGoods(String merchantNo, String goodsName, String purchasePrice, String supplierName) {
        synchronized (server) {
            JsonObject good = new JsonObject();
            good.addProperty("goodsId", "G" + (++seq));
            good.addProperty("goodsName", goodsName);
            good.addProperty("purchasePrice", new BigDecimal(purchasePrice).setScale(2).toPlainString());
            good.addProperty("supplierName", supplierName);
            good.addProperty("goodsPicture", "");
            list(goods, merchantNo).add(good);
            return good.get("goodsId").getAsString();
        }
    }

    /** The merchant's trades and orders, oldest first, as the payment company records them. */
    public List<JsonObject> trades(String merchantNo) {
        synchronized (server) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : server.orders.values()) {
                if (order.has("requestNo") && merchantNo.equals(order.get("merchantNo").getAsString())) {
                    found.add(order);
                }
            }
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return a.get("requestNo").getAsString().compareTo(b.get("requestNo").getAsString());
                }
            });
            return found;
        }
    }

    // ---------------------------------------------------------------- endpoints

    JsonObject frontCheck(MerchantServer.Req r) {
        ShellEndpoints.Merchant merchant = openMerchant(r);
        JsonObject reply = limits(r, "FLAT_ACCOUNT");
        reply.addProperty("whiteList", !offWhiteList.contains(r.user.merchantNo));
        reply.addProperty("frontProductFee", PAY_WAYS[0][3]);
        JsonObject fees = new JsonObject();
        JsonArray tools = new JsonArray();
        for (String[] way : PAY_WAYS) {
            JsonObject fee = new JsonObject();
            fee.addProperty("feeRate", way[2]);
            fee.addProperty("feeAmount", way[3]);
            fees.add(way[0], fee);
            JsonObject tool = new JsonObject();
            tool.addProperty("payWayCode", way[0]);
            tool.addProperty("payWayName", way[1]);
            tool.addProperty("feeRate", way[2]);
            tool.addProperty("payWayFlag", true);
            tool.addProperty("payWayTime", "00:00-24:00");
            tools.add(tool);
        }
        reply.add("feeInfoMap", fees);
        reply.add("payToolList", tools);
        reply.addProperty("payCompanyMerchantNo", r.user.merchantNo);
        reply.addProperty("defaultSettleCardId", settleCardId(r));
        reply.addProperty("defaultSettleBankCardNo", merchant.settleBankAccountNo);
        reply.addProperty("defaultSettleBankName", merchant.settleBankName);
        reply.addProperty("defaultSettleBankCode", merchant.bankCode);
        JsonObject card = payCards.get(r.user.merchantNo).get(0);
        reply.addProperty("defaultPayCardId", card.get("bindId").getAsString());
        reply.addProperty("defaultPayBankCardNo", card.get("bankCardNo").getAsString());
        reply.addProperty("defaultPayBankCode", card.get("bankCode").getAsString());
        reply.addProperty("chargeType", "INNER");
        reply.addProperty("operatorOpenFlag", false);
        reply.addProperty("merchantOpenFlag", false);
        return reply;
    }

    JsonObject queryProductLimit(MerchantServer.Req r) {
        return limits(r, r.need("salesWay"));
    }

    JsonObject queryOrderFee(MerchantServer.Req r) {
        BigDecimal amount = amount(r.need("tradeAmount"));
        boolean quick = "QUICK_PAY_STANDARD".equals(r.param("frontProductCode"));
        JsonArray lines = new JsonArray();
        BigDecimal fee = BigDecimal.ZERO;
        boolean first = true;
        for (JsonElement code : JsonParser.parseString(r.need("bizProductCodeList")).getAsJsonArray()) {
            BigDecimal total = fee(payWay(code.getAsString()), amount, quick);
            fee = first ? total : fee;
            first = false;
            JsonObject line = new JsonObject();
            line.addProperty("bizProductCode", code.getAsString());
            line.addProperty("totalFee", total);
            line.addProperty("displayFee", "(手续费：" + total.toPlainString() + "元)");
            lines.add(line);
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("tradeAmount", amount);
        reply.add("calFeeInfoList", lines);
        JsonArray coupons = new JsonArray();
        for (JsonObject present : coupons(r)) {
            BigDecimal left = fee.subtract(new BigDecimal(present.get("couponAmount").getAsString())).max(BigDecimal.ZERO);
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponRecordId", Long.parseLong(present.get("couponPresentId").getAsString()));
            coupon.addProperty("discountDesc", "减免" + present.get("couponAmount").getAsString() + "元");
            coupon.addProperty("discountNumDesc", present.get("couponAmount").getAsString() + "元");
            coupon.addProperty("minTradeDesc", "无门槛");
            coupon.addProperty("expireDate", "");
            coupon.addProperty("quickFee", left.toPlainString());
            coupon.addProperty("quickFeeDesc", "(手续费：" + left.toPlainString() + "元)");
            coupons.add(coupon);
        }
        // No list at all, not an empty one, when there is no coupon.
        if (coupons.size() > 0) {
            reply.add("availableDiscountInfoList", coupons);
        }
        return reply;
    }

    JsonObject createTrade(MerchantServer.Req r) {
        openMerchant(r);
        String salesWay = r.need("salesWay");
        String[] way = payWay(r.need("payWay"));
        if ("FACE".equals(salesWay) && "MT_WALLET".equals(way[0]) || "ONLINE".equals(salesWay) && "UPOP".equals(way[0])) {
            throw new MerchantServer.Fail(PAY_WAY_INVALID, "不支持此支付方式");
        }
        JsonObject order = order(r, amount(r.need("amount")), way, salesWay, r.param("frontProductCode"), "TRADE");
        JsonArray goodsList = goodsOf(r, r.param("goodsList"));
        int pieces = 0;
        for (JsonElement item : goodsList) {
            pieces += item.getAsJsonObject().get("goodsNum").getAsInt();
        }
        order.addProperty("goodsList", goodsList.toString());
        order.addProperty("haveGoods", pieces > 0);
        order.addProperty("goodsNum", pieces);
        order.addProperty("latitude", r.param("latitude"));
        order.addProperty("longitude", r.param("longitude"));
        return orderReply(order);
    }

    JsonObject createOrder(MerchantServer.Req r) {
        openMerchant(r);
        if (!settleCardId(r).equals(r.need("settleCardId"))) {
            throw new MerchantServer.Fail(NO_PAY_CARD, "结算卡不存在");
        }
        JsonObject order = order(r, amount(r.need("orderAmount")), PAY_WAYS[0], "FLAT_ACCOUNT", r.need("frontProductCode"), r.param("orderSource"));
        return orderReply(order);
    }

    JsonObject queryTrade(MerchantServer.Req r) {
        String no = r.need("uniqueTradeNo");
        for (JsonObject order : server.orders.values()) {
            if (order.has("requestNo") && r.user.merchantNo.equals(order.get("merchantNo").getAsString())
                    && (no.equals(order.get("requestNo").getAsString()) || no.equals(order.get("uniqueOrderNo").getAsString()))) {
                JsonObject reply = orderReply(order);
                reply.addProperty("tradeStatus", order.get("status").getAsString());
                return reply;
            }
        }
        throw new MerchantServer.Fail(ORDER_UNKNOWN, "交易不存在");
    }

    JsonObject queryProductFee(MerchantServer.Req r) {
        ShellEndpoints.Merchant merchant = server.shell.merchant(r.user.merchantNo);
        JsonArray products = new JsonArray();
        for (String code : new String[]{"PAY_STANDARD", "QUICK_PAY_STANDARD"}) {
            JsonObject product = new JsonObject();
            product.addProperty("productCode", code);
            product.addProperty("feeRate", PAY_WAYS[0][2]);
            product.addProperty("feeAmount", "QUICK_PAY_STANDARD".equals(code) ? PAY_WAYS[0][3] : "0");
            products.add(product);
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("productInfos", products);
        reply.addProperty("settleCardId", settleCardId(r));
        reply.addProperty("settleBankCardNo", merchant.settleBankAccountNo);
        reply.addProperty("settleBankCode", merchant.bankCode);
        return reply;
    }

    JsonObject queryShopGoods(MerchantServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject good : list(goods, r.user.merchantNo)) {
            list.add(good);
        }
        JsonObject reply = MerchantServer.ok();
        reply.add("goodsList", list);
        return reply;
    }

    JsonObject createBindOrder(MerchantServer.Req r) {
        String cardNo = r.need("bankCardNo");
        String[] bin = server.wallet.bin(cardNo);
        String phone = r.need("phoneNumber");
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            throw new MerchantServer.Fail(MerchantServer.PHONE_INVALID, "手机号格式有误");
        }
        if ("CREDIT".equals(bin[3]) && (empty(r.param("cvv2")) || empty(r.param("expireDate")))) {
            throw new MerchantServer.Fail(CARD_INFO_MISSING, "请输入信用卡安全码和有效期");
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("uniqueBindNo", "BD" + (++seq));
        bind.addProperty("merchantNo", r.user.merchantNo);
        bind.addProperty("bankCardNo", cardNo);
        bind.addProperty("bankCode", bin[1]);
        bind.addProperty("cardType", bin[3]);
        bind.addProperty("phone", phone);
        binds.put(bind.get("uniqueBindNo").getAsString(), bind);
        text(bind);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("uniqueBindNo", bind.get("uniqueBindNo").getAsString());
        return reply;
    }

    JsonObject sendBindSms(MerchantServer.Req r) {
        text(bind(r));
        return MerchantServer.ok();
    }

    JsonObject confirmBindSms(MerchantServer.Req r) {
        JsonObject bind = bind(r);
        if (!r.need("smsCode").equals(bind.get("sms").getAsString())) {
            throw new MerchantServer.Fail(SMS_WRONG, "验证码错误，请重新输入");
        }
        binds.remove(bind.get("uniqueBindNo").getAsString());
        JsonObject card = MerchantServer.ok();
        card.addProperty("bindId", "PC" + (++seq));
        card.addProperty("bankCardNo", bind.get("bankCardNo").getAsString());
        card.addProperty("bankCode", bind.get("bankCode").getAsString());
        card.addProperty("cardType", bind.get("cardType").getAsString());
        list(payCards, r.user.merchantNo).add(0, card);
        return card;
    }

    // ---------------------------------------------------------------- rules

    /** The merchant, when it may collect: open (COMPLETED) and with a pay card. */
    private ShellEndpoints.Merchant openMerchant(MerchantServer.Req r) {
        ShellEndpoints.Merchant merchant = server.shell.merchant(r.user.merchantNo);
        if (!"COMPLETED".equals(merchant.opStatus)) {
            throw new MerchantServer.Fail(NOT_OPENED, "使用本服务，需要您提交个人信息完成业务开通");
        }
        if (list(payCards, r.user.merchantNo).isEmpty()) {
            throw new MerchantServer.Fail(NO_PAY_CARD, "使用收款功能需要您先绑定支付银行卡");
        }
        return merchant;
    }

    /**
     * The limits for a sales way; quick settlement (same day) is open from 08:00 to 21:59.
     */
    private JsonObject limits(MerchantServer.Req r, String salesWay) {
        if (!salesWay.matches("FLAT_ACCOUNT|ONLINE|FACE")) {
            throw new MerchantServer.Fail(PAY_WAY_INVALID, "不支持的收款方式");
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean quick = hour >= 8 && hour < 22;
        JsonObject limits = new JsonObject();
        for (String[] way : PAY_WAYS) {
            JsonObject limit = new JsonObject();
            limit.addProperty("singleLimit", way[4]);
            limits.add(way[0], limit);
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("salesWay", salesWay);
        reply.addProperty("frontProductFlag", quick);
        if (!quick) {
            reply.addProperty("frontProductMsg", "快速到账可用时间为早8点至晚10点");
        }
        reply.add("productLimitMap", limits);
        return reply;
    }

    private static String[] payWay(String code) {
        for (String[] way : PAY_WAYS) {
            if (way[0].equals(code)) {
                return way;
            }
        }
        throw new MerchantServer.Fail(PAY_WAY_INVALID, "不支持此支付方式");
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new MerchantServer.Fail(AMOUNT_INVALID, "请输入正确的金额");
    }

    static BigDecimal fee(String[] way, BigDecimal amount, boolean quick) {
        BigDecimal fee = amount.multiply(new BigDecimal(way[2])).divide(new BigDecimal(100));
        if (quick) {
            fee = fee.add(new BigDecimal(way[3]));
        }
        return fee.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The fee coupons the merchant received and hasn't used. */
    private List<JsonObject> coupons(MerchantServer.Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject present : server.shell.presents) {
            if (r.user.merchantNo.equals(present.get("targetMerchantNo").getAsString())
                    && "RECEIVED".equals(present.get("status").getAsString())) {
                found.add(present);
            }
        }
        return found;
    }

    /**
     * A new unpaid order: the amount the payer pays, the fee (less a coupon) and what reaches the
     * settle card. With quick settlement it settles the same day (D0), else the next (T1).
     */
    private JsonObject order(MerchantServer.Req r, BigDecimal amount, String[] way, String salesWay, String product, String source) {
        if (amount.compareTo(new BigDecimal(way[4])) > 0) {
            throw new MerchantServer.Fail(OVER_LIMIT, "已超过最高限额");
        }
        boolean quick = "QUICK_PAY_STANDARD".equals(product);
        BigDecimal fee = fee(way, amount, quick);
        String couponId = r.param("couponRecordId");
        if (!empty(couponId)) {
            JsonObject coupon = null;
            for (JsonObject present : coupons(r)) {
                if (couponId.equals(present.get("couponPresentId").getAsString())) {
                    coupon = present;
                }
            }
            if (coupon == null) {
                throw new MerchantServer.Fail(COUPON_INVALID, "优惠券不可用");
            }
            coupon.addProperty("status", "USED");
            fee = fee.subtract(new BigDecimal(coupon.get("couponAmount").getAsString())).max(BigDecimal.ZERO);
        }
        ShellEndpoints.Merchant merchant = server.shell.merchant(r.user.merchantNo);
        long no = ++seq;
        JsonObject order = new JsonObject();
        order.addProperty("requestNo", "RQ" + no);
        order.addProperty("uniqueOrderNo", "OD" + no);
        order.addProperty("merchantNo", r.user.merchantNo);
        order.addProperty("parentMerchantNo", r.user.parentMerchantNo);
        order.addProperty("payeeName", merchant.legalName);
        order.addProperty("orderAmount", amount.toPlainString());
        order.addProperty("payFee", fee.toPlainString());
        order.addProperty("merchantFee", fee.toPlainString());
        order.addProperty("inAccountAmount", amount.subtract(fee).toPlainString());
        order.addProperty("salesWay", salesWay);
        order.addProperty("payWay", way[0]);
        order.addProperty("frontProductCode", quick ? "QUICK_PAY_STANDARD" : "PAY_STANDARD");
        order.addProperty("settleType", quick ? "D0" : "T1");
        order.addProperty("orderSource", source);
        order.addProperty("couponRecordId", empty(couponId) ? "" : couponId);
        order.addProperty("settleCardId", settleCardId(r));
        order.addProperty("settleBankCardNo", merchant.settleBankAccountNo);
        order.addProperty("settleCardBankCode", merchant.bankCode);
        JsonObject card = payCards.get(r.user.merchantNo).get(0);
        order.addProperty("payBankCardNo", card.get("bankCardNo").getAsString());
        order.addProperty("payCardBankCode", card.get("bankCode").getAsString());
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("status", "INIT");
        server.orders.put(order.get("uniqueOrderNo").getAsString(), order);
        return order;
    }

    private JsonObject orderReply(JsonObject order) {
        JsonObject reply = MerchantServer.ok();
        for (String key : new String[]{"requestNo", "uniqueOrderNo", "parentMerchantNo", "merchantNo", "orderAmount", "payeeName"}) {
            reply.add(key, order.get(key));
        }
        reply.addProperty("payUrl", "https://cashier.local/pay?uniqueOrderNo=" + order.get("uniqueOrderNo").getAsString());
        return reply;
    }

    /** The goods a trade carries, each a good of this shop, as [{goodsId, goodsNum}]. */
    private JsonArray goodsOf(MerchantServer.Req r, String goodsList) {
        if (empty(goodsList)) {
            return new JsonArray();
        }
        JsonArray picked = JsonParser.parseString(goodsList).getAsJsonArray();
        for (JsonElement item : picked) {
            String id = item.getAsJsonObject().get("goodsId").getAsString();
            boolean known = false;
            for (JsonObject good : list(goods, r.user.merchantNo)) {
                known |= id.equals(good.get("goodsId").getAsString());
            }
            if (!known || item.getAsJsonObject().get("goodsNum").getAsInt() <= 0) {
                throw new MerchantServer.Fail(GOODS_UNKNOWN, "商品不存在");
            }
        }
        return picked;
    }

    private String settleCardId(MerchantServer.Req r) {
        return "SC" + r.user.merchantNo;
    }

    private JsonObject bind(MerchantServer.Req r) {
        JsonObject bind = binds.get(r.need("uniqueBindNo"));
        if (bind == null || !r.user.merchantNo.equals(bind.get("merchantNo").getAsString())) {
            throw new MerchantServer.Fail(BIND_UNKNOWN, "绑卡订单不存在");
        }
        return bind;
    }

    /**
     * This stub never texts the phone; the code only goes to server.smsOutbox and standard output.
     * The real bind service sends it to the card's phone by SMS.
     */
    private void text(JsonObject bind) {
        String code = String.format("%06d", random.nextInt(1000000));
        bind.addProperty("sms", code);
        server.smsOutbox.put(bind.get("phone").getAsString(), code);
        System.out.println("[sms] " + bind.get("phone").getAsString() + " 绑卡验证码 " + code);
    }

    private static List<JsonObject> list(Map<String, List<JsonObject>> map, String merchantNo) {
        List<JsonObject> list = map.get(merchantNo);
        if (list == null) {
            list = new ArrayList<>();
            map.put(merchantNo, list);
        }
        return list;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
