/*
 * Sets the step-one layout through data binding, titles the page and passes the activity and its
 * binding to a BindCardStepOnePresenter.
 */
package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.BindCardStepOnePresenter;
import com.peltero.cp.databinding.ActivityBindcardStep1Binding;

/**
 * Binding a pay card, step one (/collect/BindCardStepOneVC): the holder and the card number.
 */
public class BindCardStepOneActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both sets the layout and returns its binding, which the
        // presenter is given.
        ActivityBindcardStep1Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_bindcard_step1);
        setHeadTitle("绑定银行卡");
        new BindCardStepOnePresenter(this, binding);
    }
}
