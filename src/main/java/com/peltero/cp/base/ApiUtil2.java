/*
 * Builds YRequest objects for endpoints under /rest/v1.0/mt-merchant, each through ApiUtil's
 * getRequest with the path and getToken(). Every builder then adds the parent merchant number and
 * the merchant number under ApiUtil's parameter-name fields, then its own arguments, and returns
 * the request to the caller.
 */
package com.peltero.cp.base;

import com.peltero.cp.network.YRequest;

/**
 * More request builders on ApiUtil's base: the user's certification, the shop's receipts, orders
 * and sending an order's goods, and the mall's share pictures. queryOPInfo comes from ApiUtil.
 */
public class ApiUtil2 extends ApiUtil {

    /*
     * 查询用户认证信息
     * */
    public static YRequest getUserInfo() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/app-user/get-user-info", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
     * 查询店铺收款信息
     * */
    public static YRequest getShopReceiptInfo() {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/queryShopReceiptInfo", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        return request;
    }

    /*
     * 查询店铺订单，tradeStatus 为空时查全部
     * */
    public static YRequest queryShopOrderList(String tradeStatus) {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/queryShopOrderList", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        // tradeStatus is added as given, with no check here for null or empty.
        request.addPara("tradeStatus", tradeStatus);
        return request;
    }

    /*
     * 订单发货：goodsList 为要发出的商品名称（JSON 数组）
     * */
    public static YRequest sendShopOrderGoods(String uniqueTradeNo, String goodsList) {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shop/sendShopOrderGoods", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("uniqueTradeNo", uniqueTradeNo);
        // goodsList is the caller's string as is; this method neither builds nor checks the JSON.
        request.addPara("goodsList", goodsList);
        return request;
    }

    /*
     * 获取分享商品图片
     * */
    public static YRequest getShareGoods(String goodsList, String pictureLayout, String shareSource, String shareTarget,
                                         String raisePrice, String transportCharge, String mallToken) {
        YRequest request = getRequest("/rest/v1.0/mt-merchant/shopGoods/shareGoods", getToken());
        request.addPara(parentMerchantNo, getParentMerchantNo());
        request.addPara(merchantNo, getMerchantNo());
        request.addPara("goodsList", goodsList);
        request.addPara("pictureLayout", pictureLayout);
        request.addPara("shareSource", shareSource);
        request.addPara("shareTarget", shareTarget);
        request.addPara("raisePrice", raisePrice);
        request.addPara("transportCharge", transportCharge);
        // The mall token goes under ApiUtil's token parameter name, apart from getToken(), which
        // was given to getRequest above; the two values can differ.
        request.addPara(token, mallToken);
        return request;
    }
}
