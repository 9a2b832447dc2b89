/*
 * Requests the list of supported cards for business type "PAY" and passes the inner list to
 * showSupports. The loading dialog is shown before the request and hidden when it ends. A response
 * that parses to null only closes the dialog, and a failure shows the message from the error pair
 * as a toast.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.card.CardSupportList;
import com.peltero.walletsdk.module.card.contract.CardSupportContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class CardSupportPresenter extends BasePresenter2<CardSupportContract.CardSupportView> {
    @Override public void release() {

    }

    @Override protected void onInit(Context context) {

    }

    public void loadSupportCards() {

        // No member number is sent, so the request does not depend on the signed-in user.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("versionId", "1.0");
        params.put("bussType", "PAY");

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-cardaccount/card-support/query-support-card", params), new YListener() {
            @Override public void postExecute(String s, String json) {

                getView().hideLoadingDialog();
                CardSupportList cardSupportList = JsonConverter.fromJson(json, CardSupportList.class);
                if (null != cardSupportList) {
                    // The inner list may be null or empty. CardSupportActivity then keeps whatever
                    // it was already showing.
                    getView().showSupports(cardSupportList.getSupportCardInfos());
                }
            }

            @Override public void postExecuteFail(String s, Pair<String, String> pair) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, pair.second);
            }

            @Override public void preExecute(String s) {
                getView().showLoadingDialog();
            }
        });
    }
}
