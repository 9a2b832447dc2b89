/*
 * Runs the home screen's server calls and hands results back to the attached
 * HomeContract.HomeView. Each request puts its parameters in a TreeMap, builds the request with
 * SignedRequestFactory and sends it through HttpUtil. HttpUtil's YListener callbacks run before
 * the request, on a response body, and on failure. Scanning chains three steps: openScanner
 * launches the capture screen, a non-empty result goes to queryQrCode, and the parsed QRCodeInfo
 * goes to the view. Failures are shown as a toast of the exception pair's second value; the view's
 * onError is never called from here.
 */
package com.peltero.walletsdk.module.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.libzxing.zxing.activity.CaptureActivity;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.base.BaseModel;
import com.peltero.walletsdk.model.card.CardListBean;
import com.peltero.walletsdk.model.card.WalletBalance;
import com.peltero.walletsdk.model.scan.QRCodeInfo;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.module.capture.activity.WalletCaptureActivity;
import com.peltero.walletsdk.module.home.contract.HomeContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.TreeMap;

public class HomePresenter extends BasePresenter2<HomeContract.HomeView> {
    // 查询二维码
    public void queryQrCode(String qr) {
        // TreeMap keeps the parameters sorted by key when they are handed to the request builder.
        final TreeMap<String, String> params = new TreeMap<>();
        params.put("versionId", "1.0");
        // Reads memberNo through getUserInfo(), so user info must already be present in
        // UserManager before calling.
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("qrCode", qr);

        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/order/queryqrcodeinfo", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();

            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                // An empty body hides the dialog but calls nothing on the view. A null parse
                // result still reaches showQrCodeInfo, which handles null with an error toast.
                if (!TextUtils.isEmpty(content)) {
                    final QRCodeInfo qrCodeInfo = JsonConverter.fromJson(content, QRCodeInfo.class);
                    getView().showQrCodeInfo(qrCodeInfo);
                }
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }


    /**
     * @param bindId 银行卡通道绑定id
     * @param result 成功后支付密码校验返回的结果
     */
    public void unbindCard(String bindId, ValidPswResult result) {
        // result must be non-null because its fields are read directly; WalletSdkActivity checks
        // this before calling.
        final TreeMap<String, String> params = new TreeMap<>();
        // Unlike the other requests, memberNo is read here with getMemberNo rather than through
        // getUserInfo().
        params.put("memberNo", UserManager.getInstance().getMemberNo());
        // Null or empty values are sent as empty strings rather than omitted, so every call sends
        // the same four keys.
        params.put("mtBindId", TextUtils.isEmpty(bindId) ? "" : bindId);
        params.put("bizNo", TextUtils.isEmpty(result.getBizNo()) ? "" : result.getBizNo());
        params.put("token", TextUtils.isEmpty(result.getToken()) ? "" : result.getToken());
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/unbindcard", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                // Only an explicit success leads to onCardUnbound, which removes the card from
                // the list. Any other response leaves the list unchanged and shows no message.
                final BaseModel baseModel = JsonConverter.fromJson(content, BaseModel.class);
                if (baseModel != null && baseModel.isSuccess()) {
                    getView().onCardUnbound();
                }
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }

    /**
     * Nothing to set up here; the context used below for toasts and the scanner is inherited from
     * BasePresenter2.
     */
    @Override
    protected void onInit(Context context) {

    }

    public void openScanner() {
        // Launches the capture screen with a callback. An empty scan result shows a toast and
        // sends no query.
        WalletCaptureActivity.launch(context, new CaptureActivity.ScanCallback() {
            @Override
            public void onScanResult(String result) {

                if (TextUtils.isEmpty(result)) {
                    ToastUtils.show(context, "无效二维码信息");
                } else {
                    queryQrCode(result);
                }
            }
        });
    }

    // 查询钱包余额
    public void queryBalance() {
        final TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/user/query-balance", params), new YListener() {
            @Override
            public void preExecute(String path) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                // A null parse result leaves the displayed balance untouched, and showBalance also
                // skips an empty balance string.
                final WalletBalance balance = JsonConverter.fromJson(content, WalletBalance.class);
                if (balance != null)
                    getView().showBalance(balance);
            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }

    // 查询用户银行卡
    public void queryBankCards() {
        final TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        // The card query always asks for the RECHARGE business type.
        params.put("businessType", "RECHARGE");
        HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/bindcard/batch-query-bind-card", params), new YListener() {
            @Override
            public void preExecute(String path) {

            }

            @Override
            public void postExecute(String path, String content) {
                getView().hideLoadingDialog();
                final CardListBean cardListBean = JsonConverter.fromJson(content, CardListBean.class);
                // A null parse result shows the bank-list failure string. A parsed bean passes its
                // list on even when that list is null or empty, and showCards then ignores it.
                if (cardListBean == null) {
                    ToastUtils.show(context, context.getResources().getString(AppResources.StringRes.get_bank_list_failed));
                } else {
                    getView().showCards(cardListBean.getBindCardInfoDTOList());
                }

            }

            @Override
            public void postExecuteFail(String path, Pair<String, String> exception) {
                getView().hideLoadingDialog();
                ToastUtils.show(context, exception.second);
            }
        });
    }

    @Override
    public void release() {

    }
}
