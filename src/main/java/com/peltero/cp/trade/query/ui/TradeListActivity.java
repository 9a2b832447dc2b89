/*
 * Hosts the withdrawal record list. onCreate binds the layout, creates a TradeListPresenter with
 * the binding, sets a refresh flag and the title, and adds a category action unless the screen was
 * opened from the shop entrance. Back presses walk the embedded web view's history before
 * finishing.
 */
package com.peltero.cp.trade.query.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityTradeListBinding;
import com.peltero.cp.trade.query.presenter.TradeListPresenter;

/**
 * 交易查询
 */
public class TradeListActivity extends BaseAbActivity {

    private TradeListPresenter presenter;

    private ActivityTradeListBinding binding;

    @Override
    public void onBackPressed() {
        // While tradeWeb is visible, back steps through its page history and finishes only when
        // there is nothing left to go back to.
        if (binding.tradeWeb.getVisibility() == View.VISIBLE) {
            if (binding.tradeWeb.canGoBack()) {
                binding.tradeWeb.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreate and released here, after the base class teardown.
        presenter.onActivityDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_trade_list);

        presenter = new TradeListPresenter(this, binding);

        // Sets this key in a shared static map each time the screen is created.
        UserInstance.refreshMap.put("/trade/EssayTradeVC", true);

        setHeadTitle("提现记录");

        // 从店铺入口进来时不显示订单分类
        if (!"ORDER_ENTRANCE_SHOP".equalsIgnoreCase(getIntent().getStringExtra("ORDER_ENTRANCE")))
            setRight("订单分类", new View.OnClickListener() {
                // A missing ORDER_ENTRANCE extra does not match the shop value, so the menu is
                // shown in that case too.
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    presenter.showTypePopup();
                }
            });
    }
}
