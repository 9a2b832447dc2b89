package com.peltero.cp.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityBuyVipBinding;
import com.peltero.cp.vip.BuyVipPresenter;

/**
 * Buying a VIP plan (/vip/OpenVIPVC). The presenter does the work; the page asks for the payment
 * result when it comes back from the cashier, and goes on paying when the bind-card result is
 * brought back to it (single top).
 */
public class BuyVipActivity extends BaseAbActivity {
    private BuyVipPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBuyVipBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_vip);
        setHeadTitle("开通VIP");
        presenter = new BuyVipPresenter(this, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, including the return from the cashier, so a finished
        // payment is picked up.
        presenter.checkPendingOrder();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets later getIntent calls see the bind-card result rather than the intent that launched
        // the page.
        setIntent(intent);
        // Only a bind-card result resumes paying; any other new intent just replaces the current
        // one.
        if (intent.hasExtra("bindCardBean")) {
            presenter.continueAfterBindCard();
        }
    }
}
