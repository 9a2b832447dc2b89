/*
 * Shows the member's wallet orders in a RecyclerView. bindData sets up an adapter over the orders
 * field and then asks the presenter to load. showOrders replaces the field's contents and
 * refreshes the adapter. Each row reuses the balance-history item layout with three text views: a
 * title line, the formatted amount and the creation time.
 */
package com.peltero.walletsdk.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.order.OrderList;
import com.peltero.walletsdk.module.order.contract.OrderListContract;
import com.peltero.walletsdk.module.order.presenter.OrderListPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's wallet orders: payee (or the order number when the payee is not known), amount,
 * state and time.
 */
public class OrderListActivity extends BaseMvpActivity<OrderListPresenter> implements OrderListContract.OrderListView {
    private RecyclerView recyclerView;
    /**
     * The adapter reads this list directly, and showOrders only refills it in place, so the
     * adapter always sees the current orders.
     */
    private final List<OrderList.Order> orders = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page borrows the card list layout, and only its recyclerView is used.
        setContentView(AppResources.LayoutRes.activity_card_list);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(AppResources.IdRes.recyclerView);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle("订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
                // text views are looked up again on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(OrderListActivity.this)
                        .inflate(AppResources.LayoutRes.item_balance_history, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                OrderList.Order order = orders.get(position);
                // SUCCESS and FAIL get their own text, and any other status, null included, shows
                // as processing. Example: no payee name, order number "A1" and status "FAIL" give
                // a title of "A1" followed by the failure text.
                String state = "SUCCESS".equals(order.getStatus()) ? "支付成功" : "FAIL".equals(order.getStatus()) ? "支付失败" : "处理中";
                ((TextView) holder.itemView.findViewById(AppResources.IdRes.tv_biz_name)).setText((TextUtils.isEmpty(order.getPayeeName()) ? order.getUniqueOrderNo() : order.getPayeeName()) + " " + state);
                ((TextView) holder.itemView.findViewById(AppResources.IdRes.tv_amount)).setText(FormatUtils.formatYuanFromString(order.getOrderAmount()));
                ((TextView) holder.itemView.findViewById(AppResources.IdRes.tv_time)).setText(order.getCreateTime());
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        });
        // Loading starts only after the adapter is set, since showOrders calls getAdapter().
        getPresenter().loadOrders();
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void showOrders(List<OrderList.Order> list) {
        // A null list empties the page rather than keeping the old rows.
        orders.clear();
        if (list != null) {
            orders.addAll(list);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
