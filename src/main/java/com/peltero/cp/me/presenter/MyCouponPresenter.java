/*
 * Drives a paged coupon list screen. It loads the first page when created and on pull-to-refresh,
 * appends later pages when the list is dragged to its end, and fills a header line with a pending
 * amount. Requests go through send() with a cursor taken from the record id of the last loaded
 * coupon. The base presenter's onSuccess and onFail callbacks stop the spinners, then replace or
 * append items in mDatas, which is the same list object the inner adapter reads. bLoadMore is set
 * before each request and picks which branch onSuccess takes; the adapter adds a footer row whose
 * text is switched by change payloads 0 and 1.
 */
package com.peltero.cp.me.presenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityMyCouponBinding;
import com.peltero.cp.databinding.ItemBottomBinding;
import com.peltero.cp.databinding.ItemMyCouponListBinding;
import com.peltero.cp.me.model.Coupon;
import com.peltero.cp.me.ui.MyCouponActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyCouponPresenter extends BasePresenter {

    /**
     * Held weakly so the presenter does not keep the screen or its binding alive; most methods
     * here call get() on them directly.
     */
    private WeakReference<MyCouponActivity> mActivity;
    private WeakReference<ActivityMyCouponBinding> mBinding;
    /**
     * Shared by reference with MyAdapter as its mList, so clearing or adding here followed by
     * notifyDataSetChanged is how the visible rows change.
     */
    private List<Coupon.CouponInfoListBean> mDatas = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * True while the pending request is for a next page; initData resets it so the response
     * replaces the list instead of appending to it.
     */
    private boolean bLoadMore = false;
    /**
     * Set when a next page comes back empty or missing; while it is set, reaching the bottom only
     * shows a toast and sends nothing. Cleared on refresh.
     */
    private boolean noMore = false;
    /**
     * Paging cursor: the record id of the last loaded coupon, as a string. The first-page request
     * passes an empty string directly instead of this field.
     */
    private String lastId = "";

    public MyCouponPresenter(MyCouponActivity mActivity, ActivityMyCouponBinding mBinding) {
        super(mActivity);
        this.mBinding = new WeakReference<>(mBinding);
        this.mActivity = new WeakReference<>(mActivity);
        // initView runs first so myAdapter exists before any response callback calls setLoading on
        // it.
        initView();
        initData();
    }

    private void initView() {
        // activityWeakReference comes from BasePresenter; if the activity is already gone, no
        // listeners or adapter are set up.
        if (activityWeakReference.get() != null) {
            mBinding.get().srlMyCoupon.setColorSchemeColors(activityWeakReference.get().getResources()
                    .getColor(AppResourceIds.Color2.colorPrimary));
            mBinding.get().srlMyCoupon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initData();
                }
            });
            mBinding.get().rcvMyCoupon.setLayoutManager(
                    new LinearLayoutManager(activityWeakReference.get(), LinearLayoutManager.VERTICAL, false));
            mBinding.get().srlMyCoupon.setColorSchemeColors(activityWeakReference.get().getResources()
                    .getColor(AppResourceIds.Color2.colorAccent));
            // The adapter receives mDatas itself, not a copy, and adds its own scroll listener to
            // this RecyclerView.
            myAdapter = new MyAdapter(activityWeakReference.get(), mBinding.get().rcvMyCoupon, mDatas);
            mBinding.get().rcvMyCoupon.setAdapter(myAdapter);
            mBinding.get().myCouponTop.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigation("/me/CouponUnClaimedVC");
                }
            });
            myAdapter.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Reached from the adapter's scroll listener, which has already set isLoading
                    // and queued the loading footer payload.
                    if (noMore) {
                        showToast("暂无更多数据");
                        // Posted so the reset runs after the scroll callback that triggered
                        // onLoadMore has returned.
                        mBinding.get().rcvMyCoupon.post(new Runnable() {
                            @Override
                            public void run() {
                                myAdapter.setLoading(false);
                            }
                        });
                    } else {
                        bLoadMore = true;
                        int size = mDatas.size();
                        // The cursor comes from the current last item: with three coupons whose
                        // last has record id 57, lastId becomes "57" and the request asks for the
                        // page after it.
                        if (size > 0) {
                            lastId = mDatas.get(size - 1).getCouponRecordId() + "";
                            send(ApiUtil.getMyCouponList(lastId));
                        }
                    }
                }
            });
        }
    }

    public void initData() {
        // Resetting both flags makes the next onSuccess take the replace branch and lets load-more
        // work again.
        noMore = false;
        bLoadMore = false;
        send(ApiUtil.getMyCouponList(""));
        // The spinner is turned off again in onSuccess or onFail.
        mBinding.get().srlMyCoupon.setRefreshing(true);
    }

    @Override
    protected void onFail(String requestTag, Pair<String, String> error) {
        super.onFail(requestTag, error);
        mBinding.get().srlMyCoupon.setRefreshing(false);
        myAdapter.setLoading(false);
    }

    @Override
    protected void onPreExectue(String requestTag, boolean showDialog) {

    }

    @Override
    protected void onSuccess(String requestTag, String cacheKey) {

        super.onSuccess(requestTag, cacheKey);
        mBinding.get().srlMyCoupon.setRefreshing(false);
        myAdapter.setLoading(false);

        Coupon coupon = JsonConverter.fromJson(cacheKey, Coupon.class);
        if (coupon != null) {
            // The header amount is refreshed on both the first-page and next-page paths whenever
            // the response parses.
            mBinding.get().myCouponTopPrice.setText(Html.fromHtml("<font color='#DE000000'>您有 </font>" + "<font color='#F4373E'>"
                    + BizUtil.disposeAmount(coupon.getPresentAmount()) + "</font>" + "<font color='#DE000000'>" + " 元待领取的优惠券</font>"));
        }
        // Append path: an empty or missing coupon list marks the end of paging rather than showing
        // the no-data warning.
        if (bLoadMore) {
            mBinding.get().tvNodataWarning.setVisibility(View.GONE);
            if (coupon != null && coupon.getCouponInfoList() != null) {
                int size = coupon.getCouponInfoList().size();
                if (size > 0) {
                    // Advances the cursor to the last coupon of the page just received.
                    lastId = coupon.getCouponInfoList().get(size - 1).getCouponRecordId() + "";
                    mDatas.addAll(coupon.getCouponInfoList());
                    myAdapter.notifyDataSetChanged();
                } else {
                    noMore = true;
                    showToast("暂无更多数据");
                }
            } else {
                noMore = true;
                showToast("暂无更多数据");
            }
        } else {
            // Replace path: a non-empty page replaces all loaded coupons; an empty or missing one
            // shows the no-data warning.
            if (coupon != null && coupon.getCouponInfoList() != null) {
                int size = coupon.getCouponInfoList().size();
                if (size > 0) {
                    lastId = coupon.getCouponInfoList().get(size - 1).getCouponRecordId() + "";
                    mDatas.clear();
                    mDatas.addAll(coupon.getCouponInfoList());
                    if (mDatas.isEmpty()) {
                        mBinding.get().tvNodataWarning.setVisibility(View.VISIBLE);
                    } else {
                        myAdapter.notifyDataSetChanged();
                        mBinding.get().tvNodataWarning.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.get().tvNodataWarning.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.get().tvNodataWarning.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Lists the coupons and, after the first load-more, one extra footer row below them that shows
     * loading or idle text.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public static final int ITEM_TYPE_CONTENT = 1;
        public static final int ITEM_TYPE_BOTTOM = 2;
        private List<Coupon.CouponInfoListBean> mList;
        private Context mContext;
        /**
         * Either 0 or 1; it becomes 1 the first time the bottom is reached and is not set back to
         * 0 here.
         */
        private int mBottomCount = 0;
        /**
         * Blocks another load-more while one is pending; setLoading(false) from the presenter
         * clears it.
         */
        private boolean isLoading = false;
        private LoadMoreListener loadMoreListener = null;

        public MyAdapter(Context context, RecyclerView recyclerView,
                List<Coupon.CouponInfoListBean> mList) {
            this.mContext = context;
            this.mList = mList;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Tracks the direction of the last non-zero scroll, so a load starts only after a
                // drag toward the end of the list.
                private boolean scrollup = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Fires when scrolling settles, no load is pending, and the last motion moved
                    // toward the end.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && scrollup) {
                        // canScrollVertically(1) is false when no more content lies below, meaning
                        // the bottom is reached.
                        if (!recyclerView.canScrollVertically(1)) { //1 to bottom
                            if (MyAdapter.this.loadMoreListener != null) {
                                MyAdapter.this.isLoading = true;
                                // Turning on the footer grows getItemCount by one: with 10 coupons
                                // the count becomes 11 and position 10 is notified with payload 0,
                                // the loading state.
                                MyAdapter.this.mBottomCount = 1;
                                MyAdapter.this
                                        .notifyItemChanged(getItemCount() - 1, 0);
                                MyAdapter.this.loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) { //向上滚动
                        scrollup = true;
                    } else {
                        if (dy < 0) { //向下滚动
                            scrollup = false;
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Coupon rows plus the footer row, if it is turned on.
            return mList.size() + mBottomCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the coupon rows is the footer once it is turned on.
            if (mBottomCount != 0 && position >= mList.size()) {
                return ITEM_TYPE_BOTTOM;
            } else {
                return ITEM_TYPE_CONTENT;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer holders reach this method too; the binding type check makes them a no-op
            // here. Exceptions while binding are printed and the row is left partly filled.
            ViewDataBinding mDataBinding = ((MyViewHolder) holder).getmBinding();
            boolean ret = mDataBinding instanceof ItemMyCouponListBinding;
            try {
                if (ret) {
                    final Coupon.CouponInfoListBean couponInfo = mList.get(position);
                    ItemMyCouponListBinding itemMyOrderListBinding = (ItemMyCouponListBinding) mDataBinding;
                    // Any coupon type other than "DISCOUNT" gets the second label.
                    if (("DISCOUNT").equals(couponInfo.getCouponType())) {
                        itemMyOrderListBinding.itemMyCouponType.setText("折扣券");
                    } else {
                        itemMyOrderListBinding.itemMyCouponType.setText("降费券");
                    }
                    itemMyOrderListBinding.itemMyCouponDiscount
                            .setText(StringUtil.spanText(couponInfo.getDiscountQuota()));
                    itemMyOrderListBinding.itemMyCouponName.setText(couponInfo.getProductTypeDesc());
                    itemMyOrderListBinding.itemMyCouponTime
                            .setText(DateUtil.parse2(couponInfo.getExpireDate()) + "过期");
                    itemMyOrderListBinding.itemMyCouponProduct
                            .setText(couponInfo.getDiscountProductDesc());
                    // Only an expirePrompt value of exactly 1 shows the expiry badge.
                    if (couponInfo.getExpirePrompt() == 1) {
                        itemMyOrderListBinding.itemMyCouponImminentExpiry.setVisibility(View.VISIBLE);
                    } else {
                        itemMyOrderListBinding.itemMyCouponImminentExpiry.setVisibility(View.GONE);
                    }
                    itemMyOrderListBinding.itemMyCouponBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Discount coupons open the VIP route with the coupon record id; the
                            // single-top flag reuses that screen if it is already on top. Other
                            // coupons open the deal route.
                            if (("DISCOUNT").equals(couponInfo.getCouponType())) {
                                build("/vip/OpenVIPVC")
                                    .withLong("couponId", couponInfo.getCouponRecordId())
                                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .navigation(mActivity.get());
                            } else {
                                navigation("/collect/DealVC");
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
                List<Object> payloads) {
            // The base method delegates to the two-argument onBindViewHolder, so coupon rows are
            // fully rebound even when a payload is given.
            super.onBindViewHolder(holder, position, payloads);
            ViewDataBinding mDataBinding = ((MyViewHolder) holder).getmBinding();
            boolean ret = mDataBinding instanceof ItemBottomBinding;
            // Payload 0 puts the footer in the loading state and payload 1 in the idle state;
            // other values, and binds with no payload, leave the footer's text as it is.
            if (ret && payloads != null && payloads.size() > 0) {
                // Only the first payload is read; it must be an Integer or the cast throws.
                int flag = (int) (payloads.get(0));
                ItemBottomBinding itemBottomBinding = (ItemBottomBinding) mDataBinding;
                if (flag == 0) {

                    if (itemBottomBinding.pbLoading.getVisibility() != View.VISIBLE) {
                        itemBottomBinding.pbLoading.setVisibility(View.VISIBLE);
                    }
                    itemBottomBinding.tvLoadWarning.setText(mContext.getResources()
                            .getString(AppResourceIds.string.trade_loading_more));
                } else {
                    if (flag == 1) {
                        if (itemBottomBinding.pbLoading.getVisibility() != View.GONE) {
                            itemBottomBinding.pbLoading.setVisibility(View.GONE);
                        }
                        itemBottomBinding.tvLoadWarning.setText(mContext.getResources()
                                .getString(AppResourceIds.string.trade_pullup_loadmore));
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A view type other than the two constants yields no binding and a null holder.
            ViewDataBinding mViewDataBinding = null;
            if (viewType == ITEM_TYPE_CONTENT) {
                mViewDataBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(mContext), AppResourceIds.Layout.item_my_coupon_list, parent, false);
            } else {
                if (viewType == ITEM_TYPE_BOTTOM) {
                    mViewDataBinding = DataBindingUtil
                            .inflate(LayoutInflater.from(mContext), AppResourceIds.Layout.item_bottom, parent, false);
                }
            }
            if (mViewDataBinding != null) {
                return new MyViewHolder(mViewDataBinding);
            } else {
                return null;
            }
        }

        public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        public void setLoading(boolean isLoading) {
            this.isLoading = isLoading;
            // Sends payload 1 to the last position, which is the footer when it is turned on; if
            // it is a coupon row, the base bind just redraws that row.
            notifyItemChanged(getItemCount() - 1, 1);
        }


        /**
         * Keeps the generic binding so the bind methods can tell coupon rows from the footer by
         * checking its type.
         */
        final class MyViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding mBinding;

            public MyViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }

            public ViewDataBinding getmBinding() {
                return mBinding;
            }

            public void setmBinding(ViewDataBinding mBinding) {
                this.mBinding = mBinding;
            }
        }

    }

    /**
     * Called by the adapter's scroll listener each time the bottom is reached while no load is
     * pending.
     */
    public interface LoadMoreListener {
        public abstract void onLoadMore();
    }

}
