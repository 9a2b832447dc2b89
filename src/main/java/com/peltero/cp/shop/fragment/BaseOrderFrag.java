package com.peltero.cp.shop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.shop.adapter.OrderListAdapter;
import com.peltero.cp.shop.model.ShopOrder;
import com.peltero.cp.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the order screen: lists the shop's orders in one trade status, reloads them on a
 * pull and when the tab resumes, and shows the hint when there are none. The rows' actions need the ShopOrderActivity as
 * the adapter's context.
 */
public abstract class BaseOrderFrag extends BaseFrag {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private final List<ShopOrder.TradeListBean> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    private TextView hint;
    private SwipeRefreshLayout refresh;

    /**
     * The trade status this tab lists; empty for every order.
     */
    protected abstract String tradeStatus();

    /**
     * Subclasses call this from onCreateView and return its result.
     */
    protected View setUp(View root, TextView hint, SwipeRefreshLayout refresh, RecyclerView list) {
        this.hint = hint;
        this.refresh = refresh;
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The activity is the rows' context, and their actions need it to be ShopOrderActivity.
        adapter = new OrderListAdapter(orders, getActivity());
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders();
            }
        });
        return root;
    }

    /**
     * Loads each time the tab is shown again, so an order changed on a page opened from a row
     * (its goods sent) shows its new status on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // adapter is set only by setUp; without it nothing is loaded.
        if (adapter != null) {
            loadOrders();
        }
    }

    private void loadOrders() {
        HttpUtil.send(ApiUtil2.queryShopOrderList(tradeStatus()), new YListener() {
            @Override
            public void preExecute(String tag) {
            }

            @Override
            public void postExecute(String tag, String result) {
                // The spinner stops on both outcomes, whether a pull or a resume started the load.
                refresh.setRefreshing(false);
                ShopOrder shopOrder = JsonConverter.fromJson(result, ShopOrder.class);
                // A reload replaces the rows. A reply without a tradeList shows as no orders, with
                // the hint.
                orders.clear();
                if (shopOrder != null && shopOrder.getTradeList() != null) {
                    orders.addAll(shopOrder.getTradeList());
                }
                adapter.notifyDataSetChanged();
                hint.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> error) {
                refresh.setRefreshing(false);
                // The reply can land after the fragment has left its activity, and getActivity()
                // is null then.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).showToast(error.second);
                }
            }
        });
    }
}
