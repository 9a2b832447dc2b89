/*
 * Declares the forgot-password page's callbacks: a code was sent, the code was verified, or a
 * request failed with a code and message.
 */
package com.peltero.walletsdk.module.setting.contract;

import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.mvp.BaseView;

public interface ValidUserInfoContract {
    interface ForgetPwdContract extends BaseView {
        void onCodeSent(ValidPswResult result);

        void onVerified(ValidPswResult result);

        void onFail(int code, String msg);
    }
}
