package com.peltero.cp.user.presenter;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.RouterConfig;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.user.model.User;
import com.peltero.cp.utils.JsonConverter;

/**
 * Presenter of activity_login, set on ActivityLoginBinding (variable id 1): sends the login SMS
 * code and logs in with it. Failures show the server's message through BasePresenter.
 */
public class LoginPresenter extends BasePresenter {
    /**
     * The phone the last login request was sent for.
     */
    private String loginPhone;

    public LoginPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The send-code button, with the phone number typed so far.
     */
    public void sendVerify(String userName) {
        if (checkPhone(userName)) {
            send(ApiUtil.sendLoginSMS(userName));
        }
    }

    /**
     * The login button, with the form the binding keeps; it may be null.
     */
    public void userLogin(User user) {
        String phone = user == null ? null : user.getUserName();
        // A null user relies on checkPhone(null) returning false, so user.getVerifyCode() is never
        // reached.
        if (checkPhone(phone) && checkSmsCode(user.getVerifyCode())) {
            // Recorded before sending, because onSuccess stamps this phone onto the reply's user.
            loginPhone = phone;
            send(ApiUtil.login(phone, user.getVerifyCode()));
        }
    }

    public void onNameChanged(CharSequence s, int start, int before, int count) {
    }

    public void onVerifyChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A sent code is confirmed by a toast. A login keeps the reply's user (token, merchant numbers)
     * with the phone it was made for, then opens the tab screen.
     */
    @Override
    protected void onSuccess(String requestName, String response) {
        if (USER_LOGIN_SEND_MSG.equals(requestName)) {
            showToast("验证码已发送");
        } else if (USER_LOGIN_VERIFY_MSG.equals(requestName)) {
            UserInfo userInfo = JsonConverter.fromJson(response, UserInfo.class);
            userInfo.setPhoneNumber(loginPhone);
            // The whole user is stored as one JSON string.
            UserInstance.get().setUserInfo(JsonConverter.toJson(userInfo));
            navigation(RouterConfig.APP_MAIN);
            // Finishes, so Back from the tab screen does not return to the login page.
            finish();
        }
    }
}
