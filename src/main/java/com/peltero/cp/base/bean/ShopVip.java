/*
 * A serializable holder for two int fields and three string fields, with plain getters and
 * setters. The int fields default to 0 and the string fields to null until they are set.
 */
package com.peltero.cp.base.bean;

import java.io.Serializable;

public class ShopVip implements Serializable {
    private int parentOpenVip;
    /**
     * The amount is kept as a String, and no numeric parsing or formatting happens in this class.
     */
    private String receiptAmount;
    private int receiptNum;
    private String shopStatus;
    private String vipExpireTime;

    public int getParentOpenVip() {
        return parentOpenVip;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public int getReceiptNum() {
        return receiptNum;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setParentOpenVip(int parentOpenVip) {
        this.parentOpenVip = parentOpenVip;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public void setReceiptNum(int receiptNum) {
        this.receiptNum = receiptNum;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
