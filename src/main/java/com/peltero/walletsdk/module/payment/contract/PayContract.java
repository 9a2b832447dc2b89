package com.peltero.walletsdk.module.payment.contract;

import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

/**
 * What the presenter asks of the pay page: show the cards, react to the password, poll and show
 * the result.
 */
public interface PayContract {
    interface PayView extends BaseView {
        /**
         * The pay password was right; the order is being created.
         */
        void onPasswordAccepted();

        void clearPasswordInput();

        void navigateToResult();

        void startPollTimer();

        void onCardsLoaded(List<CardInfo> cards);
    }
}
