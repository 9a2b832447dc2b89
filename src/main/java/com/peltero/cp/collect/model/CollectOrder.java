/*
 * Holds the result of creating a collection order. It carries request and unique order numbers,
 * merchant numbers, trade status, pay URL, payee name, order amount, and a code and message pair.
 * CollectSecondPresenter.onSuccess fills one from the response text with JsonConverter.fromJson,
 * and each getter returns what was parsed or set.
 */
package com.peltero.cp.collect.model;

/**
 * 创建收款订单
 */
public class CollectOrder {

    private String bizSystemNo;
    /**
     * code and message are independent Strings; nothing here ties a code value to success or
     * failure.
     */
    private String code;
    private String merchantNo;
    private String message;
    /**
     * Kept as a String, so the amount's text form, including its scale, stays exactly as received.
     * Convert it to BigDecimal before doing arithmetic, as CollectFirstPresenter does with its
     * amounts.
     */
    private String orderAmount;
    private String parentMerchantNo;
    private String payUrl;
    private String payeeName;
    private String requestNo;
    /**
     * Stored as received; no method here checks or maps the status text.
     */
    private String tradeStatus;
    private String uniqueOrderNo;

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getCode() {
        return code;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getUniqueOrderNo() {
        return uniqueOrderNo;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setUniqueOrderNo(String uniqueOrderNo) {
        this.uniqueOrderNo = uniqueOrderNo;
    }
}
