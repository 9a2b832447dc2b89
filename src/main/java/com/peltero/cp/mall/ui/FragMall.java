/*
 * Hosts the mall web page in a WebView inside a fragment and links it to native screens. On view
 * creation it configures the WebView, loads the mall home page and registers a broadcast receiver.
 * For a logged-in user, loadPage first fetches a mall token and writes it, with user and app
 * identifiers, as cookies for the target URL, then loads the URL whether or not the fetch
 * succeeded. Page scripts call back through the MTAppJsbridge interface to share goods, pay from
 * the wallet, log in or open other routes, and each callback moves to the UI thread before
 * touching views. Broadcasts and the needReload flag trigger reloads, and onDestroy unregisters
 * the receiver and drops session cookies.
 */
package com.peltero.cp.mall.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.base.SharePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.ShareGood;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.FragMallBinding;
import com.peltero.cp.mall.model.MallOrder;
import com.peltero.cp.network.NetConfig;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FragMall extends BaseFrag {
    private FragMallBinding binding;
    private View            rootView;
    private LayoutInflater layoutInflater;

    /**
     * Set from the reload key of a naviWeb payload; onResume consumes it, reloading the page once
     * and clearing it.
     */
    private boolean needReload;
    RelativeLayout  errorView;
    /**
     * True while the error panel is visible; onPageStarted clears it so that onPageFinished hides
     * the panel only when no error was reported during that load.
     */
    private boolean errorShowing = false;
    /**
     * Order id from the last parsed pursePay payload; zero means none, and loadOrderDetail then
     * does nothing.
     */
    private long orderId;
    /**
     * Created on the first gotoShare and reused; it also receives permission results.
     */
    private SharePresenter sharePresenter;

    public FragMall() {
    }

    /**
     * Loads url at once when no access token is stored; otherwise clears session cookies, requests
     * a mall token, sets five cookies on url (mallToken, merchantNo, parentMerchantNo, appKey,
     * yopToken) and only then loads. The load waits in the listener, so the page appears only
     * after the token request returns, whichever way it ends.
     */
    private void loadPage(final String url) {
        if (this.isLoggedOut()) {
            this.binding.h5FragWv.loadUrl(url);
            // Reports the same load to the VdsAgent instrumentation; every loadUrl in this class
            // is paired this way.
            VdsAgent.loadUrl((View) this.binding.h5FragWv, url);
        } else {
            try {
                CookieSyncManager.createInstance(getActivity());
                final CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Session cookies from an earlier account are removed before the new values are
                // set, so the page sees only the current user.
                cookieManager.removeSessionCookie();
                ApiUtil.getMallCookie("", new ApiUtil.OnMallCookieListener() {
                    @Override
                    public void onMallCookieSuccess(String mallToken) {
                        final UserInfo userInfo = UserInstance.get().getUserInfo();
                        cookieManager.setCookie(url, "mallToken=" + mallToken);
                        cookieManager.setCookie(url, "merchantNo=" + userInfo.getMerchantNo());
                        cookieManager
                                .setCookie(url, "parentMerchantNo=" + userInfo.getParentMerchantNo());
                        cookieManager.setCookie(url, "appKey=" + NetConfig.create().getAppKey());
                        cookieManager.setCookie(url, "yopToken=" + userInfo.getAccessToken());
                        // Flushes the cookie store so the following load sends the new cookies.
                        CookieSyncManager.getInstance().sync();

                        //使用带有cookie的url请求
                        binding.h5FragWv.loadUrl(url);
                        VdsAgent.loadUrl((View) binding.h5FragWv, url);
                    }

                    @Override
                    public void onMallCookieFail(String msg) {
                        // On failure the page still loads, without fresh cookies, rather than
                        // staying blank.
                        binding.h5FragWv.loadUrl(url);
                        VdsAgent.loadUrl((View) binding.h5FragWv, url);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceivers in onCreateView; clearing session cookies ends the page's
        // mall session along with the fragment.
        unregisterReceivers();
        clearCookies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutInflater = inflater;
        // Inflation must come first because initWebView reads views from rootView and binding, and
        // loadHome needs the WebView already configured.
        binding = DataBindingUtil
                .inflate(inflater, AppResourceIds.Layout.frag_mall, container, false);
        rootView = binding.getRoot();
        initWebView();
        loadHome();
        registerReceivers();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flag is cleared before reloading so that a page returned to twice reloads only once per
        // naviWeb request.
        if (needReload) {
            needReload = false;
            binding.h5FragWv.reload();
        }
    }

    /**
     * Handles three app broadcasts: a profile refresh fetches a new token and reloads, logout
     * drops session cookies, and the wallet entrance action (the same string pursePay hands to the
     * wallet screen) reloads the current page.
     */
    BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case "broad_cast_me_refresh": {
                    refreshCookiesAndReload();
                    break;
                }
                case "broad_cast_log_out": {
                    // Only session cookies are removed; the page already shown is not reloaded
                    // here.
                    clearCookies();
                    break;
                }
                case "wallet_pay_ectrance_mall": {
                    binding.h5FragWv.reload();
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_me_refresh");
        intentFilter.addAction("broad_cast_log_out");
        intentFilter.addAction("wallet_pay_ectrance_mall");
        // Registered on mContext, so unregisterReceivers must use that same context.
        mContext.registerReceiver(actionReceiver, intentFilter);
    }

    private void unregisterReceivers() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when onDestroy runs without onCreateView having run; the catch
        // keeps teardown going.
        try {
            mContext.unregisterReceiver(actionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Tapping the error panel reloads the page and hides the panel; if the reload fails again,
        // onReceivedError shows it again.
        errorView = (RelativeLayout) rootView.findViewById(AppResourceIds.Id.h5_web_err);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                binding.h5FragWv.reload();
                hideErrorView();
            }
        });

        binding.h5FragWv.getSettings().setJavaScriptEnabled(true);
        binding.h5FragWv.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.h5FragWv.getSettings().setDomStorageEnabled(true);
        binding.h5FragWv.getSettings().setDatabaseEnabled(true);
        // Exposes this fragment's @JavascriptInterface methods to page scripts under the name
        // MTAppJsbridge.
        binding.h5FragWv.addJavascriptInterface(this, "MTAppJsbridge");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.h5FragWv.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Offline at setup time, cached content is used even when stale; the mode is chosen once
        // here and not updated when connectivity changes.
        if (NetUtil.isNetworkAvailable(getActivity())) {
            binding.h5FragWv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.h5FragWv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        binding.h5FragWv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.h5FragWv.getSettings().setAllowFileAccess(true);
        // This client is replaced further down by progressChromeClient, which is the one left in
        // effect.
        WebChromeClient defaultChromeClient = new WebChromeClient();
        binding.h5FragWv.setWebChromeClient(defaultChromeClient);
        VdsAgent.setWebChromeClient((WebView) binding.h5FragWv, defaultChromeClient);
        // Cache, form data and history are wiped before the first load, so each new view starts
        // without an earlier session's pages.
        binding.h5FragWv.clearCache(true);
        binding.h5FragWv.clearFormData();
        binding.h5FragWv.clearHistory();
        binding.h5FragWv.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar hides when any page finishes, whether or not it failed.
                binding.pbHome.setVisibility(View.GONE);

                LogUtil.logD("onPageFinished url " + url);

                // An error reported during this load keeps the panel visible; otherwise a panel
                // left from an earlier failure is hidden.
                if (!errorShowing) {
                    hideErrorView();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                LogUtil.logD("onPageStart url " + url);

                // Reset at each start so that an error from a previous page does not keep the
                // panel up after a successful load.
                errorShowing = false;
                binding.pbHome.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl + " errorCode " + errorCode);

                // Only DNS failure and timeout show the panel; other errors leave whatever the
                // WebView renders. On API 23 and later the newer overload's super call forwards
                // main-frame errors here as well.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                        || errorCode == WebViewClient.ERROR_TIMEOUT) {
                    showErrorView();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.logD(">23 onReceivedError url " + error.getDescription());
                LogUtil.logD(">23 onReceivedError getErrorCode " + error.getErrorCode());

                int errorCode = error.getErrorCode();
                // Failures of subresources such as images or scripts are ignored; only a failed
                // main document shows the panel.
                if (request.isForMainFrame() && (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                        || errorCode == WebViewClient.ERROR_TIMEOUT)) {
                    showErrorView();
                }
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString());
                LogUtil.logD("onReceivedHttpError errorResponse.getStatusCode() " + errorResponse.getStatusCode());
                int code = errorResponse.getStatusCode();
                if (code == WebViewClient.ERROR_HOST_LOOKUP
                        || code == WebViewClient.ERROR_TIMEOUT) {
                    showErrorView();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // On Lollipop and later the default request overload calls the string overload
                // through super, so the version checks in both overloads give one log line per
                // request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    LogUtil.logD("url " + request.getUrl().getPath());
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    LogUtil.logD("url " + url);
                }

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Addresses that WebAddressUtil.openOutside handles are consumed and never loaded
                // in the WebView; any other address is loaded here.
                if (WebAddressUtil.openOutside(view.getContext(), url)) {
                    return true;
                }
                view.loadUrl(url);
                VdsAgent.loadUrl((View) view, url);
                return false;
            }

        });

        WebChromeClient progressChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);

                // Shows load progress on the same bar that onPageStarted reveals and
                // onPageFinished hides.
                binding.pbHome.setProgress(newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        binding.h5FragWv.setWebChromeClient(progressChromeClient);
        VdsAgent.setWebChromeClient((WebView) binding.h5FragWv, progressChromeClient);
    }

    private void loadOrderDetail() {
        if (orderId != 0) {
            loadPage(WebAddressUtil.getMallOrderDetail() + orderId);
        }
    }

    private void refreshCookiesAndReload() {
        CookieSyncManager.createInstance(getActivity());
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // Unlike loadPage, this stops quietly on an empty token or on failure and leaves the
        // current page as it is; on success it reloads the current page instead of loading a new
        // address.
        ApiUtil.getMallCookie("1", new ApiUtil.OnMallCookieListener() {
            @Override
            public void onMallCookieSuccess(String mallToken) {
                if (mallToken == null || TextUtils.isEmpty(mallToken)) {
                    return;
                }
                // Cookies are set against the mall home address, not the address of the page
                // currently shown.
                String url = WebAddressUtil.getMallHome();
                UserInfo userInfo = UserInstance.get().getUserInfo();
                cookieManager.setCookie(url, "mallToken=" + mallToken);
                cookieManager.setCookie(url, "merchantNo=" + userInfo.getMerchantNo());
                cookieManager.setCookie(url, "parentMerchantNo=" + userInfo.getParentMerchantNo());
                cookieManager.setCookie(url, "appKey=" + NetConfig.create().getAppKey());
                cookieManager.setCookie(url, "yopToken=" + userInfo.getAccessToken());
                CookieSyncManager.getInstance().sync();

                binding.h5FragWv.reload();
            }

            @Override
            public void onMallCookieFail(String msg) {

            }
        });
    }

    private void showErrorView() {
        errorShowing = true;
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideErrorView() {
        errorShowing = false;
        errorView.setVisibility(View.GONE);
    }

    private void loadHome() {
        loadPage(WebAddressUtil.getMallHome());
    }

    private void clearCookies() {
        try {
            CookieSyncManager.createInstance(getActivity());
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats an empty stored access token as logged out; loadPage and navLogin branch on this.
     */
    public boolean isLoggedOut() {
        return StringUtil
                .isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }

    /**
     * Page scripts call this off the UI thread, so the work is posted to it; the JSON becomes a
     * ShareGood handed to the share presenter.
     */
    @JavascriptInterface
    public void gotoShare(final String json) {
        LogUtil.i("gotoShare " + json);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareGood good = JsonConverter.fromJson(json, ShareGood.class);
                if (sharePresenter == null) {
                    sharePresenter = new SharePresenter((BaseActivity) getActivity(), FragMall.this);
                }
                sharePresenter.getShare(good);
            }
        });
    }

    /**
     * Opens the wallet pre-payment route with the raw JSON and the mall entrance marker, then, if
     * the payload parsed to an order, records its id and loads that order's detail page under the
     * wallet screen. Example: an order id of 42 loads the order-detail address followed by 42.
     */
    @JavascriptInterface
    public void pursePay(final String json) {
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("pursePay = " + json);
                MallOrder order = JsonConverter.fromJson(json, MallOrder.class);
                navigation(build("/invite/walletPre")
                        .withString("wallet_cmd", "wallet_cmd_pay")
                        .withString("wallet_pay_params", json)
                        .withString("wallet_pay_ectrance", "wallet_pay_ectrance_mall"));

                // If parsing gives null, orderId keeps its earlier value and loadOrderDetail uses
                // that.
                if (order != null) {
                    orderId = order.getOrderId();
                }
                loadOrderDetail();
            }
        });
    }

    /**
     * A logged-out user is sent to the login screen; a logged-in one gets fresh cookies and a
     * reload, which recovers a page that asked to log in with stale cookies.
     */
    @JavascriptInterface
    public void navLogin() {
        LogUtil.i("navLogin ");
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoggedOut()) {
                    navigation("/user/LoginVC");
                } else {
                    refreshCookiesAndReload();
                }
            }
        });
    }

    /**
     * Expects a JSON object whose target key names a route; the whole JSON is passed on as
     * H5_ADDRESS. A reload key sets needReload so the page reloads when this fragment resumes.
     * Malformed JSON, or a reload value that cannot be read as a boolean, is logged and nothing
     * opens.
     */
    @JavascriptInterface
    public void naviWeb(final String json) {
        LogUtil.i("naviWeb: " + json);
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject js = new JSONObject(json);

                    if (js.has("reload")) {
                        needReload = js.getBoolean("reload");
                    }

                    navigation(build(js.optString("target"))
                            .withString("H5_ADDRESS", json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Showing or hiding the fragment does nothing here; only onResume can trigger a reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the share presenter created by gotoShare.
        sharePresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
