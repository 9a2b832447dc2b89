/*
 * Sends the logout request when the logout row is tapped and, once a success reply arrives, hands
 * over to gotoLogin.
 */
package com.peltero.cp.me.presenter;

import android.view.View;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivitySettingBinding;
import com.peltero.cp.me.ui.SettingActivity;

/**
 * Settings: logging out tells the server, then clears the user and opens the login page.
 */
public class SettingPresenter extends BasePresenter {

    public SettingPresenter(SettingActivity activity, ActivitySettingBinding binding) {
        super(activity);
        binding.settingLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(ApiUtil.logout());
            }
        });
    }

    @Override
    protected void onSuccess(String requestName, String response) {
        // Logout is the only request this presenter sends, so every success is the logout's reply.
        super.onSuccess(requestName, response);
        gotoLogin();
    }
}
