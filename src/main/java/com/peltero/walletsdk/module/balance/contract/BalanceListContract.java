/*
 * Defines the view callbacks for account history: a page to show, either replacing or appending,
 * and a failed load.
 */
package com.peltero.walletsdk.module.balance.contract;

import com.peltero.walletsdk.model.balance.BalanceList;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

public interface BalanceListContract {
    interface BalanceListView extends BaseView {
        void showBalanceList(List<BalanceList.BalanceItem> list, boolean append);

        void onLoadFailed();
    }
}
