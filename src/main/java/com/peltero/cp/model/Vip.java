/*
 * Gson model of the VIP plan reply. It holds a list of VIP models, and each model has its plans,
 * its fee-rate entries and one pay fee amount. Prices, discounts and rates are all strings and are
 * not parsed here.
 */
package com.peltero.cp.model;

import java.util.List;

/**
 * The VIP plans a merchant can buy (vipProduct/query): per VIP model its plans, each with the
 * merchant's coupon for it (couponId 0 = none), the fee privileges and the quick-settle fee.
 */
public class Vip {
    /**
     * Gson matches JSON keys to these field names, so renaming a field leaves it null after
     * parsing. The list itself is null when the reply has no such key, so callers must check it
     * before iterating.
     */
    private List<VipModelInfosBean> vipModelInfos;

    public List<VipModelInfosBean> getVipModelInfos() {
        return vipModelInfos;
    }

    public static class VipModelInfosBean {
        private List<ProductInfosBean> productInfos;
        private List<vipFeeInfoBean> vipFeeInfoList;
        private String payFeeAmount;

        public List<ProductInfosBean> getProductInfos() {
            return productInfos;
        }

        public List<vipFeeInfoBean> getVipFeeInfoList() {
            return vipFeeInfoList;
        }

        public String getPayFeeAmount() {
            return payFeeAmount;
        }

        public static class ProductInfosBean {
            /**
             * A selection flag with its own setter. It is false unless the reply or a caller sets
             * it.
             */
            private boolean check;
            /**
             * When the reply leaves this key out, the primitive stays 0, which reads the same as
             * having no coupon.
             */
            private long couponId;
            private long productPatternId;
            private String productPattern;
            private String originalPrice;
            private String currentPrice;
            private String discount;
            private String discountAmount;
            private String couponExpireDate;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public long getCouponId() {
                return couponId;
            }

            /**
             * Only the coupon id, pattern, discount, discount amount, expiry and check flag have
             * setters. Ids and prices can change only through parsing.
             */
            public void setCouponId(long couponId) {
                this.couponId = couponId;
            }

            public long getProductPatternId() {
                return productPatternId;
            }

            public String getProductPattern() {
                return productPattern;
            }

            public void setProductPattern(String productPattern) {
                this.productPattern = productPattern;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getCouponExpireDate() {
                return couponExpireDate;
            }

            public void setCouponExpireDate(String couponExpireDate) {
                this.couponExpireDate = couponExpireDate;
            }
        }

        /**
         * Renaming this class does not affect parsing, because Gson binds by field names, not
         * class names.
         */
        public static class vipFeeInfoBean {
            private String feeProduct;
            private String feeProductName;
            private String feeRate;

            public String getFeeProduct() {
                return feeProduct;
            }

            public String getFeeProductName() {
                return feeProductName;
            }

            public String getFeeRate() {
                return feeRate;
            }
        }
    }
}
