package com.peltero.walletsdk.model.withdraw;

import java.io.Serializable;

/**
 * An accepted withdrawal: the amount, its fee, the card it goes to and its state.
 */
public class WithdrawRes implements Serializable {
    /**
     * Serializable so it can be put into an Intent or Bundle. Status stays raw text, with no
     * helper checks like PayResult's.
     */
    private String orderId;
    private String orderAmount;
    private String fee;
    private String bankName;
    private String bankCardNo;
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getFee() {
        return fee;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getStatus() {
        return status;
    }
}
