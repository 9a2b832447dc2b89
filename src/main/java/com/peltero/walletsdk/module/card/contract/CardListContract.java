/*
 * Declares what the card list page must show: the bound cards, or an error with a code and
 * message.
 */
package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

public interface CardListContract {
    interface CardListView extends BaseView {
        void showError(int what, String msg);

        void showCards(List<CardInfo> list);
    }
}
