package com.peltero.cp.collect.ui;

import android.view.View;
import android.widget.EditText;

/**
 * The amount keyboard of the first collect screen (layout keyboard_amount, bound by
 * KeyboardAmountBinding). It holds the amount field and the listener its two confirm keys call
 * with a collect type. Which key stands for which collect type is not in the app, so the keyboard
 * view is not shown yet.
 */
public class KeyBoardAmount {

    /**
     * Called by a confirm key with the collect type it stands for.
     */
    public interface OnKeyClickListener {
        void confirm(String collectType);
    }

    /**
     * Set on KeyboardAmountBinding: every key's click, and the delete key's long click.
     */
    public interface Presenter {
        void onClick(View v);

        boolean onLongClick(View v);
    }

    private final EditText target;
    private final OnKeyClickListener listener;

    public KeyBoardAmount(EditText target, OnKeyClickListener listener) {
        this.target = target;
        this.listener = listener;
    }
}
