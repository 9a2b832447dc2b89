package com.peltero.walletsdk.module.common.contract;

import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

/**
 * What the presenter asks of a page that pays with a bound card: show the cards, react to the
 * password, poll and show the result.
 */
public interface CardSelectContract {
    interface CardSelectView extends BaseView {
        /**
         * The pay password was right; the order is being created.
         */
        void onPasswordAccepted();

        void resetPasswordDialog();

        void showPayResult();

        void startPayTimer();

        void onCardsLoaded(List<CardInfo> cards);
    }
}
