package com.peltero.cp.user.presenter;

import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.user.model.User;

/**
 * Presenter of activity_login, set on ActivityLoginBinding (variable id 1). INTERIM: the full
 * presenter extends BasePresenter, which can't compile until WalletManager does; until then these
 * are the members the binding and LoginActivity call, with no work to do.
 */
public class LoginPresenter {

    public LoginPresenter(BaseActivity activity) {
    }

    /**
     * The send-code button, with the phone number typed so far.
     */
    public void sendVerify(String userName) {
    }

    /**
     * The login button, with the form the binding keeps; it may be null.
     */
    public void userLogin(User user) {
    }

    public void onNameChanged(CharSequence s, int start, int before, int count) {
    }

    public void onVerifyChanged(CharSequence s, int start, int before, int count) {
    }
}
