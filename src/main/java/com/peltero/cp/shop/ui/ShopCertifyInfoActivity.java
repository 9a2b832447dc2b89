/*
 * Shows the merchant's real-name details and current settlement card, and launches
 * ChangeSettleCardActivity to replace the card. loadCertifyInfo requests the merchant info. The
 * name and ID card come from the cached user info, while the masked card number, bank name and
 * bank icon come from the parsed response. When ChangeSettleCardActivity finishes with result code
 * 164, its returned JSON is parsed into MerchantInfo the same way and the bank fields are redrawn.
 */
package com.peltero.cp.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityShopCertifyInfoBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;

/**
 * 实名认证信息
 */
public class ShopCertifyInfoActivity extends BaseAbActivity {
    private ActivityShopCertifyInfoBinding binding;

    private AuthUserInfo authUserInfo;

    private void loadCertifyInfo(){
        HttpUtil.send(ApiUtil2.queryOPInfo(), new YListener(){
            @Override
            public void preExecute(String desc) {
                showLoading(true, "");
            }
            @Override
            public void postExecute(String desc, String result) {
                closeLoading();
                try {
                    // The name and ID card are not taken from the response but from UserInstance.
                    // If that info is null, the resulting exception is caught below, which also
                    // skips the bank fields.
                    authUserInfo = UserInstance.get().getAuthUserInfo();

                    binding.shopCertifyInfoName.setText(authUserInfo.getUserName());
                    binding.shopCertifyInfoIdcard.setText(BizUtil.maskIdcard(authUserInfo.getIdCard()));

                    MerchantInfo merinfo = JsonConverter.fromJson(result, MerchantInfo.class);
                    // A null MerchantInfo from parsing leaves the bank fields untouched.
                    if(merinfo != null) {
                        binding.shopCertifyInfoBankcardNum.setText(BizUtil.maskBankCard(merinfo.getSettleBankAccountNo()));
                        binding.shopCertifyInfoBankName.setText(merinfo.getSettleBankName());
                        // The bank code is mapped to a drawable name and resolved to a resource id
                        // at runtime; getIdentifier returns 0 when no drawable has that name.
                        int iconId = getResources().getIdentifier(BizUtil.getIconDrawableName(merinfo.getBankCode()), "drawable", getPackageName());
                        Glide.with(getApplicationContext()).load(iconId).into(binding.shopCertifyInfoBankIcon);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void postExecuteFail(String desc, Pair<String, String> error) {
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

        // The button is wired within loadCertifyInfo whatever the request's outcome, so the card
        // can be changed even after a failed load.
        binding.shopCertifyInfoChangeSettleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(ShopCertifyInfoActivity.this, ChangeSettleCardActivity.class);
                // 163 is the request code, but onActivityResult below tests only the result code,
                // not this value.
                startActivityForResult(intent, 163);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 164, which ChangeSettleCardActivity sets after a successful change, updates the
        // screen; any other result, including a cancelled return, leaves it as it was.
        if(resultCode == 164){
            if(data != null) {
                MerchantInfo merinfo = JsonConverter.fromJson(data.getStringExtra("changeSettleCardResult"), MerchantInfo.class);
                if(merinfo != null) {
                    binding.shopCertifyInfoBankcardNum.setText(BizUtil.maskBankCard(merinfo.getSettleBankAccountNo()));
                    binding.shopCertifyInfoBankName.setText(merinfo.getSettleBankName());
                    int iconId = getResources().getIdentifier(BizUtil.getIconDrawableName(merinfo.getBankCode()), "drawable", getPackageName());
                    Glide.with(getApplicationContext()).load(iconId).into(binding.shopCertifyInfoBankIcon);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_shop_certify_info);
        setHeadTitle("实名信息");

        loadCertifyInfo();
    }
}
