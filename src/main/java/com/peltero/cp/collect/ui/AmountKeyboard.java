package com.peltero.cp.collect.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.peltero.cp.databinding.KeyboardAmount2Binding;

/**
 * The amount keyboard of the collect screen: keyboard_amount2 laid over the bottom of the
 * activity, typing into the amount field in place of the system keyboard. OK hides it and hands
 * the amount, without separators, to the listener.
 */
public class AmountKeyboard {

    /**
     * Gets the amount with commas stripped, as typed. It can be empty or end in a dot.
     */
    public interface KeyboardListener {
        void onAmountConfirm(String amount);
    }

    /**
     * Set on KeyboardAmount2Binding: every key's click, and the delete key's long click.
     */
    public interface Presenter {
        void onClick(View v);

        boolean onLongClick(View v);
    }

    private final EditText target;
    private final KeyboardListener listener;
    private final KeyboardAmount2Binding binding;
    private final Button[] digits;

    public AmountKeyboard(Activity activity, EditText target, KeyboardListener listener) {
        this.target = target;
        this.listener = listener;
        // The field keeps its cursor but never opens the system keyboard.
        target.setShowSoftInputOnFocus(false);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflated against the content view but not attached, so the layout params come from the
        // addView below.
        binding = KeyboardAmount2Binding.inflate(LayoutInflater.from(activity), content, false);
        digits = new Button[]{binding.btn00, binding.btn01, binding.btn02, binding.btn03, binding.btn04,
                binding.btn05, binding.btn06, binding.btn07, binding.btn08, binding.btn09};
        // Hidden until show() is called.
        binding.getRoot().setVisibility(View.GONE);
        content.addView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        binding.setPresenter(new Presenter() {
            @Override
            public void onClick(View v) {
                onKey(v);
            }

            @Override
            public boolean onLongClick(View v) {
                // Only the delete key has a long click: it clears the amount.
                setAmount("");
                return true;
            }
        });
    }

    public boolean isShowing() {
        return binding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public void hide() {
        binding.getRoot().setVisibility(View.GONE);
    }

    private void onKey(View v) {
        // Commas are stripped before every key and the field is rewritten without them. For
        // example, "1,234.5" is edited as "1234.5".
        String amount = target.getText().toString().replace(",", "");
        if (v == binding.btnOk) {
            hide();
            listener.onAmountConfirm(amount);
        } else if (v == binding.btnClose) {
            hide();
        } else if (v == binding.btnDel) {
            // Delete on an empty amount does nothing.
            if (amount.length() > 0) {
                setAmount(amount.substring(0, amount.length() - 1));
            }
        } else if (v == binding.btnDot) {
            // A second dot is ignored. On an empty amount this gives ".", not "0.".
            if (!amount.contains(".")) {
                setAmount(amount + ".");
            }
        } else {
            for (int i = 0; i < digits.length; i++) {
                if (v == digits[i]) {
                    int dot = amount.indexOf('.');
                    // Two decimals at most, and no leading zero before another digit.
                    if (dot >= 0 && amount.length() - dot > 2) {
                        return;
                    }
                    // "0" followed by 5 becomes "5". "0" followed by 0 stays "0".
                    setAmount("0".equals(amount) ? String.valueOf(i) : amount + i);
                    return;
                }
            }
        }
    }

    /**
     * The cursor goes to the end so the next key appends.
     */
    private void setAmount(String amount) {
        target.setText(amount);
        target.setSelection(amount.length());
    }
}
