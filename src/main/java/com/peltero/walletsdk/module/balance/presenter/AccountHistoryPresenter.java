/*
 * Fetches one page of the current member's account history from the wallet backend and passes the
 * parsed list to the view. loadAccountHistory builds a sorted parameter map and wraps it with
 * SignedRequestFactory. HttpUtil.send then drives the anonymous YListener through preExecute,
 * followed by postExecute or postExecuteFail. The showLoading and append flags are captured by the
 * listener, so the dialog appears only on request and the view is told whether the new rows extend
 * or replace its list.
 */
package com.peltero.walletsdk.module.balance.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.module.balance.contract.BalanceListContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.session.UserManager;
import com.peltero.walletsdk.util.SignedRequestFactory;
import com.peltero.walletsdk.util.ToastUtils;
import com.peltero.walletsdk.model.balance.BalanceList;

import java.util.TreeMap;

/**
 * 账户历史记录
 */
public class AccountHistoryPresenter extends BasePresenter2<BalanceListContract.BalanceListView> {

	@Override
	protected void onInit(Context context) {

	}

	/**
	 * An empty or null uniqueFlowNo leaves that key out of the request; append is handed unchanged
	 * to showBalanceList.
	 */
	public void loadAccountHistory(String uniqueFlowNo, final boolean
			showLoading, final boolean append) {
		// A TreeMap keeps keys in natural order, so the request builder sees the same parameter
		// order whatever order they are put in.
		TreeMap<String,String> args = new TreeMap<>();
		args.put("memberNo", UserManager.getInstance().getUserInfo().getMemberNo());
		args.put("versionId", "1.0");
		// Each request asks for at most 20 entries.
		args.put("count", String.valueOf(20));
		if (!TextUtils.isEmpty(uniqueFlowNo)) {
			args.put("uniqueFlowNo", uniqueFlowNo);
		}
		HttpUtil.send(SignedRequestFactory.buildRequest("/rest/v1.0/mt-wallet/account-history/query-account-history", args), new YListener() {
			@Override
			public void preExecute(String action) {
				if (showLoading) {
					getView().showLoadingDialog();
				}
			}

			@Override
			public void postExecute(String action, String content) {
				if (showLoading) {
					getView().hideLoadingDialog();
				}

				// If parsing yields null, the view gets no data and no failure call, though the
				// dialog has already been hidden.
				BalanceList result = JsonConverter.fromJson(content, BalanceList.class);
				if (result != null) {
					getView().showBalanceList(result.getBalanceList(), append);
				}
			}

			@Override
			public void postExecuteFail(String action, Pair<String, String> reason) {
				if (showLoading) {
					getView().hideLoadingDialog();
				}
				ToastUtils.show(context, reason.second);
				// Unlike an unparsable success body, a transport failure always reaches the view
				// through onLoadFailed.
				getView().onLoadFailed();
			}
		});
	}

	@Override
	public void release() {

	}
}
