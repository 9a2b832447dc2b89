/*
 * Describes one payment way as five plain fields with matching accessors; CollectFront keeps a
 * list of these in payToolList. The fee rate and time are Strings, so callers must parse them.
 * payWayFlag is a primitive that starts false, so an unset flag cannot be told apart from false.
 */
package com.peltero.cp.collect.model;

public class PayWayBean {

    private String feeRate;
    private String payWayCode;
    private boolean payWayFlag;
    private String payWayName;
    private String payWayTime;

    public String getFeeRate() {
        return feeRate;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public String getPayWayTime() {
        return payWayTime;
    }

    public boolean isPayWayFlag() {
        return payWayFlag;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    public void setPayWayFlag(boolean payWayFlag) {
        this.payWayFlag = payWayFlag;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public void setPayWayTime(String payWayTime) {
        this.payWayTime = payWayTime;
    }
}
