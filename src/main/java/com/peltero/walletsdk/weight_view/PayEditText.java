/*
 * Keeps the typed password in a StringBuilder and redraws all six boxes from it after each change.
 * The boxes therefore never show the digits themselves. The length stays between 0 and 6. The
 * listener fires only on the append that reaches six, and later appends are ignored until
 * deleteLast or clear makes room.
 */
package com.peltero.walletsdk.weight_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The six-box payment password field. Digits come from the number keyboard through append; each
 * filled box shows a dot, and the listener gets the password once all six are in.
 */
public class PayEditText extends LinearLayout {
    /**
     * Sets both the number of boxes and the password length that triggers the listener.
     */
    private static final int LENGTH = 6;

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 44dp in pixels, truncated. The six boxes share the width equally through weight 1.
        int boxHeight = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xFFFFFFFF);
            border.setStroke(1, 0xFFCCCCCC);
            box.setBackground(border);
            addView(box, new LayoutParams(0, boxHeight, 1f));
            boxes[i] = box;
        }
    }

    /** Adds digits while there is room; filling the last box tells the listener. */
    public void append(String digits) {
        // Once the password is full, more input is dropped without another callback.
        if (password.length() >= LENGTH) {
            return;
        }
        // Only as many characters as fit are taken. For example, with 4 digits in and "123"
        // appended, only "12" is kept, and the listener then fires with the six-character
        // password.
        password.append(digits, 0, Math.min(digits.length(), LENGTH - password.length()));
        showDots();
        // The listener is called on each append that fills the last box, including one after a
        // deleteLast on a full password.
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    public void deleteLast() {
        // Deleting from an empty password does nothing, and the listener is never told about
        // deletions.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            showDots();
        }
    }

    /**
     * Empties the password and all boxes without calling the listener.
     */
    public void clear() {
        password.setLength(0);
        showDots();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    /**
     * All six boxes are rewritten each time, so one call after any change keeps them in step with
     * the password.
     */
    private void showDots() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
