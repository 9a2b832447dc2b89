/*
 * Second step of card verification: shows the card picked in UserVerfyActivity, collects a phone
 * number (plus CVV2 and expiry for credit cards) and drives a CertPresenter through code request
 * and confirmation. getIntentData reads the passed bundle, and bindData hides the credit fields
 * for other cards. Three text watchers decide whether the get-code button is enabled; once a code
 * is sent, `codeSending` and a 60-second CountDownTimer keep it disabled until the timer ends. The
 * first get-code click calls createCert with buildParams, later clicks call againCert, the
 * complete button calls confirmCert, and onVerified moves on to the pay-password screen and
 * finishes this one.
 */
package com.peltero.walletsdk.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.user.contract.CodeContract;
import com.peltero.walletsdk.module.user.presenter.CertPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class UserVerfyInfoActivity extends BaseMvpActivity implements CodeContract.CodeView {
    private TextView cardNameText;
    private TextView cardNumText;
    private LinearLayout creditInfoLayout;
    private EditText cvv2Edit;
    private EditText expireEdit;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button getCodeButton;
    private Button completeButton;

    private String cardName;
    private String cardNum;
    private boolean isCredit;
    /**
     * True from onCodeSent until the timer's onFinish; while true every watcher returns early, so
     * editing fields cannot re-enable the button mid-countdown.
     */
    private boolean codeSending;

    /**
     * Runs 60000 ms with a tick every 1000 ms; onTick shows whole seconds left by integer
     * division, e.g. 42500 ms shows 42.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setText(String.format(getResources().getString(AppResources.StringRes.register_recode_time_hint), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button without rechecking the fields, so a resend is allowed even if
            // they were edited meanwhile.
            getCodeButton.setEnabled(true);
            getCodeButton.setText(getResources().getString(AppResources.StringRes.register_recode_hint));
            codeSending = false;
            cancel();
        }
    };

    /**
     * The bundle travels under "params_bundle", the key getIntentData looks for.
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, UserVerfyInfoActivity.class);
        starter.putExtra("params_bundle", bundle);
        context.startActivity(starter);
    }

    /**
     * TreeMap keeps keys in sorted order (bankCardNo, certificateNo, cvv2, ...), so the parameters
     * always come out in the same order; identity fields come from the stored user info and the
     * card number has its display spaces removed.
     */
    private TreeMap<String, String> buildParams() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("certificateNo", UserManager.getInstance().getUserInfo().getCertificateNo());
        params.put("name", UserManager.getInstance().getUserInfo().getName());
        params.put("bankCardNo", FormatUtils.removeSpaces(cardNum).trim());
        params.put("phoneNumber", phoneEdit.getText().toString().trim());
        // CVV2 and expiry are added only for credit cards, matching the fields hidden in bindData
        // for other cards.
        if (isCredit) {
            params.put("cvv2", cvv2Edit.getText().toString().trim());
            params.put("expireDate", expireEdit.getText().toString());
        }
        params.put("versionId", "1.0");
        return params;
    }

    /**
     * Called when the presenter reports the code as sent: starts the countdown and locks the
     * button.
     */
    @Override
    public void onCodeSent() {
        countDownTimer.start();
        getCodeButton.setEnabled(false);
        codeSending = true;
    }

    @Override
    public void showError(int errorCode, String msg) {
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return createVerifyPresenter();
    }

    @Override
    public void bindData() {
        getTopbar().setTitle(
                getResources().getString(AppResources.StringRes.user_verfy_title));

        // Credit fields are only ever hidden here; for credit cards they keep the layout's
        // visibility.
        if (!isCredit) {
            creditInfoLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cardName)) {
            cardNameText.setText(cardName);
        }
        if (!TextUtils.isEmpty(cardNum)) {
            cardNumText.setText(cardNum);
        }
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, getCodeButton, completeButton);

        // Each of the three watchers checks the same rule from its own field: CVV2 at least 3
        // chars, expiry non-empty, phone at least 11 chars; e.g. phone 11 digits, expiry filled,
        // CVV2 "12" keeps the button disabled until a third digit.
        cvv2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (codeSending) {
                    return;
                }

                // These checks ignore isCredit, but the CVV2 and expiry fields are hidden for
                // non-credit cards, so in practice only credit cards edit them.
                if (TextUtils.isEmpty(expireEdit.getText().toString()) || phoneEdit.getText().toString().length() < 11) {
                    getCodeButton.setEnabled(false);
                } else {
                    if (editable.length() >= 3) {
                        getCodeButton.setEnabled(true);
                    } else {
                        getCodeButton.setEnabled(false);
                    }
                }
            }
        });

        expireEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (codeSending) {
                    return;
                }

                if (cvv2Edit.getText().toString().length() < 3 || phoneEdit.getText().toString().length() < 11) {
                    getCodeButton.setEnabled(false);
                } else {
                    if (editable.length() > 0) {
                        getCodeButton.setEnabled(true);
                    } else {
                        getCodeButton.setEnabled(false);
                    }
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (codeSending) {
                    return;
                }

                // For a non-credit card the CVV2 and expiry checks are skipped, so the phone
                // length alone decides: 10 chars disables, 11 or more enables.
                if (isCredit && (cvv2Edit.getText().toString().length() < 3 || TextUtils.isEmpty(expireEdit.getText().toString()))) {
                    getCodeButton.setEnabled(false);
                } else {
                    if (editable.length() >= 11) {
                        getCodeButton.setEnabled(true);
                    } else {
                        getCodeButton.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Opens the pay-password setting with type 1 and finishes, so Back does not return to this
     * form.
     */
    @Override
    public void onVerified() {
        PayPswSettingActivity.startWithType(this, 1);
        finish();
    }

    /**
     * Protected factory behind createPresenter, overridable to supply another CertPresenter.
     */
    protected CertPresenter createVerifyPresenter() {
        return new CertPresenter();
    }

    /**
     * Every key is optional; missing ones keep the defaults (null names, false credit), which
     * hides the credit fields and leaves the card labels untouched.
     */
    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);

        Bundle bundle = null;

        if (intent.hasExtra("params_bundle")) {
            bundle = intent.getBundleExtra("params_bundle");
        }

        if (bundle != null) {
            if (bundle.containsKey("card_name")) {
                cardName = bundle.getString("card_name");
            }
            if (bundle.containsKey("card_num")) {
                cardNum = bundle.getString("card_num");
            }
            if (bundle.containsKey("is_credit")) {
                isCredit = bundle.getBoolean("is_credit");
            }
        }
    }

    @Override
    public void initView() {
        cardNameText = (TextView) findViewById(AppResources.IdRes.tv_card_name);
        cardNumText = (TextView) findViewById(AppResources.IdRes.tv_card_num);
        creditInfoLayout = (LinearLayout) findViewById(AppResources.IdRes.ll_credit_info);
        cvv2Edit = (EditText) findViewById(AppResources.IdRes.et_card_cvv2);
        expireEdit = (EditText) findViewById(AppResources.IdRes.et_card_time);
        phoneEdit = (EditText) findViewById(AppResources.IdRes.et_card_phone);
        codeEdit = (EditText) findViewById(AppResources.IdRes.et_card_code);
        getCodeButton = (Button) findViewById(AppResources.IdRes.btn_get_code);
        completeButton = (Button) findViewById(AppResources.IdRes.btn_complete);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);

        if (v.getId() == AppResources.IdRes.btn_get_code) {
            // First request creates the verification; later ones resend the code
            if (((CertPresenter) getPresenter()).getCertResult() == null) {
                ((CertPresenter) getPresenter()).createCert(buildParams());
            } else {
                ((CertPresenter) getPresenter()).againCert();
            }
        } else if (v.getId() == AppResources.IdRes.btn_complete) {
            // The code is only checked for emptiness and is sent untrimmed, so whitespace counts
            // as input.
            String code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, "请输入验证码");
            } else {
                ((CertPresenter) getPresenter()).confirmCert(code);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_bind_card_verfy);

        // The phone-state permission is requested at creation, before any user interaction.
        requestNeedPermissions("android.permission.READ_PHONE_STATE");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and onFinish from updating views of the destroyed
        // activity; the null check covers a second call after the field is cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }
}
