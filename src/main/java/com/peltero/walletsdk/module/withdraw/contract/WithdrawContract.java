/*
 * Callbacks for the withdrawal screen: front data with a flag for a stale business number, the
 * accepted withdrawal, and three failure paths. These are a string-coded server error, an
 * int-coded error, and the fail dialog.
 */
package com.peltero.walletsdk.module.withdraw.contract;

import com.peltero.walletsdk.model.withdraw.WithdrawFrontRes;
import com.peltero.walletsdk.model.withdraw.WithdrawRes;
import com.peltero.walletsdk.mvp.BaseView;

public interface WithdrawContract {
    interface WithdrawView extends BaseView {
        void onWithdrawFront(WithdrawFrontRes withdrawFrontRes, boolean isChange);

        void onWithdrawSuccess(WithdrawRes withdrawRes);

        /**
         * The code stays a string because WithdrawPresenter passes the failure pair's first
         * element unchanged.
         */
        void showWithdrawError(String errorCode, String errorMsg);

        void showError(int code, String msg);

        /**
         * No withdrawal can start (no debit card bound).
         */
        void showFailDialog();
    }
}
