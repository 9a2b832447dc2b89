package com.peltero.cp.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityLoginBinding;
import com.peltero.cp.user.model.User;
import com.peltero.cp.user.presenter.LoginPresenter;

/**
 * Login with phone and SMS code (/user/LoginVC and /user/LoginOldVC). The phone kept from the last
 * session is filled in.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        User user = new User();
        // The user name field starts as the phone number kept in UserInstance, so a returning user
        // need not type it again.
        user.setUserName(UserInstance.get().getUserInfo().getPhoneNumber());
        binding.setPresenter(new LoginPresenter(this));
        binding.setUser(user);
    }
}
