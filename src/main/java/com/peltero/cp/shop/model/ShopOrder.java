/*
 * Plain data holder for an order: merchant identifiers plus a list of per-trade records, each made
 * of string fields, two booleans and an int. Nothing here parses or checks values; every field is
 * set and read only through its accessor pair, so whatever code fills the object decides formats
 * and meaning.
 */
package com.peltero.cp.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Order payload holding merchant identifiers and a list of trade entries; it and TradeListBean are
 * both Serializable, so a non-empty tradeList can be written with Java serialization.
 */
public class ShopOrder implements Serializable {

    /**
     * All four identifiers are plain strings and stay null until their setters run.
     */
    private String code;
    private String bizSystemNo;
    private String parentMerchantNo;
    private String merchantNo;
    /**
     * Null until setTradeList runs; the getter hands back the same list reference that was stored,
     * so a caller's changes to it show up in this order.
     */
    private List<TradeListBean> tradeList;

    public String getCode() {
        return code;
    }
    public String getBizSystemNo() {
        return bizSystemNo;
    }
    public String getParentMerchantNo() {
        return parentMerchantNo;
    }
    public String getMerchantNo() {
        return merchantNo;
    }
    public List<TradeListBean> getTradeList() {
        return tradeList;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setBizSystemNo(String bizSystemNo) {
        this.bizSystemNo = bizSystemNo;
    }
    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }
    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }
    /**
     * Stores the caller's list as is, with no copy, and accepts null.
     */
    public void setTradeList(List<TradeListBean> tradeList) {
        this.tradeList = tradeList;
    }

    /**
     * One trade entry within the order's list. It is static, so an instance holds no reference to
     * a ShopOrder and can be built and serialized on its own.
     */
    public static class TradeListBean implements Serializable {
        private String tradeStatus;
        private String receiverPhone;
        private String receiverName;
        private String receiverEndDate;
        private String receiverAddress;
        /**
         * A plain flag with no logic attached; it reads false until setShow(true) is called.
         */
        private boolean show;

        private boolean haveGoods;
        /**
         * A primitive, so an entry whose setter never ran reports 0 goods, not an absent value.
         */
        private int goodsNum;
        private String createDate;
        /**
         * The fee, and likewise amount below, is kept as text; no parsing or number checks happen
         * here.
         */
        private String merchantFee;
        private String payDate;
        private String payWay;
        private String payerName;
        private String amount;
        private String goodsMessage;
        /**
         * The goods already sent, named as in goodsMessage.
         */
        private String sendedGoodsMessage;
        private String uniqueTradeNo;

        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverEndDate() {
            return receiverEndDate;
        }

        public void setReceiverEndDate(String receiverEndDate) {
            this.receiverEndDate = receiverEndDate;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isHaveGoods() {
            return haveGoods;
        }
        public int getGoodsNum() {
            return goodsNum;
        }
        public String getCreateDate() {
            return createDate;
        }
        public String getMerchantFee() {
            return merchantFee;
        }
        public String getPayDate() {
            return payDate;
        }
        public String getPayWay() {
            return payWay;
        }
        public String getPayerName() {
            return payerName;
        }


        public String getAmount() {
            return amount;
        }
        public String getGoodsMessage() {
            return goodsMessage;
        }
        /**
         * The class declares no setter for this field, so the value returned is whatever was
         * written straight into the field, or null otherwise.
         */
        public String getSendedGoodsMessage() {
            return sendedGoodsMessage;
        }
        public String getUniqueTradeNo() {
            return uniqueTradeNo;
        }
        public void setHaveGoods(boolean haveGoods) {
            this.haveGoods = haveGoods;
        }
        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
        public void setMerchantFee(String merchantFee) {
            this.merchantFee = merchantFee;
        }
        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }
        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }
        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }
        public void setAmount(String amount) {
            this.amount = amount;
        }
        public void setGoodsMessage(String goodsMessage) {
            this.goodsMessage = goodsMessage;
        }
        /**
         * Stored as given; this class does not check that the number is unique.
         */
        public void setUniqueTradeNo(String uniqueTradeNo) {
            this.uniqueTradeNo = uniqueTradeNo;
        }
    }
}
