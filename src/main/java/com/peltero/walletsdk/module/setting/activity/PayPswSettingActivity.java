/*
 * Password-entry screen whose flow depends on the integer type in the launching intent. Types 1
 * and 3 ask for a new password twice, type 2 first checks the current password with the server and
 * then asks twice, and types 4 and 5 send a single entry for a card check. The number keyboard
 * feeds PayEditText, whose input-finished callback routes each entry by type, and the complete
 * button then submits firstPassword for types 1 to 3. SecurePwdPresenter does the network calls
 * and answers through the view methods. Those methods advance passwordVerified and firstPassword
 * or finish the activity.
 */
package com.peltero.walletsdk.module.setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.util.ToastUtils;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.module.card.activity.BindCardActivity;
import com.peltero.walletsdk.module.setting.contract.PayPwdContract;
import com.peltero.walletsdk.module.setting.presenter.SecurePwdPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.weight_view.NumberKeyboardView;
import com.peltero.walletsdk.weight_view.PayEditText;

public class PayPswSettingActivity extends BaseMvpActivity implements PayPwdContract.PayPwdView{
    private TextView tipText;
    private TextView hintText;
    private PayEditText passwordView;
    private Button completeButton;
    private NumberKeyboardView keyboard;

    //类型：1 设置密码，2 重置密码，3 找回密码，4 绑卡验证，5 解绑验证
    private int payType;
    /**
     * The first of the two new-password entries. When it is empty or null, the next finished entry
     * counts as the first one; submitPassword sends it once both entries have matched.
     */
    private String firstPassword;
    /**
     * Set only through startDebit and used only when type 4 opens BindCardActivity.
     */
    private boolean isDebit;
    //是否已经通过密码验证
    private boolean passwordVerified = false;


    /**
     * Only this launcher returns a result to the caller, so the RESULT_OK intent that onResult
     * sets for type 5 reaches a caller only when it was started this way.
     */
    public static void startForResult(Activity activity,int paytype,int requestcode){
        Intent intent=new Intent(activity,PayPswSettingActivity.class);
        intent.putExtra("type",paytype);
        activity.startActivityForResult(intent,requestcode);
    }

    public static void startWithType(Context context, int paytype) {
        Intent intent = new Intent(context, PayPswSettingActivity.class);
        intent.putExtra("type", paytype);
        context.startActivity(intent);
    }

    /**
     * Carries a token and bizNo from an earlier verification into the presenter;
     * ValidUserInfoActivity uses it with type 3.
     */
    public static void startWithToken(Context context, int paytype,String token,String bizno) {
        Intent intent = new Intent(context, PayPswSettingActivity.class);
        intent.putExtra("type", paytype);
        intent.putExtra("token", token);
        intent.putExtra("bizNo", bizno);
        context.startActivity(intent);
    }

