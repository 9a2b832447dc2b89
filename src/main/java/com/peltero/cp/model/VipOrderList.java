/*
 * Gson model of the paid VIP order reply. Each order carries its id, plan pattern, amount and pay
 * time, all as strings. orderList is null when the reply has no such key.
 */
package com.peltero.cp.model;

import java.util.List;

/**
 * The merchant's paid VIP orders, newest first (vipOrderList/query).
 */
public class VipOrderList {
    private List<VipOrder> orderList;

    public List<VipOrder> getOrderList() {
        return orderList;
    }

    public static class VipOrder {
        private String orderId;
        private String productPattern;
        private String orderAmount;
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public String getProductPattern() {
            return productPattern;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
