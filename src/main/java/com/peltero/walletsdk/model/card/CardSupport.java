/*
 * Describes one bank and card type the wallet accepts. The three server fields have getters only,
 * while the transient typeText has a setter, so its display text is set on the object after it is
 * built.
 */
package com.peltero.walletsdk.model.card;

/**
 * One bank and card type the wallet accepts.
 */
public class CardSupport {
    private String bankCode;
    private String bankName;
    private String cardType;
    private transient String typeText;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
