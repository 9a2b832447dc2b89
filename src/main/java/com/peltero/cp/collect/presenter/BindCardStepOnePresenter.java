package com.peltero.cp.collect.presenter;

import android.view.View;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.CardBinInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.ui.BindCardStepOneActivity;
import com.peltero.cp.databinding.ActivityBindcardStep1Binding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

/**
 * Step one of binding a pay card: the card must be the holder's own, so the holder's name is shown
 * (from the auth info, fetched when not cached); the number typed is looked up by its bin and goes
 * on to step two with what the bin tells.
 */
public class BindCardStepOnePresenter extends BasePresenter {
    /**
     * Weak, so the presenter does not keep the binding alive; get() may return null once the page
     * is gone.
     */
    private WeakReference<ActivityBindcardStep1Binding> bindingRef;
    private String cardNo;

    public BindCardStepOnePresenter(BindCardStepOneActivity activity, ActivityBindcardStep1Binding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        binding.bindcardNameHint.setText("持卡人");
        binding.bindcardCardnoHint.setText("卡号");
        binding.bindcardEtCardno.setHint("请输入本人银行卡号");
        binding.bindcardStep1Next.setText("下一步");
        binding.bindcardStep1Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped, so a number typed in groups is sent as one string.
                cardNo = bindingRef.get().bindcardEtCardno.getText().toString().replace(" ", "");
                if (StringUtil.isEmpty(cardNo)) {
                    showToast("请输入银行卡号");
                } else {
                    // The number stays in the field for the reply to pass to step two; a second
                    // tap before the reply overwrites it.
                    send(ApiUtil.queryCardBin(cardNo));
                }
            }
        });
        AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
        if (authUserInfo == null) {
            // A quiet fetch; the name is filled in when the reply reaches onSuccess.
            sendQuietly(ApiUtil2.getUserInfo());
        } else {
            binding.bindcardTvName.setText(authUserInfo.getUserName());
        }
    }

    @Override
    protected void onSuccess(String api, String data) {
        super.onSuccess(api, data);
        // Replies are told apart by api path: anything but get-user-info is taken as the bin
        // lookup.
        if ("/rest/v1.0/mt-merchant/app-user/get-user-info".equals(api)) {
            // Caches the auth info as well as showing the name.
            bindingRef.get().bindcardTvName.setText(UserInstance.get().setAuthUserInfo(data).getUserName());
        } else {
            navigation(build("/collect/BindCardStepTwoVC")
                    .withString("bankCardNo", cardNo)
                    .withSerializable("CardBinInfo", JsonConverter.fromJson(data, CardBinInfo.class)));
        }
    }
}
