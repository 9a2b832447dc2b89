/*
 * Sets the account layout and title and builds the presenter, then passes every activity result
 * and permission result to it unchanged.
 */
package com.peltero.cp.me.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityMyAccountBinding;
import com.peltero.cp.me.presenter.MyAccountPresenter;

/**
 * My account (/me/MTMyAccountVC): avatar, phone and real-name details. The picker, camera, crop
 * and permission results go to the presenter.
 */
public class MyAccountActivity extends BaseAbActivity {
    /**
     * Kept in a field because both result callbacks below forward to it.
     */
    private MyAccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyAccountBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account);
        setHeadTitle("我的账户");
        presenter = new MyAccountPresenter(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so the base activity still sees the result; the presenter then gets
        // every request code unfiltered.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same order as above: the base class handles the result first, then the presenter
        // receives it whatever the request code.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
