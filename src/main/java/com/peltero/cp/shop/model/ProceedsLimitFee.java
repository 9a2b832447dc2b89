package com.peltero.cp.shop.model;

import java.util.List;

/**
 * The fee-info reply: the fee for a quick settlement (yuan per order) and, for each way of being
 * paid, its fee rate (percent) and single limit (yuan).
 */
public class ProceedsLimitFee {
    /**
     * Shown as sent, followed by 元/笔.
     */
    private String quickFee;
    private List<ProceedsBean> proceedsList;

    public String getQuickFee() {
        return quickFee;
    }

    public List<ProceedsBean> getProceedsList() {
        return proceedsList;
    }

    public static class ProceedsBean {
        private String productName;
        /**
         * A percent figure as text; the fee page appends the % sign itself.
         */
        private String feeRate;
        /**
         * Yuan as text; the fee page formats it through BizUtil.getAmount before showing it.
         */
        private String singleLimit;

        public String getProductName() {
            return productName;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getSingleLimit() {
            return singleLimit;
        }
    }
}
