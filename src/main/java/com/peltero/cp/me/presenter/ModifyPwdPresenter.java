package com.peltero.cp.me.presenter;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.RouterConfig;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityModifyPwdBinding;
import com.peltero.cp.me.ui.ModifyPwdActivity;
import com.peltero.cp.utils.BizUtil;

/**
 * Modify password: the masked phone, the new password (shown or hidden) checked against the
 * password rule, and the way to the forgot-password page. The server offers no request that
 * changes a password, so a valid password is not sent anywhere.
 */
public class ModifyPwdPresenter extends BasePresenter {
    public ModifyPwdPresenter(ModifyPwdActivity activity, final ActivityModifyPwdBinding binding) {
        super(activity);
        // Needs a logged-in user: the user info is read with no null check.
        binding.tvModifyPhone.setText(BizUtil.maskPhone(UserInstance.get().getUserInfo().getPhoneNumber()));
        binding.cbUserShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows plain text. HideReturnsTransformationMethod hides only line
                // breaks, not characters.
                binding.etUserModifyPwd.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        });
        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation(RouterConfig.USER_FORGET_PWD);
            }
        });
        binding.btnModifyPwdNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is all this button does; no request follows it.
                checkSetPwd(binding.etUserModifyPwd.getText().toString());
            }
        });
    }
}
