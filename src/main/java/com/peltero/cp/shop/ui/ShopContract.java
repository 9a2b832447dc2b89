package com.peltero.cp.shop.ui;

import android.view.View;

/**
 * Contract of the shop's amount keyboard (shop_keyboard_amount), whose binding
 * ShopKeyboardAmountBinding hands every key to the Presenter.
 */
public interface ShopContract {

    interface Presenter {
        void onKeyClick(View v);

        /**
         * Returns true when the long press is consumed, as View.OnLongClickListener does.
         */
        boolean onKeyLongClick(View v);
    }
}
