package com.peltero.cp.base.bean;

import java.util.List;

/**
 * The merchant's collect products and their fees (query/product/fee), kept under
 * collect_product_info, with the settle card a collection reaches. The quick-collect page prices
 * an amount with it.
 */
public class CollectProduct {
    /**
     * Null when the reply carries no list, so check it before iterating.
     */
    private List<ProductInfosBean> productInfos;
    private String settleCardId;
    private String settleBankCardNo;
    private String settleBankCode;

    public List<ProductInfosBean> getProductInfos() {
        return productInfos;
    }

    public String getSettleCardId() {
        return settleCardId;
    }

    public String getSettleBankCardNo() {
        return settleBankCardNo;
    }

    public String getSettleBankCode() {
        return settleBankCode;
    }

    /**
     * One product of the reply's productInfos list: its code, its rate in percent and its fixed
     * fee per collection in yuan.
     */
    public static class ProductInfosBean {
        private String productCode;
        /**
         * Both fees are strings and must be parsed as decimals. For example, feeRate "0.6" is
         * 0.6%, which is 6 yuan on 1000 yuan.
         */
        private String feeRate;
        private String feeAmount;

        public String getProductCode() {
            return productCode;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getFeeAmount() {
            return feeAmount;
        }
    }
}
