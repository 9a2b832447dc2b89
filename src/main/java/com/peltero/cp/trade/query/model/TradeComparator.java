package com.peltero.cp.trade.query.model;

import java.util.Comparator;

/**
 * Orders the trade list for its sticky headers: arrived orders (cashStatus SUCCESS) first, then
 * the others, so each header's group stands together; within a group the newest payment first.
 */
public class TradeComparator implements Comparator<TradeList.OrderListBean> {

    @Override
    public int compare(TradeList.OrderListBean a, TradeList.OrderListBean b) {
        // Enum compareTo follows declaration order, so SUCCESS sorts before FAILURE.
        int group = status(a).compareTo(status(b));
        if (group != 0) {
            return group;
        }
        // Arguments are swapped to put the newest first. String order equals time order only for a
        // fixed-width date format.
        return date(b).compareTo(date(a));
    }

    private static IncomeStatus status(TradeList.OrderListBean bean) {
        // Anything but exactly SUCCESS, null included, counts as not arrived.
        return IncomeStatus.SUCCESS.name().equals(bean.getCashStatus()) ? IncomeStatus.SUCCESS : IncomeStatus.FAILURE;
    }

    private static String date(TradeList.OrderListBean bean) {
        String date = bean.getPaySuccessDate();
        if (date == null || date.isEmpty()) {
            date = bean.getRequestDate();
        }
        // Orders with neither date sort last in their group.
        return date == null ? "" : date;
    }
}
