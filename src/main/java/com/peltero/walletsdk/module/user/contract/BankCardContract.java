/*
 * Callbacks a bank-card screen gets from its presenter: an error with code and message, or the
 * looked-up card BIN.
 */
package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.mvp.BaseView;

public interface BankCardContract {
    interface BankCardView extends BaseView {
        void showError(int errorCode, String msg);

        void showCardBin(CardBin cardBin);
    }
}
