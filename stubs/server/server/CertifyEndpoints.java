package server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Opening the shop on the server replacement: where the merchant is (the nearest city of a small
 * table), its real-name basic info (INIT or BASIC → BASIC, the user then certified), its settle
 * card (BASIC → SETTLED, waiting for the payment company's review; COMPLETED is outside and set
 * only through shell.setOpStatus), and relating a wallet to the certified user. The status and the
 * settle card live in ShellEndpoints' merchants, the photos in ShopEndpoints' uploads.
 */
public class CertifyEndpoints {
    static final String ID_WRONG = "C10018";
    static final String ID_PHOTO_MISSING = "C10019";
    static final String NAME_WRONG = "C10020";
    static final String HAND_PHOTO_MISSING = "C10021";
    static final String ACCOUNT_NAME_WRONG = "MER10101";
    static final String SETTLE_CARD_WRONG = "MER20070";
    static final String STATUS_WRONG = "MER10102";
    static final String LOCATION_UNKNOWN = "LBS10001";
    static final String NOT_CERTIFIED = "C10022";

    /** Cities: name, latitude, longitude, province code, city code, district. */
    private static final String[][] CITIES = {
            {"北京市", "39.904", "116.407", "110000", "110100", "东城区"},
            {"上海市", "31.230", "121.473", "310000", "310100", "黄浦区"},
            {"广东省广州市", "23.129", "113.264", "440000", "440100", "越秀区"},
            {"广东省深圳市", "22.543", "114.057", "440000", "440300", "福田区"},
            {"浙江省杭州市", "30.274", "120.155", "330000", "330100", "上城区"},
            {"四川省成都市", "30.572", "104.066", "510000", "510100", "锦江区"},
    };

    private final MerchantServer server;
    private final Map<String, JsonObject> basicInfos = new HashMap<>();

    CertifyEndpoints(MerchantServer server) {
        this.server = server;
        server.route("/rest/v1.0/mt-merchant/lbs/localtion", this, "location", true);
        server.route("/rest/v1.0/mt-merchant/merchant/uploadBasicInfo", this, "uploadBasicInfo", true);
        server.route("/rest/v1.0/mt-merchant/merchant/uploadSettleInfo", this, "uploadSettleInfo", true);
        server.route("/rest/v1.0/mt-merchant/merchant/authMerchantInfo", this, "authMerchantInfo", true);
        server.route("/rest/v1.0/mt-merchant/merchant/get-merchant-info", this, "getMerchantInfo", true);
    }

    /** The basic info a merchant sent last, as it was stored; null if none. */
    public JsonObject basicInfo(String merchantNo) {
        synchronized (server) {
            return basicInfos.get(merchantNo);
        }
    }

