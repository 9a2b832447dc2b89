/*
 * Drives the dialogs of one wallet payment for a host activity and reports the user's choices
 * through Callback. showConfirm opens or updates the confirm sheet and preselects a card. From the
 * sheet, pay opens the password pad and choose-card opens a picker; both the preselection and a
 * later pick go to onCardSelected. A finished password goes to onPassword, and the host then calls
 * passwordAccepted to close the dialogs or clearPassword to empty the pad. The amount and card
 * list from the last showConfirm are the state every dialog is built from.
 */
package com.peltero.walletsdk.module.common.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.peltero.walletsdk.dialog.ChooseCardDialog;
import com.peltero.walletsdk.dialog.PayConfirmDialog;
import com.peltero.walletsdk.dialog.WithdrawInputDialog;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.module.setting.activity.PayPswSettingActivity;
import com.peltero.walletsdk.module.setting.activity.ValidUserInfoActivity;
import com.peltero.walletsdk.util.FormatUtils;

import java.util.List;

/**
 * The dialogs of a wallet payment, shared by the pay page and the scanned-code page: the confirm
 * sheet (amount and card), the card picker (a new card can be bound from it), and the pay
 * password pad.
 */
public class PayDialogFlow {

    public interface Callback {
        void onCardSelected(CardInfo card);

        void onPassword(String password);
    }

    private final Activity activity;
    private final Callback callback;
    private String amount;
    private List<CardInfo> cards;
    private PayConfirmDialog confirmDialog;
    private ChooseCardDialog chooseDialog;
    private WithdrawInputDialog passwordDialog;

    public PayDialogFlow(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Shows the confirm sheet for the amount with the first card whose limit covers it.
     */
    public void showConfirm(String amount, List<CardInfo> cards) {
        // A new amount discards both the sheet and the pad, since each was built with the old
        // amount. Example: showConfirm with "10" and then "12" rebuilds both, while "10" twice
        // reuses them.
        if (!TextUtils.equals(this.amount, amount)) {
            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }
            if (passwordDialog != null) {
                passwordDialog.dismiss();
                passwordDialog = null;
            }
        }
        // This must be set before the loop, because covers compares against this.amount.
        this.amount = amount;
        this.cards = cards;
        CardInfo card = null;
        // Example: amount "100" with limits "50", "" and "200" skips the first card and chooses
        // the second, because an empty limit counts as covering. If no card covers the amount,
        // card stays null and onCardSelected is not called.
        if (cards != null) {
            for (CardInfo c : cards) {
                if (covers(c)) {
                    card = c;
                    break;
                }
            }
        }
        if (card != null) {
            callback.onCardSelected(card);
        }
        // The first sheet is created with the formatted amount and cannot be closed by touching
        // outside it.
        if (confirmDialog == null) {
            confirmDialog = new PayConfirmDialog(activity, FormatUtils.formatYuanFromString(amount), card);
            confirmDialog.setListener(new PayConfirmDialog.OnPayConfirmListener() {
                @Override
                public void onPay() {
                    showPassword();
                }

                @Override
                public void onChooseCard() {
                    showCards();
                }
            });
            confirmDialog.setCanceledOnTouchOutside(false);
        } else {
            // An existing sheet only takes the new card; an open picker is closed because it was
            // built from the previous card list.
            confirmDialog.setCardInfo(card);
            if (chooseDialog != null) {
                chooseDialog.dismiss();
                chooseDialog = null;
            }
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * True when the card has no limit, when the limit is at least the amount, or when either value
     * fails to parse as a number.
     */
    private boolean covers(CardInfo card) {
        try {
            return TextUtils.isEmpty(card.getLimitAmount()) || Double.parseDouble(card.getLimitAmount()) >= Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private void showCards() {
        // A fresh picker is built each time from the current cards and amount; picking a card
        // tells the host and updates the sheet.
        chooseDialog = new ChooseCardDialog(activity, cards, amount);
        chooseDialog.setListener(new ChooseCardDialog.CardSelectListener() {
            @Override
            public void onBackClick() {
                chooseDialog.dismiss();
            }

            @Override
            public void onAddCardClick() {
                // Adding a card closes the picker and opens PayPswSettingActivity; the confirm
                // sheet and its chosen card are left as they are.
                chooseDialog.dismiss();
                PayPswSettingActivity.startWithType(activity, 4);
            }

            @Override
            public void onCardSelected(CardInfo card) {
                callback.onCardSelected(card);
                confirmDialog.setCardInfo(card);
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();
    }

    private void showPassword() {
        // The pad is made once per amount and reused on later pay presses.
        if (passwordDialog == null) {
            passwordDialog = new WithdrawInputDialog(activity, amount, "");
            passwordDialog.setListener(new WithdrawInputDialog.OnWithdrawInputListener() {
                @Override
                public void onForgetPassword() {
                    ValidUserInfoActivity.start(activity);
                }

                @Override
                public void onPasswordFinished(String password) {
                    callback.onPassword(password);
                }
            });
        }
        passwordDialog.show();
    }

    /** The password was right: the dialogs close while the order is made. */
    public void passwordAccepted() {
        // The dialogs are dismissed but kept, so a later showConfirm with the same amount shows
        // the same sheet again.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    public void clearPassword() {
        // Does nothing before the pad exists; otherwise it empties the pad's input so the password
        // can be typed again.
        if (passwordDialog != null) {
            passwordDialog.clearPassword();
        }
    }
}
