/*
 * Guards route navigation: for a path listed in RouteGuardTable.loginPaths it first requires a
 * login, then applies only the first matching requirement among promoter, wallet, open-shop and
 * real-name, in that order. A passing check calls callback.onContinue; a failing one calls
 * onInterrupt and routes to the page that satisfies the requirement. When the cached AuthUserInfo
 * is missing, or for open-shop checks, the info is fetched on the current activity's UI thread and
 * the same decision runs in the fetch callback. The activityRef field is shared by every branch
 * and by the anonymous callbacks.
 */
package com.peltero.cp.certify.interceptor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.MyApplication;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.certify.fetch.AuthInfoFetcher;
import com.peltero.cp.certify.fetch.MerchantInfoFetcher;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.walletsdk.WalletManager;
import com.peltero.walletsdk.listener.OnPayResultListener;

import java.lang.ref.WeakReference;

/*
 *
 * 路由API level拦截
 *
 *
 */

public class CertifyInterceptor implements IInterceptor {

    /**
     * Overwritten by each branch that fetches and by the pay result listener; the anonymous
     * callbacks read the field when they run, so they use whatever activity the latest assignment
     * stored.
     */
    private WeakReference<BaseActivity> activityRef;
    public static String redirectTarget = null;

    /**
     * Only logs which context created the interceptor; no state is prepared here.
     */
    @Override
    public void init(Context context) {
        LogUtil.i(getClass().getSimpleName() + ": " +
                context.getClass().getSimpleName() + " has init!");
    }

