/*
 * Builds its keys in code: four rows of three equally weighted cells. digitKeys holds the ten
 * digit keys in grid order, and showDigits writes a list of digits onto them by index. A digit key
 * reports the number it currently shows, so after reshuffle the listener gets the digit the user
 * saw rather than the key's position. The constructor starts with the phone order of 1 to 9 and
 * then 0.
 */
package com.peltero.walletsdk.weight_view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The number keyboard for payment passwords: ten digit keys in a 3-column grid, with an empty
 * key and a delete key ("删除") in the last row. reshuffle puts the digits in a random order.
 */
public class NumberKeyboardView extends LinearLayout {
    /**
     * The text of the one delete key in the bottom-right cell.
     */
    private static final String DELETE_TEXT = "删除";

    /**
     * Filled in grid order: indexes 0 to 8 are the first three rows left to right, and index 9 is
     * the middle key of the last row.
     */
    private final TextView[] digitKeys = new TextView[10];
    private OnNumberClickListener onNumberClickListener;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFCCCCCC);
        // 52dp in pixels, truncated. For example, density 3 gives 156px per row.
        int keyHeight = (int) (52 * getResources().getDisplayMetrics().density);
        int digit = 0;
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                TextView key;
                // Each key of the first three rows and the middle key of row four is a digit key.
                // That gives exactly ten, which fills digitKeys.
                if (row < 3 || column == 1) {
                    key = newKey(context, 0xFFFFFFFF);
                    digitKeys[digit++] = key;
                    key.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onNumberClickListener != null) {
                                // The number is parsed from the key's current text, so that text
                                // must always be a single digit set by showDigits.
                                onNumberClickListener.onNumber(Integer.parseInt(((TextView) v).getText().toString()));
                            }
                        }
                    });
                } else if (column == 2) {
                    // Row four, column three is the delete key, which has a darker background than
                    // the digit keys.
                    key = newKey(context, 0xFFE5E5E5);
                    key.setText(DELETE_TEXT);
                    key.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onNumberClickListener != null) {
                                onNumberClickListener.onDelete();
                            }
                        }
                    });
                } else {
                    // Row four, column one stays blank and disabled so that the row still has
                    // three equal cells.
                    key = newKey(context, 0xFFE5E5E5);
                    key.setEnabled(false);
                }
                // Width 0 with weight 1 splits each row into three equal columns. The 1px margins
                // let the grey background show through as grid lines.
                LayoutParams lp = new LayoutParams(0, keyHeight, 1f);
                lp.setMargins(1, 1, 1, 1);
                line.addView(key, lp);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        List<Integer> ordered = new ArrayList<Integer>();
        for (int i = 1; i <= 9; i++) {
            ordered.add(i);
        }
        // 0 goes last so that it lands at index 9, the bottom-middle key.
        ordered.add(0);
        showDigits(ordered);
    }

    private static TextView newKey(Context context, int color) {
        TextView key = new TextView(context);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        key.setTextColor(0xFF333333);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFBBBBBB));
        background.addState(new int[]{}, new ColorDrawable(color));
        key.setBackground(background);
        return key;
    }

    /**
     * digits must have at least ten entries, and entry i goes onto digitKeys[i].
     */
    private void showDigits(List<Integer> digits) {
        for (int i = 0; i < digitKeys.length; i++) {
            digitKeys[i].setText(String.valueOf(digits.get(i)));
        }
    }

    /** Puts the ten digits on the keys in a new random order. */
    public void reshuffle() {
        List<Integer> digits = new ArrayList<Integer>();
        for (int i = 0; i < 10; i++) {
            digits.add(i);
        }
        // Collections.shuffle uses its default random source, so after this 0 can end up on any
        // digit key.
        Collections.shuffle(digits);
        showDigits(digits);
    }

    /**
     * With null, key presses do nothing.
     */
    public void setOnItemClickListener(OnNumberClickListener onNumberClickListener) {
        this.onNumberClickListener = onNumberClickListener;
    }

    public interface OnNumberClickListener {
        void onNumber(int number);

        void onDelete();
    }
}