    /**
     * Always uses type 4 and adds the debit flag, which onResult forwards to BindCardActivity.
     */
    public static void startDebit(Context context, boolean isDebit) {
        Intent intent = new Intent(context, PayPswSettingActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("is_debit", isDebit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_paypsw_setting);
    }

    @Override
    public void initView() {
        tipText=(TextView) findViewById(AppResources.IdRes.tv_tips);
        hintText=(TextView) findViewById(AppResources.IdRes.tv_hint);
        passwordView=(PayEditText)findViewById(AppResources.IdRes.password_view);
        completeButton=(Button)findViewById(AppResources.IdRes.btn_complete);
        keyboard=(NumberKeyboardView) findViewById(AppResources.IdRes.keyboard);
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        if (intent.hasExtra("type")){
            // The -1 default is unreachable because of the hasExtra check. Without the extra,
            // payType stays 0, which no switch case handles, so finished entries do nothing.
            payType=intent.getIntExtra("type",-1);
        }
        ((SecurePwdPresenter)getPresenter()).setType(payType);
        if (intent.hasExtra("token")){
            ((SecurePwdPresenter)getPresenter()).setToken(intent.getStringExtra("token"));
        }
        if (intent.hasExtra("bizNo")){
            ((SecurePwdPresenter)getPresenter()).setBizNo(intent.getStringExtra("bizNo"));
        }
        if (intent.hasExtra("is_debit")) {
            isDebit = intent.getBooleanExtra("is_debit", false);
        }
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    @Instrumented
    public void onClick(View v){
        VdsAgent.onClick(this, v);
        super.onClick(v);
        // The complete button only has an effect for types 1 to 3, since submitPassword has no
        // case for other types.
        if (v.getId()==AppResources.IdRes.btn_complete){
           submitPassword();
        }
    }

    @Override
    public void bindData() {
        getTopbar().setTitle(getResources().getString(AppResources.StringRes.psw_setting_title));
        // Later checks override the default title set just above: types 4 and 5 get the check
        // title and tip, and type 2 gets the reset title and tip.
        if (payType==4||payType==5) {
            getTopbar().setTitle(getResources().getString(AppResources.StringRes.psw_setting_title2));
            tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip5));
        }
        if (payType==2){
            getTopbar().setTitle(getResources().getString(AppResources.StringRes.psw_setting_title3));
            tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip3));
        }
    }

    @Override
    public void bindListener() {
        completeButton.setOnClickListener(this);
        passwordView.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String result) {
                // Types 1 and 3 share the two-entry confirmation, type 2 goes through server
                // validation first, and types 4 and 5 submit immediately.
                switch (payType){
                    case 1:
                        confirmFirstPassword(result);
                        break;
                    case 2:
                        dispatchPassword(result);
                        break;
                    case 3:
                        confirmFirstPassword(result);
                        break;
                    case 4:
                    case 5:
                        submitNewPassword(result);
                        break;
                }
            }
        });

        // The keyboard edits the password view directly, and filling it fires the input-finished
        // listener above.
        keyboard.setOnItemClickListener(new NumberKeyboardView.OnNumberClickListener() {
            @Override
            public void onDelete() {
                passwordView.deleteLast();
            }

            @Override
            public void onNumber(int number) {
                passwordView.append(String.valueOf(number));
            }
        });
    }

    /**
     * 重置提交密码
     * @param password
     */
    private void dispatchPassword(String password) {
        // Until onValidated sets passwordVerified, each entry is sent to the server as the current
        // password. After that, entries follow the same two-entry confirmation as types 1 and 3.
        if (!passwordVerified) {
            ((SecurePwdPresenter)getPresenter()).validPwdForReset(password);
        } else {
            confirmFirstPassword(password);
        }
    }

    private void submitNewPassword(String password){
        ((SecurePwdPresenter)getPresenter()).checkBindCardPwd(password);
    }

    /**
     * An empty firstPassword stores the entry and asks for a repeat. A match shows the complete
     * button. A mismatch shows an error, hides the button, and resets firstPassword to empty so
     * entry starts over. For example, A then B resets, and C then C shows the button.
     */
    private void confirmFirstPassword(String password){
        if(TextUtils.isEmpty(firstPassword)){
            firstPassword=password;
            passwordView.clear();
            tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip2));
            hintText.setTextColor(getResources().getColor(AppResources.ColorRes.c_999999));
            hintText.setText("");
        } else {
            if(!firstPassword.equals(password)){
                hintText.setTextColor(getResources().getColor(AppResources.ColorRes.c_d0021b));
                hintText.setText(getResources().getString(AppResources.StringRes.psw_setting_hint2));
                if (payType==1){
                    tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip1));
                }else if (payType==2||payType==3){
                    tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip4));
                }
                completeButton.setVisibility(View.GONE);
                firstPassword="";
                passwordView.clear();
            } else {
                // Matching entries by themselves send nothing; submission waits for the complete
                // button.
                completeButton.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Sends firstPassword, which holds the confirmed value only after a match. Types 2 and 3
     * differ only in the reason string passed to resetPwd.
     */
    private void submitPassword(){
        switch (payType){
            case 1:
                ((SecurePwdPresenter)getPresenter()).initSecurePwd(firstPassword);
                break;
            case 2:
                ((SecurePwdPresenter)getPresenter()).resetPwd(firstPassword, "RESET_PAY_PWD");
                break;
            case 3:
                ((SecurePwdPresenter)getPresenter()).resetPwd(firstPassword, "FIND_PAY_PWD");
                break;
        }
    }

    @Override
    public void onSetSuccess() {
        ToastUtils.show(this,"设置成功");
        finish();
    }

    @Override
    public void onValidated(ValidPswResult validPswResult) {
        // From here on, dispatchPassword treats each entry as a new password instead of the
        // current one.
        passwordVerified = true;
        //接口验证通过了
        passwordView.clear();
        tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip4));
    }

    /**
     * Only code 0 restores the first-entry tip. Every failure clears firstPassword and the input
     * so entry starts over, while passwordVerified is kept, so a failed type 2 reset is not
     * validated again.
     */
    @Override
    public void onFail(int code, String msg) {
        switch (code){
            case 0:
                if (payType==1){
                    tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip1));
                }else if (payType==2||payType==3){
                    tipText.setText(getResources().getString(AppResources.StringRes.psw_setting_tip4));
                }
                break;
        }
        firstPassword=null;
        passwordView.clear();
    }

    @Override
    public void onNext() {
        ((SecurePwdPresenter)getPresenter()).navigateNext();
        // The screen closes right after the presenter has moved on to the next step.
        finish();
    }

    @Override
    public void onResult(ValidPswResult validPswResult) {
        // Type 4 opens card binding with the returned token and bizNo, and type 5 returns the
        // result to the caller. Both types, and any other type, then finish.
        switch (payType) {
            case 4:
                BindCardActivity.start(this, validPswResult.getToken(), validPswResult.getBizNo(), isDebit);
                break;
            case 5:
                Intent intent = new Intent();
                intent.putExtra("unbind_card_status", true);
                intent.putExtra("unbind_card_valid_result", validPswResult);
                setResult(RESULT_OK, intent);
                break;
        }
        finish();
    }

    protected SecurePwdPresenter newPresenter() {
        return new SecurePwdPresenter();
    }

}
