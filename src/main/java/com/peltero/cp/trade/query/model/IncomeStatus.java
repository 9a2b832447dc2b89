/*
 * Arrival status of an order; each constant carries the label shown for it.
 */
package com.peltero.cp.trade.query.model;

/**
 * 到账状态：订单的 cashStatus 为 SUCCESS 时已到账，否则未到账。
 */
public enum IncomeStatus {
    SUCCESS("已到账"),
    FAILURE("未到账");

    private final String desp;

    IncomeStatus(String desp) {
        this.desp = desp;
    }

    public String getDesp() {
        return desp;
    }
}
