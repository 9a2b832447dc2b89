/*
 * Builds the request objects the app sends to its merchant backend and supplies the identity,
 * device and location values those requests carry. Each static builder calls getRequest with an
 * endpoint path and usually the current access token. getRequest records the path in currentMethod
 * and attaches a freshly computed userPreferences JSON. Most builders then add the parent merchant
 * number, read from the app manifest, and the current user's merchant number, followed by
 * endpoint-specific fields, and return the request unsent. getMallCookie is the one method here
 * that does network I/O itself: it posts AES-encrypted identity JSON through Retrofit, caches the
 * returned token in UserInstance and in cookieStr, and reports through a listener.
 */
package com.peltero.cp.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.peltero.cp.base.bean.ApiMethod;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.ApiService;
import com.peltero.cp.network.YRequest;
import com.peltero.cp.network.YRequestImpl;
import com.peltero.cp.utils.AESUtil;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;
import com.yeepay.sdk.util.yop.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtil implements ApiMethod {
    /**
     * Overwritten by getRequest with each new endpoint path, so it holds the path of the most
     * recently built request, which is not necessarily the one currently in flight. Before any
     * build it holds the four-letter text "null", not a null reference.
     */
    protected static String currentMethod = "null";
    /**
     * Parameter key names shared by the builders. getMallCookie also uses them as JSON keys, and
     * it reads the token key back from the mall response.
     */
    protected static final String loginName = "loginName", loginType = "loginType", versionId = "versionId",
            token = "token", merchantNo = "merchantNo", parentMerchantNo = "parentMerchantNo",
            weChatNick = "weChatNick", weChatPhoto = "weChatPhoto", inviteCode = "inviteCode",
            smsCode = "smsCode", requestSource = "requestSource";
    protected static final String parentMerchantNoVal = "";
    /**
     * Values sent as orderSource: createOrder sends ENCASHMENT and vipCreate sends VIP.
     */
    protected static final String ENCASHMENT = "ENCASHMENT";
    protected static final String VIP = "VIP";
    protected static final String MALL = "mall";
    protected static final String ORDER_QRCODE = "ORDER_QRCODE";
    protected static final String SOLIDITY_QRCODE = "SOLIDITY_QRCODE";

    /**
     * Written only by the getMallCookie callbacks. After a response with a body it holds the text
     * form of the response's token field, which may be "null". After a network failure it holds an
     * empty string.
     */
    static String cookieStr = null;

    /*
     * 检测版本号
     * */
    public static YRequest checkVersion(String appVersionId, String pageConfigId) {
        // The endpoint path goes through getRequest, which also attaches userPreferences; the
        // access token is read from the current user at the moment of building.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/version/check", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("pageConfigId", pageConfigId);

        request.addPara("appVersionId", appVersionId);

        // appVer is added only when the package lookup succeeds. On NameNotFoundException the
        // stack trace is printed and the request is returned without appVer. The same version name
        // is also inside userPreferences.
        PackageManager pm = MyApplication.instance.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(MyApplication.instance.getPackageName(), 0);
            request.addPara("appVer", pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        request.addPara("terminalType", "android");
        return request;
    }

    /*
     * 登陆
     * */
    public static YRequest login(String loginName, String smsCode) {
        // No token is passed because this request is what obtains one; the other builders pass
        // getToken().
        YRequest request = getRequest("/rest/v1.0/mt-merchant/user/login/sms/verify", null);
        // The ApiUtil qualifier is needed because the loginName parameter shadows the static key.
        // Without it the phone number would be used as its own key. smsCode below is qualified for
        // the same reason.
        request.addPara(ApiUtil.loginName, loginName);
        request.addPara(ApiUtil.loginType, "PHONE");
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        // The version comes from UserInstance.getVersionId via getAppVersion, not from the package
        // manager.
        request.addPara(ApiUtil.versionId, getAppVersion());
        request.addPara(ApiUtil.smsCode, smsCode);
        request.addPara(ApiUtil.requestSource, "APP");
        return request;
    }

    /**
     * 发送登陆验证码
     */
    public static YRequest sendLoginSMS(String phoneNo) {
        // First step of the SMS login: the same phone number is later passed as loginName to login
        // together with the code that was sent.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/user/login/sms/send", null);
        request.addPara(ApiUtil.loginName, phoneNo);
        request.addPara(ApiUtil.parentMerchantNo, ApiUtil.getParentMerchantNo());
        request.addPara(ApiUtil.versionId, ApiUtil.getAppVersion());
        request.addPara(ApiUtil.requestSource, "APP");
        return request;
    }

    /*
     * 根据地理位置获取商家信息
     * */
    public static YRequest lbsLocation(String[] masg) {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/lbs/localtion", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        // Coordinates are added only when the array has at least two entries: index 0 is sent as
        // lat and index 1 as lng. For a null or one-element array the request carries only the
        // parent merchant number and userPreferences.
        if (null != masg && masg.length > 1) {
            request.addPara("lat", masg[0]);
            request.addPara("lng", masg[1]);
        }
        return request;
    }

    /*
     * 通用交易接口
     * */
    public static YRequest createTrade(Context context, String amount, String saleWay, String frontProductCode,
                                       String goodsName, String couponId, String createTradeSource, String[] location) {
        // The keys do not follow the argument names. The frontProductCode argument is sent as
        // payWay, createTradeSource is sent as frontProductCode, and goodsName is sent as
        // goodsList.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-trade/createtrade", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", "app");
        request.addPara("amount", amount);
        request.addPara("salesWay", saleWay);
        request.addPara("payWay", frontProductCode);
        request.addPara("goodsList", goodsName);
        request.addPara("couponRecordId", couponId);
        // The IP is taken from the Context given by the caller. userPreferences carries its own
        // IP, taken from the application instance.
        request.addPara("ip", DeviceUtils.getIPAddress(context));
        // Resolved through getWalletNo, which falls back from user info to auth user info and then
        // to an empty string.
        request.addPara("walletNo", ApiUtil.getWalletNo());
        request.addPara("frontProductCode", createTradeSource);
        // A null location sends both coordinates as empty strings. Otherwise index 0 is the
        // latitude and index 1 the longitude.
        request.addPara("latitude", null == location ? "" : location[0]);
        request.addPara("longitude", null == location ? "" : location[1]);
        return request;
    }

    /*
     * 收款前置校验
     * */
    public static YRequest collectFront() {
        // Carries only the two merchant identifiers; the backend answers from its own state.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/frontcheck", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        return request;
    }

    /*
     * 提现交易创建接口
     * */
    public static YRequest createOrder(String tradeAmount, String productCode, String uniqueBindNo,
                                       String couponId) {
        // Withdrawal order. The bound card identifier travels as settleCardId, and the amount is
        // sent as orderAmount.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/createorder", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", "APP");
        request.addPara("frontProductCode", productCode);
        request.addPara("settleCardId", uniqueBindNo);
        request.addPara("orderAmount", tradeAmount);
        request.addPara("couponRecordId", couponId);
        // Marks the order as a withdrawal; vipCreate uses the same key with VIP.
        request.addPara("orderSource", ENCASHMENT);
        return request;
    }

    /*
     * 查询单笔交易
     * */
    public static YRequest queryTrade(String requestNo) {
        // Looks up one order by the requestNo given. queryTradeUPOP uses a different path and
        // looks up by uniqueTradeNo.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/queryOrder", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", "APP");
        request.addPara("requestNo", requestNo);
        return request;
    }

    /*
     * 查询单笔交易结果
     * */
    public static YRequest queryTradeUPOP(String uniqueTradeNo) {
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-trade/querytrade", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", "APP");
        request.addPara("uniqueTradeNo", uniqueTradeNo);
        return request;
    }

    /*
     * 交易查询
     * */
    public static YRequest tradeQuery(String uniqueEndOrderNo) {
        // Returns a page of orders, with the page size fixed at 20 by maxSize.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/querybatchorder", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara("bizSystemNo", "APP");
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("maxSize", "20");
        // The cursor is added only when StringUtil.isEmpty says it is not empty, so a first call
        // can pass an empty value and get the first page.
        if (!StringUtil.isEmpty(uniqueEndOrderNo)) {
            request.addPara("uniqueEndOrderNo", uniqueEndOrderNo);
        }
        return request;
    }

    /*
     * 银行卡绑定下单
     * */
    public static YRequest bindCardOrder(String accountNo, String phoneNo, String cvv2,
                                         String expireDate) {
        // Starts card binding with the card number, reserved phone, CVV2 and expiry date. riskMsg
        // and terminalMsg are sent as empty strings.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yopbindcard/createorder", getToken());
        request.addPara("bizSystemNo", "APP");
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bankCardNo", accountNo);
        request.addPara("phoneNumber", phoneNo);
        request.addPara("cvv2", cvv2);
        request.addPara("expireDate", expireDate);
        request.addPara("riskMsg", "");
        request.addPara("terminalMsg", "");
        return request;
    }

    /*
     * 银行卡绑定发送短信
     * */
    public static YRequest bindCardSendSms(String uniqueOrderNo) {
        // The identifier argument is sent under the key uniqueBindNo, the same key
        // bindCardConfirmSms uses with the SMS code.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yopbindcard/sendsms", getToken());
        request.addPara("bizSystemNo", "APP");
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("uniqueBindNo", uniqueOrderNo);
        return request;
    }

    /*
     * 绑定银行卡
     * */
    public static YRequest bindCardConfirmSms(String uniqueOrderNo, String smsCode) {
        // smsCode here is the method parameter, so its value is sent under the key text "smsCode".
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yopbindcard/confirmsms", getToken());
        request.addPara("bizSystemNo", "APP");
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("uniqueBindNo", uniqueOrderNo);
        request.addPara("smsCode", smsCode);
        return request;
    }

    /*
     * 查询已绑定银行卡
     * */
    public static YRequest queryBindCards() {
        // Unlike most builders, it sends only the merchant number and no parent merchant number.
        YRequest request = getRequest("/rest/v1.0/mt-cardaccount/card-account/query-bind-info", getToken());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        return request;
    }

    /*
     * 获取商家费率
     * */
    public static YRequest getProductFee() {
        // Queries the merchant's product fees. queryFeeNew uses the batch path and adds a fixed
        // feeBizCode.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/query/product/fee", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        return request;
    }

    /*
    新费率-商户费率查询
    * */
    public static YRequest queryFeeNew() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/batch/product/fee", getToken());
        request.addPara("feeBizCode", "ZR");
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        return request;
    }

    /*
    快捷支付新限额查询
    * */
    public static YRequest queryProductLimit(String salesWay) {
        // The salesWay argument selects which product's limit is returned.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/yop-front-check/query-product-limit", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", "APP");
        request.addPara("salesWay", salesWay);
        return request;
    }

    /*
     * 修改用户头像
     * */
    public static YRequest sendHeadFile(String userPhoto) {
        // The photo string is passed through unchanged; its encoding is up to the caller.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/update/user/photo", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("userPhoto", userPhoto);
        return request;
    }

    /*
     * 查询商家信息
     * */
    public static YRequest queryMerchantInfo() {
        // agentMerchantNo and payCompanyCode are always sent as empty strings.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/get-merchant-info", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("agentMerchantNo", "");
        request.addPara("payCompanyCode", "");
        return request;
    }

    /*
     * 查询机构编码
     * */
    public static YRequest queryOPInfo() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/get-op-info", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        return request;
    }

    /*
     * 商户实名认证
     * */
    public static YRequest authMerchantInfo(String phoneNumber, String merchantName, String idCardNo, String bizType) {
        // Four caller values are sent under keys that match the argument names.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/authMerchantInfo", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("phoneNumber", phoneNumber);
        request.addPara("merchantName", merchantName);
        request.addPara("idCardNo", idCardNo);
        request.addPara("bizType", bizType);
        return request;
    }

    /*
     * 提交APP基本认证信息
     * */
    public static YRequest uploadBasicInfo(String name, String idcard, String idCardNoStart,
                                           String idCardNoEnd, String front, String back,
                                           String handIdcard, String phone, String cardAddress,
                                           String provinceCode, String cityCode, String detailAddress) {
        // Several values are fixed: idCardType is ID, companyType is MICRO, and productCode
        // carries two product codes joined by a comma in one string. The cardAddress argument is
        // sent as bizAddr.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/uploadBasicInfo", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("legalName", name);
        request.addPara("idCardType", "ID");
        request.addPara("idCardNo", idcard);
        request.addPara("idCardNoStart", idCardNoStart);
        request.addPara("idCardNoEnd", idCardNoEnd);
        request.addPara("frontIDCardPhoto", front);
        request.addPara("backIDCardPhoto", back);
        request.addPara("handIdCardPhoto", handIdcard);
        request.addPara("productCode", "PAY_STANDARD,QUICK_CASH");
        request.addPara("companyType", "MICRO");
        request.addPara("bizAddr", cardAddress);
        request.addPara("phoneNumber", phone);

        request.addPara("provinceCode", provinceCode);
        request.addPara("cityCode", cityCode);
        request.addPara("detailAddr", detailAddress);
        return request;
    }

    /*
     * 更换结算卡
     */
    public static YRequest changeSettleCard(String bankCardNo) {
        // The new card number is sent as bankCardNo.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/changesettle/changesettle", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bankCardNo", bankCardNo);
        return request;
    }

    /*
     * 计算手续费
     */
    public static YRequest calculateFee(String tradeAmount, String settleCardId, String fullPath) {
        // fullPath is sent as feeProduct and settleCardId as settleType.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/calculate/fee", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("feeProduct", fullPath);
        request.addPara("settleType", settleCardId);
        request.addPara("tradeAmount", tradeAmount);
        return request;
    }

    /*
     * 计算手续费
     */
    public static YRequest calculateFeeNew(String bizProductCodeList, String tradeAmount, String feeProduct) {
        // Uses the trade-center path. feeProduct is sent under frontProductCode, and the product
        // code list is passed through as one string.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/queryOrderFee", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("tradeAmount", tradeAmount);
        request.addPara("bizProductCodeList", bizProductCodeList);
        request.addPara("frontProductCode", feeProduct);
        return request;
    }

    /*
     * 查询未提现交易记录
     */
    public static YRequest queryUnCash() {
        // Asks how many trades are still waiting for cash withdrawal, scoped by the two merchant
        // identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/querywaitcashcount", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("bizSystemNo", "APP");
        return request;
    }

    /*
     * 上传图片
     */
    public static YRequest uploadImg(String fileName, String businessType, String imgStream) {
        // Sends no merchant number, only the parent one. The file content is passed as the
        // imgStream string under the key file, and businessType under bizType.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/upload-file/upload-file", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara("fileName", fileName);
        request.addPara("bizType", businessType);
        request.addPara("file", imgStream);
        return request;
    }

    /*
     * 查询产品限额
     */
    public static YRequest limitInfo() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/product/queryLimitInfo", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        return request;
    }

    /*
     * 上传结算信息
     */
    public static YRequest uploadSettleInfo(String accountName, String settleBankAccountNo,
                                            String settleBankName, String settleBankCode,
                                            String branchBankCode, String branchBankName,
                                            String bankProvinceCode, String bankProvinceName,
                                            String bankCityCode, String bankCityName, String bankCard) {
        // The bankCard argument is sent as bankCardImg, and contractImg is always an empty string.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/uploadSettleInfo", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("accountName", accountName);
        request.addPara("settleBankAccountNo", settleBankAccountNo);
        request.addPara("settleBankName", settleBankName);
        request.addPara("settleBankCode", settleBankCode);

        request.addPara("branchBankCode", branchBankCode);
        request.addPara("branchBankName", branchBankName);
        request.addPara("bankProvinceCode", bankProvinceCode);
        request.addPara("bankProvinceName", bankProvinceName);

        request.addPara("bankCityCode", bankCityCode);
        request.addPara("bankCityName", bankCityName);
        request.addPara("bankCardImg", bankCard);
        request.addPara("contractImg", "");
        return request;
    }

    /*
     * 一口价新增接口
     */
    public static YRequest vipQuery() {
        // Here the unqualified key names resolve to the static fields, because this method has no
        // parameters that shadow them.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipProduct/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
     * 生成一口价订单
     */
    public static YRequest vipCreate(String productId, String couponRecordId, String commodityName, String settleId) {
        // Creates the one-price order that vipOrderQuery later looks up by orderId.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vip/deal/create", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        // productId must be a decimal long string; Long.valueOf throws NumberFormatException
        // otherwise, and no request is returned.
        request.addPara("productId", Long.valueOf(productId));
        // couponRecordId must not be null because equals is called on it. The text "0" means no
        // coupon and sends an empty string; any other value is sent as a Long, so "15" becomes
        // 15L.
        if (couponRecordId.equals("0")) {
            request.addPara("couponId", "");
        } else {
            request.addPara("couponId", Long.valueOf(couponRecordId));
        }
        request.addPara("settleCardId", settleId);
        request.addPara("orderSource", VIP);
        return request;
    }

    /*
     * 查询交易签名
     */
    public static YRequest vipOrderQuery(String orderId) {
        // Passes the order identifier through unchanged.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipOrder/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("orderId", orderId);
        return request;
    }

    /*
     * 查询商家购买VIP信息
     */
    public static YRequest vipInfo() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipInfo/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());

        return request;
    }

    /*
     * 查询一口价购买记录
     */
    public static YRequest vipHistoryQuery(String lastID) {
        // lastId is added only when non-empty, so an empty value asks for the first page.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/vipOrderList/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        if (!StringUtil.isEmpty(lastID)) {
            request.addPara("lastId", lastID);
        }
        // Only records with status SUCCESS are requested.
        request.addPara("status", "SUCCESS");
        return request;
    }

    /*
     * 查询店铺信息
     */
    public static YRequest queryShopInfo() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/queryShopInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }


    /*
    查询商家qr码信息
     */
    public static YRequest queryShopQRCode() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/queryQrCodeInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
      查询我的所有优惠券的接口
     */
    public static YRequest getMyCouponList(String headId) {
        // headId is always added, even when it is null or empty.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryMerchantCouponInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("headId", headId);
        return request;
    }

    /*
     查询未领取的优惠券列表
     */
    public static YRequest getUnReceiveCouponList() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryUnReceivedCouponPresentRecord", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
     领取优惠券
     */
    public static YRequest receiveCoupon(String presentId) {
        // presentId identifies the gift record to be claimed.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/receiveCoupon", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("presentId", presentId);
        return request;
    }

    /*
     查询优惠券分类列表
     */
    public static YRequest queryCouponClassifyList() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryCouponClassifyList", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
     查询活动列表
     */
    public static YRequest getActivityList() {
        // Uses the customer service path rather than marketing.
        YRequest request = getRequest("/rest/v1.0/mt-customer/activityInfo/queryActivityList", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
      查询优惠券赠送记录
     */
    public static YRequest queryCouponPresentRecord(String headId) {
        // The current merchant number is sent as promoterNo rather than merchantNo. The page size
        // is fixed at 20.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/queryCouponPresentRecord", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("promoterNo", getMerchantNo());
        request.addPara("headId", headId);
        request.addPara("length", "20");
        return request;
    }


    /*
      查询客服信息
     */
    public static YRequest queryCounselorInfo() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/counselor_info/query_counselor_info", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
     查询是否已成为客户经理的接口
     */
    public static YRequest queryAgentIsShow() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
      获取邀请数据接口
     */
    public static YRequest getHomeInviteData() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/alliance-promoter/get-invite-data-for-promoter-and-saleman", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
      查询邀请信息
     */
    public static YRequest inviteInfo(String last, String legalName) {
        // The legalName argument is sent under the key createTime, and last is sent alongside a
        // fixed page size of 20.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/inviteInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("length", "20");
        request.addPara("last", last);
        request.addPara("createTime", legalName);
        return request;
    }

    /*
     查询总收益
     */
    public static YRequest totalProfit() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/total/profit/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /**
     * 查询已结算收益
     */
    public static YRequest settledProfit(String startDate, String endDate, String last) {
        // The date range and the last cursor are passed through unchanged, with 20 entries per
        // page.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/profit/settle/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("length", "20");
        request.addPara("last", last);
        request.addPara("startDate", startDate);
        request.addPara("endDate", endDate);
        return request;
    }

    /*
     查询业务员商家列表
     */
    public static YRequest merchantList(String last) {
        // The current merchant number is sent as saleManNo. This request uses the key bizSystem
        // instead of bizSystemNo.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/merchant/get-sale-man-merchant-list", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("saleManNo", getMerchantNo());
        request.addPara("bizSystem", "APP");
        request.addPara("nextPageId", last);
        return request;
    }

    /*
     查看未结算收益接口
    */
    public static YRequest unsettledProfit(String last) {
        // Pages with last and a fixed length of 20, without a date range.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/profit/unsettle/query", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("length", "20");
        request.addPara("last", last);
        return request;
    }

    /*
      修改店铺信息
     */
    public static YRequest modifyShopInfo(String modifyType, String shopValue) {
        // The modifyType argument selects which shop field the value key replaces.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/modifyShopInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("modifyType", modifyType);
        request.addPara("value", shopValue);
        return request;
    }

    /*
    赠送优惠券
     */
    public static YRequest presentCoupon(String targetMerchantNo, String couponId) {
        // The current merchant is the source of the coupon; couponId is sent as is under the
        // plural key couponIds.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/coupon/presentCoupon", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara("sourceMerchantNo", getMerchantNo());
        request.addPara("targetMerchantNo", targetMerchantNo);
        request.addPara("couponIds", couponId);
        return request;
    }

    /*
    点餐二码
     */
    public static YRequest createOrderQRCode(String feeProduct, String commodityName, String orderNo, String orderAmount, String couponNo) {
        // Sends feeProduct, commodityName, orderNo and orderAmount under keys of the same name;
        // couponNo is sent as couponId.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/addOrderQrCode", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("feeProduct", feeProduct);
        request.addPara("commodityName", commodityName);
        request.addPara("orderNo", orderNo);
        request.addPara("orderAmount", orderAmount);
        request.addPara("couponId", couponNo);
        return request;
    }

    /*
    查看我的奖励接口
     */
    public static YRequest getHomeActData() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-customer/activityInfo/queryActivityRemind", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
    查询会员模型
     */
    public static YRequest memberModel() {
        // Sends only the parent merchant number.
        YRequest request = getRequest("/rest/v1.0/marketing/member/query-member-model-list", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        return request;
    }

    public static YRequest queryPushMessage(String msgBusiType, String headId, String tailId, int length) {
        // Sends no parent merchant number; the int length is converted to its decimal text, so 20
        // becomes "20".
        YRequest request = getRequest("/rest/v1.0/mt-tools/push/query", getToken());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("pushMsgBusinessType", msgBusiType);
        request.addPara("headId", headId);
        request.addPara("tailId", tailId);
        request.addPara("length", String.valueOf(length));
        return request;
    }

    public static YRequest queryPushMessageNew(String msgSource, String msgBusiType, String headId, String tailId, int length) {
        // Same path and fields as queryPushMessage, plus a source field.
        YRequest request = getRequest("/rest/v1.0/mt-tools/push/query", getToken());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("source", msgSource);
        request.addPara("pushMsgBusinessType", msgBusiType);
        request.addPara("headId", headId);
        request.addPara("tailId", tailId);
        request.addPara("length", String.valueOf(length));
        return request;
    }

    public static YRequest logout() {
        // The access token is used twice: once for the request and once more as the body parameter
        // token.
        YRequest request = getRequest("/rest/v1.0/mt-merchant/user/logout", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara(token, getToken());
        return request;
    }

    /*
    查询商城链接
    */
    public static YRequest queryShopGoodsList() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shopGoods/queryShopGoodsList", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        // Concatenation with the empty string converts the mall token to text, so a null token is
        // sent as "null".
        request.addPara("token", "" + UserInstance.get().getMallToken());
        return request;
    }

    public static YRequest querySupportBanks(String feeProduct, String cardAttr) {
        // Carries no merchant identifiers. bankCode is sent empty, while bussType and cardType
        // come from the caller.
        YRequest request = getRequest("/rest/v1.0/mt-cardaccount/card-support/query-support-card", getToken());
        request.addPara("bussType", feeProduct);//交易产品
        request.addPara("payComp", "YEEPAY");
        request.addPara("bankCode", "");//选填
        request.addPara("cardType", cardAttr);//DEBIT—结算卡CREDIT—信用卡
        return request;
    }

    public static YRequest queryCardBin(String bankCardNo) {
        // Carries only the card number, apart from userPreferences.
        YRequest request = getRequest("/rest/v1.0/mt-cardaccount/card-bin/query-suport-card-bin-info", getToken());
        request.addPara("bankCardNo", bankCardNo);//银行卡号
        return request;
    }

    /*
     ** 以下为商城部分开始
     */
    public interface OnMallCookieListener {
        /*
        商城部分接口
         */
        void onMallCookieFail(String msg);

        /**
         * Exactly one of the two callbacks runs for each getMallCookie call: either right away on
         * the calling thread when a cached token is used, or later from the Retrofit callback.
         */
        void onMallCookieSuccess(String cookie);
    }

    /**
     * Obtains the mall token. A cached token is reused only when fullPath is empty; otherwise it
     * is fetched from the mall server and stored.
     */
    public static void getMallCookie(String fullPath, final OnMallCookieListener listener) {
        LogUtil.i("getMallCookie " + fullPath);
        HashMap<String, String> map = new HashMap<>();
        String mall = UserInstance.get().getMallToken();
        // A non-empty fullPath forces a fresh fetch even when a token is cached. Apart from that,
        // fullPath is only logged.
        if (null != mall && !TextUtils.isEmpty(mall) && TextUtils.isEmpty(fullPath)) {
            listener.onMallCookieSuccess(mall);
        } else {
            // A new Retrofit instance with a Gson converter is built on each fetch, pointed at the
            // mall base URL.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(WebAddressUtil.getMallBaseUrl()).build();
            LogUtil.e("WebAddressUtil.getMallBaseUrl() " + WebAddressUtil.getMallBaseUrl());
            ApiService client = retrofit.create(ApiService.class);

            // The identity sent to the mall consists of the merchant number, the parent merchant
            // number and the access token, serialized to JSON.
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put(merchantNo, getMerchantNo());
            paramsMap.put(parentMerchantNo, getParentMerchantNo());
            paramsMap.put(token, getToken());

            String jsonStr = JsonConverter.toJson(paramsMap);

            // The JSON is AES-encrypted by AESUtil and sent as the single map entry signins.
            String signins = AESUtil.encrypt(jsonStr);

            map.put("signins", signins);
            client.postCookie(WebAddressUtil.getMallCookie(), map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    LogUtil.i("onResponse response.message() " + response.message());
                    if (response.body() != null) {
                        // The body is re-parsed as a plain Map so the token field can be read by
                        // name.
                        Map mapN = JsonConverter.fromJson(response.body().toString(), Map.class);
                        // Concatenation turns a missing or null token field into the text "null",
                        // which the next check treats as a failure.
                        cookieStr = "" + mapN.get(token);
                        if ("null".equalsIgnoreCase(cookieStr) || "NULL".equalsIgnoreCase(cookieStr)) {
                            listener.onMallCookieFail("");
                            return;
                        }
                        // Storing the token in UserInstance lets later calls with an empty
                        // fullPath skip the network.
                        UserInstance.get().setMallToken("" + mapN.get(token));
                        listener.onMallCookieSuccess(cookieStr);

                    } else {
                        listener.onMallCookieFail("");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    LogUtil.i("onFailure response.message() ");
                    // On transport failure cookieStr is reset to an empty string and the listener
                    // gets an empty message.
                    cookieStr = "";
                    listener.onMallCookieFail("");
                }
            });
        }
    }

    /*
   ** 以下为商城部分结束
    */

    protected static YRequest getRequest(String method, String token) {
        // Every builder passes through here, so currentMethod always reflects the last built path.
        currentMethod = method;
        YRequest request = new YRequestImpl(method, token);
        // userPreferences is recomputed for each request, so the location, IP and version are
        // current as of building time.
        request.addPara("userPreferences", ApiUtil.getUserPreferences());
        return request;
    }


    /*
     *拼接参数
     */

    public static String getParaVal(String valName) {
        // Resolves a parameter by name. A case-insensitive match on parentMerchantNo reads the
        // manifest; otherwise the user info is checked first, then the stored merchant info. JSON
        // errors and unknown names give an empty string. For example, a name present in both
        // sources returns the user info value.
        try {
            if ((parentMerchantNo).equalsIgnoreCase(valName))
                return getParentMerchantNo();
            // The user info object is serialized and re-parsed so that any field can be looked up
            // by its serialized JSON name.
            String userInfoStr = JsonConverter.toJson(UserInstance.get().getUserInfo());
            JSONObject user = new JSONObject(userInfoStr);
            LogUtil.i("getParaVal key " + valName);
            if (user.has(valName)) {
                LogUtil.i("getParaVal user.has " + valName + " : " + user.getString(valName));
                return user.getString(valName);
            }
            // The merchant info is parsed only when StringUtil.isNotEmpty accepts the stored
            // string.
            String merInfoStr = UserInstance.get().getMerchantInfoStr();
            if (StringUtil.isNotEmpty(merInfoStr)) {
                JSONObject merchantInfo = new JSONObject(merInfoStr);
                if (merchantInfo.has(valName)) {
                    LogUtil.i("getParaVal MerchantInfo.has " + valName + " : " + merchantInfo.getString(valName));
                    return merchantInfo.getString(valName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i("getParaVal " + e.toString());
        }
        return "";
    }

    /**
     * The token is read fresh on each call rather than cached here, so a token replaced in
     * UserInstance is used by the next request built.
     */
    protected static String getToken() {
        return UserInstance.get().getUserInfo().getAccessToken();
    }

    /**
     * Reads the refresh token from the same current user info as getToken.
     */
    protected static String getRefreshToken() {
        return UserInstance.get().getUserInfo().getRefreshToken();
    }

    /**
     * Returns the version identifier held by UserInstance.
     */
    protected static String getAppVersion() {
        return UserInstance.getVersionId();
    }

    /**
     * Prefers the wallet number in user info, then the wallet member number in auth user info, and
     * falls back to an empty string. For example, an empty user wallet number with an auth member
     * number present returns the member number.
     */
    public static String getWalletNo() {
        String temp;
        UserInfo userInfo = UserInstance.get().getUserInfo();
        if (null != userInfo && !StringUtils.isEmpty(userInfo.getWalletNo())) {
            temp = userInfo.getWalletNo();
        } else {
            AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
            if (null != authUserInfo && !StringUtils.isEmpty(authUserInfo.getWalletMemberNo())) {
                temp = authUserInfo.getWalletMemberNo();
            } else {
                temp = "";
            }
        }
        return temp;
    }

    /**
     * Read from the current user info on each call.
     */
    public static String getMerchantNo() {
        return UserInstance.get().getUserInfo().getMerchantNo();
    }

    /**
     * Read from the manifest meta-data entry PARENT_MERCHANTNO on every call. Returns null if the
     * package lookup fails.
     */
    public static String getParentMerchantNo() {
        String parentMerNo = null;
        try {
            ApplicationInfo appInfo = MyApplication.instance.getPackageManager().getApplicationInfo(MyApplication.instance.getPackageName(), PackageManager.GET_META_DATA);
            parentMerNo = appInfo.metaData.getString("PARENT_MERCHANTNO");
            // A meta-data value written as a number is stored as an integer, so getString yields
            // nothing and the value is read again with getInt. Bundle.getInt returns 0 when the
            // key is absent, which gives the text "0".
            if (StringUtil.isEmpty(parentMerNo)) {
                parentMerNo = String.valueOf(appInfo.metaData.getInt("PARENT_MERCHANTNO"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return parentMerNo;
    }

    /**
     * Builds the device and location JSON attached to every request by getRequest. If a
     * JSONException occurs, the fields put before it are still returned.
     */
    public static String getUserPreferences() {
        JSONObject object = new JSONObject();
        String deviceBrand;
        try {
            // first is treated as the latitude and second as the longitude; each is added only
            // when non-empty.
            Pair<String, String> lis = YLocationManager.getLatAndLong();

            // Falls back to the manufacturer when the brand string is empty.
            deviceBrand = StringUtil.isEmpty(Build.BRAND) ? Build.MANUFACTURER : Build.BRAND;
            object.put("terminalType", "android");
            object.put("source", "app");
            object.put("terminalId", Build.SERIAL);

            // Sent as a JSON number (the SDK level), not as a string.
            object.put("terminalSysVersion", Build.VERSION.SDK_INT);
            object.put("terminalBrand", deviceBrand);
            object.put("terminalBrandModel", Build.MODEL);

            PackageManager pm = MyApplication.instance.getPackageManager();
            PackageInfo pi = null;
            try {
                pi = pm.getPackageInfo(MyApplication.instance.getPackageName(), 0);
                object.put("appVer", pi.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // An empty latitude or longitude is left out, so that key is absent rather than empty.
            if (!StringUtil.isEmpty(lis.first)) {
                object.put("latitude", lis.first);
            }
            if (!StringUtil.isEmpty(lis.second)) {
                object.put("longitude", lis.second);
            }
            object.put("ip", DeviceUtils.getIPAddress(MyApplication.instance));
            LogUtil.i("getUserPreferences ## " + object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }


    /*
     * 按参数名从用户信息或商户信息中取值拼装请求
     */
    public static YRequest commonRequest(String method, List<String> params) {
        // Besides the two merchant identifiers, each name in params is filled with getParaVal. A
        // null list adds nothing, and names that cannot be resolved are sent as empty strings.
        YRequest request = getRequest(method, getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        if (params != null) {
            for (String paramName : params) {
                request.addPara(paramName, getParaVal(paramName));
            }
        }
        return request;
    }

    public static YRequest getVipList(String uniqueEndOrderNo) {
        // Same path as getTradeList; only frontProductCode differs. Unlike tradeQuery, the cursor
        // is always sent, even when empty.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/batchqueryofmonth", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("uniqueEndOrderNo", uniqueEndOrderNo);//标识第一笔需要传“”
        request.addPara("frontProductCode", "VIP_MEMBER");
        return request;
    }

    public static YRequest getTradeList(String uniqueEndOrderNo) {
        // Requests two products at once as a comma-joined frontProductCode; the cursor is always
        // sent.
        YRequest request = getRequest("/rest/v1.0/mt-tradecenter/batchqueryofmonth", getToken());
        request.addPara(ApiUtil.parentMerchantNo, getParentMerchantNo());
        request.addPara(ApiUtil.merchantNo, getMerchantNo());
        request.addPara("uniqueEndOrderNo", uniqueEndOrderNo);
        request.addPara("frontProductCode", "PAY_STANDARD,QUICK_PAY_STANDARD");
        return request;
    }

    public static YRequest queryProceedsLimitAndFee() {
        // Sends only the two merchant identifiers.
        YRequest request = getRequest("/rest/v1.0/mt-marketing/fee-info/query-proceeds-limit-and-fee", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

}
