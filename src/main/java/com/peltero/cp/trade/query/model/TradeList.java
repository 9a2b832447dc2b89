/*
 * Plain data holders for a trade query result: an outer record with a result code, message,
 * status, merchant numbers and a list of orders, and a nested per-order record.
 * TradeDetailPresenter fills the nested record through JsonConverter or reads it from an intent.
 * No field is validated or given a default, so any getter may return null, except payFee, which is
 * a primitive and reads 0.0 when never set. Amounts and dates are kept as strings and shown as
 * received, apart from payFee.
 */
package com.peltero.cp.trade.query.model;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested OrderListBean is Serializable. A single order can be passed as a serializable
 * intent extra, but this whole list cannot.
 */
public class TradeList {

    private String code;
    private String merchantNo;
    private String message;
    private String parentMerchantNo;
    private String status;
    /**
     * Stays null until setOrderList is called, since there is no empty-list default.
     */
    private List<OrderListBean> orderList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Serializable lets TradeDetailPresenter cast the "key_trade_bean" intent extra back to this
     * type when no JSON string extra is present.
     */
    public static class OrderListBean implements Serializable{

        private String cashCardNo;
        /**
         * TradeDetailPresenter reads this in two ways. A case-insensitive match with "success"
         * picks the status label and skips the refresh query. The expected-arrival text instead
         * uses an exact match with IncomeStatus.SUCCESS.name().
         */
        private String cashStatus;
        /**
         * Shown as the arrival time only when cashStatus matches exactly. A refresh response
         * overwrites it together with cashStatus.
         */
        private String cashSuccessDate;
        private String inAccountAmount;// 到账金额
        private String orderAmount;
        private String payBankCardNo;
        private String payCardBankCode;
        /**
         * A double, unlike the string amounts. BizUtil.formatAmount turns 1.5 into "1.50" for
         * display.
         */
        private double payFee;// 手续费
        private String payPersonerName;
        private String paySuccessDate;
        private String requestDate;
        /**
         * Used both as the displayed order number and as the key passed to ApiUtil.queryTrade when
         * the detail screen refreshes.
         */
        private String requestNo;
        private String settleBankCardNo;
        private String settleCardBankCode;
        /**
         * Matched case-insensitively against SettleTypeStatus.D0 for the type label, so any other
         * value, null included, shows as T1.
         */
        private String settleType;
        private String status;
        private String uniqueOrderNo;

        public String getCashCardNo() {
            return cashCardNo;
        }

        public void setCashCardNo(String cashCardNo) {
            this.cashCardNo = cashCardNo;
        }

        public String getCashStatus() {
            return cashStatus;
        }

        public void setCashStatus(String cashStatus) {
            this.cashStatus = cashStatus;
        }

        public String getCashSuccessDate() {
            return cashSuccessDate;
        }

        public void setCashSuccessDate(String cashSuccessDate) {
            this.cashSuccessDate = cashSuccessDate;
        }

        public String getInAccountAmount() {
            return inAccountAmount;
        }

        public void setInAccountAmount(String inAccountAmount) {
            this.inAccountAmount = inAccountAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getPayBankCardNo() {
            return payBankCardNo;
        }

        public void setPayBankCardNo(String payBankCardNo) {
            this.payBankCardNo = payBankCardNo;
        }

        public String getPayCardBankCode() {
            return payCardBankCode;
        }

        public void setPayCardBankCode(String payCardBankCode) {
            this.payCardBankCode = payCardBankCode;
        }

        public double getPayFee() {
            return payFee;
        }

        public void setPayFee(double payFee) {
            this.payFee = payFee;
        }

        public String getPayPersonerName() {
            return payPersonerName;
        }

        public void setPayPersonerName(String payPersonerName) {
            this.payPersonerName = payPersonerName;
        }

        public String getPaySuccessDate() {
            return paySuccessDate;
        }

        public void setPaySuccessDate(String paySuccessDate) {
            this.paySuccessDate = paySuccessDate;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getRequestNo() {
            return requestNo;
        }

        public void setRequestNo(String requestNo) {
            this.requestNo = requestNo;
        }

        public String getSettleBankCardNo() {
            return settleBankCardNo;
        }

        public void setSettleBankCardNo(String settleBankCardNo) {
            this.settleBankCardNo = settleBankCardNo;
        }

        public String getSettleCardBankCode() {
            return settleCardBankCode;
        }

        public void setSettleCardBankCode(String settleCardBankCode) {
            this.settleCardBankCode = settleCardBankCode;
        }

        public String getSettleType() {
            return settleType;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUniqueOrderNo() {
            return uniqueOrderNo;
        }

        public void setUniqueOrderNo(String uniqueOrderNo) {
            this.uniqueOrderNo = uniqueOrderNo;
        }
    }
}
