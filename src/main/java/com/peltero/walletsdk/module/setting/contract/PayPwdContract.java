package com.peltero.walletsdk.module.setting.contract;

import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.mvp.BaseView;

/**
 * The pay-password screen's outcomes: a password set, a password validated, or a failure with code
 * and message.
 */
public interface PayPwdContract {
    interface PayPwdView extends BaseView {
        void onSetSuccess();

        /**
         * The old password was right (reset).
         */
        void onValidated(ValidPswResult result);

        void onFail(int code, String msg);

        /**
         * The first pay password is set: the wallet goes on where the member was headed.
         */
        void onNext();

        /**
         * The password was right (before binding or unbinding a card).
         */
        void onResult(ValidPswResult result);
    }
}
