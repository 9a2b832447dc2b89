/*
 * Shows the banks whose cards can settle. The activity inflates the layout and hands the binding
 * to a presenter.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.fetch.SupportBanksPresenter;
import com.peltero.cp.databinding.ActivitySupportBanksBinding;

/**
 * 支持银行: the banks whose debit cards can settle.
 */
public class SupportBanksActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySupportBanksBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_support_banks);
        // The presenter is not stored; it is created only for the work its constructor does on the
        // binding.
        new SupportBanksPresenter(this, binding);
    }
}
