/*
 * Holds the member's wallet orders as parsed from a list response. Each Order carries its ids,
 * payee, amount, status and creation time, all as strings.
 */
package com.peltero.walletsdk.model.order;

import java.util.List;

/**
 * The member's wallet orders, newest first.
 */
public class OrderList {
    private List<Order> orderList;

    public List<Order> getOrderList() {
        return orderList;
    }

    public static class Order {
        private String orderId;
        private String uniqueOrderNo;
        private String payeeName;
        /**
         * The amount stays the string the server sent; nothing here parses or formats it.
         */
        private String orderAmount;
        /**
         * SUCCESS, FAIL or PROCESSING.
         */
        private String status;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getUniqueOrderNo() {
            return uniqueOrderNo;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
