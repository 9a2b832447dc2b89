/*
 * Sets up the trade detail page by inflating its layout, setting the title and handing the
 * activity and binding to TradeDetailPresenter, which shows the order.
 */
package com.peltero.cp.trade.query.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityTradeDetailBinding;
import com.peltero.cp.trade.query.presenter.TradeDetailPresenter;

/**
 * 交易详情：the order comes from the list (key_trade_bean) or from a push (key_trade_str); the
 * presenter shows it.
 */
public class TradeDetailActivity extends BaseAbActivity {

    private TradeDetailPresenter presenter;

    private ActivityTradeDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_trade_detail);

        setHeadTitle("交易详情");

        // The presenter is kept in a field for the activity's lifetime; this class does nothing
        // else with it.
        presenter = new TradeDetailPresenter(this, binding);
    }
}
