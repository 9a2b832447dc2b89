/*
 * Sets the settings layout and title and hands the binding to the presenter, which handles logout.
 */
package com.peltero.cp.me.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivitySettingBinding;
import com.peltero.cp.me.presenter.SettingPresenter;

/**
 * Settings (/me/SettingVC).
 */
public class SettingActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setHeadTitle("设置");
        new SettingPresenter(this, binding);
    }
}
