/*
 * Hosts the customer service screen: it inflates the layout through data binding, sets the title
 * and hands the binding to CustomerServicePresenter, which carries the screen's behaviour.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityCustomerServiceBinding;
import com.peltero.cp.shop.presenter.CustomerServicePresenter;

public class CustomerServiceActivity extends BaseAbActivity {

    private CustomerServicePresenter presenter;

    private ActivityCustomerServiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_customer_service);

        setHeadTitle("我的专属顾问");

        presenter = new CustomerServicePresenter(this, binding);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach the presenter only after the base class has seen them, so the
        // presenter can act on the outcome.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
