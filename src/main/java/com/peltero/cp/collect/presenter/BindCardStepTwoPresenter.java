/*
 * Drives the second bind-card screen for the card picked in step one. The constructor reads the
 * card number and card-bin info from the launching intent, labels the form, shows the expiry and
 * cvv2 rows only for a credit card, and wires the two buttons. The send button goes through
 * sendCode, which opens an order the first time and afterwards only asks for a new text. onSuccess
 * keeps the order's bind number from the first reply, and confirming needs that number plus a
 * typed code.
 */
package com.peltero.cp.collect.presenter;

import android.content.Intent;
import android.view.View;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.CardBinInfo;
import com.peltero.cp.base.bean.CardTypeEnum;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.ui.BindCardStepTwoActivity;
import com.peltero.cp.databinding.ActivityBindcardStep2Binding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Step two of binding a pay card: the phone the bank knows (and for a credit card its expiry and
 * cvv2) opens a bind order that texts a code (yopbindcard/createorder); sending again texts a new
 * one (sendsms); the code confirms the card (confirmsms), which the result page shows.
 */
public class BindCardStepTwoPresenter extends BasePresenter {
    /**
     * Held weakly, so the presenter does not keep the views reachable; each click reads it again
     * with get().
     */
    private WeakReference<ActivityBindcardStep2Binding> bindingRef;
    private final String cardNo;
    private final boolean credit;
    /**
     * Null until a createorder reply arrives; sendCode reads it to choose between opening an order
     * and resending, and confirming is refused while it is empty.
     */
    private String uniqueBindNo;

    public BindCardStepTwoPresenter(BindCardStepTwoActivity activity, ActivityBindcardStep2Binding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        Intent intent = activity.getIntent();
        cardNo = intent.getStringExtra("bankCardNo");
        CardBinInfo cardBin = (CardBinInfo) intent.getSerializableExtra("CardBinInfo");
        // Credit only when the bin's card type equals CREDIT's name; any other type, null
        // included, counts as a debit card and hides the extra rows.
        credit = CardTypeEnum.CREDIT.name().equals(cardBin.getCardType());
        AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
        binding.bindcardNameHint.setText("持卡人");
        binding.bindcardTvName.setText(authUserInfo == null ? "" : authUserInfo.getUserName());
        binding.bindcardCardnoHint.setText("卡号");
        binding.bindcardTvCardno.setText(BizUtil.sepBankcardWithSpace(cardNo));
        binding.bindcardCardtypeHint.setText("卡类型");
        binding.bindcardTvCardtype.setText(cardBin.getBankName() + (credit ? " 信用卡" : " 储蓄卡"));
        binding.bindcardValiddateHint.setText("有效期");
        binding.bindcardCvv2Hint.setText("安全码");
        binding.bindcardPhoneHint.setText("预留手机号");
        binding.bindcardVerifycodeHint.setText("验证码");
        binding.bindcardSendVerify.setText("获取验证码");
        binding.bindcardStep2Next.setText("确认绑定");
        binding.bindcardTvWarnings.setText("请填写银行预留的手机号");
        // Only a credit card is asked for its expiry and cvv2.
        int creditOnly = credit ? View.VISIBLE : View.GONE;
        for (View v : new View[]{binding.bindcardFrValiddate, binding.bindcardEtValiddate, binding.bindcardValiddateHint,
                binding.bindcardFrCvv2, binding.bindcardEtCvv2, binding.bindcardCvv2Hint}) {
            v.setVisibility(creditOnly);
        }
        binding.bindcardSendVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        binding.bindcardStep2Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smsCode = bindingRef.get().bindcardEtVerifycode.getText().toString().trim();
                // The bind number is checked before the code, so a user who typed a code without
                // ever requesting one is told to fetch a code first.
                if (StringUtil.isEmpty(uniqueBindNo)) {
                    showToast("请先获取验证码");
                } else if (StringUtil.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                } else {
                    send(ApiUtil.bindCardConfirmSms(uniqueBindNo, smsCode));
                }
            }
        });
    }

    private void sendCode() {
        ActivityBindcardStep2Binding binding = bindingRef.get();
        String phone = binding.bindcardEtPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (credit && (StringUtil.isEmpty(binding.bindcardEtValiddate.getText().toString())
                || StringUtil.isEmpty(binding.bindcardEtCvv2.getText().toString()))) {
            showToast("请输入信用卡有效期和安全码");
            return;
        }
        // Once an order exists only its bind number is sent, so a phone, expiry or cvv2 edited
        // afterwards does not reach the server.
        if (StringUtil.isEmpty(uniqueBindNo)) {
            send(ApiUtil.bindCardOrder(cardNo, phone, binding.bindcardEtCvv2.getText().toString().trim(),
                    binding.bindcardEtValiddate.getText().toString().trim()));
        } else {
            send(ApiUtil.bindCardSendSms(uniqueBindNo));
        }
    }

    @Override
    protected void onSuccess(String api, String data) {
        super.onSuccess(api, data);
        switch (api) {
            case "/rest/v1.0/mt-tradecenter/yopbindcard/createorder":
                // The reply is parsed as a map and its uniqueBindNo value turned into a string;
                // from here on, the send button resends and confirming is allowed.
                uniqueBindNo = "" + JsonConverter.fromJson(data, Map.class).get("uniqueBindNo");
                showToast("验证码已发送");
                break;
            case "/rest/v1.0/mt-tradecenter/yopbindcard/sendsms":
                showToast("验证码已发送");
                break;
            case "/rest/v1.0/mt-tradecenter/yopbindcard/confirmsms":
                // The raw confirm reply becomes the result page's JSON extra, and finishing
                // removes this step from the back stack.
                navigation(build("/collect/BindCardResultVC").withString("bindCardBean", data));
                finish();
                break;
            default:
                break;
        }
    }
}
