/*
 * Runs the two withdrawal requests in order. fetchWithdrawFront loads what the screen needs to
 * build a WithdrawReq, and submitWithdraw sends that request. Each request shows the loading
 * dialog first and hides it on any outcome, and a body that cannot be parsed ends with no view
 * callback at all. A failed front call always leads to showFailDialog whatever the server said. A
 * failed submit hands the server's code and message to showWithdrawError.
 */
package com.peltero.walletsdk.module.withdraw.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.withdraw.WithdrawFrontRes;
import com.peltero.walletsdk.model.withdraw.WithdrawReq;
import com.peltero.walletsdk.model.withdraw.WithdrawRes;
import com.peltero.walletsdk.module.withdraw.contract.WithdrawContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;

import java.util.TreeMap;

/**
 * Withdrawing the balance to a debit card: the front gives the business number, balance, card and
 * fee rate; the submit carries the amount and the pay password.
 */
public class WithdrawPresenter extends BasePresenter2<WithdrawContract.WithdrawView> {

    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    /**
     * @param isChange the earlier business number went stale; the view submits again with the new one
     */
    public void fetchWithdrawFront(final boolean isChange) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/withdraw/withdraw-front", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                // A null result ends silently once the dialog is hidden, so the view keeps
                // whatever front data it had.
                WithdrawFrontRes res = JsonConverter.fromJson(content, WithdrawFrontRes.class);
                if (res != null) {
                    getView().onWithdrawFront(res, isChange);
                }
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                // The failure pair is dropped here, so every front failure looks the same to the
                // user.
                getView().showFailDialog();
            }
        });
    }

    public void submitWithdraw(WithdrawReq req) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        // Every value except memberNo comes from req unchanged, so the view must fill mtBindId,
        // amount, withdraw day, password and bizNo before submitting.
        params.put("mtBindId", req.getMtBindId());
        params.put("orderAmount", req.getOrderAmount());
        params.put("withdrawDay", req.getWithdrawDay());
        params.put("payPwd", req.getPayPwd());
        // This is the business number from the front response. When it has gone stale, the view
        // fetches a new one with isChange set to true.
        params.put("bizNo", req.getBizNo());
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/withdraw/withdraw", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                // The view gets onWithdrawSuccess only when the body parses into a WithdrawRes.
                WithdrawRes res = JsonConverter.fromJson(content, WithdrawRes.class);
                if (res != null) {
                    getView().onWithdrawSuccess(res);
                }
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                // first is passed as the error code and second as the message, in the order
                // showWithdrawError takes them.
                getView().showWithdrawError(exception.first, exception.second);
            }
        });
    }
}
