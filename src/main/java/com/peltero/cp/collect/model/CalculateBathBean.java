/*
 * Holds a fee-calculation result for one trade as plain mutable state. Top-level fields carry the
 * result code, fee business code, merchant numbers and trade amount, and two nested types carry
 * the per-entry details. Discount entries are split between an available list and an unavailable
 * list of the same OrderDiscountInfo type, while fee entries sit in a list of CalFeeInfoListBean.
 * No method validates or derives anything: each getter returns what its setter last stored, and
 * every reference field stays null until it is set.
 */
package com.peltero.cp.collect.model;

import java.util.List;

public class CalculateBathBean {

    private String code;
    private String feeBizCode;
    private String merchantNo;
    private String parentMerchantNo;
    /**
     * A primitive double, so it reads 0.0 when never set and carries binary floating-point
     * rounding; CollectFirstPresenter does its money arithmetic in BigDecimal instead.
     */
    private double tradeAmount;
    /**
     * Both discount lists share one element type, so an entry can move from one to the other
     * without conversion. The getters return the stored list object itself, so any change a caller
     * makes to it shows up in this bean.
     */
    private List<OrderDiscountInfo> availableDiscountInfoList;
    private List<CalFeeInfoListBean> calFeeInfoList;
    private List<OrderDiscountInfo> unavailableDiscountInfoList;

    public List<OrderDiscountInfo> getAvailableDiscountInfoList() {
        return availableDiscountInfoList;
    }

    public List<CalFeeInfoListBean> getCalFeeInfoList() {
        return calFeeInfoList;
    }

    public String getCode() {
        return code;
    }

    public String getFeeBizCode() {
        return feeBizCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getParentMerchantNo() {
        return parentMerchantNo;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public List<OrderDiscountInfo> getUnavailableDiscountInfoList() {
        return unavailableDiscountInfoList;
    }

    public void setAvailableDiscountInfoList(List<OrderDiscountInfo> availableDiscountInfoList) {
        this.availableDiscountInfoList = availableDiscountInfoList;
    }

    public void setCalFeeInfoList(List<CalFeeInfoListBean> calFeeInfoList) {
        this.calFeeInfoList = calFeeInfoList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFeeBizCode(String feeBizCode) {
        this.feeBizCode = feeBizCode;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setParentMerchantNo(String parentMerchantNo) {
        this.parentMerchantNo = parentMerchantNo;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public void setUnavailableDiscountInfoList(List<OrderDiscountInfo> unavailableDiscountInfoList) {
        this.unavailableDiscountInfoList = unavailableDiscountInfoList;
    }

    /**
     * One discount entry. Every fee value here is a String, unlike the double fees of
     * CalFeeInfoListBean, so callers must parse these before doing any arithmetic.
     */
    public static class OrderDiscountInfo {

        /**
         * A primitive long, so an unset id reads 0 rather than null. CollectFirstPresenter gives
         * CollectConfirm its coupon record id as a String (an empty one), so passing this value
         * across needs a conversion.
         */
        private long couponRecordId;
        private String discountDesc;
        private String discountNumDesc;
        /**
         * Kept as text, so no date parsing or time-zone handling happens here.
         */
        private String expireDate;
        private String minTradeDesc;
        private String quickFee;
        private String quickFeeDesc;
        private String standardFee;
        private String standardFeeDesc;
        private String type;

        /**
         * Starts false, and only setCheck changes it; unlike the other fields it has a boolean
         * is/set accessor pair.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public long getCouponRecordId() {
            return couponRecordId;
        }

        public String getDiscountDesc() {
            return discountDesc;
        }

        public String getDiscountNumDesc() {
            return discountNumDesc;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getMinTradeDesc() {
            return minTradeDesc;
        }

        public String getQuickFee() {
            return quickFee;
        }

        public String getQuickFeeDesc() {
            return quickFeeDesc;
        }

        public String getStandardFee() {
            return standardFee;
        }

        public String getStandardFeeDesc() {
            return standardFeeDesc;
        }

        public String getType() {
            return type;
        }

        public void setCouponRecordId(long couponRecordId) {
            this.couponRecordId = couponRecordId;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public void setDiscountNumDesc(String discountNumDesc) {
            this.discountNumDesc = discountNumDesc;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setMinTradeDesc(String minTradeDesc) {
            this.minTradeDesc = minTradeDesc;
        }

        public void setQuickFee(String quickFee) {
            this.quickFee = quickFee;
        }

        public void setQuickFeeDesc(String quickFeeDesc) {
            this.quickFeeDesc = quickFeeDesc;
        }

        public void setStandardFee(String standardFee) {
            this.standardFee = standardFee;
        }

        public void setStandardFeeDesc(String standardFeeDesc) {
            this.standardFeeDesc = standardFeeDesc;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One fee entry keyed by bizProductCode. The numeric amounts are doubles that default to 0.0,
     * while displayFee is a separate String that nothing here keeps in step with them.
     */
    public static class CalFeeInfoListBean {

        private String bizProductCode;
        private String displayFee;
        private double payFee;
        private double payRate;
        private double settleFee;
        private double totalFee;

        public String getBizProductCode() {
            return bizProductCode;
        }

        public String getDisplayFee() {
            return displayFee;
        }

        public double getPayFee() {
            return payFee;
        }

        public double getPayRate() {
            return payRate;
        }

        public double getSettleFee() {
            return settleFee;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setBizProductCode(String bizProductCode) {
            this.bizProductCode = bizProductCode;
        }

        public void setDisplayFee(String displayFee) {
            this.displayFee = displayFee;
        }

        public void setPayFee(double payFee) {
            this.payFee = payFee;
        }

        public void setPayRate(double payRate) {
            this.payRate = payRate;
        }

        public void setSettleFee(double settleFee) {
            this.settleFee = settleFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }
    }
}
