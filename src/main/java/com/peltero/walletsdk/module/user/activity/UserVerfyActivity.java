/*
 * Collects a bank card number from the signed-in user, typed in or filled from a camera scan, and
 * sends it to a card-BIN lookup only while the agreement is accepted and the field is not empty.
 * The `agreed` flag, which `toggleAgree` flips, works with the card-number text watcher to enable
 * or disable the complete button. The lookup result comes back through `showCardBin`, which packs
 * the card description, the spaced number and a credit flag into a Bundle, opens
 * `UserVerfyInfoActivity` and finishes this screen. Scanning runs in order: camera permission
 * request, then `passPermission` launches the scanner with request code 1, then `onActivityResult`
 * copies its number into the field.
 */
package com.peltero.walletsdk.module.user.activity;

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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.module.card.activity.CardSupportActivity;
import com.peltero.walletsdk.module.user.contract.BankCardContract;
import com.peltero.walletsdk.module.user.presenter.CardBinPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.FormatUtils;

public class UserVerfyActivity extends BaseMvpActivity implements
        BankCardContract.BankCardView {
    private TextView nameText;
    private EditText cardNumEdit;
    private ImageView scanButton;
    private ImageView agreeIcon;
    private TextView agreementText;
    private Button completeButton;
    private TextView cardListText;

    /**
     * Set to true in bindData, flipped only by toggleAgree, and read by the text watcher, so the
     * complete button can be enabled only while this is true.
     */
    private boolean agreed;

    public static void start(Context context) {
        Intent starter = new Intent(context, UserVerfyActivity.class);
        context.startActivity(starter);
    }

    /**
     * Joins the bank name and the translated card type with a space; returns "" for a null BIN so
     * the bundle entry is never null.
     */
    private String buildCardDesc(CardBin cardBin) {
        if (cardBin == null) {
            return "";
        }
        return cardBin.getBankName() + " " + FormatUtils.translateCardType(cardBin.getCardType());
    }

    // Image level 0 shows the agreement as accepted, level 1 as not accepted
    private void toggleAgree() {
        if (agreed) {
            agreeIcon.setImageLevel(1);
            completeButton.setEnabled(false);
        } else {
            agreeIcon.setImageLevel(0);
            // Turning the agreement back on enables the button only if a number is already typed;
            // with an empty field the button keeps its current state.
            if (cardNumEdit.getText().toString().length() > 0) {
                completeButton.setEnabled(true);
            }
        }
        // The flip comes after the UI update, so each branch tests the old value: true shows level
        // 1 and disables the button, then becomes false.
        agreed = !agreed;
    }

    /**
     * Only the exact, case-sensitive type "CREDIT" counts; a null BIN or an empty type gives
     * false, which leads the next screen to show the non-credit form.
     */
    private boolean isCredit(CardBin cardBin) {
        if (cardBin == null || TextUtils.isEmpty(cardBin.getCardType())) {
            return false;
        } else {
            return "CREDIT".equals(cardBin.getCardType()) ? true : false;
        }
    }

    /**
     * Factory that createPresenter delegates to; a subclass can override it to supply a different
     * presenter.
     */
    protected CardBinPresenter newPresenter() {
        return new CardBinPresenter();
    }

    @Override
    public void showError(int errorCode, String msg) {
    }

    /**
     * The keys "card_name", "card_num" and "is_credit" must match the ones
     * UserVerfyInfoActivity.getIntentData reads; finish() removes this screen, so Back from the
     * next one does not return here.
     */
    @Override
    public void showCardBin(CardBin cardBin) {
        Bundle bundle = new Bundle();
        bundle.putString("card_name", buildCardDesc(cardBin));
        // The number is sent on with spaces inserted; the next screen removes them again before
        // building its request.
        bundle.putString("card_num", BizUtil.sepBankcardWithSpace(cardBin.getBankCardNo()));
        bundle.putBoolean("is_credit", isCredit(cardBin));
        UserVerfyInfoActivity.start(this, bundle);
        finish();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * The agreement starts out accepted (level 0, agreed true), and the name is shown only when
     * the stored user info has a non-empty one.
     */
    @Override
    public void bindData() {
        getTopbar().setTitle(
                getResources().getString(AppResources.StringRes.user_verfy_title));
        // Html.fromHtml renders the markup held in these string resources.
        agreementText.setText(Html.fromHtml(getResources().getString(AppResources.StringRes.bind_card_agreement)));
        cardListText.setText(Html.fromHtml(getResources().getString(AppResources.StringRes.bind_card_check_list)));
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            nameText.setText(userInfo.getName());
        }
        agreeIcon.setImageLevel(0);
        agreed = true;
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, agreeIcon, scanButton, completeButton, agreementText, cardListText);
        cardNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both conditions are needed: some text and an accepted agreement; clearing the
                // field or unticking disables the button.
                if (editable.length() > 0 && agreed) {
                    completeButton.setEnabled(true);
                } else {
                    completeButton.setEnabled(false);
                }
            }
        });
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

    /**
     * Only a RESULT_OK for request code 1, the scanner request, is handled; an empty scanned
     * number leaves the field as it was, and setting text runs the watcher, which re-evaluates the
     * button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String cardno = data.getStringExtra("bankCardNo");
                    if (!TextUtils.isEmpty(cardno)) {
                        cardNumEdit.setText(cardno);
                    }
                    break;
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);

        // The complete button sends the trimmed card number to queryCardBin, whose answer arrives
        // in showCardBin; the agreement-text branch does nothing.
        if (v.getId() == AppResources.IdRes.iv_agree_status) {
            toggleAgree();
        } else if (v.getId() == AppResources.IdRes.image_scan_card) {
            // The scanner is not opened here; it starts in passPermission once the permission is
            // granted.
            requestNeedPermissions("android.permission.CAMERA");
        } else if (v.getId() == AppResources.IdRes.tv_agreement) {

        } else if (v.getId() == AppResources.IdRes.btn_complete) {
            ((CardBinPresenter) getPresenter()).queryCardBin(cardNumEdit.getText().toString().trim());
        } else if (v.getId() == AppResources.IdRes.tv_card_list) {
            CardSupportActivity.start(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutRes.activity_bind_card);
    }

    // Camera permission granted: open the OCR camera to scan the bank card
    @Override
    public void passPermission(String permission) {
        super.passPermission(permission);
        Intent intent = new Intent();
        // The scanner is addressed by a class-name string, so that activity must exist in this
        // app's package at runtime or startActivityForResult fails.
        intent.setComponent(new ComponentName(this, "com.kernal.passportreader.sdk.CameraActivityB"));
        intent.putExtra("REQUEST_OCR_BANKCARD", 1);
        startActivityForResult(intent, 1);
    }
}
