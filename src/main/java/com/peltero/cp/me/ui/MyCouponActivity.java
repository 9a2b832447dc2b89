/*
 * Shows the coupon screen and lets other parts of the app reload it: onCreate inflates the bound
 * layout, sets the title, builds MyCouponPresenter on that binding and registers a receiver. That
 * receiver calls the presenter's initData whenever a "broad_cast_me_coupon_refresh" broadcast
 * arrives, until onDestroy unregisters it.
 */
package com.peltero.cp.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityMyCouponBinding;
import com.peltero.cp.me.presenter.MyCouponPresenter;

public class MyCouponActivity extends BaseAbActivity {
    private MyCouponPresenter presenter;
    /**
     * Uses presenter without a null check, which holds because onCreate assigns presenter before
     * it registers this receiver.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if ("broad_cast_me_coupon_refresh".equals(intent.getAction())) {
                presenter.initData();
            }
        }
    };

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyCouponBinding binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_my_coupon);
        setHeadTitle(AppResourceIds.string.user_coupon);
        presenter = new MyCouponPresenter(this, binding);
        // Must stay after the presenter is created, since the receiver calls it as soon as a
        // refresh broadcast arrives.
        registerRefreshReceiver();
    }

    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_me_coupon_refresh");
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in onCreate, so refresh broadcasts stop reaching the
        // presenter once the activity is gone.
        unregisterReceiver(refreshReceiver);
    }
}
