package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.fetch.ConfirmBankPresenter;
import com.peltero.cp.databinding.ActivityConfirmBankBinding;

/**
 * 确认结算卡: the settle card read or typed, its bank (extra "CardBinInfo"), sent as settle info.
 */
public class ConfirmBankActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfirmBankBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_bank);
        // Not kept in a field; everything past the layout is left to the presenter.
        new ConfirmBankPresenter(this, binding);
    }
}
