/*
 * Identity check before recovering a forgotten payment password. It shows the current user's
 * masked name and phone and takes an ID number and a verification code. Get code sends the ID
 * through ForgetPwdPresenter.findPwd the first time and calls findPwdAgain once the presenter
 * holds a result. A sent code starts a 60-second countdown that keeps the button disabled.
 * Confirming submits the code, and onVerified opens PayPswSettingActivity as type 3 with the
 * returned token and bizNo, then closes.
 */
package com.peltero.walletsdk.module.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.util.IdCardUtils;
import com.peltero.walletsdk.util.ToastUtils;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.module.setting.contract.ValidUserInfoContract;
import com.peltero.walletsdk.module.setting.presenter.ForgetPwdPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;

public class ValidUserInfoActivity extends BaseMvpActivity implements ValidUserInfoContract.ForgetPwdContract {
    private TextView nameText;
    private TextView phoneText;
    private EditText idInput;
    private EditText codeInput;
    private Button getCodeButton;
    private Button nextButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, ValidUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCodeSent(ValidPswResult result) {
        // The button stays disabled until the countdown's onFinish enables it again.
        countDownTimer.start();
        getCodeButton.setEnabled(false);
    }

    @Override
    public void onVerified(ValidPswResult result) {
        PayPswSettingActivity.startWithToken(this, 3, result.getToken(), result.getBizNo());
        finish();
    }

    /**
     * Failures leave the screen as it is, including the countdown state.
     */
    @Override
    public void onFail(int code, String msg) {

    }

    /**
     * Ticks every 1000 ms for 60000 ms and shows whole seconds left by integer division, so 59500
     * ms displays 59. The timer is cancelled and nulled in onDestroy, so no tick updates views
     * after the activity is gone.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setText(String.format(getResources().getString(AppResources.StringRes.register_recode_time_hint), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setText(getResources().getString(AppResources.StringRes.register_recode_hint));
            cancel();
        }
    };

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_valid_userinfo);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        nameText = (TextView) findViewById(AppResources.IdRes.tv_user_name);
        idInput = (EditText) findViewById(AppResources.IdRes.et_user_id);
        codeInput = (EditText) findViewById(AppResources.IdRes.et_user_code);
        phoneText = (TextView) findViewById(AppResources.IdRes.tv_user_phone);
        getCodeButton = (Button) findViewById(AppResources.IdRes.btn_get_code);
        nextButton = (Button) findViewById(AppResources.IdRes.btn_complete);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle(getResources().getString(AppResources.StringRes.valid_user_title));
        UserInfo info = UserManager.getInstance().getUserInfo();
        // Without user info, both labels keep whatever text the layout gives them.
        if (info != null) {
            nameText.setText(BizUtil.maskName(info.getName()));
            phoneText.setText(BizUtil.maskPhone(info.getPhoneNumber()));
        }
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, getCodeButton, nextButton);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.btn_get_code) {
            // The ID must pass isIdValid before any code request is made.
            if (!isIdValid()) {
                ToastUtils.show(this, "请输入有效身份证号");
                return;
            }

            // A null result means no code request has succeeded yet, so findPwd sends the trimmed
            // ID. Later requests call findPwdAgain without the current ID text.
            if (((ForgetPwdPresenter) getPresenter()).getResult() == null) {
                ((ForgetPwdPresenter) getPresenter()).findPwd(idInput.getText().toString().trim());
            } else {
                ((ForgetPwdPresenter) getPresenter()).findPwdAgain();
            }
        } else if (v.getId() == AppResources.IdRes.btn_complete) {
            // The confirm path checks the trimmed ID but passes only the code as typed; the ID is
            // not sent from here.
            if (IdCardUtils.isValid(idInput.getText().toString().trim())) {
                ((ForgetPwdPresenter) getPresenter()).findPwdConfirm(codeInput.getText().toString());
            } else {
                ToastUtils.show(this, getResources().getString(AppResources.StringRes.valid_user_id_fail));
            }
        }
    }

    protected ForgetPwdPresenter newPresenter() {
        return new ForgetPwdPresenter();
    }

    /**
     * Checks the text without trimming, unlike the confirm branch, and rejects empty input before
     * calling IdCardUtils.
     */
    private boolean isIdValid() {
        String id = idInput.getText().toString();
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        return IdCardUtils.isValid(id);
    }
}
