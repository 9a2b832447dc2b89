/*
 * Guides the user to invitations, which need two steps done: real-name certification and an opened
 * wallet. Each time the page resumes it loads the user's record again, caches it and shows a tick
 * or a to-do text for each step. The reward and protocol links open static web pages. The submit
 * button sends the user to the first unfinished step, and only once both steps are done does it
 * open the invite home.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityOpenInviteBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;

/**
 * 开通邀请: inviting needs real-name certification and an opened wallet. Each shows its state
 * from get-user-info; the button goes to the first step missing, then to the invite page.
 */
public class OpenInviteGuideActivity extends BaseAbActivity implements View.OnClickListener {
    private ActivityOpenInviteBinding binding;
    /**
     * Null until a load succeeds; onClick reads null as not yet loaded and retries the load
     * instead of navigating.
     */
    private AuthUserInfo authUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_invite);
        binding.btnOpenInviteSubmit.setOnClickListener(this);
        binding.tvShowReward.setOnClickListener(this);
        binding.openInviteProtocal.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadStatus();
    }

    /** The steps may have been taken on the pages this one opened: their state is asked again. */
    private void loadStatus() {
        HttpUtil.send(ApiUtil2.getUserInfo(), new YListener() {
            @Override
            public void preExecute(String tag) {
                // The request tag is handed to the loading indicator, which closeLoading dismisses
                // in both outcomes.
                showLoading(true, tag);
            }

            @Override
            public void postExecute(String tag, String result) {
                closeLoading();
                // The response is both stored in UserInstance and returned parsed; the parsed copy
                // is kept here for onClick.
                authUserInfo = UserInstance.get().setAuthUserInfo(result);
                showStep(authUserInfo.isAuth(), binding.tvAuthStatus, binding.ivAuthStatus);
                showStep(authUserInfo.isRelationWallet(), binding.tvWalletOpen, binding.ivWalletStatus);
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> codeAndMessage) {
                closeLoading();
                // A failure leaves authUserInfo as it was. If no load has ever succeeded, the next
                // submit tap retries.
                showAlert(codeAndMessage.second, true, null);
            }
        });
    }

    /** A step done shows its tick, one to do its text. */
    private void showStep(boolean done, View todo, View tick) {
        todo.setVisibility(done ? View.GONE : View.VISIBLE);
        tick.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only three views have this listener, so after the two link checks every remaining branch
        // is the submit button.
        if (v == binding.tvShowReward) {
            navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteAwardRule())));
        } else if (v == binding.openInviteProtocal) {
            navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInvitePro())));
        } else if (authUserInfo == null) {
            loadStatus();
        } else if (!authUserInfo.isAuth()) {
            // Certification is checked before the wallet, so a user missing both is sent to
            // certify first.
            navigation("/certify/CertificationVC");
        } else if (!authUserInfo.isRelationWallet()) {
            // The wallet page is told which command to run through wallet_cmd, here the open
            // command.
            navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_open"));
        } else {
            navigation(build("/webVerify/MTWebviewVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteHome())));
            // The guide closes once the invite home opens, so going back skips it.
            finish();
        }
    }
}
