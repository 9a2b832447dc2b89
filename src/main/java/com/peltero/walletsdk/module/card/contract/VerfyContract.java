/*
 * Declares the two callbacks of card verification: the SMS code was sent, and the card was bound.
 */
package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.mvp.BaseView;

public interface VerfyContract {
    interface VerfyView extends BaseView {
        void onSmsSent();

        void onBindSuccess(CardInfo cardInfo);
    }
}
