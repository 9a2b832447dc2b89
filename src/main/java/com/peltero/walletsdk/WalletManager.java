/*
 * Provides a single entry point for the wallet SDK, and `init` must run before any start method.
 * `init` stores the Application, hands it to AppContext, passes the user info to UserManager, and
 * then sets `initSuccess`. Each start method checks that flag and its arguments, throwing
 * IllegalArgumentException on failure, and then delegates to the PaymentFlow singleton.
 * `clearCacheUser` resets the flag so a later `init` can store new user info, while `setDebugMode`
 * works at any time.
 */
package com.peltero.walletsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.peltero.libzxing.zxing.activity.CaptureActivity;
import com.peltero.walletsdk.flow.PaymentFlow;
import com.peltero.walletsdk.listener.OnPayResultListener;
import com.peltero.walletsdk.session.AppContext;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.GlobalFlags;

/**
 * sdk 接口管理类
 */
public class WalletManager {

    /**
     * Written only by init and clearCacheUser; every start method refuses to run while it is
     * false.
     */
    private boolean initSuccess = false;
    private Application mContext;

    /**
     * Holder idiom: the instance is built when WalletManagerHolder is first loaded on the first
     * call, and class initialization runs only once.
     */
    public static WalletManager getInstance() {
        return WalletManagerHolder.INSTANCE;
    }

    /**
     * Resets the flag so the next init stores a new context and user info; the user is cleared
     * only when AppContext already holds a context, and mContext keeps its old value.
     */
    public void clearCacheUser() {
        initSuccess = false;
        if (AppContext.getInstance().getContext() != null) {
            UserManager.getInstance().clearUser();
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Synchronized so two concurrent first calls cannot both pass the flag check; arguments are
     * validated on every call, but after a success later calls change nothing until clearCacheUser
     * runs.
     */
    public synchronized void init(Application context, String appKey, String userInfo) {
        if (context == null) {
            throw new IllegalArgumentException("wallet sdk, valid context is required");
        }
        if (TextUtils.isEmpty(userInfo)) {
            throw new IllegalArgumentException("wallet sdk, valid userInfo is required");
        }
        if (!initSuccess) {
            mContext = context;
            AppContext.getInstance().setContext(mContext);
            UserManager.getInstance().setUserInfo(userInfo);
            // Set last, so if either setter above throws, the SDK stays uninitialized and init can
            // be called again.
            initSuccess = true;
        }
    }

    public void openWallet(Activity context) {
        if (!initSuccess) {
            throw new IllegalArgumentException("must init sdk first");
        } else if (context == null) {
            throw new IllegalArgumentException("start wallet, valid context is required");
        } else {
            PaymentFlow.getInstance().startHome(context);
        }
    }

    /**
     * Needs no init; it writes a static flag read across the SDK.
     */
    public void setDebugMode(boolean isDebug) {
        GlobalFlags.debug = isDebug;
    }

    /**
     * Checks run in order: init, then context, then a non-empty payParamStr; the listener is
     * passed through even if null.
     */
    public void startPay(Activity context, String payParamStr, OnPayResultListener payResultListener) {

        if (!initSuccess) {
            throw new IllegalArgumentException("must init sdk first");
        } else if (context == null) {
            throw new IllegalArgumentException("start pay, valid context is required");
        } else if (TextUtils.isEmpty(payParamStr)) {
            throw new IllegalArgumentException("start pay, valid pay param is required");
        } else {
            PaymentFlow.getInstance().startPay(context, payParamStr, payResultListener);
        }
    }

    public void startScan(Activity context) {
        if (!initSuccess) {
            throw new IllegalArgumentException("must init sdk first");
        } else if (context == null) {
            throw new IllegalArgumentException("start scan, valid context is required");
        } else {
            PaymentFlow.getInstance().startScan(context);
        }
    }

    /**
     * Unlike the one-argument overload, this one requires a non-null callback.
     */
    public void startScan(Activity context, CaptureActivity.ScanCallback scanResultCallback) {
        if (!initSuccess) {
            throw new IllegalArgumentException("must init sdk first");
        } else if (context == null) {
            throw new IllegalArgumentException("start scan, valid context is required");
        } else if (scanResultCallback == null) {
            throw new IllegalArgumentException("start scan, valid context is required");
        } else {
            PaymentFlow.getInstance().startScanWithCallback(context, scanResultCallback);
        }
    }

    public void startWalletPage(Activity context) {
        if (!initSuccess) {
            throw new IllegalArgumentException("must init sdk first");
        } else if (context == null) {
            throw new IllegalArgumentException("start wallet, valid context is required");
        } else {
            PaymentFlow.getInstance().startWallet(context);
        }
    }

    private static class WalletManagerHolder {
        static final WalletManager INSTANCE = new WalletManager();
    }
}
