package com.peltero.cp.base.bean;

import java.io.Serializable;

/**
 * What the card-bin lookup (card-bin/query-suport-card-bin-info) knows of a card number: its bank,
 * its type (a CardTypeEnum name) and whether it can be a settle card. Passed on as extra
 * "CardBinInfo".
 */
public class CardBinInfo implements Serializable {
    private String bankName;
    private String bankCode;
    /**
     * One of the CardTypeEnum names, such as "DEBIT". CardTypeEnum.valueOf throws on any other
     * string.
     */
    private String cardType;
    /**
     * Held apart from cardType; nothing in this class ties the two together.
     */
    private boolean supportSettle;

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean isSupportSettle() {
        return supportSettle;
    }
}
