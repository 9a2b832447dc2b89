/*
 * Drives real-name verification in three network steps that share the certResult field. createCert
 * submits the caller's identity map and stores the returned ValidPswResult, whose bizNo ties the
 * later calls together. againCert resends the code for that same bizNo and replaces the stored
 * result, and confirmCert sends the SMS code with that bizNo. Each request shows a loading dialog,
 * hides it on success or failure, and toasts any failure message. A confirmed result updates the
 * cached member status and broadcasts a card-info change before the view is told verification
 * finished.
 */
package com.peltero.walletsdk.module.user.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.model.user.UserVerfyBean;
import com.peltero.walletsdk.module.user.contract.CodeContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.BroadcastManager;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

/**
 * 实名认证
 */
public class CertPresenter extends BasePresenter2<CodeContract.CodeView> {

    //创建实名信息返回结果
    private ValidPswResult certResult;

    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    /**
     * Must follow a successful createCert or againCert, because bizNo is read from certResult,
     * which stays null until one of them has parsed a response.
     */
    public void confirmCert(String smsCode) {
        TreeMap<String, String> params = new TreeMap<>();
        // The member number comes from the user cached in UserManager, so a logged-in user is
        // required.
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("bizNo", certResult.getBizNo());
        params.put("smsCode", smsCode);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/cert/confirm-cert-info",
                params), new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String response) {
                getView().hideLoadingDialog();
                UserVerfyBean userVerfyBean = JsonConverter.fromJson(response, UserVerfyBean.class);
                // Member status is overwritten only when the response carries a non-empty value;
                // otherwise the cached status is kept.
                if (null != userVerfyBean && !TextUtils.isEmpty(userVerfyBean.getMemberStatus())) {
                    UserManager.getInstance().getUserInfo().setMemberStatus(userVerfyBean.getMemberStatus());
                    // The modified object is handed back to setUserInfo after the field change, so
                    // whatever UserManager does on set also sees the new status.
                    UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                }
                // A null card is broadcast, and onVerified runs even when the body did not parse.
                BroadcastManager.getInstance().sendCardInfo(context, (CardInfo) null);
                getView().onVerified();
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }

    /**
     * The raw map is sent as given; a null or empty map returns at once with no request, no
     * loading dialog and no message.
     */
    public void createCert(TreeMap map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/cert/create-cert-info", map),
                new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String response) {
                getView().hideLoadingDialog();
                ValidPswResult certBean = JsonConverter.fromJson(response, ValidPswResult.class);
                // certResult is replaced, and the code-sent callback fired, only on a parsed body,
                // so a bad response leaves the previous bizNo in place.
                if (null != certBean) {
                    certResult = certBean;
                    getView().onCodeSent();
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }

    /**
     * Returns null until createCert or againCert has parsed a response.
     */
    public ValidPswResult getCertResult(){
        return certResult;
    }

    /**
     * Reuses the bizNo from certResult, so the same precondition as confirmCert applies; the reply
     * replaces certResult, and the next confirmCert sends its bizNo.
     */
    public void againCert() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("bizNo", certResult.getBizNo());
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/cert/again-cert-info",
                params), new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String response) {
                getView().hideLoadingDialog();
                ValidPswResult certBean = JsonConverter.fromJson(response, ValidPswResult.class);
                if (null != certBean) {
                    certResult = certBean;
                    getView().onCodeSent();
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
