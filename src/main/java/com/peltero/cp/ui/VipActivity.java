/*
 * Sets up the VIP centre page: it inflates the layout, sets the title and hands the activity and
 * binding to VipCenterPresenter.
 */
package com.peltero.cp.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityVipBinding;
import com.peltero.cp.vip.VipCenterPresenter;

/**
 * The VIP centre (/vip/VIPCenterVC). BuyVipPresenter closes it by this class name.
 */
public class VipActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVipBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        setHeadTitle("VIP中心");
        // The presenter is created and not stored; this activity keeps no reference to it.
        new VipCenterPresenter(this, binding);
    }
}
