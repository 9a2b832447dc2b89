/*
 * Runs a trade list screen with two panes: a swipe-to-refresh RecyclerView of receipt orders
 * grouped under sticky headers by cash status and paged when scrolled to the end, and a WebView
 * that shows the mall order page once a mall cookie has been fetched and set. Construction wires
 * the views, starts a first query and registers a broadcast receiver that reloads the mall page;
 * onActivityDestroy must run later to unregister it. orderList is one list shared with the
 * adapter: onSuccess replaces or appends to it, re-sorts it with TradeComparator and notifies the
 * adapter. The flags loadingMore and noMoreData steer each query result and gate further page
 * requests, while webError follows the web error overlay.
 */
package com.peltero.cp.trade.query.presenter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.databinding.ActivityTradeListBinding;
import com.peltero.cp.databinding.ItemBottomBinding;
import com.peltero.cp.databinding.ItemTradeHeaderBinding;
import com.peltero.cp.databinding.ItemTradeListBinding;
import com.peltero.cp.trade.query.model.IncomeStatus;
import com.peltero.cp.trade.query.model.TradeComparator;
import com.peltero.cp.trade.query.model.TradeList;
import com.peltero.cp.trade.query.ui.TradeListActivity;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.view.RecycleViewClickListener;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersAdapter;
import com.peltero.cp.utils.view.stickyheaderview.StickyRecyclerHeadersDecoration;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TradeListPresenter extends BasePresenter {
    /**
     * The binding and activity are held through weak references, and each use reads them with
     * get().
     */
    private WeakReference<ActivityTradeListBinding> bindingRef;
    private WeakReference<TradeListActivity> activityRef;
    /**
     * The binding's root view, cast to RelativeLayout by toggleMask and used as the popup anchor.
     */
    private View rootView;
    private TradeAdapter adapter;
    /**
     * The adapter stores this same list instance, so changes made here show up after its notify
     * calls.
     */
    private ArrayList<TradeList.OrderListBean> orderList = new ArrayList<>();
    /**
     * Paging cursor for tradeQuery, taken from the last order of the most recent non-empty page;
     * the first query passes null instead.
     */
    private String lastOrderNo = "";
    /**
     * Built lazily on the first showTypePopup call and reused after that.
     */
    private PopupWindow typePopup;
    /**
     * Set by the load-more listener and cleared only in refreshOrders; onSuccess reads it to
     * choose between appending and replacing.
     */
    private boolean loadingMore = false;
    /**
     * Set when a load-more page comes back empty; it blocks further page requests until
     * refreshOrders clears it.
     */
    private boolean noMoreData = false;
    /**
     * Mirrors the visibility of errorLayout and is reset at each page start.
     */
    private boolean webError = false;
    /**
     * Holds only the latest mask; toggleMask(false) removes that one, so each true call needs a
     * matching false call.
     */
    private View maskView;
    RelativeLayout errorLayout;

    /**
     * initViews must run first because refreshOrders can reach loadMallCookie, and its failure
     * path uses errorLayout, which initViews assigns.
     */
    public TradeListPresenter(TradeListActivity activity, ActivityTradeListBinding binding) {
        super(activity);
        bindingRef = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);
        rootView = bindingRef.get().getRoot();
        initViews();
        refreshOrders();
        registerPayReceiver();
    }

    /**
     * type is "" for refreshes and payment broadcasts and "1" after navLogin finds a logged-in
     * user. On success the returned string becomes the t cookie for the mall order address, which
     * is then loaded. On failure the error overlay is shown. Exceptions thrown while setting up
     * are printed and swallowed.
     */
    private void loadMallCookie(final String type) {
        try {
            CookieSyncManager.createInstance(activityRef.get());
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are dropped before the new t cookie is set in the callback below.
            cookieManager.removeSessionCookie();
            ApiUtil.getMallCookie(type, new ApiUtil.OnMallCookieListener() {
                @Override
                public void onMallCookieSuccess(String html) {
                    cookieManager.setCookie(WebAddressUtil.getMallOrder(), "t=" + html);
                    // Flushes the cookie into the CookieSyncManager created above, before the page
                    // load that needs the cookie.
                    CookieSyncManager.getInstance().sync();
                    ActivityTradeListBinding binding = bindingRef.get();
                    WebView view = binding.tradeWeb;
                    String mallOrder = WebAddressUtil.getMallOrder();
                    view.loadUrl(mallOrder);
                    VdsAgent.loadUrl((View) view, mallOrder);

                }

                @Override
                public void onMallCookieFail(String msg) {
                    showWebError();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true adds a new full-size translucent view on top of rootView's children, and false removes
     * the latest one; rootView must be a RelativeLayout or the cast throws.
     */
    private void toggleMask(boolean visibility) {
        if (visibility) {
            maskView = new View(activityRef.get());
            maskView.setBackgroundDrawable(new ColorDrawable(activityRef.get().getResources().getColor(AppResourceIds.Color2.tran_gray_medium)));
            ((RelativeLayout) rootView).addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ((RelativeLayout) rootView).removeView(maskView);
        }
    }

    /**
     * The action string matches the wallet_pay_ectrance extra that pursePay sends, so a broadcast
     * carrying it reloads the mall page.
     */
    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("wallet_pay_ectrance_order");
        activityRef.get().registerReceiver(payReceiver, filter);
    }

    @Override
    public void onActivityDestroy() {
        // Each registration must be undone exactly once; Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        activityRef.get().unregisterReceiver(payReceiver);
    }

    /**
     * Field initializers run before the constructor body, so this receiver exists by the time
     * registerPayReceiver uses it.
     */
    BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            switch (action) {
                case "wallet_pay_ectrance_order":
                    loadMallCookie("");
                    break;
            }
        }
    };


    @SuppressLint("JavascriptInterface")
    private void initViews() {
        // Returns before any wiring if the activity held by the base class is already gone.
        if (activityWeakReference.get() == null) return;

        bindingRef.get().srlTrade.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResourceIds.Color2.colorPrimary));
        bindingRef.get().srlTrade.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrders();
            }
        });

        bindingRef.get().rcvTrade.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(), LinearLayoutManager.VERTICAL, false));
        // This second call sets the spinner colour to colorAccent, replacing the colorPrimary set
        // above.
        bindingRef.get().srlTrade.setColorSchemeColors(activityWeakReference.get().getResources().getColor(AppResourceIds.Color2.colorAccent));
        adapter = new TradeAdapter(activityWeakReference.get(), bindingRef.get().rcvTrade, orderList);
        bindingRef.get().rcvTrade.setAdapter(adapter);
        // The adapter calls this after it has switched the footer to its loading state. When
        // noMoreData is set, the footer reset is posted to the view's queue so it runs after the
        // current scroll callback returns.
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (noMoreData) {
                    showToast("暂无更多数据");
                    bindingRef.get().rcvTrade.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setLoadingFooter(false);
                        }
                    });
                    return;
                }
                loadingMore = true;
                // With one order or none, no request is sent, yet loadingMore stays set.
                if (orderList.size() > 1) send(ApiUtil.tradeQuery(lastOrderNo));
            }
        });

        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        bindingRef.get().rcvTrade.addItemDecoration(headersDecoration);

        // notifyDataSetChanged reaches onChanged, but notifyItemInserted and notifyItemChanged
        // reach other observer methods, so cached headers are rebuilt only on full data changes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });

        bindingRef.get().rcvTrade.addOnItemTouchListener(new RecycleViewClickListener(bindingRef.get().rcvTrade, new RecycleViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Footer taps fall outside this range. The position is used directly as an index
                // into orderList, which holds only while headerCount is 0.
                if (position < adapter.headerCount + adapter.getDataCount()) {
                    navigation(build("/trade/EssayDetailVC").withSerializable("key_trade_bean", orderList.get(position)));
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        errorLayout = (RelativeLayout) bindingRef.get().getRoot().findViewById(AppResourceIds.Id.h5_web_err);
        // Tapping the overlay reloads the current page and hides the overlay; a repeated host
        // lookup or timeout error shows it again.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                bindingRef.get().tradeWeb.reload();
                hideWebError();
            }
        });
        //web view
        bindingRef.get().tradeWeb.getSettings().setJavaScriptEnabled(true);
        bindingRef.get().tradeWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        bindingRef.get().tradeWeb.getSettings().setDomStorageEnabled(true);
        bindingRef.get().tradeWeb.getSettings().setDatabaseEnabled(true);
        // From API 17, only methods annotated with JavascriptInterface (navLogin and pursePay
        // here) can be called from page script.
        bindingRef.get().tradeWeb.addJavascriptInterface(this, "MTAppJsbridge");

        // setMixedContentMode exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bindingRef.get().tradeWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The cache mode is chosen once, at setup: a normal load when online, cached content first
        // when offline.
        if (NetUtil.isNetworkAvailable(activityRef.get())) {
            bindingRef.get().tradeWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            bindingRef.get().tradeWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        bindingRef.get().tradeWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        bindingRef.get().tradeWeb.getSettings().setAllowFileAccess(true);
        // clearCache(true) removes disk cache files as well as memory cache.
        bindingRef.get().tradeWeb.clearCache(true);
        bindingRef.get().tradeWeb.clearFormData();
        bindingRef.get().tradeWeb.clearHistory();
        WebView tradeWeb = bindingRef.get().tradeWeb;
        WebChromeClient chromeClient = new WebChromeClient();
        tradeWeb.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(tradeWeb, chromeClient);

        bindingRef.get().tradeWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The overlay is hidden only if no error callback has set webError since
                // onPageStarted cleared it.
                bindingRef.get().pbHome.setVisibility(View.GONE);
                LogUtil.logD("onPageFinished url " + url);
                if (!webError) {
                    hideWebError();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webError = false;
                bindingRef.get().pbHome.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.logD("onReceivedError url " + failingUrl);
                // Pre-M callback: only host lookup and timeout errors show the overlay; other
                // errors are only logged.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_TIMEOUT) {
                    showWebError();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.logD(">23 onReceivedError url " + error.getDescription());
                int code = error.getErrorCode();
                // From M, the check also requires a main-frame request, so a failing subresource
                // does not show the overlay.
                if (request.isForMainFrame() && (code == ERROR_HOST_LOOKUP || code == ERROR_TIMEOUT)) {
                    showWebError();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.logD("onReceivedHttpError url " + request.getUrl().toString());
                int code = errorResponse.getStatusCode();
                if (code == ERROR_HOST_LOOKUP || code == ERROR_TIMEOUT) {
                    showWebError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            // On Lollipop and above, the default implementation passes the URL on to the String
            // overload below; that overload skips its log there, so each request is logged once.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    String path = request.getUrl().getPath();
                    LogUtil.logD("url " + path);
                }
                // Returning the default response lets the WebView load the resource itself.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    LogUtil.logD("url " + url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If WebAddressUtil.openOutside reports true, the URL counts as handled and
                // nothing loads here. Otherwise the URL is loaded in this same WebView, and true
                // stops the original navigation.
                if (WebAddressUtil.openOutside(view.getContext(), url)) {
                    return true;
                }
                view.loadUrl(url);
                VdsAgent.loadUrl((View) view, url);
                return true;
            }
        });
        WebView progressWeb = bindingRef.get().tradeWeb;
        WebChromeClient progressClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                VdsAgent.onProgressChangedStart(view, progress);
                super.onProgressChanged(view, progress);
                VdsAgent.onProgressChangedEnd(view, progress);
            }
        };
        // A WebView holds one WebChromeClient, so this replaces the plain client set earlier.
        progressWeb.setWebChromeClient(progressClient);
        VdsAgent.setWebChromeClient(progressWeb, progressClient);
    }

    private void showWebError() {
        webError = true;
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void hideWebError() {
        webError = false;
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the receipt list pane and sets the title to receipt orders.
     */
    private void showReceiptPage() {
        bindingRef.get().tradeRcyLayout.setVisibility(View.VISIBLE);
        bindingRef.get().tradeWebLayout.setVisibility(View.GONE);
        activityRef.get().setHeadTitle("收款订单");
    }

    /**
     * Shows the mall web pane and sets the title to shopping orders.
     */
    private void showMallPage() {
        bindingRef.get().tradeRcyLayout.setVisibility(View.GONE);
        bindingRef.get().tradeWebLayout.setVisibility(View.VISIBLE);
        activityRef.get().setHeadTitle("购物订单");
    }

    /**
     * Resets paging state and requests the first page with a null cursor. The mall page reloads
     * unless the launch intent's ORDER_ENTRANCE extra equals ORDER_ENTRANCE_SHOP, ignoring case; a
     * missing extra is null, does not match, and so still reloads.
     */
    private void refreshOrders() {
        noMoreData = false;
        loadingMore = false;
        send(ApiUtil.tradeQuery(null));
        bindingRef.get().srlTrade.setRefreshing(true);
        if (!"ORDER_ENTRANCE_SHOP".equalsIgnoreCase(activityRef.get().getIntent().getStringExtra("ORDER_ENTRANCE"))) {
            loadMallCookie("");
        }

    }

    /**
     * The popup offers the receipt pane, the mall pane, or cancel; each choice dismisses it, and
     * the dismiss listener removes the mask.
     */
    public void showTypePopup() {
        if (typePopup == null) {
            View popupView = LayoutInflater.from(activityRef.get()).inflate(AppResourceIds.Layout.select_trade_type, null);
            popupView.findViewById(AppResourceIds.Id.tv_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    typePopup.dismiss();
                    showReceiptPage();
                }
            });
            popupView.findViewById(AppResourceIds.Id.tv_mall).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    typePopup.dismiss();
                    showMallPage();
                }
            });
            popupView.findViewById(AppResourceIds.Id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    typePopup.dismiss();
                }
            });
            typePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            typePopup.setFocusable(true);
            // A non-null background lets outside touches and the back key dismiss the popup on
            // older platform versions.
            typePopup.setBackgroundDrawable(new ColorDrawable(0));
            typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleMask(false);
                }
            });
        }
        // Guards against a second show, which would also stack a second mask that dismiss could
        // not remove.
        if (!typePopup.isShowing()) {

            typePopup.showAtLocation(rootView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            VdsAgent.showAtLocation(typePopup, rootView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            toggleMask(true);
        }
    }

    @JavascriptInterface
    public void navLogin() {
        // Bridge calls arrive on a WebView background thread, so the work is posted to the UI
        // thread. A user who is not logged in goes to the login screen; otherwise the cookie is
        // fetched again with type "1" and the page reloads.
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (notLogin()) {
                    navigation("/user/LoginVC");
                } else {
                    loadMallCookie("1");
                }
            }
        });
    }

    @Override
    protected void onFail(String reqTag, Pair<String, String> failResult) {
        // Stops the spinner and resets the footer. loadingMore stays as it was, so the next result
        // follows the same path.
        closeLoading();
        bindingRef.get().srlTrade.setRefreshing(false);
        adapter.setLoadingFooter(false);
        // Codes TR10024 and TR10025 show the no-data warning and the no-receipt-orders toast; any
        // other code shows failResult.second in a dialog.
        if ("TR10024".equals(failResult.first) || "TR10025".equals(failResult.first)) {
            bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
            showToast("暂无收款订单");
        } else {
            dialogAlert(failResult.second);
        }
    }

    @Override
    protected void onPreExectue(String reqTag, boolean initRequest) {
    }

    /**
     * Example with loadingMore set: a page of 3 orders updates lastOrderNo from the page's third
     * order, appends all 3, and sorts the whole list. An empty or null page sets noMoreData
     * instead. On a refresh, a non-empty page replaces the list. A null or empty page only shows
     * the warning and leaves the old orders in place.
     */
    @Override
    protected void onSuccess(String requestType, String result) {
        super.onSuccess(requestType, result);
        bindingRef.get().srlTrade.setRefreshing(false);
        adapter.setLoadingFooter(false);
        TradeList trades = JsonConverter.fromJson(result, TradeList.class);
        if (loadingMore) {
            bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
            if (trades == null || trades.getOrderList() == null || trades.getOrderList().size() <= 0) {
                noMoreData = true;
                showToast("暂无更多数据");

            } else {
                if (trades.getOrderList().size() > 0) {
                    LogUtil.i("bLoadMore getOrderList " + trades.getOrderList().size());
                    // The cursor comes from the page in its received order, before the merged list
                    // is sorted.
                    lastOrderNo = trades.getOrderList().get(trades.getOrderList().size() - 1).getUniqueOrderNo();
                    orderList.addAll(trades.getOrderList());
                    Collections.sort(orderList, new TradeComparator());
                    adapter.notifyDataSetChanged();
                } else {
                    noMoreData = true;
                    showToast("暂无更多数据");
                }
            }
        } else {
            if (trades == null || trades.getOrderList() == null) {
                bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                showToast("暂无收款订单");
            } else {
                if (trades.getOrderList().size() > 0) {
                    lastOrderNo = trades.getOrderList().get(trades.getOrderList().size() - 1).getUniqueOrderNo();
                    LogUtil.i("getOrderList " + trades.getOrderList().size());
                    orderList.clear();
                    orderList.addAll(trades.getOrderList());
                    Collections.sort(orderList, new TradeComparator());
                    adapter.notifyDataSetChanged();
                    bindingRef.get().tvNodataWarning.setVisibility(View.GONE);
                } else {
                    bindingRef.get().tvNodataWarning.setVisibility(View.VISIBLE);
                    showToast("暂无收款订单");
                }
            }
        }
    }

    /**
     * Opens the wallet screen with the page's payment params. Its wallet_pay_ectrance value is the
     * same action string payReceiver filters on.
     */
    @JavascriptInterface
    public void pursePay(final String params) {
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("pursePay = ", params);
                navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_pay")
                        .withString("wallet_pay_params", params).withString("wallet_pay_ectrance", "wallet_pay_ectrance_order"));
            }
        });
    }

    /**
     * Rows are headerCount headers, then the orders, then footerCount footers. footerCount goes
     * from 0 to 1 on the first load-more trigger and never returns to 0. Sticky headers come from
     * getHeaderId.
     */
    class TradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<TradeList.OrderListBean> orders;
        private static final int ITEM_TYPE_HEADER = 0;
        private static final int ITEM_TYPE_DATA = 1;
        private static final int ITEM_TYPE_FOOTER = 2;
        private int headerCount = 0;
        private int footerCount = 0;
        private boolean loadingFooter = false;
        private OnLoadMoreListener loadMoreListener = null;

        public TradeAdapter(Context context, RecyclerView rcvImages, List<TradeList.OrderListBean> orders) {
            this.context = context;
            this.orders = orders;
            rcvImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Remembers the direction of the last non-zero scroll step.
                private boolean scrolledDown = false;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Load-more fires when scrolling has settled, no load is running, the last
                    // movement was downward, and the list cannot scroll further down.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingFooter) {
                        if (scrolledDown && !recyclerView.canScrollVertically(1)) {
                            //load more
                            if (loadMoreListener != null) {
                                loadingFooter = true;
                                if (footerCount == 0) {
                                    footerCount = 1;
                                    // With 10 orders, footerCount = 1 makes the count 11, so the
                                    // footer is inserted at index 10.
                                    notifyItemInserted(getItemCount() - 1);
                                }
                                // Payload 0 makes the partial bind show the loading spinner and
                                // text.
                                notifyItemChanged(getItemCount() - 1, 0);
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        scrolledDown = true;
                    } else if (dy < 0) {
                        scrolledDown = false;
                    }
                }
            });
        }

        private SpannableString colorText(int color, String text) {
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return ss;
        }

        public int getDataCount() {
            return orders.size();
        }

        /**
         * BigDecimal values formatted with %.2f round half up in the default locale, so "12.345"
         * becomes "12.35". A null or non-numeric amount throws, is printed, and returns "".
         */
        public final String formatAmount(String amount) {
            String res = "";
            try {
                res = String.format("%.2f", new BigDecimal(amount));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }

        public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
        }

        /**
         * Payload 1 restores the footer's idle text. Before any footer exists, this targets the
         * last order row, and the partial bind ignores the payload there.
         */
        public void setLoadingFooter(boolean loading) {
            this.loadingFooter = loading;
            notifyItemChanged(getItemCount() - 1, 1);
        }

        /**
         * Footer positions return -1. An order whose status is SUCCESS gets the SUCCESS ordinal;
         * any other status, null included, gets the FAILURE ordinal.
         */
        @Override
        public long getHeaderId(int position) {
            if (position >= getDataCount()) {
                return -1;
            } else {
                String status = orders.get(position).getCashStatus();
                return IncomeStatus.SUCCESS.name().equals(status) ? IncomeStatus.SUCCESS.ordinal() : IncomeStatus.FAILURE.ordinal();
            }
        }

        @Override
        public int getItemCount() {
            return headerCount + getDataCount() + footerCount;
        }

        @Override
        public int getItemViewType(int position) {
            // With 5 orders and a footer, positions 0 to 4 are data rows and 5 is the footer;
            // while headerCount is 0 the header type never occurs.
            return headerCount != 0 && position < headerCount ? ITEM_TYPE_HEADER : (footerCount != 0 && position >= (headerCount + getDataCount())) ? ITEM_TYPE_FOOTER : ITEM_TYPE_DATA;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            TradeViewHolder tradeViewHolder = (TradeViewHolder) viewHolder;
            ViewDataBinding viewDataBinding = tradeViewHolder.getBinding();
            if (viewDataBinding instanceof ItemTradeHeaderBinding) {
                ItemTradeHeaderBinding headerBinding = (ItemTradeHeaderBinding) viewDataBinding;

                // Counts and sums orders with the same header id as position, scanning from the
                // start and stopping at the first mismatch past position. With ids S,S,F,F,F and
                // position 2, rows 0 and 1 are skipped and rows 2 to 4 give cnt 3. A null amount
                // adds 0; a non-numeric amount makes Double.parseDouble throw.
                double total = 0.00d;
                int cnt = 0;
                for (int i = 0; i < orders.size(); i++) {
                    if (getHeaderId(position) == getHeaderId(i + headerCount)) {
                        cnt++;
                        total += orders.get(i).getOrderAmount() != null ? Double.parseDouble(orders.get(i).getOrderAmount()) : 0.0d;
                    } else if ((i + headerCount) > position) {
                        break;
                    }
                }
                // The label reads arrived for SUCCESS and not arrived for any other status, and it
                // is followed by the red count and the red total.
                if (IncomeStatus.SUCCESS.name().equals(orders.get(headerCount + position).getCashStatus())) {
                    headerBinding.tvHeaderTotal.setText("共");
                    headerBinding.tvHeaderStatus.setText("已到账");
                } else {
                    headerBinding.tvHeaderTotal.setText("共");
                    headerBinding.tvHeaderStatus.setText("未到账");
                }
                headerBinding.tvHeaderTotal.append(colorText(context.getResources().getColor(AppResourceIds.Color2.redF4373E), String.valueOf(cnt)));
                headerBinding.tvHeaderTotal.append("笔，");
                headerBinding.tvHeaderTotal.append("合计：");
                headerBinding.tvHeaderTotal.append(colorText(context.getResources().getColor(AppResourceIds.Color2.redF4373E), String.format("¥%.2f", total)));
                headerBinding.tvHeaderTotal.append("元");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Data rows show the formatted amount and date. A SUCCESS row shows that status's
            // description; any other row shows an arrival estimate, the two-hour text for settle
            // type D0 and the next-working-day text otherwise.
            final int dataPos = position - headerCount;
            TradeViewHolder tradeViewHolder = (TradeViewHolder) viewHolder;
            ViewDataBinding viewDataBinding = tradeViewHolder.getBinding();
            if (viewDataBinding instanceof ItemTradeListBinding) {
                final TradeList.OrderListBean bean = orders.get(dataPos);
                ItemTradeListBinding tradeListBinding = (ItemTradeListBinding) viewDataBinding;
                tradeListBinding.tvAmount.setText("¥ " + formatAmount(bean.getOrderAmount()));
                tradeListBinding.tvDate.setText(bean.getPaySuccessDate());
                if (IncomeStatus.SUCCESS.name().equals(bean.getCashStatus())) {
                    tradeListBinding.tvStatus.setText(IncomeStatus.SUCCESS.getDesp());
                } else {
                    String status = "D0".equals(bean.getSettleType()) ? "预计2小时内到账" : "预计下个工作日12点前到账";
                    tradeListBinding.tvStatus.setText(status);
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
            // super runs the full bind first, then only the first payload is read, as an Integer,
            // and only on the footer.
            super.onBindViewHolder(viewHolder, position, payloads);
            TradeViewHolder tradeViewHolder = (TradeViewHolder) viewHolder;
            ViewDataBinding viewDataBinding = tradeViewHolder.getBinding();
            if (viewDataBinding instanceof ItemBottomBinding
                    && payloads != null && payloads.size() > 0) {
                int signal = (int) payloads.get(0);
                ItemBottomBinding bottomBinding = (ItemBottomBinding) viewDataBinding;
                if (signal == 0) {
                    if (bottomBinding.pbLoading.getVisibility() != View.VISIBLE) {
                        bottomBinding.pbLoading.setVisibility(View.VISIBLE);
                    }
                    bottomBinding.tvLoadWarning.setText(context.getResources().getString(AppResourceIds.string.trade_loading_more));
                } else if (signal == 1) {
                    bottomBinding.pbLoading.setVisibility(View.GONE);
                    bottomBinding.tvLoadWarning.setText(context.getResources().getString(AppResourceIds.string.trade_pullup_loadmore));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            ViewDataBinding viewDataBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), AppResourceIds.Layout.item_trade_header, viewGroup, false);
            return new TradeViewHolder(viewDataBinding);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            ViewDataBinding viewDataBinding = null;
            // The header type gets no holder; it does not occur while headerCount is 0.
            if (viewType == ITEM_TYPE_HEADER) {
                viewDataBinding = null;
            } else if (viewType == ITEM_TYPE_DATA) {
                viewDataBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(context), AppResourceIds.Layout.item_trade_list, viewGroup, false);
            } else if (viewType == ITEM_TYPE_FOOTER) {
                viewDataBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(context), AppResourceIds.Layout.item_bottom, viewGroup, false);
            }
            if (viewDataBinding != null) {
                return new TradeViewHolder(viewDataBinding);
            } else {
                return null;
            }
        }

        /**
         * Keeps the binding so each bind method can tell the row kind with instanceof checks.
         */
        final class TradeViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public TradeViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }
    }


    /**
     * Called by TradeAdapter when a downward scroll settles at the end of the list.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
