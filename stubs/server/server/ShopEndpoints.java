package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's side of the server replacement: each merchant's shop (name, introduction, photo; the
 * VIP expiry comes from MeEndpoints), the files merchants upload, the settle card change, card
 * bins, the shop's orders (the collect flow's trades and the mall's orders in server.orders) with
 * today's receipts, sending a mall order's goods, and the fees and limits of the collect flow's pay
 * ways.
 */
public class ShopEndpoints {
    static final String MODIFY_TYPE_WRONG = "MER10201";
    static final String FILE_WRONG = "MER10202";
    static final String SHOP_NOT_OPEN = "MER10203";
    static final String SETTLE_NOT_DEBIT = "MER10204";
    static final String ORDER_UNKNOWN = "MER10205";
    static final String ORDER_NOT_TO_SEND = "MER10206";
    static final String GOODS_NOT_TO_SEND = "MER10207";
    /** Days the buyer has to confirm receipt once every good is sent. */
    static final int CONFIRM_DAYS = 10;

    /** Order fields a shop order row shows, as they are kept in server.orders. */
    private static final String[] ROW_KEYS = {"payWay", "merchantFee", "payerName", "goodsNum", "haveGoods",
            "receiverName", "receiverPhone", "receiverAddress", "receiverEndDate"};

    private final MerchantServer server;
    private final Map<String, Shop> shops = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Whether the parent merchant sells VIP to its shops. */
    boolean parentOpenVip = true;
    private long fileSeq = 3000L;
    private long mallSeq = 5000L;

    ShopEndpoints(MerchantServer server) {
        this.server = server;
        route("/rest/v1.0/mt-merchant/shop/queryShopReceiptInfo", "queryReceiptInfo");
        route("/rest/v1.0/mt-customer/activityInfo/queryActivityList", "queryActivityList");
        route("/rest/v1.0/mt-merchant/shop/queryShopInfo", "queryShopInfo");
        route("/rest/v1.0/mt-merchant/shop/modifyShopInfo", "modifyShopInfo");
        route("/rest/v1.0/mt-merchant/upload-file/upload-file", "uploadFile");
        route("/rest/v1.0/mt-merchant/changesettle/changesettle", "changeSettle");
        route("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info", "queryCardBin");
        route("/rest/v1.0/mt-merchant/shop/queryShopOrderList", "queryOrderList");
        route("/rest/v1.0/mt-merchant/shop/sendShopOrderGoods", "sendOrderGoods");
        route("/rest/v1.0/mt-marketing/fee-info/query-proceeds-limit-and-fee", "queryProceedsLimitAndFee");
    }

    private void route(String path, String method) {
        server.route(path, this, method, true);
    }

    Shop shop(String merchantNo) {
        Shop shop = shops.get(merchantNo);
        if (shop == null) {
            shop = new Shop();
            shops.put(merchantNo, shop);
        }
        return shop;
    }

    // ---------------------------------------------------------------- outside the app

    /**
     * An order a buyer placed in the mall for goods of the merchant's shop, one piece of each good
     * named, to be sent to the receiver. Unpaid until settled; then WAIT_SEND until every good is
     * sent. Its order number.
     */
    public String addMallOrder(String merchantNo, String payerName, String receiverName, String receiverPhone,
                               String receiverAddress, String... goodsIds) {
        synchronized (server) {
            JsonArray goodsList = new JsonArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (String id : goodsIds) {
                JsonObject good = null;
                List<JsonObject> shopGoods = server.collect.goods.get(merchantNo);
                for (int i = 0; shopGoods != null && i < shopGoods.size(); i++) {
                    if (id.equals(shopGoods.get(i).get("goodsId").getAsString())) {
                        good = shopGoods.get(i);
                    }
                }
                if (good == null) {
                    throw new IllegalArgumentException("not a good of the shop: " + id);
                }
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", id);
                item.addProperty("goodsNum", 1);
                item.addProperty("sent", false);
                goodsList.add(item);
                amount = amount.add(new BigDecimal(good.get("purchasePrice").getAsString()));
            }
            BigDecimal fee = CollectEndpoints.fee(CollectEndpoints.PAY_WAYS[1], amount, false);
            String orderNo = "MO" + (++mallSeq);
            JsonObject order = new JsonObject();
            order.addProperty("uniqueOrderNo", orderNo);
            order.addProperty("merchantNo", merchantNo);
            order.addProperty("orderSource", "MALL");
            order.addProperty("orderAmount", amount.toPlainString());
            order.addProperty("merchantFee", fee.toPlainString());
            order.addProperty("inAccountAmount", amount.subtract(fee).toPlainString());
            order.addProperty("payWay", CollectEndpoints.PAY_WAYS[1][0]);
            order.addProperty("payerName", payerName);
            order.addProperty("receiverName", receiverName);
            order.addProperty("receiverPhone", receiverPhone);
            order.addProperty("receiverAddress", receiverAddress);
            order.addProperty("goodsList", goodsList.toString());
            order.addProperty("haveGoods", goodsIds.length > 0);
            order.addProperty("goodsNum", goodsIds.length);
            order.addProperty("tradeStatus", "WAIT_SEND");
            order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.addProperty("status", "INIT");
            server.orders.put(orderNo, order);
            return orderNo;
        }
    }

