/*
 * Beyond the loading dialog, a login screen only hears from its presenter on success.
 */
package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.mvp.BaseView;

public interface LoginContract {
    interface LoginView extends BaseView {
        /**
         * Logged in.
         */
        void onLoginSuccess();
    }
}
