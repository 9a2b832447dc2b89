/*
 * Shows a bottom-aligned payment confirmation sheet with the amount, the chosen card and its
 * limit, and passes the user's choices back through OnPayConfirmListener. The constructor sizes
 * the window, binds the views and fills them once. setCardInfo later replaces the card and reruns
 * the same refresh, which also enables or disables the pay button. Clicks only notify the
 * listener, except the close icon, which dismisses the dialog.
 */
package com.peltero.walletsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.util.FormatUtils;

public class PayConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Callbacks fired from onClick. The dialog does not dismiss itself on either, so the caller
     * decides what happens next.
     */
    public interface OnPayConfirmListener {
        void onPay();

        void onChooseCard();
    }

    private Context context;
    private String payCount;
    private CardInfo cardInfo;
    private OnPayConfirmListener listener;

    private ImageView closeButton;
    private TextView payCountView;
    private LinearLayout chooseCardLayout;
    private TextView payCardView;
    private TextView cardLimitView;
    private Button payButton;

    /**
     * payCount may be null or empty, and then the layout's own amount text is left as is. cardInfo
     * may be null, which shows a placeholder and disables paying.
     */
    public PayConfirmDialog(@NonNull Context context, String payCount, CardInfo cardInfo) {
        super(context, AppResources.StyleRes.transparent_dialog);
        this.context = context;
        this.payCount = payCount;
        this.cardInfo = cardInfo;

        setContentView(AppResources.LayoutRes.dialog_pay_confirm);

        // These calls need the window filled by setContentView first. The first resizes the
        // window, the second looks up views in it, and the refresh inside the second needs those
        // views bound.
        hideTitle();
        hideBottom();
    }

    /**
     * Makes the window fill the screen with its content pinned to the bottom, so the sheet rises
     * from the lower edge.
     */
    private void hideTitle() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    /**
     * Binds every view, writes the amount and the current card, then registers this dialog as the
     * click handler. Both the card row and the card text lead to card choice.
     */
    private void hideBottom() {
        closeButton = (ImageView) findViewById(AppResources.IdRes.iv_close);
        payCountView = (TextView) findViewById(AppResources.IdRes.tv_pay_count);
        chooseCardLayout = (LinearLayout) findViewById(AppResources.IdRes.ll_choose_card);
        payCardView = (TextView) findViewById(AppResources.IdRes.tv_pay_card);
        cardLimitView = (TextView) findViewById(AppResources.IdRes.tv_card_limit);
        payButton = (Button) findViewById(AppResources.IdRes.btn_pay);

        if (!TextUtils.isEmpty(payCount))
            payCountView.setText(payCount);

        refreshCardInfo();

        closeButton.setOnClickListener(this);
        chooseCardLayout.setOnClickListener(this);
        payCardView.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    /**
     * Called during construction and from setCardInfo. With a null card the text becomes a fixed
     * placeholder, the limit line is hidden and pay is disabled. A card whose limit amount is
     * empty still enables pay but hides the limit line.
     */
    private void refreshCardInfo() {
        payCardView.setText(cardInfo == null ? "暂无可用卡片" : FormatUtils.describeCard(cardInfo));
        if (TextUtils.isEmpty(getCardLimit())) {
            cardLimitView.setVisibility(View.GONE);
        } else {
            cardLimitView.setVisibility(View.VISIBLE);
            // The limit string resource is used as a format pattern, and the limit is filled into
            // its placeholder.
            cardLimitView.setText(String.format(context.getResources().
                            getString(AppResources.StringRes.bank_limit_hint), getCardLimit()));
        }
        if (cardInfo == null)
            payButton.setEnabled(false);
        else
            payButton.setEnabled(true);
    }

    /**
     * Returns an empty string for both a null card and a card without a limit, so callers need
     * only one emptiness check.
     */
    private String getCardLimit() {
        return cardInfo == null || TextUtils.isEmpty(cardInfo.getLimitAmount()) ? "" : cardInfo.getLimitAmount();
    }

    public void setListener(OnPayConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes at once, which relies on the views bound during construction. Passing null
     * switches back to the placeholder and disables pay.
     */
    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
        refreshCardInfo();
    }

    /**
     * Overloads Dialog.setTitle for String and writes into the amount line, not the window title.
     * It is guarded against an unbound view.
     */
    public void setTitle(String title) {
        if (payCountView != null)
            payCountView.setText(title);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        if (v.getId() == AppResources.IdRes.iv_close) {
            dismiss();
        } else if (v.getId() == AppResources.IdRes.tv_pay_card || v.getId() == AppResources.IdRes.ll_choose_card) {
            if (listener != null)
                listener.onChooseCard();
        } else if (v.getId() == AppResources.IdRes.btn_pay) {
            if (listener != null)
                listener.onPay();
        }
    }
}
