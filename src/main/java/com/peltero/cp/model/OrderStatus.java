package com.peltero.cp.model;

/**
 * A VIP order's state (vipOrder/query): SUCCESS once paid.
 */
public class OrderStatus {
    /**
     * Filled only from the reply's JSON, with no setter; compare it with "SUCCESS" as text.
     */
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
