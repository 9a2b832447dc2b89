/*
 * Drives card binding with SMS verification. createOrder posts the caller's parameters, stores the
 * returned ValidPswResult and tells the view an SMS was sent. sendSms resends the code and
 * confirmSms submits it; both take bizNo from that stored result, so a successful createOrder must
 * come first. Each request shows the loading dialog in preExecute and hides it on success or
 * failure. A failure shows the second element of the error pair as a toast.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.module.card.contract.VerfyContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class BindCardPresenter extends BasePresenter2<VerfyContract.VerfyView> {
    /**
     * Holds the latest order or resend result. Each successful createOrder or sendSms replaces it,
     * and its bizNo links later calls to the same order.
     */
    private ValidPswResult validPswResult;

    @Override public void release() {

    }

    @Override protected void onInit(Context context) {

    }

    /**
     * A null or empty map sends nothing and gives the view no callback. Unlike confirmSms and
     * sendSms, this method adds no memberNo or versionId, so the caller must supply them.
     */
    public void createOrder(TreeMap params) {
        if (null != params && !params.isEmpty()) {
            HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/createorder", params), new YListener() {
                @Override public void postExecute(String s, String json) {

                    getView().hideLoadingDialog();
                    // If the JSON parses to null, the dialog still closes, but onSmsSent is not
                    // called and no message is shown.
                    ValidPswResult result = JsonConverter.fromJson(json, ValidPswResult.class);
                    if (result != null) {
                        validPswResult = result;
                        getView().onSmsSent();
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

    public ValidPswResult getValidPswResult() {
        return validPswResult;
    }

    /**
     * Writes memberNo, bizNo and versionId "1.0" into the caller's own map, overwriting any
     * entries the caller gave under those keys.
     */
    public void confirmSms(TreeMap<String, String> params) {
        if (null != params) {
            params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
            params.put("bizNo", validPswResult.getBizNo());
            params.put("versionId", "1.0");
            HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/confirmsms", params), new YListener() {
                @Override public void postExecute(String s, String json) {

                    getView().hideLoadingDialog();
                    // A successful response that parses to null ends silently after the dialog
                    // closes.
                    CardInfo result = JsonConverter.fromJson(json, CardInfo.class);
                    if (result != null) {
                        getView().onBindSuccess(result);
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

    /**
     * Builds its own parameters from the member number and the stored bizNo. On success it
     * replaces validPswResult, so a later confirmSms uses whatever bizNo this response returned.
     */
    public void sendSms() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("bizNo", validPswResult.getBizNo());
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/sendsms", params), new YListener() {
            @Override public void postExecute(String s, String json) {
                getView().hideLoadingDialog();
                ValidPswResult result = JsonConverter.fromJson(json, ValidPswResult.class);
                if (result != null) {
                    validPswResult = result;
                    getView().onSmsSent();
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
