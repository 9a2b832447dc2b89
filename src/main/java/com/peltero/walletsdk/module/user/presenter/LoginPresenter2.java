/*
 * Logs a user in by phone number and login password, sending the device brand, IMEI, model and OS
 * version alongside. The request shows a loading dialog while it runs. On success it caches the
 * parsed UserInfo in UserManager before telling the view; on failure it hides the dialog and
 * toasts the message.
 */
package com.peltero.walletsdk.module.user.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.module.user.contract.LoginContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.DensityUtil;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class LoginPresenter2 extends BasePresenter2<LoginContract.LoginView> {

    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    public void login(String phoneNumber, String loginPwd) {
        // A TreeMap keeps its keys in sorted order, so the parameters iterate alphabetically
        // whatever order they are put in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("brand", DensityUtil.getBrand());
        // The IMEI lookup needs the presenter's context, unlike the other device fields, which are
        // read without one.
        params.put("imei", DensityUtil.getImei(context));
        params.put("loginPwd", loginPwd);
        params.put("model", DensityUtil.getModel());
        params.put("osVersion", DensityUtil.getOsVersion());
        params.put("phoneNumber", phoneNumber);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/userregister/login",
                params), new YListener() {
            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String url, String response) {
                getView().hideLoadingDialog();
                UserInfo userInfo = JsonConverter.fromJson(response, UserInfo.class);
                if (userInfo != null) {
                    UserManager.getInstance().setUserInfo(userInfo);
                }
                // onLoginSuccess is called even when the body does not parse, and in that case the
                // previously cached user is left in place.
                getView().onLoginSuccess();
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }
}
