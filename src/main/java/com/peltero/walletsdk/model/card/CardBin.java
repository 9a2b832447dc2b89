package com.peltero.walletsdk.model.card;

/**
 * What the card number's leading digits tell: its bank and type.
 */
public class CardBin {
    private String bankName;
    private String cardType;
    private String bankCardNo;

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }
}
