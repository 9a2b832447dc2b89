/*
 * Data holder for the reply of the unreceived-coupon query, filled by JSON parsing and read by
 * CouponUnreceivePresenter.
 */
package com.peltero.cp.main.model;

import java.util.List;

/**
 * Coupons other merchants gave this merchant that it has not received yet
 * (coupon/queryUnReceivedCouponPresentRecord).
 */
public class CouponUnReceive {
    /**
     * Null when the reply lacks this key; the presenter checks before copying.
     */
    private List<CouponPresentRecordBean> couponPresentRecord;

    public List<CouponPresentRecordBean> getCouponPresentRecord() {
        return couponPresentRecord;
    }

    public static class CouponPresentRecordBean {
        /**
         * Sent back through receiveCoupon when the row's button is tapped.
         */
        private String couponPresentId;
        private String promoterMerchantName;
        /**
         * Kept as a string and formatted by BizUtil.disposeAmount for display.
         */
        private String couponAmount;

        public String getCouponPresentId() {
            return couponPresentId;
        }

        public String getPromoterMerchantName() {
            return promoterMerchantName;
        }

        public String getCouponAmount() {
            return couponAmount;
        }
    }
}