    /**
     * Paths outside loginPaths pass unchecked even if other tables list them. For /vip/OpenVIPVC,
     * which is in both openShopPaths and realNamePaths, the open-shop branch wins and real-name is
     * never checked.
     */
    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        if (isLoginRequired(postcard)) {
            LogUtil.i("process ："+"需要登录 "+postcard.getPath());
            // Login is tested before any other requirement, so a logged-out user is sent to login
            // whichever other tables list the path.
            if (isNotLoggedIn()) {
                LogUtil.i("process ："+"需要登录 "+"未登录 "+postcard.getPath());
                redirect2Login(callback, postcard);
            } else if (isPromoterRequired(postcard)) {
                LogUtil.i("process ："+"需要推广 "+postcard.getPath());
                // 获取用户认证信息
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                // With no cached info a fetch is needed; if there is no current activity, neither
                // onContinue nor onInterrupt is called here.
                if (authUserInfo == null) {
                    // The cast throws ClassCastException if the current activity is not a
                    // BaseActivity.
                    activityRef = new WeakReference<>((BaseActivity) ActivityMgr.getActivityMgr().getCurrentActivity());
                    if (activityRef.get() != null) {
                        // The fetch and its result handling start on the UI thread of that
                        // activity.
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new AuthInfoFetcher(activityRef.get(), postcard, callback).fetch(new AuthInfoFetcher.AuthInfoCallback() {
                                    @Override
                                    public void onResult(AuthUserInfo info) {
                                        handlePromoterCheck(info, callback, postcard);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    handlePromoterCheck(authUserInfo, callback, postcard);
                }
            } else if (isWalletRequired(postcard)) {
                LogUtil.i("process ："+"需要开钱包 "+postcard.getPath());
                // 获取用户认证信息
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                // Same fetch-then-check pattern as the promoter branch, ending in
                // handleWalletCheck.
                if (authUserInfo == null) {
                    activityRef = new WeakReference<>((BaseActivity) ActivityMgr.getActivityMgr().getCurrentActivity());
                    if (activityRef.get() != null) {
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new AuthInfoFetcher(activityRef.get(), postcard, callback).fetch(new AuthInfoFetcher.AuthInfoCallback() {
                                    @Override
                                    public void onResult(AuthUserInfo info) {
                                        handleWalletCheck(info, callback, postcard);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    handleWalletCheck(authUserInfo, callback, postcard);
                }
            } else if (isOpenShopRequired(postcard)) {

                LogUtil.i("process ："+"需要开小店 "+postcard.getPath());
                // Routes opened with the ORDER_ENTRANCE_ME marker bypass the open-shop check
                // entirely.
                String orderIn = postcard.getExtras().getString("ORDER_ENTRANCE");
                if ("ORDER_ENTRANCE_ME".equalsIgnoreCase(orderIn)) {
                    callback.onContinue(postcard);
                    return;
                }

                // Captured as final so the nested merchant callback can choose between the
                // cash-detail page and the dialog or open-shop page.
                final String shopCmd = postcard.getExtras().getString("shop_cmd");
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                // A cached info that already reports an open shop lets navigation continue without
                // a fetch.
                if (authUserInfo != null && authUserInfo.isOpenShop()) {
                    callback.onContinue(postcard);
                } else {
                    // Otherwise the info is fetched again even when a cached copy exists, so a
                    // shop opened since caching is seen.
                    activityRef = new WeakReference<>((BaseActivity) ActivityMgr.getActivityMgr().getCurrentActivity());
                    if (activityRef.get() != null) {
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                new AuthInfoFetcher(activityRef.get(), postcard, callback).fetch(new AuthInfoFetcher.AuthInfoCallback() {
                                    @Override
                                    public void onResult(AuthUserInfo info) {
                                        if (info.isOpenShop()) {
                                            callback.onContinue(postcard);
                                        } else {
                                            // With no open shop, the merchant's operation status
                                            // decides: SETTLED and unknown statuses interrupt,
                                            // COMPLETED continues.
                                            new MerchantInfoFetcher(activityRef.get(), postcard, callback).fetch(new MerchantInfoFetcher.MerchantInfoCallback() {
                                                @Override
                                                public void onResult(MerchantInfo info) {
                                                    if ("SETTLED".equalsIgnoreCase(info.getOpStatus())) {
                                                        // Interrupting before showing UI drops the original
                                                        // route; shop_cmd_home_collect sends the user to the
                                                        // bank cash detail page instead of the dialog.
                                                        callback.onInterrupt(new RuntimeException("interrrupt"));
                                                        if ("shop_cmd_home_collect".equalsIgnoreCase(shopCmd)) {
                                                            openBankCashDetail();
                                                        } else {
                                                            // The alert tells the user the payment company is
                                                            // reviewing their documents within about two hours;
                                                            // its button only cancels the dialog.
                                                            activityRef.get().showAlert("支付公司正在加急审核您的资料，预计2小时内完成，请耐心等待", true, new DialogInterface.OnClickListener() {
                                                                @Override
                                                                @Instrumented
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    VdsAgent.onClick(this, dialog, which);
                                                                    dialog.cancel();
                                                                }
                                                            });
                                                        }
                                                    } else if ("COMPLETED".equalsIgnoreCase(info.getOpStatus())) {
                                                        callback.onContinue(postcard);
                                                    } else {
                                                        // Any status other than SETTLED or COMPLETED
                                                        // interrupts and starts the open-shop flow, unless
                                                        // the request came from the home collect command.
                                                        callback.onInterrupt(new RuntimeException("interrrupt"));
                                                        if ("shop_cmd_home_collect".equalsIgnoreCase(shopCmd)) {
                                                            openBankCashDetail();
                                                        } else {
                                                            ARouter.getInstance()
                                                                    .build("/certify/OpenShopVC")
                                                                    .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            } else if (isRealNameRequired(postcard)) {
                // Uses the cached info when present, otherwise fetches it first, then
                // handleCertifyCheck decides.
                LogUtil.i("process ："+"需要实名认证 "+postcard.getPath());
                /**
                 * 如果请求的Path需要认证，则开始跳转至认证页面
                 */
                // 获取用户认证信息
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                if (authUserInfo == null) {
                    activityRef = new WeakReference<>((BaseActivity) ActivityMgr.getActivityMgr().getCurrentActivity());
                    if (activityRef.get() != null) {
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new AuthInfoFetcher(activityRef.get(), postcard, callback).fetch(new AuthInfoFetcher.AuthInfoCallback() {
                                    @Override
                                    public void onResult(AuthUserInfo info) {
                                        handleCertifyCheck(info, callback, postcard);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    handleCertifyCheck(authUserInfo, callback, postcard);
                }
            } else {
                // A login-only path for a logged-in user continues.
                callback.onContinue(postcard);
            }
        } else {
            LogUtil.i("process ："+"不需要登录 "+postcard.getPath());
            callback.onContinue(postcard);
        }
    }

    /**
     * Wraps the bank cash detail URL in a WebAddress and passes it as JSON under H5_ADDRESS, which
     * the static web page reads.
     */
    private void openBankCashDetail() {
        WebAddress webAddr = new WebAddress();
        webAddr.setUrl(WebAddressUtil.getBankCashDetail());
        ARouter.getInstance()
                .build("/webact/MTStaticWebVC")
                .withString("H5_ADDRESS", JsonConverter.toJson(webAddr))
                .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
}

    /**
     * The table values are ignored; only the presence of the path as a key matters.
     */
    private boolean isLoginRequired(Postcard postcard) {
        return RouteGuardTable.loginPaths.containsKey(postcard.getPath());
    }

    private boolean isRealNameRequired(Postcard postcard) {
        return RouteGuardTable.realNamePaths.containsKey(postcard.getPath());
    }

    private boolean isPromoterRequired(Postcard postcard) {
        return RouteGuardTable.promoterPaths.containsKey(postcard.getPath());
    }

    private boolean isOpenShopRequired(Postcard postcard) {
        return RouteGuardTable.openShopPaths.containsKey(postcard.getPath());
    }

    private boolean isWalletRequired(Postcard postcard) {
        return RouteGuardTable.walletPaths.containsKey(postcard.getPath());
    }

    /**
     * A user counts as logged out when either the phone number or the access token is empty.
     */
    private boolean isNotLoggedIn() {
        return StringUtil.isEmpty(UserInstance.get().getUserInfo().getPhoneNumber())
                || StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }

    /**
     * The interrupted postcard is not kept, so after login the user does not return automatically
     * to the requested page.
     */
    private void redirect2Login(InterceptorCallback callback,
                                Postcard postcard) {
        callback.onInterrupt(new RuntimeException("interrrupt"));
        // 跳转到登录页面
        ARouter.getInstance()
                .build("/user/LoginVC")
                .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
    }

    /**
     * Not yet real-name authenticated users are stopped and sent to the certification page.
     */
    private void handleCertifyCheck(AuthUserInfo userInfo, InterceptorCallback callback,
                                    Postcard postcard) {
        if (userInfo.isAuth()) {
            callback.onContinue(postcard);
        } else {
            callback.onInterrupt(new RuntimeException("interrrupt"));
            ARouter.getInstance()
                    .build("/certify/CertificationVC")
                    .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        }
    }

    /**
     * Non-promoters are stopped and sent to the invitation opening page.
     */
    private void handlePromoterCheck(AuthUserInfo userInfo, InterceptorCallback callback,
                                     Postcard postcard) {

        if (userInfo.isPromoter()) {
            callback.onContinue(postcard);
        } else {
            callback.onInterrupt(new RuntimeException("interrrupt"));
            ARouter.getInstance()
                    .build("/certify/OpenInvitationVC")
                    .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        }
    }

    /**
     * Always interrupts the route, because the wallet screens are opened through WalletManager or
     * the open-wallet page rather than through the requested path.
     */
    private void handleWalletCheck(AuthUserInfo userInfo, InterceptorCallback callback,
                                   Postcard postcard) {
        callback.onInterrupt(new RuntimeException("wallet interrrupt"));

        LogUtil.i("navOpenWallet "+ userInfo.isRelationWallet());
        final String cmd = postcard.getExtras().getString("wallet_cmd");
        // Defaults to an empty string when absent, so the value passed on is never null.
        final String param = postcard.getExtras().getString("wallet_pay_params", "");
        if (userInfo.isRelationWallet()) {
            LogUtil.i("init : " + userInfo.getWalletMemberNo() + " cmd "+ cmd + "\n param " + param);
            // The wallet member number must be set by init before any scan, pay, open or
            // wallet-page call below.
            WalletManager.getInstance().init(MyApplication.instance, "", userInfo.getWalletMemberNo());
            // wallet_cmd selects the wallet action; an absent or unrecognised command falls
            // through to the general wallet page.
            if ("wallet_cmd_scan".equals(cmd)) {
                WalletManager.getInstance().startScan(ActivityMgr.getActivityMgr().getCurrentActivity());
            } else if ("wallet_cmd_pay".equals(cmd)) {
                final String entrance = postcard.getExtras().getString("wallet_pay_ectrance");
                // The result code is not inspected; only the entrance decides which refresh
                // broadcasts are sent.
                WalletManager.getInstance().startPay(ActivityMgr.getActivityMgr().getCurrentActivity(), param, new OnPayResultListener() {
                    @Override
                    public void payResult(int result) {
                        // Reassigns the shared field to whatever activity is current when the
                        // payment finishes.
                        activityRef = new WeakReference<>((BaseActivity) ActivityMgr.getActivityMgr().getCurrentActivity());
                        if ("wallet_pay_ectrance_order".equalsIgnoreCase(entrance)) {
                            activityRef.get().sendBroadcast(new Intent("wallet_pay_ectrance_order"));
                        } else if ("wallet_pay_ectrance_mall".equalsIgnoreCase(entrance)) {
                            activityRef.get().sendBroadcast(new Intent("wallet_pay_ectrance_mall"));
                        } else if ("wallet_pay_ectrance_collect".equalsIgnoreCase(entrance)) {
                            // The collect entrance sends two broadcasts, one for coupon refresh
                            // and one for the new collection.
                            activityRef.get().sendBroadcast(new Intent("broad_cast_me_coupon_refresh"));
                            activityRef.get().sendBroadcast(new Intent("broad_cast_collect_new"));
                        }

                    }
                });
            } else if ("wallet_cmd_open".equals(cmd)) {

                WalletManager.getInstance().openWallet(ActivityMgr.getActivityMgr().getCurrentActivity());

            }else {
                WalletManager.getInstance().startWalletPage(ActivityMgr.getActivityMgr().getCurrentActivity());
            }
        } else {
            // Users without a linked wallet go to the open-wallet page, carrying the command and
            // payment parameters so that page has them.
            ARouter.getInstance()
                    .build("/certify/OpenWalletVC")
                    .withString("wallet_cmd", cmd)
                    .withString("wallet_pay_params", param)
                    .navigation(ActivityMgr.getActivityMgr().getCurrentActivity());
        }

    }


}
