/*
 * Declares what the supported-cards page must show: the list of supported cards, or an error with
 * a code and message.
 */
package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardSupport;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

public interface CardSupportContract {
    interface CardSupportView extends BaseView {
        void showError(int what, String msg);

        void showSupports(List<CardSupport> list);
    }
}
