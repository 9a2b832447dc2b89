/*
 * Takes the number of a card to bind, typed or read by an OCR camera activity, and asks
 * CardBinPresenter to look it up. The looked-up bank and type go in a Bundle to
 * BindCardVerfyActivity, together with the caller's token and bizNo, and this screen then
 * finishes. The complete button needs both a non-empty number and the agreement checked, and both
 * the text watcher and the agree toggle recompute it. When the caller asks for a debit card, a
 * credit card result is refused with a toast.
 */
package com.peltero.walletsdk.module.card.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.module.card.contract.BindCardContract;
import com.peltero.walletsdk.module.card.presenter.CardBinPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.ToastUtils;

/**
 * Binding a card, step 1 (after the pay password check of type 4): the card number, typed or
 * scanned, is checked for an earlier binding and its bank looked up; step 2 is
 * BindCardVerfyActivity.
 */
public class BindCardActivity extends BaseMvpActivity<CardBinPresenter> implements BindCardContract.BindCardView {
    private TextView nameText;
    private EditText cardNumEdit;
    private ImageView scanButton;
    private ImageView agreeIcon;
    private TextView agreementText;
    private Button completeButton;
    private TextView cardListText;

    /**
     * Starts true, matching image level 0 set in bindData. The button still starts disabled
     * because the number field is empty.
     */
    private boolean agreed = true;
    private String token;
    private String bizNo;
    /**
     * True where only a debit card may be bound; showCardBin then rejects CREDIT results.
     */
    private boolean isDebit;

    public static void start(Context context, String token, String bizNo, boolean isDebit) {
        Intent intent = new Intent(context, BindCardActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("bizNo", bizNo);
        intent.putExtra("is_debit", isDebit);
        context.startActivity(intent);
    }

    @Override
    protected CardBinPresenter createPresenter() {
        return new CardBinPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_bind_card);
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        token = intent.getStringExtra("token");
        bizNo = intent.getStringExtra("bizNo");
        // A missing extra defaults to false, which allows credit cards.
        isDebit = intent.getBooleanExtra("is_debit", false);
    }

    @Override
    public void initView() {
        nameText = (TextView) findViewById(AppResources.IdRes.tv_name);
        cardNumEdit = (EditText) findViewById(AppResources.IdRes.et_card_num);
        scanButton = (ImageView) findViewById(AppResources.IdRes.image_scan_card);
        agreeIcon = (ImageView) findViewById(AppResources.IdRes.iv_agree_status);
        agreementText = (TextView) findViewById(AppResources.IdRes.tv_agreement);
        completeButton = (Button) findViewById(AppResources.IdRes.btn_complete);
        cardListText = (TextView) findViewById(AppResources.IdRes.tv_card_list);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle(getResources().getString(AppResources.StringRes.bind_card_title));
        agreementText.setText(Html.fromHtml(getResources().getString(AppResources.StringRes.bind_card_agreement)));
        cardListText.setText(Html.fromHtml(getResources().getString(AppResources.StringRes.bind_card_check_list)));
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The name shown is the session user's; a missing user or empty name keeps the layout's
        // text.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            nameText.setText(userInfo.getName());
        }
        agreeIcon.setImageLevel(0);
        completeButton.setEnabled(false);
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, agreeIcon, scanButton, completeButton, cardListText);
        cardNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the same rule as the agree toggle. Both must stay in step, or the button
                // could enable with the agreement unchecked.
                completeButton.setEnabled(editable.length() > 0 && agreed);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.iv_agree_status) {
            agreed = !agreed;
            // The image level follows agreed the same way bindData set it: 0 for agreed, 1
            // otherwise.
            agreeIcon.setImageLevel(agreed ? 0 : 1);
            completeButton.setEnabled(agreed && cardNumEdit.getText().length() > 0);
        } else if (v.getId() == AppResources.IdRes.image_scan_card) {
            // Camera access goes through the base activity's permission request; passPermission
            // below opens the scanner once it is granted.
            requestNeedPermissions("android.permission.CAMERA");
        } else if (v.getId() == AppResources.IdRes.btn_complete) {
            // Only leading and trailing whitespace is trimmed; inner spaces reach the presenter as
            // typed.
            getPresenter().queryCardBin(cardNumEdit.getText().toString().trim());
        } else if (v.getId() == AppResources.IdRes.tv_card_list) {
            CardSupportActivity.start(this);
        }
    }

    /**
     * A credit card is refused where a debit card is asked for (withdrawing needs one).
     */
    @Override
    public void showCardBin(CardBin cardBin) {
        // Any cardType other than exactly CREDIT, including null, counts as not credit and passes
        // the debit check.
        boolean isCredit = "CREDIT".equals(cardBin.getCardType());
        if (isDebit && isCredit) {
            ToastUtils.show(this, "请绑定储蓄卡");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("card_name", cardBin.getBankName() + " " + FormatUtils.translateCardType(cardBin.getCardType()));
        // The number is stripped of spaces and regrouped by sepBankcardWithSpace for display. Step
        // 2 removes the spaces again before sending it.
        bundle.putString("card_num", BizUtil.sepBankcardWithSpace(FormatUtils.removeSpaces(cardNumEdit.getText().toString())));
        bundle.putBoolean("is_credit", isCredit);
        bundle.putString("token", token);
        bundle.putString("bizNo", bizNo);
        BindCardVerfyActivity.start(this, bundle);
        // This screen finishes once step 2 starts, so going back from step 2 does not return here.
        finish();
    }

    @Override
    public void showBindStatusError() {
        ToastUtils.show(this, "该银行卡已绑定，请更换其他银行卡");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the OCR scan started in passPermission. Its card number arrives as
        // bankCardNo, and an empty one leaves the field unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String cardNo = data.getStringExtra("bankCardNo");
            if (!TextUtils.isEmpty(cardNo)) {
                // setText fires the text watcher, so a scanned number enables the button when the
                // agreement is checked.
                cardNumEdit.setText(cardNo);
            }
        }
    }

    // Camera permission granted: the OCR camera reads the card number
    @Override
    public void passPermission(String permission) {
        super.passPermission(permission);
        Intent intent = new Intent();
        // The scanner is named by class within this app's package, so it must be declared in the
        // app's manifest for startActivityForResult to resolve it.
        intent.setComponent(new ComponentName(this, "com.kernal.passportreader.sdk.CameraActivityB"));
        intent.putExtra("REQUEST_OCR_BANKCARD", 1);
        startActivityForResult(intent, 1);
    }
}