    JsonObject location(MerchantServer.Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.need("lat"));
            lng = Double.parseDouble(r.need("lng"));
        } catch (NumberFormatException e) {
            throw new MerchantServer.Fail(LOCATION_UNKNOWN, "定位信息有误");
        }
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] city : CITIES) {
            double dLat = lat - Double.parseDouble(city[1]), dLng = lng - Double.parseDouble(city[2]);
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = city;
            }
        }
        JsonObject resultMap = new JsonObject();
        resultMap.addProperty("merAddress", nearest[0] + nearest[5]);
        resultMap.addProperty("merProvince", nearest[3]);
        resultMap.addProperty("merCity", nearest[4]);
        resultMap.addProperty("merDistrict", nearest[5]);
        JsonObject reply = MerchantServer.ok();
        reply.add("resultMap", resultMap);
        return reply;
    }

    /** The real-name step: the legal person's name, ID number and the three ID photos. */
    JsonObject uploadBasicInfo(MerchantServer.Req r) {
        ShellEndpoints.Merchant merchant = own(r);
        if (!"INIT".equals(merchant.opStatus) && !"BASIC".equals(merchant.opStatus)) {
            throw new MerchantServer.Fail(STATUS_WRONG, "资料已提交，请勿重复提交");
        }
        String name = r.param("legalName");
        if (name == null || name.trim().isEmpty()) {
            throw new MerchantServer.Fail(NAME_WRONG, "请输入姓名");
        }
        String idCardNo = r.param("idCardNo");
        if (idCardNo == null || !validId(idCardNo)) {
            throw new MerchantServer.Fail(ID_WRONG, "身份证号码有误，请核对");
        }
        if (!uploaded(r.param("frontIDCardPhoto")) || !uploaded(r.param("backIDCardPhoto"))) {
            throw new MerchantServer.Fail(ID_PHOTO_MISSING, "身份证照片未上传成功");
        }
        if (!uploaded(r.param("handIdCardPhoto"))) {
            throw new MerchantServer.Fail(HAND_PHOTO_MISSING, "手持身份证照片未上传成功");
        }
        JsonObject info = new JsonObject();
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            if (!"token".equals(param.getKey()) && !"userPreferences".equals(param.getKey())) {
                info.addProperty(param.getKey(), param.getValue());
            }
        }
        basicInfos.put(r.user.merchantNo, info);
        merchant.legalName = name.trim();
        merchant.opStatus = "BASIC";
        r.user.auth = true;
        r.user.userName = merchant.legalName;
        r.user.idCard = idCardNo.toUpperCase();
        return merchantReply(merchant);
    }

    /** The settle step: a debit card in the legal person's name; the merchant then waits for review. */
    JsonObject uploadSettleInfo(MerchantServer.Req r) {
        ShellEndpoints.Merchant merchant = own(r);
        if (!"BASIC".equals(merchant.opStatus)) {
            throw new MerchantServer.Fail(STATUS_WRONG, "请先完成实名认证");
        }
        if (!merchant.legalName.equals(r.need("accountName"))) {
            throw new MerchantServer.Fail(ACCOUNT_NAME_WRONG, "开户名须与身份证姓名一致");
        }
        String cardNo = r.need("settleBankAccountNo");
        String[] bin;
        try {
            bin = server.wallet.bin(cardNo);
        } catch (MerchantServer.Fail unsupported) {
            throw new MerchantServer.Fail(SETTLE_CARD_WRONG, unsupported.getMessage());
        }
        if (!"DEBIT".equals(bin[3])) {
            throw new MerchantServer.Fail(SETTLE_CARD_WRONG, "请使用储蓄卡（借记卡）");
        }
        if (!WalletEndpoints.settles(bin)) {
            throw new MerchantServer.Fail(SETTLE_CARD_WRONG, "暂不支持该银行结算");
        }
        merchant.settleBankAccountNo = cardNo;
        merchant.bankCode = bin[1];
        merchant.settleBankName = bin[2];
        merchant.opStatus = "SETTLED";
        return merchantReply(merchant);
    }

    /** Relates a wallet to the certified user, opening one in the wallet for them the first time. */
    JsonObject authMerchantInfo(MerchantServer.Req r) {
        own(r);
        MerchantServer.User user = r.user;
        if (!"AUTHENTICATION_RELATE_WALLET".equals(r.need("bizType"))) {
            throw new MerchantServer.Fail(MerchantServer.PARAM_MISSING, "不支持的业务类型");
        }
        if (!user.auth || !user.userName.equals(r.need("merchantName"))
                || !user.idCard.equalsIgnoreCase(r.need("idCardNo"))) {
            throw new MerchantServer.Fail(NOT_CERTIFIED, "实名信息不一致，请先完成实名认证");
        }
        if (!user.relationWallet) {
            user.walletMemberNo = server.wallet.openMember(r.need("phoneNumber"), user.userName, user.idCard);
            user.relationWallet = true;
        }
        user.promoter = true;
        return server.getUserInfo(r);
    }

    JsonObject getMerchantInfo(MerchantServer.Req r) {
        ShellEndpoints.Merchant merchant = own(r);
        JsonObject reply = merchantReply(merchant);
        JsonObject info = basicInfos.get(r.user.merchantNo);
        if (info != null) {
            reply.addProperty("idCardNo", info.get("idCardNo").getAsString());
            reply.addProperty("bizAddr", info.get("bizAddr").getAsString());
            reply.addProperty("phoneNumber", info.get("phoneNumber").getAsString());
        }
        return reply;
    }

    // ---------------------------------------------------------------- rules

    private ShellEndpoints.Merchant own(MerchantServer.Req r) {
        if (!r.user.merchantNo.equals(r.need("merchantNo"))) {
            throw new MerchantServer.Fail(ShellEndpoints.MERCHANT_UNKNOWN, "商户信息不存在");
        }
        return server.shell.merchant(r.user.merchantNo);
    }

    private boolean uploaded(String path) {
        return path != null && server.shop.files.containsKey(path);
    }

    private static JsonObject merchantReply(ShellEndpoints.Merchant merchant) {
        JsonObject reply = MerchantServer.ok();
        reply.addProperty("opStatus", merchant.opStatus);
        reply.addProperty("legalName", merchant.legalName);
        reply.addProperty("settleBankAccountNo", merchant.settleBankAccountNo);
        reply.addProperty("settleBankName", merchant.settleBankName);
        reply.addProperty("bankCode", merchant.bankCode);
        return reply;
    }

    /** An 18-character resident ID: 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
