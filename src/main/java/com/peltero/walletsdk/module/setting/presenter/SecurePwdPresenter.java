/*
 * Runs the pay-password requests against the wallet server and reports each outcome to a
 * PayPwdView. A successful check stores the token and business number it returns in this
 * presenter, and resetPwd sends them back. For a reset by old password, validPwdForReset must
 * therefore succeed on the same instance before resetPwd is called. On the forgot-password path
 * the view supplies both values through setToken and setBizNo instead. Each request shows the
 * loading dialog before it starts and hides it when it ends, and each failure goes through fail.
 */
package com.peltero.walletsdk.module.setting.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.helper.TransparentActivity;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.model.user.UserVerfyBean;
import com.peltero.walletsdk.module.setting.contract.PayPwdContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

/**
 * The pay password: set the first one, check it (before a reset, a binding or an unbinding) and
 * reset it with the token of a check or of the forgot-password verification.
 */
public class SecurePwdPresenter extends BasePresenter2<PayPwdContract.PayPwdView> {
    /**
     * Read only by navigateNext: the value 1 makes it reload, and any other value makes it do
     * nothing.
     */
    private int type;
    /**
     * Set by the view or by the last successful check. resetPwd sends "" while it is null or
     * empty.
     */
    private String token;
    /**
     * Filled the same way as token and sent the same way by resetPwd.
     */
    private String bizNo;

    /**
     * Nothing to prepare on attach, because all state arrives through the setters or the check
     * response.
     */
    @Override
    protected void onInit(Context context) {

    }

    @Override
    public void release() {

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    /**
     * Sets the first pay password; the member becomes SECURITY_SUCCESS and the wallet goes on.
     */
    public void initSecurePwd(String payPwd) {
        // TreeMap keeps the parameters sorted by key before SignedRequestFactory.buildRequest
        // receives them.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("payPwd", payPwd);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/secure/init-pwd", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                // The member status is replaced only when the body parses and carries a non-empty
                // status.
                UserVerfyBean bean = JsonConverter.fromJson(content, UserVerfyBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMemberStatus())) {
                    UserManager.getInstance().getUserInfo().setMemberStatus(bean.getMemberStatus());
                }
                // This runs even when the body cannot be parsed, so the view moves on with the
                // cached status unchanged.
                getView().onNext();
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                // Code 0 marks a failed set or reset, and 1 marks a failed check.
                fail(0, exception);
            }
        });
    }

    /**
     * Checks the old password before a reset (type 2).
     */
    public void validPwdForReset(String payPwd) {
        checkPwd(payPwd, false);
    }

    /**
     * Checks the password before a card is bound (type 4) or unbound (type 5).
     */
    public void checkBindCardPwd(String payPwd) {
        checkPwd(payPwd, true);
    }

    /**
     * Both kinds of check call the same valid-pwd-for-reset endpoint. forCard only chooses which
     * view callback receives the result.
     */
    private void checkPwd(String payPwd, final boolean forCard) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("payPwd", payPwd);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/secure/valid-pwd-for-reset", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                ValidPswResult result = JsonConverter.fromJson(content, ValidPswResult.class);
                // If the body cannot be parsed, the dialog is already hidden but the view gets no
                // callback, and token and bizNo keep their earlier values.
                if (result == null) {
                    return;
                }
                // Stored here so that the next resetPwd on this presenter sends them back without
                // the view passing them.
                token = result.getToken();
                bizNo = result.getBizNo();
                // true comes from checkBindCardPwd and false from validPwdForReset.
                if (forCard) {
                    getView().onResult(result);
                } else {
                    getView().onValidated(result);
                }
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                fail(1, exception);
            }
        });
    }

    /**
     * Sets a new password with the token of the old-password check (RESET_PAY_PWD) or of the
     * forgot-password verification (FIND_PAY_PWD).
     */
    public void resetPwd(String payPwd, String bizType) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("payPwd", payPwd);
        params.put("bizType", bizType);
        // Null and empty both go out as "", so the parameter is always present. For example, on
        // the forgot path with no setBizNo call, bizNo is sent as "".
        params.put("bizNo", TextUtils.isEmpty(bizNo) ? "" : bizNo);
        params.put("token", TextUtils.isEmpty(token) ? "" : token);
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/secure/reset-pwd", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                // Success is reported without reading the response body.
                getView().onSetSuccess();
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                fail(0, exception);
            }
        });
    }

    /**
     * After the first password is set: the member's info is loaded again and the wallet entry the
     * member started goes on.
     */
    public void navigateNext() {
        // Only type 1 reloads. For other types the call returns without effect.
        if (type == 1) {
            // context is whatever the screen passed to attach, which BasePresenter2 describes as
            // the Activity.
            TransparentActivity.reload(context);
        }
    }

    /**
     * This is the shared failure path for every request in this presenter, so the dialog is hidden
     * here rather than in each listener.
     */
    private void fail(int code, Pair<String, String> exception) {
        getView().hideLoadingDialog();
        // The second element of the pair is toasted and also passed to the view with the code. The
        // first element is not used here.
        ToastUtils.show(context, exception.second);
        getView().onFail(code, exception.second);
    }
}
