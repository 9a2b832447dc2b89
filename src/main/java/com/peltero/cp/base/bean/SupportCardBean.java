/*
 * The reply's list is null unless the reply sets it, and each entry pairs a bank code with its
 * name.
 */
package com.peltero.cp.base.bean;

import java.util.List;

/**
 * The card-support/query-support-card reply: the banks whose cards the queried business takes.
 */
public class SupportCardBean {
    private List<SupportCardInfo> supportCardInfos;

    public List<SupportCardInfo> getSupportCardInfos() {
        return supportCardInfos;
    }

    public static class SupportCardInfo {
        private String bankCode;
        private String bankName;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