    /** The buyer confirms receiving a sent order, as the mall would; false unless it was WAIT_CONFIRM. */
    public boolean confirmReceipt(String orderNo) {
        synchronized (server) {
            JsonObject order = server.orders.get(orderNo);
            if (order == null || !order.has("tradeStatus") || !"WAIT_CONFIRM".equals(order.get("tradeStatus").getAsString())) {
                return false;
            }
            order.addProperty("tradeStatus", "SUCCESS");
            return true;
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** Today's paid orders (count and sum), the shop's opening status and its VIP. */
    JsonObject queryReceiptInfo(MerchantServer.Req r) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int num = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (String orderNo : orders(r.user.merchantNo)) {
            JsonObject order = server.orders.get(orderNo);
            if (paid(order) && today.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(order.get("payTime").getAsLong())))) {
                num++;
                sum = sum.add(new BigDecimal(order.get("orderAmount").getAsString()));
            }
        }
        JsonObject reply = vip(r);
        reply.addProperty("receiptNum", num);
        reply.addProperty("receiptAmount", sum.setScale(2).toPlainString());
        reply.addProperty("shopStatus", server.shell.merchant(r.user.merchantNo).opStatus);
        return reply;
    }

    /** A merchant is a newcomer until its first order is paid. */
    JsonObject queryActivityList(MerchantServer.Req r) {
        int newBie = 1;
        for (String orderNo : orders(r.user.merchantNo)) {
            if (paid(server.orders.get(orderNo))) {
                newBie = 0;
            }
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("newBieFlag", newBie);
        return reply;
    }

    JsonObject queryShopInfo(MerchantServer.Req r) {
        Shop shop = shop(r.user.merchantNo);
        JsonObject reply = vip(r);
        reply.addProperty("shopName", shop.shopName);
        reply.addProperty("shopDesc", shop.shopDesc);
        reply.addProperty("shopPhoto", shop.shopPhoto);
        return reply;
    }

    JsonObject modifyShopInfo(MerchantServer.Req r) {
        String type = r.need("modifyType");
        String value = r.need("value");
        Shop shop = shop(r.user.merchantNo);
        if ("SHOP_NAME".equals(type)) {
            shop.shopName = value;
        } else if ("SHOP_DESC".equals(type)) {
            shop.shopDesc = value;
        } else if ("SHOP_PHOTO".equals(type)) {
            if (!files.containsKey(value)) {
                throw new MerchantServer.Fail(FILE_WRONG, "图片不存在，请重新上传");
            }
            shop.shopPhoto = value;
        } else {
            throw new MerchantServer.Fail(MODIFY_TYPE_WRONG, "不支持的修改类型");
        }
        return MerchantServer.ok();
    }

    /** Keeps a Base64 file and answers the path it is kept under. */
    JsonObject uploadFile(MerchantServer.Req r) {
        String name = r.need("fileName");
        r.need("bizType");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(r.need("file"));
        } catch (IllegalArgumentException e) {
            throw new MerchantServer.Fail(FILE_WRONG, "文件格式有误");
        }
        if (data.length == 0) {
            throw new MerchantServer.Fail(FILE_WRONG, "文件为空");
        }
        String path = "upload/" + r.user.merchantNo + "/" + (++fileSeq) + "/" + name;
        files.put(path, data);
        JsonArray list = new JsonArray();
        list.add(path);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("filePath", path);
        reply.add("files", list);
        return reply;
    }

    /** An opened merchant's settle card becomes the given debit card. */
    JsonObject changeSettle(MerchantServer.Req r) {
        String cardNo = r.need("bankCardNo");
        ShellEndpoints.Merchant merchant = server.shell.merchant(r.user.merchantNo);
        if (!"SETTLED".equals(merchant.opStatus) && !"COMPLETED".equals(merchant.opStatus)) {
            throw new MerchantServer.Fail(SHOP_NOT_OPEN, "收款服务尚未开通");
        }
        String[] bin = server.wallet.bin(cardNo);
        if (!"DEBIT".equals(bin[3])) {
            throw new MerchantServer.Fail(SETTLE_NOT_DEBIT, "请使用储蓄卡");
        }
        merchant.settleBankAccountNo = cardNo;
        merchant.bankCode = bin[1];
        merchant.settleBankName = bin[2];
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("opStatus", merchant.opStatus);
        reply.addProperty("legalName", merchant.legalName);
        reply.addProperty("settleBankAccountNo", merchant.settleBankAccountNo);
        reply.addProperty("settleBankName", merchant.settleBankName);
        reply.addProperty("bankCode", merchant.bankCode);
        return reply;
    }

    /** The card's bank and type; only debit cards take settlements. */
    JsonObject queryCardBin(MerchantServer.Req r) {
        String cardNo = r.need("bankCardNo");
        String[] bin = server.wallet.bin(cardNo);
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("bankCardNo", cardNo);
        reply.addProperty("bankCode", bin[1]);
        reply.addProperty("bankName", bin[2]);
        reply.addProperty("cardType", bin[3]);
        reply.addProperty("supportSettle", WalletEndpoints.settles(bin));
        return reply;
    }

    /**
     * The shop's orders, newest first, in one trade status when asked: WAIT_PAY until paid, then
     * SUCCESS unless the order's goods still wait (its own tradeStatus: a mall order's
     * WAIT_SEND, WAIT_CONFIRM). A row names its goods and, apart, those already sent.
     */
    JsonObject queryOrderList(MerchantServer.Req r) {
        String wanted = r.param("tradeStatus");
        JsonArray list = new JsonArray();
        for (String orderNo : orders(r.user.merchantNo)) {
            JsonObject order = server.orders.get(orderNo);
            String status = paid(order) ? (order.has("tradeStatus") ? order.get("tradeStatus").getAsString() : "SUCCESS") : "WAIT_PAY";
            if (wanted != null && !wanted.isEmpty() && !wanted.equals(status)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("uniqueTradeNo", orderNo);
            row.addProperty("tradeStatus", status);
            row.addProperty("amount", order.get("orderAmount").getAsString());
            row.addProperty("createDate", order.get("createTime").getAsString());
            if (paid(order)) {
                row.addProperty("payDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.get("payTime").getAsLong())));
            }
            if (order.has("goodsList")) {
                row.addProperty("goodsMessage", goodsMessage(r, order.get("goodsList").getAsString(), false));
                row.addProperty("sendedGoodsMessage", goodsMessage(r, order.get("goodsList").getAsString(), true));
            }
            for (String key : ROW_KEYS) {
                JsonElement value = order.get(key);
                if (value != null) {
                    row.add(key, value);
                }
            }
            list.add(row);
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("merchantNo", r.user.merchantNo);
        reply.addProperty("parentMerchantNo", r.user.parentMerchantNo);
        reply.add("tradeList", list);
        return reply;
    }

    /**
     * Sends goods of a paid WAIT_SEND order, named as its row names them (a JSON array of names);
     * once none is left to send the order is WAIT_CONFIRM, and the buyer has CONFIRM_DAYS to
     * confirm receipt.
     */
    JsonObject sendOrderGoods(MerchantServer.Req r) {
        String orderNo = r.need("uniqueTradeNo");
        String names = r.need("goodsList");
        JsonObject order = orders(r.user.merchantNo).contains(orderNo) ? server.orders.get(orderNo) : null;
        if (order == null) {
            throw new MerchantServer.Fail(ORDER_UNKNOWN, "订单不存在");
        }
        if (!paid(order) || !order.has("tradeStatus") || !"WAIT_SEND".equals(order.get("tradeStatus").getAsString())) {
            throw new MerchantServer.Fail(ORDER_NOT_TO_SEND, "该订单当前不能发货");
        }
        JsonArray items = JsonParser.parseString(order.get("goodsList").getAsString()).getAsJsonArray();
        JsonArray wanted;
        try {
            wanted = JsonParser.parseString(names).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new MerchantServer.Fail(GOODS_NOT_TO_SEND, "商品不在待发货列表中");
        }
        if (wanted.size() == 0) {
            throw new MerchantServer.Fail(GOODS_NOT_TO_SEND, "请选择要发货的商品");
        }
        // Each name takes the first good of that name still to send and not yet taken.
        boolean[] picked = new boolean[items.size()];
        for (JsonElement name : wanted) {
            if (!name.isJsonPrimitive()) {
                throw new MerchantServer.Fail(GOODS_NOT_TO_SEND, "商品不在待发货列表中");
            }
            int match = -1;
            for (int i = 0; i < items.size() && match < 0; i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (!picked[i] && !item.get("sent").getAsBoolean()
                        && goodsMessage(r, "[" + item + "]", false).equals(name.getAsString())) {
                    match = i;
                }
            }
            if (match < 0) {
                throw new MerchantServer.Fail(GOODS_NOT_TO_SEND, "商品不在待发货列表中");
            }
            picked[match] = true;
        }
        boolean left = false;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (picked[i]) {
                item.addProperty("sent", true);
            }
            left |= !item.get("sent").getAsBoolean();
        }
        order.addProperty("goodsList", items.toString());
        if (!left) {
            order.addProperty("tradeStatus", "WAIT_CONFIRM");
            order.addProperty("receiverEndDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + CONFIRM_DAYS * 24L * 3600 * 1000)));
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("uniqueTradeNo", orderNo);
        reply.addProperty("tradeStatus", order.get("tradeStatus").getAsString());
        return reply;
    }

    JsonObject queryProceedsLimitAndFee(MerchantServer.Req r) {
        JsonArray list = new JsonArray();
        for (String[] way : CollectEndpoints.PAY_WAYS) {
            JsonObject item = new JsonObject();
            item.addProperty("productName", way[1]);
            item.addProperty("feeRate", way[2]);
            item.addProperty("singleLimit", way[4]);
            list.add(item);
        }
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("quickFee", CollectEndpoints.PAY_WAYS[0][3]);
        reply.add("proceedsList", list);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject vip(MerchantServer.Req r) {
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("parentOpenVip", parentOpenVip ? 1 : 0);
        reply.addProperty("vipExpireTime", server.me.vipExpireTime(r.user));
        return reply;
    }

    /** The names of a trade's goods (only those sent, if asked), as the merchant's shop lists them. */
    private String goodsMessage(MerchantServer.Req r, String goodsList, boolean sentOnly) {
        StringBuilder names = new StringBuilder();
        List<JsonObject> shopGoods = server.collect.goods.get(r.user.merchantNo);
        for (JsonElement item : JsonParser.parseString(goodsList).getAsJsonArray()) {
            JsonElement sent = item.getAsJsonObject().get("sent");
            if (sentOnly && (sent == null || !sent.getAsBoolean())) {
                continue;
            }
            for (int i = 0; shopGoods != null && i < shopGoods.size(); i++) {
                if (shopGoods.get(i).get("goodsId").equals(item.getAsJsonObject().get("goodsId"))) {
                    names.append(names.length() > 0 ? "、" : "").append(shopGoods.get(i).get("goodsName").getAsString());
                }
            }
        }
        return names.toString();
    }

    /** Numbers of the merchant's trades (the collect flow's orders), newest first. */
    private List<String> orders(String merchantNo) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : server.orders.entrySet()) {
            JsonObject order = e.getValue();
            if (order.has("merchantNo") && merchantNo.equals(order.get("merchantNo").getAsString())
                    && order.has("orderSource") && ("TRADE".equals(order.get("orderSource").getAsString())
                    || "MALL".equals(order.get("orderSource").getAsString()))) {
                list.add(e.getKey());
            }
        }
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return server.orders.get(b).get("createTime").getAsString().compareTo(server.orders.get(a).get("createTime").getAsString());
            }
        });
        return list;
    }

    private static boolean paid(JsonObject order) {
        return "SUCCESS".equals(order.get("status").getAsString());
    }

    static class Shop {
        String shopName = "";
        String shopDesc = "";
        String shopPhoto = "";
    }
}
