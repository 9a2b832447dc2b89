package com.peltero.cp.collect.model;

import java.io.Serializable;

/**
 * A pay card just bound (yopbindcard/confirmsms). The bind-card result hands it back as JSON under
 * extra "bindCardBean" to the page that asked for it.
 */
public class BindcardAuthBean implements Serializable {
    /**
     * Only getters: nothing in this class changes a card's values once they are set.
     */
    private String bindId;
    private String bankCardNo;
    private String bankCode;
    private String cardType;

    public String getBindId() {
        return bindId;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCardType() {
        return cardType;
    }
}
