/*
 * Shows three setting rows and opens a page for each tap: the bank card list, the pay password
 * page with type 2, or the identity check for a forgotten password. Nothing is loaded here; the
 * layout and the title are all the page sets up.
 */
package com.peltero.walletsdk.module.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.module.card.activity.CardListActivity;

/**
 * The wallet's settings: the bank cards, changing the pay password and finding a forgotten one.
 */
public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_wallet_setting);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindData() {
        getTopbar().setTitle("设置");
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, findViewById(AppResources.IdRes.tv_card_list),
                findViewById(AppResources.IdRes.tv_reset_pwd), findViewById(AppResources.IdRes.tv_find_pwd));
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Each row id then maps to one start call, and any other id
        // does nothing here.
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.tv_card_list) {
            CardListActivity.start(this, 1, false);
        } else if (v.getId() == AppResources.IdRes.tv_reset_pwd) {
            PayPswSettingActivity.startWithType(this, 2);
        } else if (v.getId() == AppResources.IdRes.tv_find_pwd) {
            ValidUserInfoActivity.start(this);
        }
    }
}
