/*
 * Shows a withdrawal result that start hands over as a Serializable extra. getIntentData reads the
 * extra into withdrawRes, and bindData writes the status line, amount, fee and card text from it.
 * Both amounts go through FormatUtils.formatYuanFromString. The card line is the bank name
 * followed by BizUtil.disposeBankCard2 of the card number.
 */
package com.peltero.walletsdk.module.withdraw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.peltero.cp.utils.BizUtil;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.model.withdraw.WithdrawRes;
import com.peltero.walletsdk.util.FormatUtils;

/**
 * The accepted withdrawal: amount, fee, card and state.
 */
public class WithdrawDetailActivity extends BaseActivity {
    private WithdrawRes withdrawRes;

    /**
     * The key "withdraw_res" must match the one getIntentData reads back.
     */
    public static void start(Context context, WithdrawRes withdrawRes) {
        Intent intent = new Intent(context, WithdrawDetailActivity.class);
        intent.putExtra("withdraw_res", withdrawRes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tv_tips, tv_withdraw_amount, tv_withdraw_fee and
        // tv_withdraw_bank, because bindData looks them up by id.
        setContentView(AppResources.LayoutRes.activity_withdraw_detail);
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // A missing extra leaves withdrawRes null, and bindData then sets only the title.
        withdrawRes = (WithdrawRes) intent.getSerializableExtra("withdraw_res");
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindData() {
        getTopbar().setTitle("提现详情");
        // Beyond this point, any status other than "SUCCESS", including null, is shown as still
        // processing.
        if (withdrawRes == null) {
            return;
        }
        ((TextView) findViewById(AppResources.IdRes.tv_tips)).setText("SUCCESS".equals(withdrawRes.getStatus()) ? "提现成功" : "提现处理中");
        ((TextView) findViewById(AppResources.IdRes.tv_withdraw_amount)).setText(FormatUtils.formatYuanFromString(withdrawRes.getOrderAmount()));
        ((TextView) findViewById(AppResources.IdRes.tv_withdraw_fee)).setText("手续费 " + FormatUtils.formatYuanFromString(withdrawRes.getFee()));
        ((TextView) findViewById(AppResources.IdRes.tv_withdraw_bank)).setText(withdrawRes.getBankName() + BizUtil.disposeBankCard2(withdrawRes.getBankCardNo()));
    }

    @Override
    public void bindListener() {
    }
}
