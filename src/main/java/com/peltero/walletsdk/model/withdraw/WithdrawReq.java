/*
 * Collects the fields of a withdrawal: bound card id, amount, withdraw day, pay password and
 * business number. All are mutable strings with plain getters and setters, and nothing here checks
 * or formats them.
 */
package com.peltero.walletsdk.model.withdraw;

public class WithdrawReq {
    private String mtBindId;
    private String orderAmount;
    private String withdrawDay;
    /**
     * Holds the pay password as given to setPayPwd; it is not masked or cleared here.
     */
    private String payPwd;
    private String bizNo;

    public String getMtBindId() {
        return mtBindId;
    }

    public void setMtBindId(String mtBindId) {
        this.mtBindId = mtBindId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getWithdrawDay() {
        return withdrawDay;
    }

    public void setWithdrawDay(String withdrawDay) {
        this.withdrawDay = withdrawDay;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }
}
