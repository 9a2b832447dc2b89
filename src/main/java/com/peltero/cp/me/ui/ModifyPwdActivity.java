/*
 * Sets the password layout and title and leaves the masked phone, the show toggle and the password
 * check to the presenter.
 */
package com.peltero.cp.me.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityModifyPwdBinding;
import com.peltero.cp.me.presenter.ModifyPwdPresenter;

/**
 * Modify password (/user/ModifyPasswordVC).
 */
public class ModifyPwdActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModifyPwdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pwd);
        setHeadTitle("修改密码");
        // Not stored; the listeners the presenter sets on the binding's views keep it reachable.
        new ModifyPwdPresenter(this, binding);
    }
}
