package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.fetch.OpenWalletPresenter;
import com.peltero.cp.databinding.ActivityOpenWalletBinding;

/**
 * 开通钱包引导: reached with the wallet command that was interrupted, which goes on once the
 * wallet is opened.
 */
public class OpenWalletGuideActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOpenWalletBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_open_wallet);
        OpenWalletPresenter presenter = new OpenWalletPresenter(this, binding);
        // A missing extra comes back as null from getStringExtra, and the presenter receives it as
        // is.
        presenter.setWalletParams(getIntent().getStringExtra("wallet_cmd"), getIntent().getStringExtra("wallet_pay_params"));
    }
}
