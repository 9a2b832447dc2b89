/*
 * Hosts the unreceived-coupon list: it sets the layout and title, then gives the binding to a
 * presenter that does all loading and handles the taps.
 */
package com.peltero.cp.me.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityCouponUnreceiveBinding;
import com.peltero.cp.me.presenter.CouponUnreceivePresenter;

/**
 * Coupons waiting to be received (/me/CouponUnClaimedVC).
 */
public class CouponUnreceiveActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCouponUnreceiveBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_unreceive);
        setHeadTitle("待领取优惠券");
        // No field is needed; the listeners the presenter sets on the binding's views keep it
        // reachable.
        new CouponUnreceivePresenter(this, binding);
    }
}
