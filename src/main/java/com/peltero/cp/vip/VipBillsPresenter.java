/*
 * Fetches the merchant's VIP orders one page at a time and shows them in a RecyclerView. initData
 * asks for the first page, and reaching the bottom of the list asks for the page after the last
 * order's id. Both requests share the orders list and the loadMore and noMore flags. onSuccess
 * reads loadMore to decide whether a reply replaces the list or is added to its end. loadMore must
 * therefore be set before each request is sent.
 */
package com.peltero.cp.vip;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityBuyVipHistoryBinding;
import com.peltero.cp.databinding.ItemBuyVipHistoryListBinding;
import com.peltero.cp.model.VipOrderList;
import com.peltero.cp.ui.BuyVipHistoryActivity;
import com.peltero.cp.utils.JsonConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's paid VIP orders (vipOrderList/query): pull to refresh, and the next page, after
 * the last order's id, when the list is scrolled to its end.
 */
public class VipBillsPresenter extends BasePresenter {
    private final ActivityBuyVipHistoryBinding binding;
    private final List<VipOrderList.VipOrder> orders = new ArrayList<>();
    /**
     * True once a next-page request has been sent, so the reply is appended rather than replacing
     * the list; only initData sets it back to false.
     */
    private boolean loadMore;
    /**
     * Set when a reply holds no orders, which stops any further next-page request until initData
     * clears it.
     */
    private boolean noMore;

    public VipBillsPresenter(BuyVipHistoryActivity activity, ActivityBuyVipHistoryBinding binding) {
        super(activity);
        this.binding = binding;
        binding.srlBuyVipHistory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        binding.rcvBuyVipHistory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rcvBuyVipHistory.setAdapter(new BillAdapter());
        binding.rcvBuyVipHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops at the very bottom (1 means downward). The list
                // must be non-empty because the next page is keyed on its last order; with 20
                // orders shown, the request carries order 20's id.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && !noMore && !orders.isEmpty()) {
                    loadMore = true;
                    send(ApiUtil.vipHistoryQuery(orders.get(orders.size() - 1).getOrderId()));
                }
            }
        });
        // The first page loads as soon as the screen is built, without waiting for a pull.
        initData();
    }

    public void initData() {
        // Both flags are cleared before sending, so the reply replaces the list and paging can
        // start again.
        loadMore = false;
        noMore = false;
        send(ApiUtil.vipHistoryQuery(""));
    }

    @Override
    protected void onFail(String requestName, Pair<String, String> error) {
        super.onFail(requestName, error);
        // On failure the spinner stops and the list stays as it was.
        binding.srlBuyVipHistory.setRefreshing(false);
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        super.onSuccess(requestName, response);
        binding.srlBuyVipHistory.setRefreshing(false);
        VipOrderList page = JsonConverter.fromJson(response, VipOrderList.class);
        // The list is cleared only on a refresh reply. An empty refresh therefore still empties
        // the screen.
        if (!loadMore) {
            orders.clear();
        }
        // A refresh with no orders leaves the list empty, sets noMore and shows the warning
        // without a toast. A next page with no orders keeps the list, sets noMore and shows the
        // toast.
        if (page == null || page.getOrderList() == null || page.getOrderList().isEmpty()) {
            noMore = true;
            if (loadMore) {
                showToast("暂无更多数据");
            }
        } else {
            orders.addAll(page.getOrderList());
        }
        binding.tvNodataWarning.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rcvBuyVipHistory.getAdapter().notifyDataSetChanged();
    }

    /**
     * Reads the presenter's orders list directly, so its item count always follows that list.
     */
    class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBuyVipHistoryListBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_buy_vip_history_list, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // create one.
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VipOrderList.VipOrder order = orders.get(position);
            // Gets back the binding that DataBindingUtil.inflate attached to this root in
            // onCreateViewHolder.
            ItemBuyVipHistoryListBinding item = DataBindingUtil.getBinding(holder.itemView);
            item.itemBuyVipHistoryName.setText(order.getProductPattern());
            item.itemBuyVipHistoryAmount.setText("¥" + order.getOrderAmount());
            item.itemBuyVipHistoryTime.setText(order.getPayTime());
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
