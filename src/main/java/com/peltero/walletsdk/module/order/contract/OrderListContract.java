/*
 * Declares the order page's one callback, which receives the member's orders to show.
 */
package com.peltero.walletsdk.module.order.contract;

import com.peltero.walletsdk.model.order.OrderList;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

public interface OrderListContract {
    interface OrderListView extends BaseView {
        void showOrders(List<OrderList.Order> orders);
    }
}
