/*
 * Routes each wallet entry through a process-wide singleton. Every entry stores its request in
 * fields, and queries user info through TransparentActivity when no member status is set. Except
 * for startWallet, it then runs AccountGate.checkAccountReady and opens the target screen only
 * when that returns false. When the query reports back, userInfoListener reads the stored
 * targetType and arguments and calls the same entry again. Every call overwrites the shared
 * fields, so only the latest request survives, and the getters expose it.
 */
package com.peltero.walletsdk.flow;

import android.content.Context;

import com.peltero.libzxing.zxing.activity.CaptureActivity;
import com.peltero.walletsdk.listener.OnPayResultListener;
import com.peltero.walletsdk.model.helper.TransparentActivity;
import com.peltero.walletsdk.module.capture.activity.WalletCaptureActivity;
import com.peltero.walletsdk.module.home.activity.WalletSdkActivity;
import com.peltero.walletsdk.module.payment.activity.PayActivity;
import com.peltero.walletsdk.session.PermissionManager;
import com.peltero.walletsdk.util.ToastUtils;

/**
 * Entry points of the wallet SDK: wallet home, QR code scanning and payment.
 * Each entry queries the user info first when no member status is known yet.
 */
public class PaymentFlow {

    private Context context;
    /**
     * Chooses the entry to replay after the user-info query: 1 wallet, 2 scan, 3 pay, 4 home,
     * matching the branches in userInfoListener.
     */
    private int targetType;

    /**
     * Null for a plain scan, which uses QrCodeScanner's own callback, and non-null when the caller
     * supplied one.
     */
    private CaptureActivity.ScanCallback captureCallback;

    private String paymentParam;
    private OnPayResultListener payResultListener;

    /**
     * Defaults to true. It is only stored here and read back through isBalanceShown.
     */
    private boolean balanceShown = true;

    private TransparentActivity.OnQueryUserinfoListener userInfoListener = new TransparentActivity.OnQueryUserinfoListener() {

        @Override
        public void onSuccess() {
            // Replays the last entry, which sets the fields again. If the member status is still
            // empty after the query, the replay starts another query.
            if (targetType == 1) {
                startWallet(context);
            } else if (targetType == 2) {
                if (captureCallback == null)
                    startScan(context);
                else
                    startScanWithCallback(context, captureCallback);
            } else if (targetType == 3) {
                startPay(context, paymentParam, payResultListener);
            } else if (targetType == 4) {
                startHome(context);
            }
        }

        @Override
        public void onFail() {
            ToastUtils.show(context, "数据异常");
        }
    };

    /**
     * Receives the camera permission outcome. On success it replays the scan entry, and picks the
     * callback variant when a callback was stored.
     */
    private TransparentActivity.OnRequestPermissionListener permissionListener = new TransparentActivity.OnRequestPermissionListener() {
        @Override
        public void passPermission() {
            if (captureCallback == null)
                startScan(context);
            else
                startScanWithCallback(context, captureCallback);
        }

        @Override
        public void unPassPermission() {
            ToastUtils.show(context, "请打开相机权限");
        }
    };

    public static PaymentFlow getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        static final PaymentFlow instance = new PaymentFlow();
    }

    /**
     * Clears any stored callback so that a replay takes the plain scan path. If PermissionManager
     * reports the camera permission as denied, the permission request runs first. Otherwise the
     * capture screen opens with QrCodeScanner's callback bound to this context.
     */
    public void startScan(Context context) {
        this.context = context;
        this.targetType = 2;
        this.captureCallback = null;
        if (!AccountGate.getInstance().isMemberStatusSet()) {
            TransparentActivity.startMe(context, 1, userInfoListener);
            return;
        }

        if (!AccountGate.getInstance().checkAccountReady(context)) {
            if (PermissionManager.getInstance().hasDenied("android.permission.CAMERA")) {
                TransparentActivity.startMe(context, 2, permissionListener);
            } else {
                WalletCaptureActivity.launch(context, QrCodeScanner.getInstance().bindContext(context));
            }
        }
    }

    /**
     * Follows the same steps as startScan, but keeps the caller's callback and passes it straight
     * to the capture screen instead of QrCodeScanner's.
     */
    public void startScanWithCallback(Context context, CaptureActivity.ScanCallback callback) {
        this.context = context;
        this.targetType = 2;
        this.captureCallback = callback;
        if (!AccountGate.getInstance().isMemberStatusSet()) {
            TransparentActivity.startMe(context, 1, userInfoListener);
            return;
        }

        if (!AccountGate.getInstance().checkAccountReady(context)) {
            if (PermissionManager.getInstance().hasDenied("android.permission.CAMERA")) {
                TransparentActivity.startMe(context, 2, permissionListener);
            } else {
                WalletCaptureActivity.launch(context, callback);
            }
        }
    }

    /**
     * Stores the order number and listener for a replay. PayActivity receives only the order
     * number, and the listener stays available through getPayResultListener.
     */
    public void startPay(Context context, String orderNo, OnPayResultListener listener) {
        this.context = context;
        this.targetType = 3;
        this.paymentParam = orderNo;
        this.payResultListener = listener;
        if (!AccountGate.getInstance().isMemberStatusSet()) {
            TransparentActivity.startMe(this.context, 1, userInfoListener);
            return;
        }

        if (!AccountGate.getInstance().checkAccountReady(context)) {
            PayActivity.start(context, orderNo);
        }
    }

    /**
     * Unlike the other entries it skips checkAccountReady, so the wallet opens as soon as a member
     * status exists.
     */
    public void startWallet(Context context) {
        this.context = context;
        this.targetType = 1;
        if (!AccountGate.getInstance().isMemberStatusSet()) {
            TransparentActivity.startMe(this.context, 1, userInfoListener);
            return;
        }

        WalletSdkActivity.start(context);
    }

    /**
     * targetType 4 replays here. Unlike startWallet, it opens the same wallet screen only after
     * checkAccountReady returns false.
     */
    public void startHome(Context context) {
        this.context = context;
        this.targetType = 4;
        if (!AccountGate.getInstance().isMemberStatusSet()) {
            TransparentActivity.startMe(this.context, 1, userInfoListener);
            return;
        }

        if (!AccountGate.getInstance().checkAccountReady(context)) {
            WalletSdkActivity.start(context);
        }
    }

    public void setBalanceShown(boolean balanceShown) {
        this.balanceShown = balanceShown;
    }

    public boolean isBalanceShown() {
        return balanceShown;
    }

    public int getTargetType() {
        return targetType;
    }

    public CaptureActivity.ScanCallback getCaptureCallback() {
        return captureCallback;
    }

    public String getPaymentParam() {
        return paymentParam;
    }

    public OnPayResultListener getPayResultListener() {
        return payResultListener;
    }
}
