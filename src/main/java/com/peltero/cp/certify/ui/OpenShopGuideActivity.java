/*
 * Sets up the payment-opening guide. The activity only inflates the layout and hands the binding
 * to a presenter, which it keeps in order to pass it permission results.
 */
package com.peltero.cp.certify.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.certify.fetch.OpenShopPresenter;
import com.peltero.cp.databinding.ActivityOpenShopStep1Binding;

/**
 * 开通收款引导: the certification steps and their state; the presenter does the rest.
 */
public class OpenShopGuideActivity extends BaseAbActivity {
    /**
     * Kept in a field only because permission results arrive at the activity and must be forwarded
     * to it.
     */
    private OpenShopPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOpenShopStep1Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_open_shop_step1);
        presenter = new OpenShopPresenter(this, binding);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers permission results to the activity alone, so without this forward the
        // presenter would never see them.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
