/*
 * Pays a host order. PaymentPresenter parses the pay parameters from the intent, the page shows
 * the payee and amount, and PayDialogFlow handles the card choice and pay password, passing both
 * to the presenter. The presenter's callbacks move the flow on: loaded cards reopen the confirm
 * sheet, an accepted password closes the dialogs, and success or the end of polling finishes the
 * page. A receiver registered in onCreate and removed in onDestroy reloads the cards whenever
 * BroadcastManager delivers to it.
 */
package com.peltero.walletsdk.module.payment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.flow.PaymentFlow;
import com.peltero.walletsdk.listener.OnPayResultListener;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.common.pay.PayDialogFlow;
import com.peltero.walletsdk.module.payment.contract.PayContract;
import com.peltero.walletsdk.module.payment.presenter.PaymentPresenter;
import com.peltero.walletsdk.mvp.BaseMvpActivity;
import com.peltero.walletsdk.session.BroadcastManager;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.util.ToastUtils;

import java.util.List;

/**
 * Paying a host order from the wallet: the order's payee and amount, a bound card, the pay
 * password, then the result, polled while the bank has not answered. The page stays after a
 * refused payment so the user can pay again. The host's listener hears 1 for paid, 0 when the
 * user leaves unpaid.
 */
public class PayActivity extends BaseMvpActivity<PaymentPresenter> implements PayContract.PayView {
    private static final int PAID = 1;
    private static final int NOT_PAID = 0;

    private PayDialogFlow dialogs;
    private CountDownTimer pollTimer;

    /**
     * Any broadcast that reaches this receiver reloads the cards, and onCardsLoaded then refreshes
     * the card on the confirm sheet.
     */
    private final BroadcastReceiver cardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getPresenter().queryBindCards(true);
        }
    };

    public static void start(Context context, String payParams) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("pay_params", payParams);
        context.startActivity(intent);
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContentView and the first card query, so dialogs is ready by the time
        // onCardsLoaded runs.
        dialogs = new PayDialogFlow(this, new PayDialogFlow.Callback() {
            @Override
            public void onCardSelected(CardInfo card) {
                getPresenter().selectCard(card);
            }

            @Override
            public void onPassword(String password) {
                getPresenter().validatePayPassword(password);
            }
        });
        BroadcastManager.getInstance().register(this, cardReceiver);
        setContentView(AppResources.LayoutRes.activity_wallet_pay);
        // The first card query runs at creation; when it answers, onCardsLoaded opens the confirm
        // sheet before the pay button is pressed.
        getPresenter().queryBindCards(true);
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The payee, amount and order all come from this one string, and bindData reads them back
        // from the presenter, so this must run before bindData.
        getPresenter().parseOrderInfo(intent.getStringExtra("pay_params"));
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindData() {
        getTopbar().setTitle("支付");
        ((TextView) findViewById(AppResources.IdRes.tv_payee_name)).setText(getPresenter().getPayeeName());
        ((TextView) findViewById(AppResources.IdRes.tv_pay_count)).setText(FormatUtils.formatYuanFromString(getPresenter().getOrderAmount()));
    }

    @Override
    public void bindListener() {
        setOnClickListener(this, findViewById(AppResources.IdRes.btn_pay));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == AppResources.IdRes.btn_pay) {
            // Reopens the sheet with the cards already loaded; because the amount is unchanged,
            // the existing sheet and pad are reused.
            dialogs.showConfirm(getPresenter().getOrderAmount(), getPresenter().getCardList());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by back counts as unpaid, and this is reported before the activity closes.
        report(NOT_PAID);
        super.onBackPressed();
    }

    @Override
    public void onCardsLoaded(List<CardInfo> cards) {
        // The cards argument is not used; showConfirm gets the presenter's list instead.
        dialogs.showConfirm(getPresenter().getOrderAmount(), getPresenter().getCardList());
    }

    @Override
    public void onPasswordAccepted() {
        dialogs.passwordAccepted();
    }

    @Override
    public void clearPasswordInput() {
        dialogs.clearPassword();
    }

    @Override
    public void navigateToResult() {
        // Polling stops before the paid result is reported and the page closes.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        ToastUtils.show(this, "支付成功");
        report(PAID);
        finish();
    }

    /**
     * Asks every 2 s for a minute; an order still unpaid then is left to the order list.
     */
    @Override
    public void startPollTimer() {
        // 60 000 ms in 2 000 ms steps gives about 30 status queries for the presenter's order id.
        pollTimer = new CountDownTimer(60 * 1000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getPresenter().queryOrderStatus(getPresenter().getOrderId());
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
                ToastUtils.show(PayActivity.this, "支付处理中，请稍后在订单中查看");
                // Running out of time, unlike a refused payment, closes the page, and the host
                // hears unpaid while the order is still processing.
                report(NOT_PAID);
                finish();
            }
        };
        pollTimer.start();
    }

    private void report(int result) {
        // With no listener set, the result is simply dropped.
        OnPayResultListener listener = PaymentFlow.getInstance().getPayResultListener();
        if (listener != null) {
            listener.payResult(result);
        }
    }

    @Override
    protected void onDestroy() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // This matches the register call in onCreate, so the receiver does not outlive the page.
        BroadcastManager.getInstance().unregister(this, cardReceiver);
        super.onDestroy();
    }
}
