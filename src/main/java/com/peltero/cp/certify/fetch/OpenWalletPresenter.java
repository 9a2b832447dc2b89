/*
 * Drives the wallet-opening screen: it finds out whether the user has passed identity
 * authentication and routes the submit button accordingly. Authentication state comes from the
 * cached AuthUserInfo when present; otherwise a user-info request is sent and onSuccess fills in
 * the `authorized` flag and status views. When authorized, submitting sends a merchant-auth
 * request whose success broadcasts a refresh, caches the response and moves on to the wallet page;
 * when not, the user is sent to certification first. The wallet command and pay params set through
 * setWalletParams travel along on both routes.
 */
package com.peltero.cp.certify.fetch;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.certify.ui.OpenWalletGuideActivity;
import com.peltero.cp.databinding.ActivityOpenWalletBinding;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;

public class OpenWalletPresenter extends BasePresenter {
    /**
     * Held weakly so the presenter does not keep the activity and its views from being collected.
     */
    private WeakReference<ActivityOpenWalletBinding> bindingRef;
    private WeakReference<OpenWalletGuideActivity> activityRef;
    /**
     * Both stay null until setWalletParams is called and are forwarded unchanged to the
     * certification and wallet routes.
     */
    private String walletCmd, walletPayParams;
    /**
     * Starts false, so until the auth state is known a submit click goes to certification rather
     * than sending the merchant-auth request.
     */
    boolean authorized;

    public OpenWalletPresenter(OpenWalletGuideActivity activity, ActivityOpenWalletBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);
        bindClickListeners();
        loadAuthStatus();
    }

    /**
     * Uses cached auth info when available; otherwise only requests it, and the views and flag are
     * updated later in the user-info branch of onSuccess.
     */
    private void loadAuthStatus() {
        AuthUserInfo bean = UserInstance.get().getAuthUserInfo();
        if (bean == null) {
            send(ApiUtil2.getUserInfo());
        } else {
            if (bean.isAuth()) {
                authorized = true;
                bindingRef.get().tvAuthStatus.setVisibility(View.GONE);
                bindingRef.get().ivAuthStatus.setVisibility(View.VISIBLE);
            } else {
                authorized = false;
                bindingRef.get().tvAuthStatus.setVisibility(View.VISIBLE);
                bindingRef.get().ivAuthStatus.setVisibility(View.GONE);
            }
        }
        // Opens a static web page whose address object is serialized to JSON and passed as the
        // H5_ADDRESS extra.
        bindingRef.get().tvAboutWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                WebAddress address = new WebAddress();
                address.setUrl(WebAddressUtil.getUnion());
                navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(address)));
            }
        });
    }

    /**
     * The positive button closes the screen; the negative button does nothing.
     */
    private void showErrorDialog(String msg) {
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                finish();
            }
        });
    }

    private void bindClickListeners() {
        CustomerServiceAnimUtil.creatWindow(activityRef.get());
        bindingRef.get().btnOpenWalletSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The merchant-auth request reuses the phone number and the cached name and ID
                // card, tagged with the wallet auth type; its response is handled by the
                // non-user-info branch of onSuccess.
                if (authorized) {
                    send(ApiUtil.authMerchantInfo(UserInstance.get().getUserInfo().getPhoneNumber(), UserInstance.get().getAuthUserInfo().getUserName(),
                            UserInstance.get().getAuthUserInfo().getIdCard(), "AUTHENTICATION_RELATE_WALLET"));
                } else {
                    // Not authorized yet: the certification route gets the same auth type plus the
                    // wallet params so the flow can resume afterwards.
                    navigation(build("/certify/CertificationVC").withString("key_send_auth_type", "AUTHENTICATION_RELATE_WALLET")
                            .withString("wallet_cmd", walletCmd).withString("wallet_pay_params", walletPayParams));
                }
            }
        });
        bindingRef.get().openWalletProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getWalletPro())));
            }
        });
    }

    /**
     * Stores the values handed on by the submit click and by a successful merchant-auth response.
     */
    public void setWalletParams(String cmd, String params) {
        walletCmd = cmd;
        walletPayParams = params;
    }

    @Override
    protected void onFail(String api, Pair<String, String> error) {
        // This error code means the token is no longer valid, so the user is forced back to login;
        // any other error shows its message and closes the screen once confirmed.
        if ("99001023".equals(error.first)) {
            diaAndForceToLogin(MyApplication.instance.getResources().getString(R.string.user_token_invalid), false);
        } else {
            showErrorDialog(error.second);
        }
    }

    @Override
    protected void onSuccess(String api, String response) {
        if ("/rest/v1.0/mt-merchant/app-user/get-user-info".equals(api)) {
            AuthUserInfo bean = JsonConverter.fromJson(response, AuthUserInfo.class);
            // The raw response is cached so later screens and the submit click read the fresh auth
            // info.
            UserInstance.get().setAuthUserInfo(response);
            if (bean.isAuth()) {
                authorized = true;
                bindingRef.get().tvAuthStatus.setVisibility(View.GONE);
                bindingRef.get().ivAuthStatus.setVisibility(View.VISIBLE);
            } else {
                authorized = false;
                bindingRef.get().tvAuthStatus.setVisibility(View.VISIBLE);
                bindingRef.get().ivAuthStatus.setVisibility(View.GONE);
            }
        } else {
            // Any other API here is the merchant-auth request: broadcast a refresh, cache the
            // returned auth info, open the wallet page with the params, then close this screen.
            activityWeakReference.get().sendBroadcast(new Intent("broad_cast_me_refresh"));
            UserInstance.get().setAuthUserInfo(response);
            navigation(build("/invite/walletPre").withString("wallet_cmd", walletCmd).withString("wallet_pay_params", walletPayParams));
            finish();
        }
    }
}
