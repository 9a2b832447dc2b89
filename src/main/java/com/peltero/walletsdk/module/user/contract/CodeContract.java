/*
 * Callbacks for a verification-code screen: code sent, code verified, or an error with code and
 * message.
 */
package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.mvp.BaseView;

public interface CodeContract {
    interface CodeView extends BaseView {
        void onCodeSent();

        void showError(int errorCode, String msg);

        void onVerified();
    }
}
