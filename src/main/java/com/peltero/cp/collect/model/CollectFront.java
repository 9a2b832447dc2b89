/*
 * Holds the state of a collection front screen as plain mutable fields. These are a result code
 * and message, merchant and system numbers, default pay-side and settle-side bank card details,
 * fee and limit maps, a list of PayWayBean pay tools, and several boolean flags. Nothing is
 * computed: each getter returns the field its setter writes, reference fields start null and
 * booleans start false. The one field reached by more than one accessor pair is defaultPayCardId,
 * which has two spellings.
 */
package com.peltero.cp.collect.model;

import java.util.List;
import java.util.Map;

public class CollectFront {

    /**
     * Values are typed Object, so readers must cast or convert each entry themselves; the same
     * holds for feeInfoMap and productLimitMap.
     */
    private Map<String, Object> availablePayTools;
    private String bankEncashmentUrl;
    private String bizSystemNo;
    private String chargeType;
    private String code;
    private String defaultFrontProductCode;
    /**
     * Four separately set fields describe the default pay card: card number, card type, bank code
     * and card id. Nothing keeps them consistent with one another. The settle-card group below has
     * the same shape plus a bank name.
     */
    private String defaultPayBankCardNo;
    private String defaultPayBankCardType;
    private String defaultPayBankCode;
    private String defaultPayCardId;
    private String defaultSettleBankCardNo;
    private String defaultSettleBankCardType;
    private String defaultSettleBankCode;
    private String defaultSettleBankName;
    private String defaultSettleCardId;
    private Map<String, Object> feeInfoMap;
    private String frontProductFee;
    /**
     * frontProductFlag, frontProductFee and frontProductMsg are independent; setting the flag
     * neither fills nor clears the other two.
     */
    private boolean frontProductFlag;
    private String frontProductMsg;



    /**
     * Like the other primitive booleans here, this defaults to false, so a value that was never
     * set cannot be told apart from an explicit false.
     */
    private boolean merchantOpenFlag;
    private String message;

    private boolean operatorOpenFlag;
    private String parentMerchantNo;
    private String payCompanyMerchantNo;
    private Map<String, Object> productLimitMap;
    private String salesWay;
    private String standardPayFee;
    /**
     * whiteList and oldUser are separate flags, read through isWhiteList and isOldUser; nothing
     * here derives one from the other.
     */
    private boolean whiteList;
    private boolean oldUser;

    public Map<String, Object> getAvailablePayTools() {
        return availablePayTools;
    }

    public String getBankEncashmentUrl() {
        return bankEncashmentUrl;
    }

