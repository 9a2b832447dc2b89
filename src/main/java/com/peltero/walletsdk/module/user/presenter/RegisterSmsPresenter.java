/*
 * Handles the two SMS steps of registration: sending a code to a phone number, then checking that
 * code together with device details. Both requests show a loading dialog, hide it when the request
 * ends, and toast any failure message. Neither success body is read, so any successful reply moves
 * the view on.
 */
package com.peltero.walletsdk.module.user.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.walletsdk.module.user.contract.RegisterContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.DensityUtil;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

/**
 * 注册相关的网络请求：发送验证码，验证验证码
 */
public class RegisterSmsPresenter extends BasePresenter2<RegisterContract.RegisterView> {

    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    /**
     * No local check is made on the number here, unlike verifyRegisterSms; whatever the caller
     * passes is put into the request.
     */
    public void sendRegisterSms(String phoneNum) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("phoneNumber", phoneNum);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/userregister/sendregistersms"
                , params), new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String response) {
                getView().hideLoadingDialog();
                // The view learns only that the request succeeded; no data from the reply is
                // passed on.
                getView().onCodeSent();
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }

    public void verifyRegisterSms(String phoneNum, String smsCode) {
        // An empty or null phone number or code stops here with a toast and no request, so no
        // loading dialog appears.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(context, "手机号或验证码为空");
            return;
        }

        TreeMap<String, String> params = new TreeMap<>();
        // The same device fields as the login request are sent, so device details also reach the
        // server at registration.
        params.put("brand", DensityUtil.getBrand());
        params.put("imei", DensityUtil.getImei(context));
        params.put("model", DensityUtil.getModel());
        params.put("osVersion", DensityUtil.getOsVersion());
        params.put("phoneNumber", phoneNum);
        params.put("smsCode", smsCode);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/userregister/verifyregistersms",
                params), new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String response) {
                getView().hideLoadingDialog();
                // Registration is reported as done on any successful reply; no user info is cached
                // here, unlike after login.
                getView().onRegisterSuccess();
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }

}
