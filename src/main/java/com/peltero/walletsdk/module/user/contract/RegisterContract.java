/*
 * Callbacks a registration screen gets from its presenter: one for the sent code and one for
 * completed registration.
 */
package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.mvp.BaseView;

public interface RegisterContract {
    interface RegisterView extends BaseView {
        /**
         * The registration code was sent.
         */
        void onCodeSent();

        void onRegisterSuccess();
    }
}
