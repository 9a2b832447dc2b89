/*
 * Completes a card binding in two calls through BindCardPresenter. createOrder sends the member,
 * card number, bank phone, credit details when needed, and the step's token and bizNo; confirmSms
 * then sends the code. Whether an order exists is read from the presenter's getValidPswResult, so
 * the same get-code button first creates the order and later only resends the SMS. onSmsSent
 * starts a 60 second countdown that disables the button, and onBindSuccess broadcasts the new card
 * and finishes. The card name, number and credit flag come from the Bundle built by the previous
 * step.
 */
package com.peltero.walletsdk.module.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.card.contract.VerfyContract;
import com.peltero.walletsdk.module.card.presenter.BindCardPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.session.BroadcastManager;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

/**
 * Binding a card, step 2: the bank's phone (and for a credit card its cvv2 and expiry) starts the
 * binding order, whose SMS code confirms it. The new card is broadcast to the card lists.
 */
public class BindCardVerfyActivity extends BaseMvpActivity<BindCardPresenter> implements VerfyContract.VerfyView {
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
    private String token;
    private String bizNo;

    /**
     * Counts down 60 seconds in 1 second ticks. The hint shows whole seconds left, for example
     * 59500 ms left shows 59, and onFinish re-enables the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setText(String.format(getResources().getString(AppResources.StringRes.register_recode_time_hint), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setText(getResources().getString(AppResources.StringRes.register_recode_hint));
        }
    };

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BindCardVerfyActivity.class);
        intent.putExtra("params_bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected BindCardPresenter createPresenter() {
        return new BindCardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_bind_card_verfy);
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        Bundle bundle = intent.getBundleExtra("params_bundle");
        // Without the bundle all fields stay null or false, so the screen shows as a debit card
        // with no name or number.
        if (bundle != null) {
            cardName = bundle.getString("card_name");
            cardNum = bundle.getString("card_num");
            isCredit = bundle.getBoolean("is_credit");
            token = bundle.getString("token");
            bizNo = bundle.getString("bizNo");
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
    public void bindData() {
        getTopbar().setTitle(getResources().getString(AppResources.StringRes.bind_card_title));
        // The cvv2 and expiry fields only show for a credit card, matching the extra checks in
        // onClick and buildOrderParams.
        creditInfoLayout.setVisibility(isCredit ? View.VISIBLE : View.GONE);
        cardNameText.setText(cardName);
        cardNumText.setText(cardNum);
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, getCodeButton, completeButton);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.btn_get_code) {
            // Once the presenter holds a result the order exists, so the button only asks for
            // another SMS and skips the input checks.
            if (getPresenter().getValidPswResult() != null) {
                getPresenter().sendSms();
            } else if (phoneEdit.getText().toString().trim().length() < 11) {
                ToastUtils.show(this, "请输入银行预留手机号");
            } else if (isCredit && (cvv2Edit.getText().toString().trim().length() < 3 || TextUtils.isEmpty(expireEdit.getText().toString().trim()))) {
                ToastUtils.show(this, "请输入信用卡安全码和有效期");
            } else {
                getPresenter().createOrder(buildOrderParams());
            }
        } else if (v.getId() == AppResources.IdRes.btn_complete) {
            String code = codeEdit.getText().toString().trim();
            // Confirming is refused until an order exists, since there is no order yet for the
            // code to confirm.
            if (getPresenter().getValidPswResult() == null) {
                ToastUtils.show(this, "请先获取验证码");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, "请输入验证码");
            } else {
                TreeMap<String, String> params = new TreeMap<>();
                params.put("smsCode", code);
                getPresenter().confirmSms(params);
            }
        }
    }

    private TreeMap<String, String> buildOrderParams() {
        TreeMap<String, String> params = new TreeMap<>();
        // getUserInfo must not be null here, or this line throws. The card number is sent without
        // its display spaces.
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("bankCardNo", FormatUtils.removeSpaces(cardNum));
        params.put("phoneNumber", phoneEdit.getText().toString().trim());
        if (isCredit) {
            params.put("cvv2", cvv2Edit.getText().toString().trim());
            params.put("expireDate", expireEdit.getText().toString().trim());
        }
        // A null or empty token or bizNo is sent as an empty string rather than left out.
        params.put("token", TextUtils.isEmpty(token) ? "" : token);
        params.put("bizNo", TextUtils.isEmpty(bizNo) ? "" : bizNo);
        // TreeMap keeps the keys sorted, so the order of the puts above does not matter.
        params.put("versionId", "1.0");
        return params;
    }

    @Override
    public void onSmsSent() {
        // The countdown starts only when the presenter reports the SMS sent, so a failed request
        // leaves the button usable.
        countDownTimer.start();
        getCodeButton.setEnabled(false);
    }

    @Override
    public void onBindSuccess(CardInfo cardInfo) {
        // Other card lists learn of the new card through this broadcast before the screen closes.
        BroadcastManager.getInstance().sendCardInfo(this, cardInfo);
        ToastUtils.show(this, "绑卡成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the button of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
