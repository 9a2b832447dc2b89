package com.peltero.cp.mall.model;

/**
 * The mall order a page hands to the wallet's pay call (pursePay); its id opens the order's
 * detail page.
 */
public class MallOrder {
    /**
     * A long, so ids beyond the int range read intact.
     */
    private long orderId;

    public long getOrderId() {
        return orderId;
    }
}
