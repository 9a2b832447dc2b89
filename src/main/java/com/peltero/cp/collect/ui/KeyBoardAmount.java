package com.peltero.cp.collect.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.peltero.cp.databinding.KeyboardAmountBinding;

/**
 * The amount keyboard of the first collect screen (layout keyboard_amount, bound by
 * KeyboardAmountBinding), laid over the bottom of the screen and typing into the amount field in
 * place of the system keyboard. Its two confirm keys call the listener with the collect type they
 * stand for: S0 settles the same day ("D0"), D1 the next working day ("D1").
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

    /**
     * The capital-letter display has units up to 万, so the whole part takes five digits at most.
     */
    private static final int MAX_INTEGER_DIGITS = 5;

    private final EditText target;
    private final OnKeyClickListener listener;
    private final KeyboardAmountBinding binding;
    private final Button[] digits;

    public KeyBoardAmount(EditText target, OnKeyClickListener listener) {
        this.target = target;
        this.listener = listener;
        target.setShowSoftInputOnFocus(false);
        // target must already be in the activity's view tree, or the content view is not found
        // from its root.
        ViewGroup content = (ViewGroup) target.getRootView().findViewById(android.R.id.content);
        binding = KeyboardAmountBinding.inflate(LayoutInflater.from(target.getContext()), content, false);
        digits = new Button[]{binding.btn00, binding.btn01, binding.btn02, binding.btn03, binding.btn04,
                binding.btn05, binding.btn06, binding.btn07, binding.btn08, binding.btn09};
        // Unlike AmountKeyboard, this one is shown at once and has no hide.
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

    private void onKey(View v) {
        // No commas are stripped here, so the field holds only what these keys typed.
        String amount = target.getText().toString();
        int dot = amount.indexOf('.');
        // The confirm keys pass only the collect type. The amount stays in the field.
        if (v == binding.btnS0) {
            listener.confirm("D0");
        } else if (v == binding.btnD1) {
            listener.confirm("D1");
        } else if (v == binding.btnDel) {
            if (amount.length() > 0) {
                setAmount(amount.substring(0, amount.length() - 1));
            }
        } else if (v == binding.btnDot) {
            if (dot < 0) {
                // A dot on an empty amount gives "0.".
                setAmount((amount.isEmpty() ? "0" : amount) + ".");
            }
        } else {
            for (int i = 0; i < digits.length; i++) {
                if (v == digits[i]) {
                    // Two decimals at most, and no leading zero before another digit.
                    if (dot >= 0 ? amount.length() - dot > 2 : amount.length() >= MAX_INTEGER_DIGITS && !"0".equals(amount)) {
                        return;
                    }
                    setAmount("0".equals(amount) ? String.valueOf(i) : amount + i);
                    return;
                }
            }
        }
    }

    private void setAmount(String amount) {
        target.setText(amount);
        target.setSelection(amount.length());
    }
}
