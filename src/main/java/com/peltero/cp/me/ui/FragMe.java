/*
 * Builds the me tab's view and presenter, then keeps the tab current from two sources: a receiver
 * for two app-wide broadcast actions, and onHiddenChanged when the tab is shown again. Each path
 * either shows the logged-out header or reloads the account data through the presenter.
 */
package com.peltero.cp.me.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.databinding.MeFragMeBinding;
import com.peltero.cp.me.presenter.FragMePresenter;

/**
 * The "me" tab (/me/AccountVC). It refreshes when shown and on broad_cast_me_refresh, and shows
 * the logged-out header on broad_cast_log_out.
 */
public class FragMe extends BaseFrag {
    private FragMePresenter presenter;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Only two actions are registered, so any action other than broad_cast_log_out is
            // broad_cast_me_refresh and reloads.
            if ("broad_cast_log_out".equals(intent.getAction())) {
                presenter.setUnLoginView();
            } else {
                presenter.initData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MeFragMeBinding binding = DataBindingUtil.inflate(inflater, R.layout.me_frag_me, container, false);
        presenter = new FragMePresenter(this, binding);
        // onCreateView itself never calls initData; for a logged-in user, a refresh broadcast or
        // showing the tab again does.
        if (presenter.notLogin()) {
            presenter.setUnLoginView();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_me_refresh");
        filter.addAction("broad_cast_log_out");
        // Registered with mContext, the same context that onDestroy unregisters from.
        mContext.registerReceiver(receiver, filter);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show and hide transactions, not when the fragment is first
        // created.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(receiver);
    }

    private void refresh() {
        if (presenter.notLogin()) {
            presenter.setUnLoginView();
        } else {
            presenter.initData();
        }
    }
}
