/*
 * Shows the merchant's opening status, read from the cached op info, as a sentence. A link leads
 * to the wallet-opening guide, and the confirm button closes the page.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.RouterConfig;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityCertifyStatusBinding;
import com.peltero.cp.utils.ConstantConfig;

/**
 * 开通审核: the merchant's opening status from the cached op info, in words.
 */
public class CertifyStatusActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCertifyStatusBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_certify_status);
        setHeadTitle("开通审核");
        // getMerchantInfo() is dereferenced without a check, so the op info must be cached (as
        // MerchantInfoFetcher does) before this page opens.
        binding.cerStatusVal.setText(statusWords(UserInstance.get().getMerchantInfo().getOpStatus()));
        binding.cerOpenWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation(RouterConfig.WALLET_OPEN_GUIDE);
            }
        });
        binding.cerBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming only closes the page; nothing is sent.
                finish();
            }
        });
    }

    /**
     * Checks four status codes in turn with case ignored, e.g. a lower-case form of the completed
     * code still reads 收款服务已开通. A status matching none of them falls through to 资料未提交.
     */
    private static String statusWords(String opStatus) {
        if (ConstantConfig.CERTIFY_COMPLETED.equalsIgnoreCase(opStatus)) {
            return "收款服务已开通";
        } else if (ConstantConfig.CERTIFY_SETTLED.equalsIgnoreCase(opStatus)) {
            return "支付公司正在加急审核您的资料，预计2小时内完成，请耐心等待";
        } else if (ConstantConfig.CERTIFY_INREVIEW.equalsIgnoreCase(opStatus)) {
            return "资料已提交，审核中";
        } else if (ConstantConfig.CERTIFY_BASIC.equalsIgnoreCase(opStatus)) {
            return "已实名，待绑定储蓄卡";
        }
        return "资料未提交";
    }
}
