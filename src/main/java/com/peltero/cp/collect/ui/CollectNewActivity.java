/*
 * Hosts the bank collection screen and passes its lifecycle, result and permission callbacks to
 * the single CollectNewPresenter made in onCreate. Every later callback dereferences that field,
 * so each relies on onCreate having run first. The activity also clears the shared
 * UserInstance.gotoWithDraw flag on resume and on destroy. On destroy it asks the presenter to
 * unregister its close receiver and cancel polling.
 */
package com.peltero.cp.collect.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.presenter.CollectNewPresenter;
import com.peltero.cp.databinding.ActivityCollectNewBinding;
import com.peltero.cp.utils.LogUtil;

public class CollectNewActivity extends BaseAbActivity {

    /**
     * Set once in onCreate and used by every callback below.
     */
    CollectNewPresenter collectPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LogUtil.i("CollectNewActivity onCreate");

        ActivityCollectNewBinding binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_collect_new);
        setHeadTitle(AppResourceIds.string.collect_bank_title);
        collectPresenter = new CollectNewPresenter(this, binding);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // The VdsAgent hook receives the intent before the platform's own handling runs.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Must come before handleNewIntent so that getIntent() returns this new intent, not the
        // one that first launched the activity.
        setIntent(intent);
        collectPresenter.handleNewIntent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded, so the presenter must ignore results it did not start
        // itself.
        collectPresenter.onGoodsPicked(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        collectPresenter.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter runs while gotoWithDraw still holds its earlier value; the flag is reset
        // only after it returns.
        collectPresenter.onPageResume();
        UserInstance.gotoWithDraw = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("CollectNewActivity onDestroy");
        // Run after super.onDestroy, so the presenter is released while the activity is already
        // being torn down.
        collectPresenter.unregisterCloseReceiver();
        collectPresenter.cancelPolling();
        UserInstance.gotoWithDraw = false;
    }
}
