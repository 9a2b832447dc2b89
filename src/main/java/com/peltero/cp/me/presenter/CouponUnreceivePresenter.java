/*
 * Loads the unreceived presents into a list and receives one when its button is tapped. Both
 * requests come back through onSuccess, which tells them apart by request name. A successful
 * receive is followed by a broadcast to the coupon list and a fresh query, so the received present
 * drops out of this list. The first load and pull to refresh both go through initData.
 */
package com.peltero.cp.me.presenter;

import android.content.Intent;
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
import com.peltero.cp.databinding.ActivityCouponUnreceiveBinding;
import com.peltero.cp.databinding.ItemMyCouponListBinding;
import com.peltero.cp.main.model.CouponUnReceive;
import com.peltero.cp.me.ui.CouponUnreceiveActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons given to the merchant that it has not received yet: the list, and receiving one, after
 * which the coupon list is told to reload.
 */
public class CouponUnreceivePresenter extends BasePresenter {
    private final ActivityCouponUnreceiveBinding binding;
    /**
     * Filled only from the list reply; the adapter reads it directly.
     */
    private final List<CouponUnReceive.CouponPresentRecordBean> presents = new ArrayList<>();

    public CouponUnreceivePresenter(CouponUnreceiveActivity activity, ActivityCouponUnreceiveBinding binding) {
        super(activity);
        this.binding = binding;
        binding.srlCouponUnreceive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        binding.rcvCouponUnreceive.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        binding.rcvCouponUnreceive.setAdapter(new PresentAdapter());
        initData();
    }

    public void initData() {
        send(ApiUtil.getUnReceiveCouponList());
    }

    @Override
    protected void onFail(String requestName, Pair<String, String> error) {
        super.onFail(requestName, error);
        // Stops the spinner whichever of the two requests failed.
        binding.srlCouponUnreceive.setRefreshing(false);
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        super.onSuccess(requestName, response);
        binding.srlCouponUnreceive.setRefreshing(false);
        // Only the receive path is matched here; any other success is parsed as the list reply.
        if ("/rest/v1.0/mt-marketing/coupon/receiveCoupon".equals(requestName)) {
            showToast("领取成功");
            // Tells the coupon screen to reload before this list reloads itself.
            activityWeakReference.get().sendBroadcast(new Intent("broad_cast_me_coupon_refresh"));
            initData();
            return;
        }
        CouponUnReceive unReceive = JsonConverter.fromJson(response, CouponUnReceive.class);
        presents.clear();
        // A reply without records empties the list and shows the no-data text.
        if (unReceive != null && unReceive.getCouponPresentRecord() != null) {
            presents.addAll(unReceive.getCouponPresentRecord());
        }
        binding.tvNodataWarning.setVisibility(presents.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rcvCouponUnreceive.getAdapter().notifyDataSetChanged();
    }

    class PresentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemMyCouponListBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_my_coupon_list, parent, false);
            // The holder stores nothing; onBindViewHolder finds the row's binding again from
            // itemView, which works because the row was inflated through DataBindingUtil.
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CouponUnReceive.CouponPresentRecordBean present = presents.get(position);
            ItemMyCouponListBinding item = DataBindingUtil.getBinding(holder.itemView);
            // The shared coupon row is refitted for a present: fixed type text, the amount, the
            // giver's name, no expiry marker and a receive button.
            item.itemMyCouponType.setText("降费券");
            item.itemMyCouponDiscount.setText(StringUtil.spanText(BizUtil.disposeAmount(present.getCouponAmount())));
            item.itemMyCouponName.setText(present.getPromoterMerchantName() + "赠送");
            item.itemMyCouponImminentExpiry.setVisibility(View.GONE);
            item.itemMyCouponBuy.setText("领取");
            item.itemMyCouponBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // present is final, so each button sends the id of the record its row was
                    // bound to.
                    send(ApiUtil.receiveCoupon(present.getCouponPresentId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return presents.size();
        }
    }
}
