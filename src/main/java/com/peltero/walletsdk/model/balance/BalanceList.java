package com.peltero.walletsdk.model.balance;

import java.util.List;

/**
 * One page of the account history, newest first.
 */
public class BalanceList {
    private List<BalanceItem> balanceList;

    public List<BalanceItem> getBalanceList() {
        return balanceList;
    }

    /**
     * One change of the balance; the next page starts after the last item's uniqueFlowNo.
     */
    public static class BalanceItem {
        private String uniqueFlowNo;
        private String bizName;
        /**
         * Signed yuan: "+100.00" in, "-20.00" out.
         */
        private String amount;
        private String createTime;

        public String getUniqueFlowNo() {
            return uniqueFlowNo;
        }

        public String getBizName() {
            return bizName;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
