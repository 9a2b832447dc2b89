package com.peltero.cp.collect.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CacheUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.databinding.ActivityBindcardResultBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;

/**
 * The card just bound (/collect/BindCardResultVC, extra "bindCardBean" as JSON). Done takes it
 * back, as the same JSON extra, to the page that asked for a card: the VIP purchase when it sent
 * the user here, else the collect page.
 */
public class BindCardResultActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBindcardResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bindcard_result);
        setHeadTitle("绑定结果");
        // Kept as read, so the same JSON is passed on.
        final String json = getIntent().getStringExtra("bindCardBean");
        BindcardAuthBean card = JsonConverter.fromJson(json, BindcardAuthBean.class);
        // The bank name is looked up in the cache by the card's bank code and followed by the card
        // number as disposeBankCard2 formats it.
        binding.bindcardTvStatus.setText("绑卡成功：" + CacheUtil.getBankName(this, card.getBankCode()) + BizUtil.disposeBankCard2(card.getBankCardNo()));
        binding.bindcardBtnComplete.setText("完成");
        binding.bindcardBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP and SINGLE_TOP, a target already in the task closes the bind
                // pages above it. It then gets the card through a new intent rather than as a
                // fresh instance.
                ARouter.getInstance().build(UserInstance.gotoVipBuy ? "/vip/OpenVIPVC" : "/collect/DealVC")
                        .withString("bindCardBean", json)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(BindCardResultActivity.this);
                finish();
            }
        });
    }
}
