/*
 * Runs the three requests of recovering the pay password: findPwd starts with the ID number,
 * findPwdAgain resends the code and findPwdConfirm checks it. Each request goes through send,
 * which stores the parsed reply in result. The bizNo in that stored reply links the later requests
 * to the first, so findPwd must succeed before the other two can be used.
 */
package com.peltero.walletsdk.module.setting.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.module.setting.contract.ValidUserInfoContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

/**
 * Finding a forgotten pay password: the member's ID number sends an SMS code to the member's
 * phone; the code gives the token that allows setting a new password.
 */
public class ForgetPwdPresenter extends BasePresenter2<ValidUserInfoContract.ForgetPwdContract> {
    /**
     * Holds the last successfully parsed reply of any of the three requests, so a confirm reply
     * replaces the one from sending the code.
     */
    private ValidPswResult result;

    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    public ValidPswResult getResult() {
        return result;
    }

    public void findPwd(String certificateNo) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("certificateNo", certificateNo);
        params.put("versionId", "1.0");
        send("/rest/v1.0/mt-wallet/secure/find-pwd", params, false);
    }

    public void findPwdAgain() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        // Uses the bizNo of the stored reply, so a code must already have been sent.
        params.put("bizNo", result.getBizNo());
        params.put("versionId", "1.0");
        send("/rest/v1.0/mt-wallet/secure/again-find-pwd", params, false);
    }

    public void findPwdConfirm(String smsCode) {
        // Without a stored reply there is no bizNo to confirm against, so the user is told to get
        // a code first and nothing is sent.
        if (result == null) {
            ToastUtils.show(context, "请先获取验证码");
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("bizNo", result.getBizNo());
        params.put("smsCode", smsCode);
        params.put("versionId", "1.0");
        send("/rest/v1.0/mt-wallet/secure/confirm-find-pwd", params, true);
    }

    /**
     * The confirm flag picks the success callback: onVerified for the confirm step, onCodeSent for
     * sending or resending the code.
     */
    private void send(String path, TreeMap<String, String> params, final boolean confirm) {
        HttpUtil.send(SignedRequestFactory.buildRequest(path, params), new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String content) {
                getView().hideLoadingDialog();
                ValidPswResult reply = JsonConverter.fromJson(content, ValidPswResult.class);
                // A reply that does not parse keeps the previous result and calls nothing on the
                // view.
                if (reply == null) {
                    return;
                }
                result = reply;
                if (confirm) {
                    getView().onVerified(reply);
                } else {
                    getView().onCodeSent(reply);
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
                // Every failure reports code 0, with the same message that was just shown as a
                // toast.
                getView().onFail(0, exception.second);
            }
        });
    }
}
