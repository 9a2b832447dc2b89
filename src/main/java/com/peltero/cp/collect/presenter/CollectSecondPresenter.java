/*
 * Shows the priced collection and creates the order. The constructor reads the CollectConfirm
 * stored under "collectConfirm", the key CollectFirstPresenter attaches, and fills the amount,
 * fee, receive-amount, settle-bank and receive-time views. A click on the pay button sends the
 * create-order request built from that same object. On success the raw response text goes to the
 * wallet page as its pay parameters, and the collect screens are closed.
 */
package com.peltero.cp.collect.presenter;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CacheUtil;
import com.peltero.cp.base.bean.CollectProduct;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.CollectConfirm;
import com.peltero.cp.collect.model.CollectOrder;
import com.peltero.cp.collect.ui.CollectSecondActivity;
import com.peltero.cp.databinding.ActivityCollectSecondBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CollectSecondPresenter extends BasePresenter implements View.OnClickListener {
    private WeakReference<ActivityCollectSecondBinding> bindingRef;
    private CollectConfirm collectConfirm;

    public CollectSecondPresenter(CollectSecondActivity activity, ActivityCollectSecondBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        bindingRef.get().collectGoPay.setOnClickListener(this);

        // Any exception here is only printed, and the views after the failing step stay unfilled.
        try {
            Intent intent = activityWeakReference.get().getIntent();
            collectConfirm = (CollectConfirm) intent.getSerializableExtra("collectConfirm");
            bindingRef.get().collectPayAmount.setText("¥ " + collectConfirm.getPayAmount());
            bindingRef.get().collectTotalFee.setText("¥ " + collectConfirm.getFee());
            bindingRef.get().collectReceiveAmount.setText("¥ " + collectConfirm.getReceiveAmount());
            bindingRef.get().collectReceiveBank.setText(CacheUtil.getBankName(activityWeakReference.get(), collectConfirm.getSettleBankCode()) + BizUtil.disposeBankCard2(collectConfirm.getSettleBankCardNo()));
            bindingRef.get().collectReceiveTime.setText(collectConfirm.getReceiveTime());
            bindingRef.get().collectTvFee.setText("手续费");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The coupon record id sent here is the one stored in the CollectConfirm, which
        // CollectFirstPresenter sets to an empty string.
        send(ApiUtil.createOrder(collectConfirm.getInputAmount(), collectConfirm.getBizProductCode(), collectConfirm.getSettleCardId(), collectConfirm.getCouponRecordId()));
    }

    private List<CollectProduct.ProductInfosBean> productInfos = new ArrayList<>();

    @Override
    protected void onSuccess(String api, String data) {
        super.onSuccess(api, data);
        CollectOrder collectOrder = JsonConverter.fromJson(data, CollectOrder.class);
        // The wallet page receives the response text exactly as it arrived.
        navigation(build("/invite/walletPre")
                .withString("wallet_cmd", "wallet_cmd_pay")
                .withString("wallet_pay_params", data)
                .withString("wallet_pay_ectrance", "wallet_pay_ectrance_collect"));

        // Closes CollectNewActivity by its class-name string and then this activity. It then sets
        // the refresh flag for the /trade/EssayTradeVC route in refreshMap.
        ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
        ActivityMgr.getActivityMgr().finishActivity(CollectSecondActivity.class.getName());
        UserInstance.refreshMap.put("/trade/EssayTradeVC", true);

    }
}