    public String getBizSystemNo() {
        return bizSystemNo;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getCode() {
        return code;
    }

    /**
     * Declared among the accessors rather than with the other fields. It still starts null, and
     * the getter returns the stored list itself.
     */
    private List<String> disabledProductCodeList;

    public List<String> getDisabledProductCodeList() {
        return disabledProductCodeList;
    }

    public String getDefaultFrontProductCode() {
        return defaultFrontProductCode;
    }

    public String getDefaultPayBankCardNo() {
        return defaultPayBankCardNo;
    }

    public String getDefaultPayBankCardType() {
        return defaultPayBankCardType;
    }

    public String getDefaultPayBankCode() {
        return defaultPayBankCode;
    }

    /**
     * Returns the same field as getDefaultPayCardId, so both names always give the same value.
     */
    public String getDefaultPayCardID() {
        return defaultPayCardId;
    }

    public String getDefaultPayCardId() {
        return defaultPayCardId;
    }

    public String getDefaultSettleBankCardNo() {
        return defaultSettleBankCardNo;
    }

    public String getDefaultSettleBankCardType() {
        return defaultSettleBankCardType;
    }

    public String getDefaultSettleBankCode() {
        return defaultSettleBankCode;
    }

    public String getDefaultSettleBankName() {
        return defaultSettleBankName;
    }

    public String getDefaultSettleCardId() {
        return defaultSettleCardId;
    }

    public Map<String, Object> getFeeInfoMap() {
        return feeInfoMap;
    }

    public String getFrontProductFee() {
        return frontProductFee;
    }

    public String getFrontProductMsg() {
        return frontProductMsg;
    }


    public String getMessage() {
        return message;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public String getPayCompanyMerchantNo() {
        return payCompanyMerchantNo;
    }

    /**
     * Returns payToolList, which is declared at the bottom of the class and holds PayWayBean
     * entries.
     */
    public List<PayWayBean> getPayToolList() {
        return payToolList;
    }

    public Map<String, Object> getProductLimitMap() {
        return productLimitMap;
    }

    public String getSalesWay() {
        return salesWay;
    }

    public String getStandardPayFee() {
        return standardPayFee;
    }

    public boolean isFrontProductFlag() {
        return frontProductFlag;
    }

    public boolean isMerchantOpenFlag() {
        return merchantOpenFlag;
    }

    public boolean isOldUser() {
        return oldUser;
    }

    public boolean isOperatorOpenFlag() {
        return operatorOpenFlag;
    }

    public boolean isWhiteList() {
        return whiteList;
    }

    public void setAvailablePayTools(Map<String, Object> availablePayTools) {
        this.availablePayTools = availablePayTools;
    }

    public void setBankEncashmentUrl(String bankEncashmentUrl) {
        this.bankEncashmentUrl = bankEncashmentUrl;
    }

    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultFrontProductCode(String defaultFrontProductCode) {
        this.defaultFrontProductCode = defaultFrontProductCode;
    }

    public void setDefaultPayBankCardNo(String defaultPayBankCardNo) {
        this.defaultPayBankCardNo = defaultPayBankCardNo;
    }

    public void setDefaultPayBankCardType(String defaultPayBankCardType) {
        this.defaultPayBankCardType = defaultPayBankCardType;
    }

    public void setDefaultPayBankCode(String defaultPayBankCode) {
        this.defaultPayBankCode = defaultPayBankCode;
    }

    /**
     * Writes the same field as setDefaultPayCardId; if both are called, whichever runs last
     * decides the stored card id.
     */
    public void setDefaultPayCardID(String defaultPayCardID) {
        this.defaultPayCardId = defaultPayCardID;
    }

    public void setDefaultPayCardId(String defaultPayCardId) {
        this.defaultPayCardId = defaultPayCardId;
    }

    public void setDefaultSettleBankCardNo(String defaultSettleBankCardNo) {
        this.defaultSettleBankCardNo = defaultSettleBankCardNo;
    }

    public void setDefaultSettleBankCardType(String defaultSettleBankCardType) {
        this.defaultSettleBankCardType = defaultSettleBankCardType;
    }

    public void setDefaultSettleBankCode(String defaultSettleBankCode) {
        this.defaultSettleBankCode = defaultSettleBankCode;
    }

    public void setDefaultSettleBankName(String defaultSettleBankName) {
        this.defaultSettleBankName = defaultSettleBankName;
    }

    public void setDefaultSettleCardId(String defaultSettleCardId) {
        this.defaultSettleCardId = defaultSettleCardId;
    }

    public void setDisabledProductCodeList(List<String> disabledProductCodeList) {
        this.disabledProductCodeList = disabledProductCodeList;
    }

    public void setFeeInfoMap(Map<String, Object> feeInfoMap) {
        this.feeInfoMap = feeInfoMap;
    }

    public void setFrontProductFee(String frontProductFee) {
        this.frontProductFee = frontProductFee;
    }

    public void setFrontProductFlag(boolean frontProductFlag) {
        this.frontProductFlag = frontProductFlag;
    }

    public void setFrontProductMsg(String frontProductMsg) {
        this.frontProductMsg = frontProductMsg;
    }


    public void setMerchantOpenFlag(boolean merchantOpenFlag) {
        this.merchantOpenFlag = merchantOpenFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOldUser(boolean oldUser) {
        this.oldUser = oldUser;
    }

    public void setOperatorOpenFlag(boolean operatorOpenFlag) {
        this.operatorOpenFlag = operatorOpenFlag;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setPayCompanyMerchantNo(String payCompanyMerchantNo) {
        this.payCompanyMerchantNo = payCompanyMerchantNo;
    }

    /**
     * Replaces the whole list reference, so later changes to the list that was passed in are
     * visible through getPayToolList.
     */
    public void setPayToolList(List<PayWayBean> payToolList) {
        this.payToolList = payToolList;
    }

    public void setProductLimitMap(Map<String, Object> productLimitMap) {
        this.productLimitMap = productLimitMap;
    }

    public void setSalesWay(String salesWay) {
        this.salesWay = salesWay;
    }

    public void setStandardPayFee(String standardPayFee) {
        this.standardPayFee = standardPayFee;
    }

    public void setWhiteList(boolean whiteList) {
        this.whiteList = whiteList;
    }

    /**
     * Declared after the methods. It has no initializer, so it starts null like the other
     * reference fields.
     */
    private List<PayWayBean> payToolList;

}
