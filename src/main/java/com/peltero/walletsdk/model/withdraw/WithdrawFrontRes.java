package com.peltero.walletsdk.model.withdraw;

/**
 * What a withdrawal starts from: its business number, the balance, the default debit card and
 * the fee rate.
 */
public class WithdrawFrontRes {
    private String bizNo;
    private String balance;
    /**
     * The default debit card the withdrawal goes to. bankName, bankCardNo and cardType describe
     * the same card.
     */
    private String mtBindId;
    /**
     * The rate stays the server's text and must be parsed before a fee is computed.
     */
    private String withDrawFeeRate;
    private String bankName;
    private String bankCardNo;
    private String cardType;

    public String getBizNo() {
        return bizNo;
    }

    public String getBalance() {
        return balance;
    }

    public String getMtBindId() {
        return mtBindId;
    }

    public String getWithDrawFeeRate() {
        return withDrawFeeRate;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getCardType() {
        return cardType;
    }
}
