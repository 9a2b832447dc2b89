/*
 * Looks up card BIN details for a typed card number and passes them to the bank-card view.
 * queryCardBin strips spaces and sends the number as the only parameter, showing a loading dialog
 * while the request runs. On success it parses the body into a CardBin for showCardBin; on failure
 * it hides the dialog and toasts the message. The init and release hooks do nothing.
 */
package com.peltero.walletsdk.module.user.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.module.user.contract.BankCardContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class CardBinPresenter extends BasePresenter2<BankCardContract.BankCardView> {

    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    public void queryCardBin(String cardNo) {
        TreeMap<String, String> params = new TreeMap<>();
        // Spaces are removed so a grouped entry such as "6222 0000 1111" is sent as
        // "622200001111".
        params.put("bankCardNo", FormatUtils.removeSpaces(cardNo));
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bind-card/querySupportCardBinInfo",
                params), new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String response) {
                getView().hideLoadingDialog();
                CardBin cardBin = JsonConverter.fromJson(response, CardBin.class);
                // A body that does not parse leaves the view unchanged with no message, though the
                // loading dialog has already been hidden.
                if (cardBin != null) {
                    getView().showCardBin(cardBin);
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }
}
