/*
 * Declares what the wallet home page shows: the balance, the bound cards and a scanned code's
 * details, plus the result of unbinding a card and errors with a code and message.
 */
package com.peltero.walletsdk.module.home.contract;

import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.card.WalletBalance;
import com.peltero.walletsdk.model.scan.QRCodeInfo;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

public interface HomeContract {
    interface HomeView extends BaseView {
        /**
         * The card chosen for unbinding was unbound.
         */
        void onCardUnbound();

        void onError(int retCode, String errMsg);

        void showBalance(WalletBalance balance);

        void showQrCodeInfo(QRCodeInfo info);

        void showCards(List<CardInfo> data);
    }
}
