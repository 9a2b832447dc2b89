/*
 * Hosts the shop information screen: it binds the layout, hands the binding to ShopInfoPresenter
 * and sets the title. Activity results and permission results are forwarded to the presenter after
 * the base class has handled them, so the presenter deals with both.
 */
package com.peltero.cp.shop.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityShopInfoBinding;
import com.peltero.cp.shop.presenter.ShopInfoPresenter;

/**
 * 小店信息
 */
public class ShopInfoActivity extends BaseAbActivity {

    private ShopInfoPresenter presenter;

    private ActivityShopInfoBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_shop_info);

        // The presenter is created right after the binding because the forwarding methods in this
        // class call it without a null check.
        presenter = new ShopInfoPresenter(this, binding);

        setHeadTitle("小店信息");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
