/*
 * Runs a bottom-aligned withdrawal password sheet. It shows the amount and an optional fee, and
 * collects digits from an on-screen number keyboard into a password field. It reports the finished
 * password, or a tap on the forgotten-password link, through OnWithdrawInputListener. Each show
 * reshuffles the keyboard and empties the field, and updateAmounts redraws the figures only when
 * they change.
 */
package com.peltero.walletsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.AppResources;
import com.peltero.walletsdk.util.FormatUtils;
import com.peltero.walletsdk.weight_view.NumberKeyboardView;
import com.peltero.walletsdk.weight_view.PayEditText;

public class WithdrawInputDialog extends Dialog {
	
	public interface OnWithdrawInputListener {
		void onForgetPassword();
		void onPasswordFinished(String password);
	}
	
	private String amount;
	private String fee;
	private OnWithdrawInputListener listener;
	
	private ImageView closeButton;
	private TextView withdrawAmountView;
	private TextView withdrawFeeView;
	private PayEditText passwordView;
	private TextView forgetPswView;
	private NumberKeyboardView keyboardView;
	
	public WithdrawInputDialog(@NonNull Context context, String amount, String fee) {
		// amount and fee are assigned before initViews because refreshAmounts reads them while the
		// views are bound.
		super(context, AppResources.StyleRes.transparent_dialog);

        setContentView(AppResources.LayoutRes.dialog_withdraw_input_pay);
		initWindow();
		this.amount = amount;
		this.fee = fee;
        initViews();
	}
	
	/**
	 * Fills the screen and pins the content to the bottom, so the sheet rises from the lower edge.
	 */
	private void initWindow() {
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(params);
	}
	
	private void initViews() {
		closeButton = (ImageView) findViewById(AppResources.IdRes.iv_close);
		withdrawAmountView = (TextView) findViewById(AppResources.IdRes.tv_withdraw_amount);
		withdrawFeeView = (TextView) findViewById(AppResources.IdRes.tv_withdraw_fee);
		passwordView = (PayEditText) findViewById(AppResources.IdRes.pwd_view);
		forgetPswView = (TextView) findViewById(AppResources.IdRes.tv_forget_psw);
		keyboardView = (NumberKeyboardView) findViewById(AppResources.IdRes.keyboard);

        refreshAmounts();
        bindListeners();
	}
	
	/**
	 * amount goes through FormatUtils.formatYuanFromString. fee is shown as given, and its line is
	 * hidden when it is null or empty.
	 */
	private void refreshAmounts() {
		withdrawAmountView.setText(FormatUtils.formatYuanFromString(amount));
		if (TextUtils.isEmpty(fee)) {
			withdrawFeeView.setVisibility(View.GONE);
		} else {
			withdrawFeeView.setVisibility(View.VISIBLE);
			withdrawFeeView.setText(fee);
		}
	}
	
	private void bindListeners() {
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});
		forgetPswView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (listener != null)
					listener.onForgetPassword();
			}
		});
		// The keyboard feeds the password field one digit at a time, and delete removes the last
		// digit.
		keyboardView.setOnItemClickListener(new NumberKeyboardView.OnNumberClickListener() {
			@Override
			public void onNumber(int n) {
				passwordView.append(String.valueOf(n));
			}

			@Override
			public void onDelete() {
				passwordView.deleteLast();
			}
		});
		// The password field decides when input is complete and then hands the whole string to the
		// listener. Nothing is reported while no listener is set.
		passwordView.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
			@Override
			public void onInputFinished(String pwd) {
				if (listener != null)
					listener.onPasswordFinished(pwd);
			}
		});
	}
	
	/**
	 * Empties the entered digits while the dialog stays open.
	 */
	public void clearPassword() {
		if (passwordView != null) {
			passwordView.clear();
		}
	}
	
	public void setListener(OnWithdrawInputListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Both arguments must be non-null, since equals is called on them. The refresh runs only if
	 * either value differs. For example, the same amount with a fee changing from empty to a value
	 * redraws both lines and makes the fee line visible.
	 */
	public void updateAmounts(String amount, String fee) {
		if (!amount.equals(this.amount) || !fee.equals(this.fee)) {
			this.amount = amount;
			this.fee = fee;
			refreshAmounts();
		}
	}

	@Override
	public void show() {
		// Reshuffling before every show changes the key layout each time. Clearing drops any
		// digits left from an earlier showing.
		if (keyboardView != null)
			keyboardView.reshuffle();
		if (passwordView != null)
			passwordView.clear();
		super.show();
		// Reports the shown dialog to the analytics agent once it is visible.
		VdsAgent.showDialog(this);
	}
}
