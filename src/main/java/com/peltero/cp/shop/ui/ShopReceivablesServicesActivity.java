/*
 * Fetches the fee information once, when the page is created, and draws it when the reply arrives.
 * The quick-settlement fee becomes one line of text. Each payment product gets a plain TextView
 * built in code and added to a container. A failed request shows the server's message in an alert
 * and leaves the page unfilled.
 */
package com.peltero.cp.shop.ui;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityShopReceivablesServicesBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.shop.model.ProceedsLimitFee;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;

/**
 * 收款服务: each way the shop is paid, with its fee rate and single limit, and the quick-settlement fee.
 */
public class ShopReceivablesServicesActivity extends BaseAbActivity {

    private ActivityShopReceivablesServicesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_shop_receivables_services);
        setHeadTitle("收款服务");

        HttpUtil.send(ApiUtil.queryProceedsLimitAndFee(), new YListener() {
            @Override
            public void preExecute(String tag) {
                showLoading(true, tag);
            }

            @Override
            public void postExecute(String tag, String result) {
                closeLoading();
                // showFee returns without drawing anything when the parsed value is null.
                showFee(JsonConverter.fromJson(result, ProceedsLimitFee.class));
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> error) {
                closeLoading();
                showAlert(error.second, true, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void showFee(ProceedsLimitFee fee) {
        if (fee == null) {
            return;
        }
        binding.shopReceivablesServicesQuickFee.setText("快速到账：" + fee.getQuickFee() + "元/笔");
        // Old rows are removed first, so a second call redraws the list instead of appending to
        // it.
        binding.shopReceivablesServicesLl.removeAllViews();
        if (fee.getProceedsList() != null) {
            for (ProceedsLimitFee.ProceedsBean item : fee.getProceedsList()) {
                TextView row = new TextView(this);
                // Each row reads the product name, then its rate followed by a percent sign, then
                // 单笔限额 ¥ and the limit as formatted by BizUtil.getAmount.
                row.setText(item.getProductName() + "  费率 " + item.getFeeRate() + "%  单笔限额 ¥"
                        + BizUtil.getAmount(item.getSingleLimit()));
                binding.shopReceivablesServicesLl.addView(row);
            }
        }
    }
}
