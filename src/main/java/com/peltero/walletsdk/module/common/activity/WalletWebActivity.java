/*
 * Opens the scanned code as a URL in a WebView and lets the page start a payment through the
 * walletPay JavaScript object. The intent's code and source type go to the CardPayPresenter, and
 * the page's pay call stores the order number, amount and extra info there before asking for the
 * bound cards. PayDialogFlow shows the confirm sheet, card picker and password pad, and passes the
 * choices back to the presenter. After the password, a timer polls the order until showPayResult
 * closes the page or a minute passes. bindData relies on the WebView from initView and the title
 * read in getIntentData.
 */
package com.peltero.walletsdk.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.common.contract.CardSelectContract;
import com.peltero.walletsdk.module.common.pay.CardPayPresenter;
import com.peltero.walletsdk.module.common.pay.PayDialogFlow;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.List;

/**
 * The page a scanned payment code leads to: the payee's web page, where the payer enters the
 * amount; the page hands the order to the wallet (walletPay.pay), which pays it with a bound card
 * and the pay password.
 */
public class WalletWebActivity extends BaseMvpActivity<CardPayPresenter> implements CardSelectContract.CardSelectView {
    private WebView webView;
    private String qrCode;
    private String sourceType;
    private String title;
    private PayDialogFlow dialogs;
    /**
     * Set only by startPayTimer; it is cancelled on success and on destroy so no query runs once
     * the page is gone.
     */
    private CountDownTimer payTimer;

    public static void start(Context context, String qrCode, String sourceType, String title) {
        Intent intent = new Intent(context, WalletWebActivity.class);
        intent.putExtra("qr_code", qrCode);
        intent.putExtra("source_type", sourceType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected CardPayPresenter createPresenter() {
        return new CardPayPresenter();
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        qrCode = intent.getStringExtra("qr_code");
        sourceType = intent.getStringExtra("source_type");
        title = intent.getStringExtra("title");
        getPresenter().setQrCode(qrCode);
        getPresenter().setSourceType(sourceType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_wallet_web);
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(AppResources.IdRes.web_view);
    }

    @Override
    public void bindData() {
        getTopbar().setTitle(title);
        dialogs = new PayDialogFlow(this, new PayDialogFlow.Callback() {
            @Override
            public void onCardSelected(CardInfo card) {
                getPresenter().setSelectedCard(card);
            }

            @Override
            public void onPassword(String password) {
                getPresenter().validatePassword(password);
            }
        });
        // JavaScript must be on for the page to call walletPay, and the plain WebViewClient keeps
        // link loads inside this WebView instead of handing them to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new PayBridge(), "walletPay");
        // The scanned code is used as the page address exactly as it came in the intent.
        webView.loadUrl(qrCode);
    }

    @Override
    public void bindListener() {
    }

    /**
     * What the payee's page may ask of the wallet.
     */
    private class PayBridge {
        /**
         * The WebView calls this on a background thread, so the work is posted to the main looper
         * before it touches the presenter. The order number and amount stay strings as the page
         * sent them, and the card query is the first step of the payment.
         */
        @JavascriptInterface
        public void pay(final String uniqueOrderNo, final String orderAmount, final String extraInfo) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    getPresenter().setUniqueOrderNo(uniqueOrderNo);
                    getPresenter().setOrderAmount(orderAmount);
                    getPresenter().setExtraInfo(extraInfo);
                    getPresenter().queryBindCards();
                }
            });
        }
    }

    @Override
    public void onCardsLoaded(List<CardInfo> cards) {
        dialogs.showConfirm(getPresenter().getOrderAmount(), getPresenter().getCardList());
    }

    @Override
    public void onPasswordAccepted() {
        dialogs.passwordAccepted();
    }

    @Override
    public void resetPasswordDialog() {
        dialogs.clearPassword();
    }

    @Override
    public void showPayResult() {
        // Polling stops first so no tick queries an order that is already paid after the page
        // finishes.
        if (payTimer != null) {
            payTimer.cancel();
        }
        ToastUtils.show(this, "支付成功");
        finish();
    }

    /**
     * Asks every 2 s for a minute while the bank has not answered.
     */
    @Override
    public void startPayTimer() {
        // 60 000 ms in 2 000 ms steps gives about 30 order queries, each for the order id the
        // presenter holds at that tick.
        payTimer = new CountDownTimer(60 * 1000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getPresenter().queryOrder(getPresenter().getOrderId());
            }

            @Override
            public void onFinish() {
                // When the minute runs out, the loading dialog closes and a processing notice
                // shows, but the page itself stays open.
                hideLoadingDialog();
                ToastUtils.show(WalletWebActivity.this, "支付处理中，请稍后在订单中查看");
            }
        };
        payTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (payTimer != null) {
            payTimer.cancel();
        }
        super.onDestroy();
    }
}
