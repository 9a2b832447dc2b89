package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.BindCardStepTwoPresenter;
import com.peltero.cp.databinding.ActivityBindcardStep2Binding;

/**
 * Binding a pay card, step two (/collect/BindCardStepTwoVC): the card's phone, for a credit card
 * its expiry and cvv2, and the SMS code.
 */
public class BindCardStepTwoActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindcardStep2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_bindcard_step2);
        setHeadTitle("绑定银行卡");
        // The presenter reads this activity's extras, bankCardNo and CardBinInfo, in its
        // constructor, so the launcher must set both.
        new BindCardStepTwoPresenter(this, binding);
    }
}
