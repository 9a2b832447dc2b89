/*
 * Shop tab fragment whose content is driven by FragShopPresenter3 and by three app broadcasts.
 * onCreateView inflates the binding, creates the presenter and registers the receiver through
 * mContext, and onDestroy unregisters it. Each onResume asks the presenter to refresh with false,
 * while the refresh broadcast asks with true. The other two broadcasts open dialogs on the hosting
 * activity.
 */
package com.peltero.cp.shop.ui;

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
import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.FragShop3Binding;
import com.peltero.cp.shop.presenter.FragShopPresenter3;
import com.peltero.cp.utils.LogUtil;

public class FragShop3 extends BaseFrag {

    View rootView;

    private FragShop3Binding binding;

    private FragShopPresenter3 presenter;

    private LayoutInflater inflater;

    private void registerShopReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("broad_cast_shop_vip_refresh");
        filter.addAction("broad_cast_shop_vip_alert");
        filter.addAction("broad_cast_collect_new");
        mContext.registerReceiver(receiver, filter);

    }


    private void unregisterShopReceiver(){
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that is caught and printed so onDestroy still completes.
        try {
            mContext.unregisterReceiver(receiver);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Both dialog branches cast getActivity() to BaseActivity, so this fragment must be
            // hosted by a BaseActivity.
            switch (action) {
                case "broad_cast_shop_vip_refresh":
                    presenter.refreshData(true);
                    break;
                case "broad_cast_shop_vip_alert":
                    LogUtil.i("broad_cast_shop_vip_alert ");
                    // The presenter reports whether a new activity exists, and the callback then
                    // shows the activity dialog, or the shop view dialog when there is none.
                    presenter.checkNewActivity(new FragShopPresenter3.CheckNewActivityListener() {
                        @Override
                        public void callback(boolean hadNewActivty) {
                            if(hadNewActivty) {
                                ((BaseActivity)getActivity()).showActivityDialog();
                            }else{
                                ((BaseActivity)getActivity()).showShopViewDialog();
                            }
                        }
                    });

                    break;
                case "broad_cast_collect_new":
                    LogUtil.i("broad_cast_wallet_pay_entrance_collect");
                    // The invite dialog appears only when cached auth info exists and the user is
                    // not yet a promoter; without auth info nothing is shown.
                    if(UserInstance.get().getAuthUserInfo() != null
                            && !UserInstance.get().getAuthUserInfo().isPromoter()) {   //不是推广员才需要邀请成为推广员
                        ((BaseActivity) getActivity()).showInviteDialog();
                    }
                    break;

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, AppResourceIds.Layout.frag_shop3, container, false);
        rootView = binding.getRoot();
        presenter = new FragShopPresenter3(this, binding);
        // Registration comes after the presenter is created, because two of the three handled
        // broadcasts call into presenter.
        registerShopReceiver();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterShopReceiver();
    }

    @Override
    public void onResume() {
        LogUtil.i(" onResume ");
        super.onResume();

        presenter.refreshData(false);
    }
}
