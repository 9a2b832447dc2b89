/*
 * Hosts an H5 page in a WebView and lets that page drive native features through a JavaScript
 * bridge. onCreate reads an address JSON from the intent. initAddress turns it into the url and
 * creates the WeChat API handle, then initWebView configures the WebView, registers this activity
 * as the "MTAppJsbridge" object and loads the url. Bridge methods mostly post onto the UI thread
 * to change the title bar button, bottom button, popups or stored user data, or to navigate. The
 * WebView client keeps currentUrl and loadFailed, which decide back handling and the error view,
 * and share popups dim the page with a mask view while shown.
 */
package com.peltero.cp.h5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.H5ActH5Binding;
import com.peltero.cp.h5.ui.QRCodePopWindow;
import com.peltero.cp.h5.ui.SharePopWindow;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BitmapUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseAbActivity implements QRCodePopWindow.QRCodeClickListener, SharePopWindow.ShareClickListener {

    H5ActH5Binding binding;
    RelativeLayout errorView;
    protected String url = "";

    /**
     * Whether load failed.
     */
    private boolean loadFailed = false;
    private SharePopWindow sharePopWindow = null;
    private QRCodePopWindow qrCodePopWindow;
    private View maskView;
    /**
     * Last url reported by onPageFinished; onBackPressed checks it for the result path.
     */
    private String currentUrl;
    /**
     * Set by the shouldRefresh bridge call and consumed by onResume, which reloads once and clears
     * it.
     */
    boolean needRefresh;

    /**
     * Address JSON from the "H5_ADDRESS" intent extra; initAddress only builds url and wxApi when
     * it is not empty.
     */
    private String addressJson = "";
    /**
     * Screen density, set in initAddress and used by showBottomButton to turn 80dp into pixels.
     */
    protected float density;
    /**
     * Created only in initAddress when an address is present; the share handlers and shareMicro
     * call it without checking.
     */
    private IWXAPI wxApi;


    protected final void hideTitleBar() {
        binding.titleBar.setVisibility(View.GONE);
    }

    /**
     * Empty hook that subclasses may override; naviWeb calls it with the raw JSON on the bridge
     * thread, before posting navigation to the UI thread.
     */
    protected void onUrlChanged(final String json) {

    }

    /**
     * Uses the same "H5_ADDRESS" key that onCreate reads, so the target screen can rebuild its url
     * from this JSON.
     */
    private Postcard putAddress(Postcard postcard, WebAddress address) {
        return postcard.withString("H5_ADDRESS", JsonConverter.toJson(address));
    }

    /**
     * Captures the WebView's drawing cache, shrinks it and sends it to WeChat as an image message;
     * scene picks chat or timeline as passed by shareIconClick.
     */
    private void shareBitmap(final int scene) {
        binding.h5ActWv.setDrawingCacheEnabled(true);
        Bitmap bitmap = binding.h5ActWv.getDrawingCache();
        LogUtil.i("before bitmap : " + bitmap.getByteCount());
        // Each side is scaled to three quarters, e.g. 1080x1920 becomes 810x1440, about 56% of the
        // original pixels.
        bitmap = ThumbnailUtils.extractThumbnail(
                bitmap,
                bitmap.getWidth() * 3 / 4,
                bitmap.getHeight() * 3 / 4);
        LogUtil.i("after bitmap : " + bitmap.getByteCount());

        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        try {
            msg.mediaObject = imgObj;

            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // The launcher icon is scaled to 120x120 to serve as the message thumbnail.
            msg.thumbData = BitmapUtil.bmpToByteArray(Bitmap.createScaledBitmap(thumbBmp, 120, 120, true), true);  // 设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // A timestamp makes each request's transaction id distinct.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);

            thumbBmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try whether or not sending threw, so the drawing cache is turned off
        // again.
        binding.h5ActWv.setDrawingCacheEnabled(false);
    }

    private void fillAuthForm(AuthUserInfo userInfo, WebView webView){
        // JSONObject.quote turns each value into an escaped JavaScript string literal;
        // String.valueOf makes a null value the text "null" rather than failing.
        String js = "javascript:document.getElementById('user_name').value = "+JSONObject.quote(String.valueOf(userInfo.getUserName()))
                +";document.getElementById('user_identity').value="+JSONObject.quote(String.valueOf(userInfo.getIdCard()))
                +";document.getElementById('tel').value="+ JSONObject.quote(String.valueOf(UserInstance.get().getUserInfo().getPhoneNumber()))+";";
        // From KitKat the script runs through evaluateJavascript with a callback that ignores the
        // result; older versions run it as a javascript: url.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        } else {
            webView.loadUrl(js);
            VdsAgent.loadUrl((View) webView, js);
        }
    }

    /**
     * Does nothing for an empty target; otherwise routes there, carrying the bean's address as
     * JSON when it has one.
     */
    private void navigateMe(UpdateInfo.PageConfigVersion.MeBean bean) {
        String s = bean.getTarget();

        if (StringUtil.isEmpty(s)) {
            return;
        }

        if (bean.getAddress() != null) {
            navigation(putAddress(build(s), bean.getAddress()));
        } else {
            navigation(s);
        }
    }

    /**
     * Turning on adds a new semi-transparent full-size view to the parent layout; turning off
     * removes only the last one added, so on and off calls must pair.
     */
    private void toggleMask(boolean on) {
        if (on) {
            maskView = new View(this);
            maskView.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.tran_gray_medium)));
            binding.h5RlParent.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.h5RlParent.removeView(maskView);
        }
    }

    /**
     * The popup is built once with the first JSON; later calls reuse it and ignore their json
     * argument. Its dismiss listener removes the mask.
     */
    private void showQRCode(String json) {
        if (qrCodePopWindow == null) {
            qrCodePopWindow = new QRCodePopWindow(this, json, binding.h5RlParent, this);
            qrCodePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleMask(false);
                }
            });
        }
        // Skips showing while finishing or when already visible, so the mask is added at most once
        // per show.
        if (!this.isFinishing() && !qrCodePopWindow.isShowing()) {
            qrCodePopWindow.showShareView();
            toggleMask(true);
        }
    }


    /**
     * Returns the bitmap as PNG bytes if they fit in size, else as JPEG at falling quality until
     * they fit; the result can still exceed size.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int options = 100;
        // Quality tries 100, 90, and so on down to 20: after the pass at 20, options becomes 10
        // and the loop stops, so at most nine JPEG passes run.
        while (baos.toByteArray().length > size && options != 10) {
            baos.reset();//清空baos
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            LogUtil.i("bmpToByteArray " + baos.toByteArray().length);
            options -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * Builds url from the address JSON: each name in param becomes "name=value" with the value
     * from ApiUtil.getParaVal, joined by "&" after a "?".
     */
    private void initAddress() {
        density = getResources().getDisplayMetrics().density;

        if (!StringUtil.isEmpty(addressJson)) {
            WebAddress webAddress = JsonConverter.fromJson(addressJson, WebAddress.class);
            LogUtil.logD("WebActivity onCreate " + webAddress.getUrl());
            if (webAddress.getParam() != null && webAddress.getParam().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                boolean flag = true;

                // flag is true only for the first name, so "&" goes between pairs only, e.g. names
                // a and b give "a=1&b=2".
                for (String string : webAddress.getParam()) {
                    if (!flag) {
                        stringBuilder.append("&");
                    }
                    stringBuilder.append(string).append("=").append(ApiUtil.getParaVal(string));
                    flag = false;
                }
                LogUtil.i("append " + stringBuilder.toString());
                // With paramEncode "1" the whole query string, not each value, is Base64-encoded
                // before it is appended after "?".
                if ("1".equals(webAddress.getParamEncode())) {
                    url = webAddress.getUrl() + "?" + Base64.encodeToString(stringBuilder.toString().getBytes(), Base64.DEFAULT);
                } else {
                    url = webAddress.getUrl() + "?" + stringBuilder.toString();
                }
            } else {
                url = webAddress.getUrl();
            }
            wxApi = WXAPIFactory.createWXAPI(this, getAPPID());
            LogUtil.logD("WebActivity final " + url);
        }
    }

    /**
     * Shows the bottom button with the given title, places it above the bottom of the WebView and
     * makes a click open the share window.
     */
    private void showBottomButton(final String title) {
        if (binding.h5BtnBottom.getVisibility() != View.VISIBLE) {
            binding.h5BtnBottom.setVisibility(View.VISIBLE);
        }

        // Margin is parent height minus WebView height minus 80dp; e.g. 2000 - 1600 - 80*2 = 240,
        // while 1920 - 1800 - 80*3 = -120 is clamped to 0.
        int bottom = (int) (binding.h5FlParent.getHeight() - binding.h5ActWv.getHeight() - density * 80);
        if (bottom <= 0) {
            bottom = 0;
        }
        ((FrameLayout.LayoutParams) binding.h5BtnBottom.getLayoutParams()).bottomMargin = bottom;
        binding.h5BtnBottom.setText(title);
        // Each call replaces the click listener; onPageStarted hides the button, so the page must
        // call showBottomBtn again after every navigation.
        binding.h5BtnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showShareWindow();
            }
        });
    }


    /**
     * Must run after initAddress because it ends by loading url.
     */
    private void initWebView() {
        errorView = (RelativeLayout) findViewById(R.id.h5_web_err);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the error view retries the page and hides the error until a new error
                // callback shows it again.
                binding.h5ActWv.reload();
                hideError();
            }
        });

        WebSettings webSettings = binding.h5ActWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Page script reaches the public @JavascriptInterface methods below through this object
        // name.
        binding.h5ActWv.addJavascriptInterface(this, "MTAppJsbridge");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Cache mode is chosen once, at setup: offline it prefers cached content over the network.
        if (NetUtil.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccess(true);

        // consume long clicks so the web view shows no context menu
        binding.h5ActWv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


        // onPageStarted clears loadFailed, the error callbacks set it through showError, and
        // onPageFinished hides the error view only if it is still clear.
        binding.h5ActWv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                setHeadTitle(view.getTitle());
                binding.pbHome.setVisibility(View.INVISIBLE);
                // Saved for onBackPressed, which finishes the activity on the result path.
                currentUrl = url;
                LogUtil.logD("onPageFinished url " + url);
                if (!loadFailed) {
                    hideError();
                }
                // On the credit form page, fields are filled from the cached auth info, or after
                // fetching user info when none is cached.
                if (url != null && url.contains("credit-form.example")) {
                    final AuthUserInfo userInfo = UserInstance.get().getAuthUserInfo();
                    if (userInfo != null) {
                        fillAuthForm(userInfo, view);
                    } else {
                        HttpUtil.send(ApiUtil2.getUserInfo(), new YListener() {
                            @Override
                            public void preExecute(String mtid) {
                            }

                            @Override
                            public void postExecuteFail(String mtid, Pair<String, String> error) {
                            }

                            @Override
                            public void postExecute(String mtID, String body) {
                                AuthUserInfo authUserInfo = JsonConverter.fromJson(body, AuthUserInfo.class);
                                // Caches the raw response body so the next visit to the form fills
                                // without a request.
                                UserInstance.get().setAuthUserInfo(body);
                                fillAuthForm(authUserInfo, view);
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the flag for each new load so an earlier failure does not keep the error
                // view up.
                loadFailed = false;
                binding.pbHome.setVisibility(View.VISIBLE);//show progressbar when start loading
                // Hides the bottom button because it belongs to the previous page.
                if(binding.h5BtnBottom.getVisibility()==View.VISIBLE){
                    binding.h5BtnBottom.setVisibility(View.GONE);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl);
                // Only host lookup failures and timeouts show the error view; other error codes
                // only log.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_TIMEOUT) {
                    showError();
                }
            }

            @RequiresApi(api = 23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.logD(">23 onReceivedError url " + error.getErrorCode());
                int errorCode = error.getErrorCode();
                // Ignores subresource failures so a missing image or script does not cover a page
                // that loaded.
                if (request.isForMainFrame() && (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT)) {
                    showError();
                }
            }

            @RequiresApi(api = 21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString());

                if (errorResponse.getStatusCode() == ERROR_HOST_LOOKUP || errorResponse.getStatusCode() == ERROR_TIMEOUT) {
                    showError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                LogUtil.logD("onReceivedHttpError url " + error.getUrl() + " " + error.toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Mirrors load progress on the progress bar, and reports start and end to VdsAgent around
        // it.
        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                binding.pbHome.setProgress(newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        binding.h5ActWv.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient((WebView) binding.h5ActWv, chromeClient);
        loadUrl();
    }

    /**
     * Loads url, sending "Authorization: Bearer <token>" only when WebAddressUtil.isOwnPage
     * accepts the url; the log records only whether the token is empty.
     */
    protected void loadUrl() {
        String mAuthToken = UserInstance.get().getUserInfo().getAccessToken();
        LogUtil.i("UserInstance.get().getUserInfo().getAccessToken() " + (StringUtil.isEmpty(mAuthToken) ? "empty" : "present"));
        Map<String, String> extraHeaders = new HashMap<String, String>();
        if (WebAddressUtil.isOwnPage(url)) {
            extraHeaders.put("Authorization", "Bearer " + mAuthToken);
        }
        binding.h5ActWv.loadUrl(url, extraHeaders);
        VdsAgent.loadUrl((View) binding.h5ActWv, url, extraHeaders);
    }

    /**
     * Fills the title bar's right slot from a MeBean JSON: an icon hides the text, otherwise the
     * title text is shown; a click runs navigateMe with that bean.
     */
    private void loadRightButton(String json) {
        if (StringUtil.isEmpty(json)) {
            return;
        }
        try {
            final UpdateInfo.PageConfigVersion.MeBean bean = JsonConverter.fromJson(json, UpdateInfo.PageConfigVersion.MeBean.class);
            LogUtil.i("JavascriptInterface loadRight " + json);

            if (!StringUtil.isEmpty(bean.getIcon())) {
                binding.msgRight.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.VISIBLE);

                loadIcon(bean.getIcon(), binding.ivRight);
            } else {
                binding.msgRight.setVisibility(View.VISIBLE);
                binding.ivRight.setVisibility(View.GONE);
                binding.msgRight.setText(bean.getTitle());
            }

            binding.flRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigateMe(bean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets loadFailed so onPageFinished leaves the error view up.
     */
    private void showError() {
        loadFailed = true;
        errorView.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        // Clears loadFailed as well, so a later onPageFinished keeps the view hidden.
        loadFailed = false;
        errorView.setVisibility(View.GONE);
    }


    /**
     * Reads the application label string; if the package lookup fails, the default string set
     * above is returned.
     */
    public static String getAppName(Context context) {
        int labelRes;
        String appName = "它";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default name
        }
        return appName;
    }


    /**
     * Handles the QR popup's buttons: one shares the Data url as a WeChat web page, after checking
     * WeChat is installed, and the other saves the QR image.
     */
    @Override
    public void QRCodeIconClick(String type, String Data) {
        LogUtil.e("QRCodeIconClick = " + type + "------" + Data);
        if (type.equals("weixin_share_friends")) {
            if (!wxApi.isWXAppInstalled()) {
                showToast("您的设备没有安装微信！");
                return;
            }
            ShareUtils.shareWebPage(wxApi, this, Data, "诚意招聘合伙人，有钱大家赚", "正规一清，长久生意，点开入驻，即刻展业", "", 0);
        } else if (type.equals("save_loacl")) {
            qrCodePopWindow.saveImage();
        }
    }

    /**
     * Handles the share popup's buttons; the WeChat install check runs before the type is
     * examined, so it applies to every type.
     */
    @Override
    public void shareIconClick(String type) {
        if (!wxApi.isWXAppInstalled()) {
            showToast("您的设备没有安装微信！");
            return;
        }

        if (type.equals("weixin_share_friends")) {
            shareBitmap(SendMessageToWX.Req.WXSceneSession);
        } else if (type.equals("weixin_share_friendcircle")) {
            shareBitmap(SendMessageToWX.Req.WXSceneTimeline);
        } else {
            showToast("out of range!");
        }
    }

    /**
     * Returns the WX_APPID meta-data value from the manifest, or an empty string when the package
     * lookup fails.
     */
    public String getAPPID() {
        String APP_ID = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            APP_ID = appInfo.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            APP_ID = "";
        }
        return APP_ID;
    }

    /**
     * getPathImage maps the path to a bundled drawable; Glide fetches the url into the view when
     * there is none.
     */
    protected final void loadIcon(String url, ImageView imageView) {
        int icons = getPathImage(url);
        // 0 means no bundled image for this path, so load it remotely
        if (icons == 0) {
            Glide.with(WebActivity.this).load(url).into(imageView);
        } else {
            imageView.setImageResource(icons);
        }
    }

    ////////////////////JSBRIDGE INTERFACE////////////////////
    @JavascriptInterface
    public void closeActRed() {
        LogUtil.i("closeActRed: ");
        // Bridge methods are called on a WebView background thread, so UI work and broadcasts are
        // posted with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent("broad_cast_close_red"));
            }
        });
    }

    /**
     * The json argument is ignored; the page triggers the same back handling as the system back
     * key.
     */
    @JavascriptInterface
    public void goBack(String json) {
        LogUtil.i("goBack");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @JavascriptInterface
    public void loadRight(final String json) {
        LogUtil.i("loadRight " + json);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRightButton(json);
            }
        });
    }

    /**
     * Routes to the target string as given, on the UI thread.
     */
    @JavascriptInterface
    public void naviActivity(final String target) {
        LogUtil.i("naviActivity " + target);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigation(target);
            }
        });
    }

    /**
     * Reads a single-key JSON object; with key "promotType" in any case, e.g. {"promotType":"2"},
     * it stores the value in both the user and merchant info, then broadcasts "broad_cast_invite".
     */
    @JavascriptInterface
    public void naviNotify(final String json) {
        LogUtil.i("naviNotify " + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> iterator = jsonObject.keys();
                    // Only the first key is read; any others are ignored, and an empty object does
                    // nothing.
                    if (iterator.hasNext()) {//一个key值
                        String k = iterator.next();
                        String v = jsonObject.getString(k);
                        if ("promotType".equalsIgnoreCase(k)) {
                            UserInfo userInfo = UserInstance.get().getUserInfo();
                            userInfo.setMerchantType(v);
                            // Each object is written back as JSON so the change persists in
                            // UserInstance.
                            UserInstance.get().setUserInfo(JsonConverter.toJson(userInfo));
                            MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
                            merchantInfo.setPromotType(v);
                            UserInstance.get().setMerchantInfo(JsonConverter.toJson(merchantInfo));

                            //broadcast邀请码更新广播
                            Intent intent = new Intent("broad_cast_invite");
                            sendBroadcast(intent);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged.
                    LogUtil.i("naviNotify " + json + " ex " + e.toString());
                }
            }
        });
    }

    /**
     * Opens another screen whose target comes from the JSON's "target" field, passing the whole
     * JSON as its address; a JSON parse failure only prints the stack trace.
     */
    @JavascriptInterface
    public void naviWeb(final String json) {
        LogUtil.i("naviWeb: " + json);
        onUrlChanged(json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    navigation(build(jsonObject.optString("target")).withString("H5_ADDRESS", json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On the result path the activity closes even if WebView history remains; elsewhere back steps
     * through WebView history before leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (currentUrl != null && currentUrl.contains("query/result")) {
            //finish act when the result path reached
            finish();
        } else if (binding.h5ActWv.canGoBack()) {
            binding.h5ActWv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binding must exist and addressJson must be read before initAddress, which must run before
     * initWebView loads url.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.h5_act_h5);
        addressJson = getIntent().getStringExtra("H5_ADDRESS");
        LogUtil.i("WebActivity onCreate " + System.currentTimeMillis());
        initAddress();
        initWebView();
    }

    /**
     * Removes child views and destroys the WebView after the base class finishes its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.h5ActWv != null) {
            binding.h5ActWv.removeAllViews();
            binding.h5ActWv.destroy();
        }
    }

    /**
     * Forwards permission results to the QR popup, if it exists, so its image save can proceed
     * after the user answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (qrCodePopWindow != null) {
            qrCodePopWindow.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Reload requested by the page through shouldRefresh happens here, once, when the user returns
     * to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            binding.h5ActWv.reload();
            needRefresh = false;
        }
        LogUtil.i("WebActivity onResume " + System.currentTimeMillis());
    }

    /**
     * Shows the QR popup with the page's JSON; only the first call's JSON is used, as showQRCode
     * explains.
     */
    @JavascriptInterface
    public void shareAgent(final String json) {
        LogUtil.i("shareAgent");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showQRCode(json);
            }
        });
    }

    /**
     * Shares a WeChat mini program card; unlike most bridge methods it runs directly on the bridge
     * thread.
     */
    @JavascriptInterface
    public void shareMicro(String json) {
        LogUtil.i("shareMicro : " + json);
        String baseUrl;
        String inviteCode = null;

        // Expects {"baseUrl": ..., "inviteCode": ...}; a missing inviteCode only leaves it null,
        // and a body that is not JSON is used as baseUrl as a whole.
        try {
            JSONObject jsonObject = new JSONObject(json);
            baseUrl = jsonObject.getString("baseUrl");
            {
                try {
                    inviteCode = jsonObject.getString("inviteCode");
                    LogUtil.i(" inviteCode " + inviteCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            baseUrl = json;
        }

        AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
        // Invite code falls back to the cached auth info's code, then to empty; e.g. code ABC and
        // parent merchant M1 give "i=ABC&p=M1".
        String param
                = "i=" + (StringUtil.isEmpty(inviteCode) ? (authUserInfo != null ? authUserInfo.getInviteCode() : "") : inviteCode)
                + "&p=" + UserInstance.get().getUserInfo().getParentMerchantNo();

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.path = "pages/login/login?" + param;
        // baseUrl is joined directly to the parameters with no separator, so the page must send it
        // ending in "?" or "&".
        String webPageUrl = baseUrl + param;
        LogUtil.i("webPageUrl " + webPageUrl + " \n param " + param);
        miniProgramObj.webpageUrl = webPageUrl;//低版本的网页链接
        miniProgramObj.userName = "MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // APP_DEBUG meta-data absent or 0 selects the release mini program, any other value
            // the preview one.
            if (info.metaData.getInt("APP_DEBUG", 0) == 0) {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            } else {
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
            }
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "【" + getAppName(this) + "】，一款可靠安全的收款APP！一点即卖，随时收款，赚钱只在一指尖！";                    // 小程序消息title

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the share image at full size; bmpToByteArray then brings
            // it toward 128 KB.
            options.inSampleSize = 1;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.i_share_micro, options);

            msg.thumbData = bmpToByteArray(bmp, 128 * 1024);  // 小程序消息封面图片，小于128k
            LogUtil.i("msg.thumbData size " + msg.thumbData.length);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话

            wxApi.sendReq(req);
            bmp.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the flag; the reload waits until onResume.
     */
    @JavascriptInterface
    public void shouldRefresh() {
        LogUtil.i("shouldRefresh: ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                needRefresh = true;
            }
        });
    }

    /**
     * Shows the bottom button titled with the page's text, on the UI thread.
     */
    @JavascriptInterface
    public void showBottomBtn(final String info) {
        LogUtil.i("showBottomBtn " + info);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showBottomButton(info);
            }
        });
    }

    @JavascriptInterface
    public void showCustomService(final String info) {
        LogUtil.i("showCustomService " + info);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the text "show", in any case, opens the customer service window; other
                // values do nothing.
                if ("show".equalsIgnoreCase(info)) {
                    CustomerServiceAnimUtil.creatWindow(WebActivity.this);
                }
            }
        });
    }

    /**
     * Creates the share popup once and reuses it; showing adds the mask, and its dismiss listener
     * removes it.
     */
    public void showShareWindow() {
        if (sharePopWindow == null) {
            sharePopWindow = new SharePopWindow(this, binding.h5RlParent, this);
            sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleMask(false);
                }
            });
        }
        if (!this.isFinishing() && !sharePopWindow.isShowing()) {
            sharePopWindow.showShareView();
            toggleMask(true);
        }
    }


}
