/*
 * Looks up the BIN details and bind status of a card number the user typed. The number is sent
 * with its spaces removed, together with the member number. A parsed CardBin goes to showCardBin.
 * Failure code "WT14902" goes to showBindStatusError. Any other failure shows its message as a
 * toast, and a null error pair only closes the dialog.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.module.card.contract.BindCardContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class CardBinPresenter extends BasePresenter2<BindCardContract.BindCardView> {
    @Override public void release() {

    }

    @Override protected void onInit(Context context) {

    }

    public void queryCardBin(String bankCardNo) {

        TreeMap<String, String> params = new TreeMap<>();
        // Spaces are stripped so that formatted input is sent as one unbroken number.
        params.put("bankCardNo", FormatUtils.removeSpaces(bankCardNo));
        params.put("memberNo", UserManager.getInstance().getMemberNo());

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/checkbindstatusandgetbininfo", params), new YListener() {
            @Override public void postExecute(String s, String json) {
                getView().hideLoadingDialog();
                CardBin cardBin = JsonConverter.fromJson(json, CardBin.class);
                // A response that parses to null closes the dialog and nothing else.
                if (cardBin != null) {
                    getView().showCardBin(cardBin);
                }
            }

            @Override public void postExecuteFail(String s, Pair<String, String> pair) {
                getView().hideLoadingDialog();
                // Only this one error code gets its own view callback; every other code becomes a
                // generic toast.
                if (pair != null && "WT14902".equals(pair.first)) {
                    getView().showBindStatusError();
                } else if (pair != null) {
                    ToastUtils.show(context, pair.second);
                }
            }

            @Override public void preExecute(String s) {
                getView().showLoadingDialog();
            }
        });
    }
}
