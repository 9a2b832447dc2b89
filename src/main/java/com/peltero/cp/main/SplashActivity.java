/*
 * Splash screen that checks for an app or page-config update in the background. After a fixed 3.5
 * second delay it either shows the update alert or moves on to login or the main tab screen. The
 * network callback stores the version reply in updateInfo, and the delayed runnable reads it
 * later. A reply that has not arrived or did not parse by then counts as no update. Cancelling the
 * update alert also continues through navigateNext.
 */
package com.peltero.cp.main;

import android.os.Bundle;
import android.util.Pair;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseCheckActivity;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.MtSoUtil;
import com.peltero.cp.utils.StringUtil;

public class SplashActivity extends BaseCheckActivity {

    UpdateInfo updateInfo;
    private Runnable splashRunnable;

    @Override
    protected void cancelUpdate() {
        navigateNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.logD("MainSplashActivity", "onCreate "+MtSoUtil.mA("https://openapi.yeepay.com/yop-center"));
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(AppResourceIds.layout.activity_splash);
        // Sent quietly, with empty start and failure handlers, so no loading indicator or error is
        // shown.
        HttpUtil.sendQuietly(ApiUtil.checkVersion(getVersionId(), getPageConfigVersionId()), new YListener() {
            @Override
            public void preExecute(String tag) {

            }

            @Override
            public void postExecute(String tag, String result) {
                LogUtil.i("checkVersion postExecute " + result);
                try {
                    updateInfo = new Gson().fromJson(result, UpdateInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> result) {

            }
        });
        splashRunnable = new Runnable() {
            @Override
            public void run() {
                if (updateInfo != null) {
                    if (updateInfo.getAppVersionInfo() != null) {
                        showUpdateAlert(updateInfo.getAppVersionInfo());
                    } else {
                        navigateNext();
                    }
                } else {
                    navigateNext();
                }
            }
        };
        // Posted on the decor view so that onDestroy can remove it through the same view.
        getWindow().getDecorView().postDelayed(splashRunnable, 3500);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending runnable so a splash that closes early neither navigates nor shows
        // the alert afterwards.
        getWindow().getDecorView().removeCallbacks(splashRunnable);
        super.onDestroy();
    }

    private void navigateNext() {
        // Goes to login unless both the phone number and the access token are non-empty.
        if (StringUtil.isEmpty(UserInstance.get().getUserInfo().getPhoneNumber())
                || StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken())) {
            navigation("/user/LoginVC");
        } else {
            navigation("/app/CloudTabbarVC");
        }
        // The splash finishes so that pressing back on the next screen does not return to it.
        finish();
    }
}
