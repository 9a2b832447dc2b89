/*
 * Hosts a web page inside a tab using a WebView. The page's URL comes from a serialized WebAddress
 * argument, and the page is loaded with a bearer-token Authorization header. An error overlay
 * covers the page when a main-frame load fails, and tapping it retries. Page script can call four
 * bridged methods: one sets a right-hand title-bar button, two route to other screens, and one
 * shows a status dialog. That dialog sets a pending-reload flag, which onResume or onHiddenChanged
 * consumes by reloading. A broadcast receiver, registered for the life of the view, wipes WebView
 * storage and reloads the page.
 */
package com.peltero.cp.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.FragmentH5Binding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentH5 extends BaseFrag {
    /**
     * Assigned in onCreateView; every other member dereferences it, so none of them may run before
     * the layout is inflated.
     */
    FragmentH5Binding binding;

    /**
     * True from showError until the next onPageStarted or hideError, so onPageFinished can tell a
     * failed load from a good one.
     */
    private boolean errorShown = false;

    /**
     * Empty until initUrl runs; loadUrlWithAuth always loads this field, so the receiver and
     * resume reloads reuse the URL computed once at view creation.
     */
    private String url = "";

    /**
     * Stores the address as JSON under "H5_ADDRESS", the same key initUrl reads back, so a
     * destination built like this fragment rebuilds its URL from it.
     */
    private Postcard withAddress(Postcard postcard, WebAddress address) {
        String sAdd = JsonConverter.toJson(address);
        return postcard.withString("H5_ADDRESS", sAdd);
    }

    RelativeLayout errorView;

    /**
     * On "broad_cast_invite", clears cache, form data, history and two WebView database files,
     * then reloads with the current token; any exception, including one from a detached activity,
     * is printed instead of thrown.
     */
    BroadcastReceiver inviteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            try {
                LogUtil.i("broadcastReceiver onReceive : " + intent.getAction());
                if ("broad_cast_invite".equals(intent.getAction())) {
                    binding.h5FragWv.clearCache(true);
                    binding.h5FragWv.clearFormData();
                    binding.h5FragWv.clearHistory();
                    getActivity().deleteDatabase("webview.db");
                    getActivity().deleteDatabase("webviewCache.db");
                    loadUrlWithAuth();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Called once per onCreateView and paired with the unregister in onDestroyView; registering
     * twice without that pairing would leak a receiver.
     */
    private void registerInviteReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_invite");
        getActivity().registerReceiver(inviteReceiver, intentFilter);
    }

    /**
     * A blank target does nothing; with an address the route carries it as JSON, otherwise the
     * bare route path is used.
     */
    private void navigateToMeBean(UpdateInfo.PageConfigVersion.MeBean bean) {
        String target = bean.getTarget();
        if (!StringUtil.isEmpty(target)) {
            if (bean.getAddress() != null) {
                navigation(withAddress(build(target), bean.getAddress()));
            } else {
                navigation(target);
            }
        }
    }

    /**
     * Null or empty input leaves the current button untouched. A parse failure is caught, so
     * malformed JSON from the page is only logged. A non-empty icon hides the text view and shows
     * the image; otherwise the title text is shown. Each call replaces the previous click
     * listener.
     */
    private void showRightButton(final String rightItems) {
        boolean empty = StringUtil.isEmpty(rightItems);
        try {
            if (!empty) {
                final UpdateInfo.PageConfigVersion.MeBean meBean = JsonConverter.fromJson(rightItems,
                        UpdateInfo.PageConfigVersion.MeBean.class);
                LogUtil.i("JavascriptInterface loadRight " + rightItems);
                if (!StringUtil.isEmpty(meBean.getIcon())) {
                    binding.msgRight.setVisibility(View.GONE);
                    binding.ivRight.setVisibility(View.VISIBLE);
                    loadIcon(meBean.getIcon(), binding.ivRight);
                } else {
                    binding.msgRight.setVisibility(View.VISIBLE);
                    binding.ivRight.setVisibility(View.GONE);
                    binding.msgRight.setText(meBean.getTitle());
                }
                binding.flRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        navigateToMeBean(meBean);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean pendingReload = false;

    private void initUrl() {
        // The tab is opened by its route alone; without an address it shows the invite home.
        String addressJson = getArguments().getString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteHome()));
        // With the default in place, this is empty only if the caller stored an empty string under
        // the key.
        if (!StringUtil.isEmpty(addressJson)) {
            WebAddress address = JsonConverter.fromJson(addressJson, WebAddress.class);
            LogUtil.logD("WebActivity onCreate " + address.getUrl());
            // Example: params ["a","b"] with values x and y from ApiUtil.getParaVal give
            // "a=x&b=y", so url becomes "<address url>?a=x&b=y"; the begin flag keeps the "&" off
            // the first pair.
            if (address.getParam() != null && address.getParam().size() > 0) {
                StringBuilder append = new StringBuilder();
                boolean begin = true;
                for (String para : address.getParam()) {
                    if (!begin) {
                        append.append("&");
                    }
                    begin = false;
                    append.append(para).append("=").append(ApiUtil.getParaVal(para));
                }
                LogUtil.i("append " + append.toString());
                // When paramEncode is "1", the whole joined query is Base64-encoded with flags 0
                // (Base64.DEFAULT), so the text after "?" is one encoded token rather than
                // key=value pairs.
                if ("1".equals(address.getParamEncode())) {
                    url = address.getUrl() + "?" + Base64.encodeToString(append.toString().getBytes(), 0);
                } else {
                    url = address.getUrl() + "?" + append.toString();
                }
            } else {
                // Without params the address URL is used unchanged, including any query it already
                // has.
                url = address.getUrl();
            }
        }
    }

    private void initWebView() {

        // The overlay sits over the WebView; tapping it reloads the current page and hides itself
        // right away, so a repeated failure shows it again.
        errorView = (RelativeLayout) binding.getRoot().findViewById(R.id.h5_web_err);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                binding.h5FragWv.reload();
                hideError();
            }
        });
        binding.msgTitle.setText("邀请");
        binding.h5FragWv.getSettings().setJavaScriptEnabled(true);
        binding.h5FragWv.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.h5FragWv.getSettings().setDomStorageEnabled(true);
        binding.h5FragWv.getSettings().setDatabaseEnabled(true);
        // Exposes this fragment to page script under "MTAppJsbridge"; only the
        // @JavascriptInterface methods are reachable, and they are called off the main thread,
        // which is why each posts its work through runOnUiThread.
        binding.h5FragWv.addJavascriptInterface(this, "MTAppJsbridge");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            binding.h5FragWv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        // Cache mode is chosen once at setup: online uses the normal cache rules, offline serves
        // cached copies even if stale; later connectivity changes do not update it.
        if (NetUtil.isNetworkAvailable(mContext)) {
            binding.h5FragWv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.h5FragWv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        }

        binding.h5FragWv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.h5FragWv.getSettings().setAllowFileAccess(true);
        // 禁止弹出webView菜单
        binding.h5FragWv.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Replaced below by progressChromeClient, which is the client that stays in effect.
        WebChromeClient defaultChromeClient = new WebChromeClient();
        binding.h5FragWv.setWebChromeClient(defaultChromeClient);
        VdsAgent.setWebChromeClient(binding.h5FragWv, defaultChromeClient);

        /**
         * 设置WebViewClient
         *
         */
        binding.h5FragWv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.pbHome.setVisibility(View.GONE);
                LogUtil.logD("onPageFinished url " + url);
                // Skipping hideError after a failure keeps the overlay up, since onPageFinished
                // still fires for a page that errored.
                if (!errorShown) {
                    hideError();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset at every page start so an error from an earlier load does not suppress
                // hideError for this one.
                errorShown = false;
                binding.pbHome.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl);
                showError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // From API 23 only main-frame failures show the overlay, so a failing image or
                // script does not cover a page that otherwise loaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LogUtil.logD(">23 onReceivedError url " + error.getDescription());
                    if (request.isForMainFrame()) {
                        showError();
                    }
                } else {
                    showError();
                }

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString());
                // Favicon requests are excluded so a missing site icon never triggers the overlay.
                if (request.isForMainFrame() && !request.getUrl().toString().contains("favicon.ico")) {
                    showError();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the request, so the overlay is shown in its
                // place.
                super.onReceivedSslError(view, handler, error);
                showError();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Both overloads only log. On API 21+ the base version of this overload forwards
                // to the String overload, so each logs only in its own API range to avoid logging
                // one request twice.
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
                // Links that openOutside handles stop here; others load in this WebView through
                // plain loadUrl, without the Authorization header that loadUrlWithAuth adds.
                // Returning true tells the WebView not to load the URL a second time.
                if (WebAddressUtil.openOutside(view.getContext(), url)) {
                    return true;
                }
                view.loadUrl(url);
                VdsAgent.loadUrl((View) view, url);
                return true;
            }
        });

        // 设置setWebChromeClient对象
        WebChromeClient progressChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view,
                                          int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                binding.pbHome.setProgress(newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        binding.h5FragWv.setWebChromeClient(progressChromeClient);
        VdsAgent.setWebChromeClient(binding.h5FragWv, progressChromeClient);
        // Relies on initUrl having set url already, which onCreateView ensures by calling it
        // first.
        loadUrlWithAuth();
    }

    private void showError() {
        errorShown = true;
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        errorShown = false;
        errorView.setVisibility(View.GONE);
    }

    /**
     * Reads the token on every call, so a reload after the user's info changes sends the new token
     * as "Bearer <token>".
     */
    private void loadUrlWithAuth() {
        Map<String, String> headers = new HashMap<>();
        String accessToken = UserInstance.get().getUserInfo().getAccessToken();
        headers.put("Authorization", "Bearer " + accessToken);
        binding.h5FragWv.loadUrl(url, headers);
        VdsAgent.loadUrl((View) binding.h5FragWv, url, headers);
    }


    /**
     * getPathImage returns a non-zero resource id for paths it recognizes; zero means the string
     * is loaded as a remote image by Glide, tied to this fragment's lifecycle.
     */
    protected final void loadIcon(String url, ImageView iconView) {
        final int iconImg = getPathImage(url);
        if (iconImg == 0) {
            Glide.with(this).load(url).into(iconView);
        } else {
            iconView.setImageResource(iconImg);
        }
    }

    @JavascriptInterface
    public void loadRight(final String rightItems) {
        LogUtil.i("loadRight " + rightItems);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRightButton(rightItems);
            }
        });
    }

    /**
     * The path is passed to navigation unchanged, so the page chooses any route.
     */
    @JavascriptInterface
    public void naviActivity(final String path) {
        LogUtil.i("naviActivity " + path);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigation(path);
            }
        });
    }

    /**
     * Expects JSON with a "target" route; the whole original JSON is forwarded as H5_ADDRESS so
     * the destination parses it as a WebAddress. A missing target yields "" from optString, and
     * malformed JSON is only printed.
     */
    @JavascriptInterface
    public void naviWeb(final String naviWeb) {
        LogUtil.i("naviWeb: " + naviWeb);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jObj = new JSONObject(naviWeb);
                    String target = jObj.optString("target");
                    navigation(build(target).withString("H5_ADDRESS", naviWeb));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.logD("FragmentH5 onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_h5, container, false);
        LogUtil.logD(url);
        // initUrl must run before initWebView, because initWebView ends by loading url.
        initUrl();
        initWebView();
        registerInviteReceiver();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so the receiver lives exactly as long as the
        // view.
        getActivity().unregisterReceiver(inviteReceiver);
    }

    /**
     * Mirrors the last onHiddenChanged value, so onResume can skip reloading a tab that is resumed
     * but currently hidden.
     */
    private boolean hidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        LogUtil.i("h5 onHiddenChanged " + hidden);
        // Completes a reload that was deferred while the tab was hidden; clearing the flag first
        // makes it happen only once.
        if (pendingReload && !hidden) {
            pendingReload = false;
            loadUrlWithAuth();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("h5 onResume " + hidden);
        if (pendingReload && !hidden) {
            pendingReload = false;
            loadUrlWithAuth();
        }
    }

    @JavascriptInterface
    public void showAlert(final String status) {
        LogUtil.i("showAlert " + status);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pendingReload = true;
                if ("SETTLED".equals(status)) {
                    new AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage(getResources().getString(R.string.cer_auditing_des))
                            .setPositiveButton("确定", null)
                            .setCancelable(true)
                            .show();
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage(getResources().getString(R.string.cer_need_open_service))
                            .setPositiveButton(getResources().getString(R.string.cer_dialog_donnot_open), new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.cer_dialog_goto_open), new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    navigation("/certify/MTCertifyExplainVC");
                                }
                            })
                            .setCancelable(false)
                            .show();
                }
            }
        });

    }
}
