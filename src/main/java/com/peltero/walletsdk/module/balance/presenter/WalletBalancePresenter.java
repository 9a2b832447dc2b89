/*
 * Queries the current member's wallet balance and shows it on the view. queryBalance signs a
 * two-parameter request through SignedRequestFactory and sends it with HttpUtil. The listener
 * shows a loading dialog before the call, hides it on either outcome, and renders the parsed
 * WalletBalance or toasts the failure reason.
 */
package com.peltero.walletsdk.module.balance.presenter;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.module.balance.contract.BalanceContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;
import com.peltero.walletsdk.model.card.WalletBalance;

import java.util.TreeMap;

/**
 * 钱包余额
 */
public class WalletBalancePresenter extends BasePresenter2<BalanceContract.BalanceView> {
	@Override
	protected void onInit(Context context) {

	}

	/**
	 * The member number comes from UserManager's current user info, so a user must be set before
	 * this is called.
	 */
	public void queryBalance() {
		TreeMap<String, String> data = new TreeMap<>();
		data.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
		data.put("versionId", "1.0");
		Log.i("memberNo is: ",UserManager.getInstance().getUserInfo().getMemberNo());
		HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/user/query-balance", data), new YListener() {
			@Override
			public void preExecute(String action) {
				// The dialog is shown on every call, unlike the history query, which makes it
				// optional.
				getView().showLoadingDialog();
			}

			@Override
			public void postExecute(String action, String content) {
				getView().hideLoadingDialog();
				// A body that parses to null hides the dialog but leaves the displayed balance
				// unchanged.
				WalletBalance balance = JsonConverter.fromJson(content, WalletBalance.class);
				if (balance != null) {
					getView().showBalance(balance);
				}
			}

			@Override
			public void postExecuteFail(String action, Pair<String, String> reason) {
				getView().hideLoadingDialog();
				// reason.second is the text shown to the user; the view gets no other failure
				// callback.
				ToastUtils.show(context, reason.second);
			}
		});
	}

	@Override
	public void release() {

	}
}
