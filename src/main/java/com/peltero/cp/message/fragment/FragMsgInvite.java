/*
 * Fragment that builds its bound view and MsgInvitePresenter once, returns the cached root view on
 * later onCreateView calls, and hands fetchData to the presenter. A receiver on the fragment's
 * mContext passes the "broad_cast_log_out" broadcast to presenter.onLogOut. It is registered on
 * each onCreateView and unregistered in onDestroy.
 */
package com.peltero.cp.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.FragMsgInviteBinding;
import com.peltero.cp.message.presenter.MsgInvitePresenter;

public class FragMsgInvite extends BaseMsgFragment {
    MsgInvitePresenter presenter;
    View rootView;
    BroadcastReceiver logOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case "broad_cast_log_out":
                    presenter.onLogOut();
                    break;
            }
        }
    };

    /**
     * Runs on every onCreateView, including calls that reuse the cached view.
     */
    private void registerLogOutReceiver() {
        IntentFilter logOutFilter = new IntentFilter();
        logOutFilter.addAction("broad_cast_log_out");
        mContext.registerReceiver(logOutReceiver, logOutFilter);
    }

    private void unregisterLogOutReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that failure is caught and only printed.
        try {
            mContext.unregisterReceiver(logOutReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchData() {
        // Needs onCreateView to have run first, because presenter is only assigned there.
        presenter.fetchData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null rootView means the binding and presenter already exist, so a recreated view
        // reuses them instead of inflating again.
        if (rootView == null) {
            FragMsgInviteBinding binding = DataBindingUtil.inflate(inflater, AppResourceIds.Layout.frag_msg_invite, container, false);
            // The host activity must be a BaseActivity, or this cast throws ClassCastException.
            presenter = new MsgInvitePresenter((BaseActivity) getActivity(), binding);
            rootView = binding.getRoot();
        }
        registerLogOutReceiver();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLogOutReceiver();
    }
}
