/*
 * Withdraws wallet balance to a bound bank card. On bind it asks the presenter for front-end
 * withdrawal data, which fills the balance, default card bind id, fee rate, bizNo and card label.
 * The user types an amount, and may pick another card or fill in the whole balance; the amount is
 * checked before a pay-password dialog opens. Entering the password builds a WithdrawReq from the
 * shared fields and submits it. Success opens the detail screen and closes this one, while error
 * codes decide whether to clear the password, close the dialog, or fetch a fresh bizNo and
 * resubmit. A card-info broadcast closes the failure dialog and reloads the front-end data.
 */
package com.peltero.walletsdk.module.withdraw.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.dialog.SingleMessageDialog;
import com.peltero.walletsdk.dialog.WithdrawInputDialog;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.withdraw.WithdrawFrontRes;
import com.peltero.walletsdk.model.withdraw.WithdrawReq;
import com.peltero.walletsdk.model.withdraw.WithdrawRes;
import com.peltero.walletsdk.module.card.activity.CardListActivity;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.setting.activity.ValidUserInfoActivity;
import com.peltero.walletsdk.module.withdraw.contract.WithdrawContract;
import com.peltero.walletsdk.module.withdraw.presenter.WithdrawPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.BroadcastManager;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.ToastUtils;

/**
 * 钱包提现
 */
public class WithdrawActivity extends BaseMvpActivity implements WithdrawContract.WithdrawView {

    private EditText amountEdit;
    private TextView withdrawAllView;
    private TextView cardChangeView;
    private Button withdrawButton;

    private TextView bankView;
    private TextView availableHintView;
    private TextView amountFeeView;

    //支付密码输入弹窗
    private WithdrawInputDialog dialog;

    //提现失败提示弹框
    private SingleMessageDialog failDialog;

    /**
     * Balance as a string from the front-end data; the withdraw-all link copies it as-is into the
     * amount box, and validation parses it.
     */
    private String balance;
    /**
     * Bind id of the target card: starts as the default from the front-end data and is replaced
     * when a supported card is picked from the card list.
     */
    private String mtBindId;
    //提现前端业务号
    private String bizNo;
    //提现手续费费率
    private double feeRate = 0.0;
    //支付密码
    private String payPwd;

