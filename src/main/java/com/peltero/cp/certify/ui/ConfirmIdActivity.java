package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.fetch.ConfirmIdPresenter;
import com.peltero.cp.databinding.ActivityConfirmIdBinding;

/**
 * 确认身份信息: the name, ID number and phone the basic info is sent with.
 */
public class ConfirmIdActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConfirmIdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_id);
        // Not kept in a field; everything past the layout is left to the presenter.
        new ConfirmIdPresenter(this, binding);
    }
}
