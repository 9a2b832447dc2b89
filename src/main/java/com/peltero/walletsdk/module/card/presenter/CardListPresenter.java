/*
 * Fetches the member's bound cards and passes the inner list to the view's showCards. The loading
 * dialog wraps the request. A response that cannot be parsed shows the get_bank_list_failed
 * message, and a request failure shows the message from the error pair.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.card.CardListBean;
import com.peltero.walletsdk.module.card.contract.CardListContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class CardListPresenter extends BasePresenter2<CardListContract.CardListView> {

    @Override public void release() {

    }

    @Override protected void onInit(Context context) {

    }

    public void loadCardList() {

        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        // The business type is fixed at RECHARGE, whichever screen asked for the list.
        params.put("businessType", "RECHARGE");

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/batch-query-bind-card", params), new YListener() {
            @Override public void postExecute(String s, String json) {
                getView().hideLoadingDialog();
                CardListBean cardListBean = JsonConverter.fromJson(json, CardListBean.class);
                // Unlike the other presenters here, a null parse is reported to the user instead
                // of being passed over silently.
                if (cardListBean == null) {
                    ToastUtils.show(context, context.getResources().getString(AppResources.StringRes.get_bank_list_failed));
                } else {
                    // The inner list is passed on as it is and may be null or empty.
                    // CardListActivity hands it straight to adapter.setCards.
                    getView().showCards(cardListBean.getBindCardInfoDTOList());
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
