/*
 * Turns a scanned QR code into a payment page. The capture screen delivers the text to
 * captureCallback, and queryQrCode sends it with the member number in a signed request. The parsed
 * QRCodeInfo then either opens the web payment page or shows a toast. The singleton keeps one
 * bound context and one loading dialog, shown before the request and hidden when it ends either
 * way. bindContext must run before a scan, because toasts, the dialog and the page all use the
 * bound context.
 */
package com.peltero.walletsdk.flow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.libzxing.zxing.activity.CaptureActivity;
import com.peltero.walletsdk.dialog.LoadingDialog;
import com.peltero.walletsdk.model.scan.QRCodeInfo;
import com.peltero.walletsdk.module.common.activity.WalletWebActivity;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class QrCodeScanner {

    private LoadingDialog loadingDialog;
    private Context context;

    /**
     * Shared by every scan started through bindContext. Empty content is rejected with a toast and
     * no request is sent.
     */
    private CaptureActivity.ScanCallback captureCallback = new CaptureActivity.ScanCallback() {
        @Override
        public void onScanResult(String content) {
            if (TextUtils.isEmpty(content))
                ToastUtils.show(context, "无效二维码信息");
            else
                queryQrCode(content);
        }
    };

    public static QrCodeScanner getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        static final QrCodeScanner instance = new QrCodeScanner();
    }

    /**
     * A null parse result, an empty code or any source type other than the literal checked here
     * each end in a toast. Only a match opens WalletWebActivity with the code, its source type and
     * a fixed title.
     */
    private void handleQrCodeInfo(QRCodeInfo info) {
        if (info == null) {
            ToastUtils.show(context, "二维码信息解析出错");
        } else if (TextUtils.isEmpty(info.getQrCode()) || !"MIKA".equals(info.getSourceType())) {
            ToastUtils.show(context, "暂不支持该二维码");
        } else {
            WalletWebActivity.start(context, info.getQrCode(), info.getSourceType(), "支付");
        }
    }

    public CaptureActivity.ScanCallback bindContext(Context context) {
        // A different context drops the old loading dialog, so the next showLoading builds one on
        // the new context. Binding the same context again keeps the existing dialog.
        if (this.context != context) {
            this.loadingDialog = null;
        }
        this.context = context;
        return captureCallback;
    }

    public void queryQrCode(String content) {
        // A TreeMap keeps the parameters sorted by key before they go to SignedRequestFactory.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("versionId", "1.0");
        map.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        map.put("qrCode", content);

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/order/queryqrcodeinfo", map), new YListener() {

            @Override
            public void postExecute(String url, String result) {
                hideLoading();
                // An empty response body hides the loader but shows nothing and opens nothing.
                if (!TextUtils.isEmpty(result)) {
                    QRCodeInfo qrInfo = JsonConverter.fromJson(result, QRCodeInfo.class);
                    handleQrCodeInfo(qrInfo);
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> error) {
                hideLoading();
                // The toast shows the second element of the error pair that HttpUtil passes in.
                ToastUtils.show(context, error.second);
            }

            @Override
            public void preExecute(String url) {
                showLoading();
            }
        });
    }

    /**
     * The dialog is built from the latest bound context and reused while it stays bound. If no
     * context was ever bound, loadingDialog stays null and show() throws.
     */
    public void showLoading() {
        if (this.loadingDialog == null && context != null) {
            this.loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
        // analytics hook for the shown dialog
        if (VdsAgent.isRightClass("com/peltero/walletsdk/dialog/LoadingDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog(loadingDialog);
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so both request outcomes can
     * call it unconditionally.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
