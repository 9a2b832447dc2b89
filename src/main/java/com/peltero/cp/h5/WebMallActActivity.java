/*
 * Loads a mall web page in a WebView, first fetching a mall token and writing it, along with user
 * and app identifiers, as cookies for the inherited url; the page still loads if the token fetch
 * fails. The page calls back through JavaScript-bridge methods: one to share a product, and one to
 * fetch a fresh token, rewrite the cookies for the mall home address and reload. onUrlChanged
 * reads a "reload" flag from navigation JSON, and onResume uses it to reload the page once.
 */
package com.peltero.cp.h5;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.SharePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.ShareGood;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.NetConfig;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WebMallActActivity extends WebActivity {

    /**
     * Set only by onUrlChanged and cleared in onResume, so each true value causes one reload.
     */
    private boolean reloadOnResume;

    @Override
    protected void onUrlChanged(String naviWebBefore) {
        try {
            LogUtil.i("naviWebBefore "+naviWebBefore);
            // For example, {"reload":true} sets the flag. JSON without the key keeps the previous
            // value, and a string that is not JSON is only printed.
            JSONObject jObj = new JSONObject(naviWebBefore);
            if (jObj.has("reload")) {
                reloadOnResume = jObj.getBoolean("reload");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created the first time gotoShare runs and reused after that.
     */
    private SharePresenter sharePresenter;

    @JavascriptInterface
    public void gotoShare(final String json) {
        LogUtil.i("gotoShare "+json);
        // Bridge methods are called on a WebView background thread, so parsing and sharing are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareGood shareGood = JsonConverter.fromJson(json, ShareGood.class);
                if (sharePresenter == null) {
                    sharePresenter = new SharePresenter(WebMallActActivity.this);
                }
                sharePresenter.getShare(shareGood);
            }
        });
    }


    @JavascriptInterface
    public void navLogin() {
        initWebView();
    }

    private void initWebView() {
        CookieSyncManager.createInstance(this);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed before the token is requested, so they are gone even if no
        // new cookies are written later.
        cookieManager.removeSessionCookie();
        ApiUtil.getMallCookie("1", new ApiUtil.OnMallCookieListener() {
            @Override
            public void onMallCookieSuccess(String mallToken) {
                // A null or empty token returns without setting cookies or reloading.
                if (mallToken == null || TextUtils.isEmpty(mallToken)) {
                    return;
                }
                String mallUrl = WebAddressUtil.getMallHome();
                UserInfo userInfo = UserInstance.get().getUserInfo();
                // These cookies are set for the mall home address, while initAddress sets them for
                // the inherited url.
                cookieManager.setCookie(mallUrl, "mallToken=" + mallToken);
                cookieManager.setCookie(mallUrl, "merchantNo=" + userInfo.getMerchantNo());
                cookieManager.setCookie(mallUrl, "parentMerchantNo=" + userInfo.getParentMerchantNo());
                cookieManager.setCookie(mallUrl, "appKey=" + NetConfig.create().getAppKey());
                cookieManager.setCookie(mallUrl, "yopToken="+userInfo.getAccessToken());
                // Flushes the cookies before the reload, so the reloaded request carries them.
                CookieSyncManager.getInstance().sync();
                binding.h5ActWv.reload();
            }

            @Override
            public void onMallCookieFail(String reason) {
            }
        });
    }

    private void initAddress() {
        try {

            CookieSyncManager.createInstance(this);
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();

            // This success path does not check the token, so a null token is written as
            // "mallToken=null".
            ApiUtil.getMallCookie("", new ApiUtil.OnMallCookieListener() {
                @Override
                public void onMallCookieSuccess(String mallToken) {

                    UserInfo userInfo = UserInstance.get().getUserInfo();

                    cookieManager.setCookie(url, "mallToken=" + mallToken);
                    cookieManager.setCookie(url, "merchantNo=" + userInfo.getMerchantNo());
                    cookieManager.setCookie(url, "parentMerchantNo=" + userInfo.getParentMerchantNo());
                    cookieManager.setCookie(url, "appKey=" + NetConfig.create().getAppKey());
                    cookieManager.setCookie(url, "yopToken="+userInfo.getAccessToken());
                    CookieSyncManager.getInstance().sync();
                    binding.h5ActWv.loadUrl(url);
                    VdsAgent.loadUrl((View) binding.h5ActWv, url);
                }

                @Override
                public void onMallCookieFail(String reason) {
                    // On failure the page is still loaded, but without the new cookies.
                    binding.h5ActWv.loadUrl(url);
                    VdsAgent.loadUrl((View) binding.h5ActWv, url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // Runs after super.onCreate, because the callbacks use binding and url from the base
        // activity.
        initAddress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sharePresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // The flag is cleared before reloading, so the next resume does not reload again
            // unless onUrlChanged sets it.
            reloadOnResume = false;
            binding.h5ActWv.reload();
        }
    }
}