    /**
     * Acts only on intents carrying the card_info_value extra: it closes the failure dialog and
     * reloads the front-end data as a first load, so balance, default card and fee are reset.
     */
    private BroadcastReceiver cardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("card_info_value")) {
                //处理自动更新卡信息
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
                // The null check keeps a broadcast that arrives while no presenter is set from
                // failing.
                if (getPresenter() != null) {
                    ((WithdrawPresenter)getPresenter()).fetchWithdrawFront(false);
                }
            }
        }
    };

    /**
     * Joins bank name, masked card number and translated card type with no separators, skipping
     * any empty part; with all three empty the label is empty, which validateInput treats as no
     * card chosen.
     */
    private String formatBankInfo(String bankName, String cardNo, String cardType) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bankName)) {
            builder.append(bankName);
        }
        if (!TextUtils.isEmpty(cardNo)) {
            builder.append(BizUtil.disposeBankCard2(cardNo));
        }
        if (!TextUtils.isEmpty(cardType)) {
            builder.append(FormatUtils.translateCardType(cardType));
        }
        return builder.toString();
    }

    /**
     * Opens the screen with no extras; all data comes from the front-end query made in bindData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    /**
     * Loads the front-end data as a first load (isChange false), so onWithdrawFront fills the
     * screen instead of submitting.
     */
    @Override
    public void bindData() {
        getTopbar().setTitle(getResources().getString(AppResources.StringRes.wallet_balance_out));
        ((WithdrawPresenter)getPresenter()).fetchWithdrawFront(false);
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, withdrawAllView, cardChangeView, withdrawButton);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fee line changes only when a positive rate was loaded; text that does not
                // parse, such as an empty box, keeps the last fee shown.
                if (feeRate > 0) {
                    availableHintView.setText("额外扣除");
                    try {
                        double amount = Double.parseDouble(s.toString());
                        // With rate 0.006 and input 250, 250 × 0.006 = 1.5, shown as "￥1.50手续费".
                        amountFeeView.setText("￥" + String.format("%.2f", amount * feeRate) + "手续费");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void initView() {
        amountEdit =  (EditText) findViewById(AppResources.IdRes.et_withdraw_amount);
        withdrawAllView = (TextView) findViewById(AppResources.IdRes.tv_withdraw_all);
        cardChangeView = (TextView) findViewById(AppResources.IdRes.tv_card_change);
        withdrawButton = (Button) findViewById(AppResources.IdRes.btn_withdraw);
        availableHintView = (TextView) findViewById(AppResources.IdRes.tv_ava_withdraw_hint);
        amountFeeView = (TextView) findViewById(AppResources.IdRes.tv_withdraw_amount);
        bankView = (TextView) findViewById(AppResources.IdRes.tv_withdraw_bank);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the CardListActivity.start call in onClick; a card without a bind
        // id keeps the previous card and bind id and only shows a toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null && data.hasExtra("card_info")) {
                        CardInfo info = (CardInfo) data.getSerializableExtra("card_info");
                        if (info != null && !TextUtils.isEmpty(info.getMtBindId())) {
                            bankView.setText(formatBankInfo(info.getBankName(), info.getBankCardNo(), info.getCardType()));
                            mtBindId = info.getMtBindId();
                        }else {
                            ToastUtils.show(WithdrawActivity.this,"当前卡片暂不支持提现使用,刷新卡列表选择重试");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.btn_withdraw) {
            if (validateInput()) {
                showPwdDialog();
            }
        } else if (v.getId() == AppResources.IdRes.tv_card_change) {
            // Asks with request code 1 so the picked card comes back through onActivityResult.
            CardListActivity.start(this, 1, true);
        } else if (v.getId() == AppResources.IdRes.tv_withdraw_all) {
            // The caret is moved to the end so further typing appends; a null balance leaves the
            // box empty.
            amountEdit.setText(balance);
            amountEdit.setSelection(amountEdit.getText().toString().length());
        }
    }

    /**
     * 验证输入
     * @return 是否验证成功
     */
    private boolean validateInput() {
        // Checks run in order: a card label, a non-empty amount, a number above zero, then no more
        // than the balance; the first failure toasts and returns false. For balance "50.00" and
        // input "60", the first three pass and the last fails.
        if (StringUtil.isEmpty(bankView.getText().toString())) {
            ToastUtils.show(this, "请选择提现银行卡");
            return false;
        }

        String amount = amountEdit.getText().toString();
        if (StringUtil.isEmpty(amount)) {
            ToastUtils.show(this, "请输入提现金额");
            return false;
        }

        try {
            if (Double.parseDouble(amount) <= 0) {
                ToastUtils.show(this, "请输入提现金额");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(this, "请输入正确提现金额");
            return false;
        }

        // A missing or unparseable balance counts as 0, so any positive amount is then refused.
        double bal = 0.0;
        try {
            bal = balance == null ? 0.0 : Double.parseDouble(balance);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The amount already parsed once above, so this second parse cannot throw.
        if (Double.parseDouble(amount) > bal) {
            ToastUtils.show(this, "提现金额超过余额");
            return false;
        }
        return true;
    }

    /**
     * 构建提现请求参数
     * @return 提现请求参数
     */
    private WithdrawReq buildWithdrawReq() {
        // Reads the fields at call time, so payPwd and bizNo must already be set; after a bizNo
        // refresh the same stored password is reused.
        WithdrawReq req = new WithdrawReq();
        req.setMtBindId(mtBindId);
        req.setOrderAmount(amountEdit.getText().toString());
        req.setWithdrawDay("0");
        req.setPayPwd(payPwd);
        req.setBizNo(bizNo);
        return req;
    }

    /**
     * 显示密码输入弹框
     */
    private void showPwdDialog() {
        // The dialog is built once and reused, and its listener stays attached across shows.
        if (dialog == null) {
            dialog = new WithdrawInputDialog(this, amountEdit.getText().toString()
                    , feeRate == 0 ? "" : availableHintView.getText().toString() + amountFeeView.getText().toString());
            dialog.setListener(new WithdrawInputDialog.OnWithdrawInputListener() {
                @Override
                public void onForgetPassword() {
                    ValidUserInfoActivity.start(WithdrawActivity.this);
                }

                @Override
                public void onPasswordFinished(String password) {
                    payPwd = password;
                    WithdrawReq req = buildWithdrawReq();
                    ((WithdrawPresenter)getPresenter()).submitWithdraw(req);
                }
            });
        }
        // Amount and fee text are pushed on every show because the user may edit the amount
        // between attempts; with no fee rate the fee text is empty.
        dialog.updateAmounts(amountEdit.getText().toString()
                , feeRate == 0 ? "" : availableHintView.getText().toString() + amountFeeView.getText().toString());
        dialog.show();
    }

    /**
     * 关闭密码弹窗
     */
    private void dismissPwdDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the layout is set and removed only in onDestroy, so the receiver
        // listens for the whole life of the screen.
        BroadcastManager.getInstance().register(this, cardReceiver);
        setContentView(AppResources.LayoutRes.activity_withdraw);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance().unregister(this, cardReceiver);
    }

    @Override
    public void onWithdrawFront(WithdrawFrontRes withdrawFrontRes, boolean isChange) {
        //初始化提现前端业务号,用于提交时候的参数
        bizNo = withdrawFrontRes.getBizNo();
        // True only for the refresh requested by showWithdrawError; the new bizNo is used to
        // resubmit with the stored password and card, and the other fields keep their values.
        if (isChange){
            //直接提交
            WithdrawReq req = buildWithdrawReq();
            ((WithdrawPresenter)getPresenter()).submitWithdraw(req);
        }else {
            //初始化余额
            balance = withdrawFrontRes.getBalance();
            //默认银行卡绑定号
            mtBindId = withdrawFrontRes.getMtBindId();
            //计算费率
            try {
                // An empty rate leaves feeRate at its current value; an unparseable one resets it
                // to 0, which drops the fee text from the dialog and stops fee updates while
                // typing.
                if (!StringUtil.isEmpty(withdrawFrontRes.getWithDrawFeeRate())) {
                    feeRate = Double.parseDouble(withdrawFrontRes.getWithDrawFeeRate());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                feeRate = 0;
            }
            //初始化默认银行卡
            bankView.setText(formatBankInfo(withdrawFrontRes.getBankName(), withdrawFrontRes.getBankCardNo()
                    , withdrawFrontRes.getCardType()));
            //显示余额
            amountFeeView.setText(withdrawFrontRes.getBalance());
        }
    }

    @Override
    public void onWithdrawSuccess(WithdrawRes withdrawRes) {
        //关闭输入窗口
        dismissPwdDialog();
        //跳转提现详情页面
        WithdrawDetailActivity.start(this, withdrawRes);
        // Finishing here removes this screen, so going back from the detail page does not return
        // to the submitted form.
        finish();
    }

    @Override
    public void showWithdrawError(String errorCode,String errorMsg) {
        // These two codes keep the dialog open and only clear its input so the user can retry; a
        // server message is preferred over the built-in text.
        if ("WT11004".equals(errorCode) || "WT11005".equals(errorCode)){
            //密码错误
            if (dialog != null && dialog.isShowing()) {
                dialog.clearPassword();
            }
            ToastUtils.show(this, TextUtils.isEmpty(errorMsg)?"支付密码错误":errorMsg);
        }
        else if ("WT16004".equals(errorCode)){
            dismissPwdDialog();
            ToastUtils.show(this, TextUtils.isEmpty(errorMsg)?"提现失败":errorMsg);
        }else if ("WT16003".equals(errorCode)){
            ((WithdrawPresenter)getPresenter()).fetchWithdrawFront(true);
        }else {
            // Any other code, including null, closes the dialog and shows the server message or a
            // generic one.
            dismissPwdDialog();
            ToastUtils.show(this, TextUtils.isEmpty(errorMsg)?"未知错误":errorMsg);
        }
    }

    @Override
    public void showError(int code, String msg) {
    }

    /**
     * Factory hook kept apart from createPresenter so a subclass can supply a different
     * WithdrawPresenter; every cast to WithdrawPresenter in this class depends on it.
     */
    protected WithdrawPresenter newPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public void showFailDialog() {
        // Built once and reused; with setCancelable(false) the two buttons are the way out. The
        // sure button leaves the dialog up, and cardReceiver closes it when a card-info broadcast
        // arrives.
        if (failDialog == null) {
            failDialog = new SingleMessageDialog(this);
            failDialog.setCancelable(false);
            failDialog.hideTitle();
            failDialog.setMessage(getResources().getString(AppResources.StringRes.withdraw_front_failed_tip));
            failDialog.setCancelText(getResources().getString(AppResources.StringRes.dialog_left_tip));
            failDialog.setSureText(getResources().getString(AppResources.StringRes.dialog_right_tip));
            failDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failDialog.dismiss();
                    WithdrawActivity.this.onBackPressed();
                }
            });
            failDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayPswSettingActivity.startDebit(WithdrawActivity.this, true);
                }
            });
        }
        failDialog.show();
    }

}
