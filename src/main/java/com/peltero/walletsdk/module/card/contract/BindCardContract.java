package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.mvp.BaseView;

/**
 * What the bind-card page shows: the looked-up card, or the error for a card this member already
 * has bound.
 */
public interface BindCardContract {
    interface BindCardView extends BaseView {
        void showCardBin(CardBin cardBin);

        /**
         * The card is bound to this member already (WT14902).
         */
        void showBindStatusError();
    }
}
