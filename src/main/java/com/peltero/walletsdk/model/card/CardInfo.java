package com.peltero.walletsdk.model.card;

import java.io.Serializable;

/**
 * A card bound to the wallet.
 */
public class CardInfo implements Serializable {
    private String bankCode;
    private String bankName;
    /**
     * CREDIT or DEBIT.
     */
    private String cardType;
    private String bankCardNo;
    private String mtBindId;
    /**
     * The most one payment may take from this card, in yuan.
     */
    private String limitAmount;
    /**
     * Transient, so Java serialization leaves it out and a deserialized card always has it false.
     * It only marks the card chosen on screen.
     */
    private transient boolean checked;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getMtBindId() {
        return mtBindId;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
