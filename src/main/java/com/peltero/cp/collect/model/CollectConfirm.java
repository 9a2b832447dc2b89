package com.peltero.cp.collect.model;

import java.io.Serializable;

/**
 * One collection as it is about to be confirmed: what the payer pays, the fee, what reaches the
 * settle card, and which card. Passed to the confirm page as extra "collectConfirm". The collect
 * type (D0 or D1) decides the fee product and when the money arrives.
 */
public class CollectConfirm implements Serializable {
    /**
     * Amounts are strings passed along as set; no arithmetic here, so receiveAmount is never
     * derived from payAmount and fee.
     */
    private String payAmount;
    private String fee;
    private String receiveAmount;
    private String inputAmount;
    private String settleBankCardNo;
    private String settleBankCode;
    private String settleCardId;
    private String couponRecordId;
    private String collectType;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getInputAmount() {
        return inputAmount;
    }

    public void setInputAmount(String inputAmount) {
        this.inputAmount = inputAmount;
    }

    public String getSettleBankCardNo() {
        return settleBankCardNo;
    }

    public void setSettleBankCardNo(String settleBankCardNo) {
        this.settleBankCardNo = settleBankCardNo;
    }

    public String getSettleBankCode() {
        return settleBankCode;
    }

    public void setSettleBankCode(String settleBankCode) {
        this.settleBankCode = settleBankCode;
    }

    public String getSettleCardId() {
        return settleCardId;
    }

    public void setSettleCardId(String settleCardId) {
        this.settleCardId = settleCardId;
    }

    public String getCouponRecordId() {
        return couponRecordId;
    }

    public void setCouponRecordId(String couponRecordId) {
        this.couponRecordId = couponRecordId;
    }

    /**
     * Only a setter: the type is read through the two methods below.
     */
    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    /**
     * D0 settles within hours; any other type settles the next working day.
     */
    public String getBizProductCode() {
        // Exact, case-sensitive match: only "D0" is quick; null, "d0" or "D1" give PAY_STANDARD.
        return "D0".equals(collectType) ? "QUICK_PAY_STANDARD" : "PAY_STANDARD";
    }

    public String getReceiveTime() {
        // Same test as getBizProductCode, so the arrival text always agrees with the product.
        return "D0".equals(collectType) ? "预计2小时内到账" : "预计下个工作日12点前到账";
    }
}
