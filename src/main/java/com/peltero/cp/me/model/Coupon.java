/*
 * Data holder for one reply of the merchant coupon query, filled only by JSON parsing: a top-level
 * amount string and a list of coupon records, all read through getters.
 */
package com.peltero.cp.me.model;

import java.util.List;

/**
 * One page of the merchant's coupons (coupon/queryMerchantCouponInfo) and the amount of coupons
 * given to it that it has not received yet.
 */
public class Coupon {
    /**
     * Kept as the string the reply carries; no arithmetic is done on it here.
     */
    private String presentAmount;
    private List<CouponInfoListBean> couponInfoList;

    public String getPresentAmount() {
        return presentAmount;
    }

    public List<CouponInfoListBean> getCouponInfoList() {
        return couponInfoList;
    }

    /**
     * There are no setters, so a key missing from the reply leaves the strings null and
     * couponRecordId and expirePrompt at 0.
     */
    public static class CouponInfoListBean {
        private long couponRecordId;
        private String couponType;
        private String discountQuota;
        private String productTypeDesc;
        private String expireDate;
        private String discountProductDesc;
        private int expirePrompt;

        public long getCouponRecordId() {
            return couponRecordId;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDiscountQuota() {
            return discountQuota;
        }

        public String getProductTypeDesc() {
            return productTypeDesc;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getDiscountProductDesc() {
            return discountProductDesc;
        }

        public int getExpirePrompt() {
            return expirePrompt;
        }
    }
}
