/*
 * Shows the VIP purchase records: it inflates the layout, sets the title and hands the activity
 * and binding to VipBillsPresenter.
 */
package com.peltero.cp.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityBuyVipHistoryBinding;
import com.peltero.cp.vip.VipBillsPresenter;

/**
 * VIP bills (/vip/VIPBillsVC).
 */
public class BuyVipHistoryActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBuyVipHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_vip_history);
        setHeadTitle("购买记录");
        // The presenter is created and not stored; this activity keeps no reference to it.
        new VipBillsPresenter(this, binding);
    }
}
