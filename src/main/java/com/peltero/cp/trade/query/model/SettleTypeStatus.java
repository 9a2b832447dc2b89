/*
 * Settlement type of an order; each constant carries the label shown for it.
 */
package com.peltero.cp.trade.query.model;

/**
 * 结算方式：D0 当天快速到账，T1 下个工作日到账。
 */
public enum SettleTypeStatus {
    D0("快速到账"),
    T1("普通到账");

    private final String desp;

    SettleTypeStatus(String desp) {
        this.desp = desp;
    }

    public String getDesp() {
        return desp;
    }
}
