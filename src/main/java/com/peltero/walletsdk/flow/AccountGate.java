/*
 * Singleton gate that reads the session's user info and decides whether a wallet entry may proceed
 * or must first send the user to verification or to payment password setup.
 */
package com.peltero.walletsdk.flow;

import android.content.Context;
import android.text.TextUtils;

import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.user.activity.UserVerfyActivity;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.ToastUtils;

public class AccountGate {

    /**
     * The holder class creates the single instance on first use, and class initialization
     * guarantees there is only one.
     */
    public static AccountGate getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        static final AccountGate instance = new AccountGate();
    }

    /**
     * @return True, 已跳转到后续处理页面或用户信息异常, 调用方不应继续;
     * False, 调用方可以继续
     */
    public boolean checkAccountReady(Context context) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();

        // Only a user whose initialisation is unfinished is routed. Registered users go to
        // verification, certificated users go to password setup with type 1, and any other state
        // returns false so the caller continues. Every remaining case shows an error toast and
        // returns true.
        if (userInfo != null && !userInfo.isInitSuccess()) {
            if (userInfo.isRegisterSuccess()) {
                UserVerfyActivity.start(context);
                return true;
            }
            if (userInfo.isCertificateSuccess()) {
                PayPswSettingActivity.startWithType(context, 1);
                return true;
            }
            if (userInfo.isSecuritySuccess()) {
                return false;
            }
            return false;
        } else {
            ToastUtils.show(context, "用户信息异常");
        }

        return true;
    }

    /**
     * True only when user info exists and has a non-empty member status. PaymentFlow uses this to
     * decide whether user info must be queried first.
     */
    public boolean isMemberStatusSet() {
        return UserManager.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMemberStatus());
    }
}
