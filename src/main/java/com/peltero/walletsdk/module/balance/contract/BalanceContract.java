/*
 * Defines the view callback that receives a loaded wallet balance from its presenter.
 */
package com.peltero.walletsdk.module.balance.contract;

import com.peltero.walletsdk.model.card.WalletBalance;
import com.peltero.walletsdk.mvp.BaseView;

public interface BalanceContract {
    interface BalanceView extends BaseView {
        void showBalance(WalletBalance balance);
    }
}
