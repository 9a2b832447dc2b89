package com.peltero.cp.base.bean;

/**
 * The merchant's opening status (INIT, BASIC, INREVIEW, SETTLED, COMPLETED) and settle card, as
 * get-op-info gives them.
 */
public class MerchantInfo {
    /**
     * Compared as plain strings; any value outside the listed five matches none of them.
     */
    private String opStatus;
    private String legalName;
    private String settleBankAccountNo;
    private String settleBankName;
    private String bankCode;
    private String promotType;

    public String getOpStatus() {
        return opStatus;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getSettleBankAccountNo() {
        return settleBankAccountNo;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * promotType can be set but has no getter in this class.
     */
    public void setPromotType(String promotType) {
        this.promotType = promotType;
    }
}
