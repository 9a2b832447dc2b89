/*
 * Order tab for every order. It inflates its own layout and hands the hint, refresh layout and
 * list to BaseOrderFrag, which loads and shows them. Its empty status asks for all orders.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.databinding.FragOrderAllBinding;

public class FragOrderAllMerchant extends BaseOrderFrag {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragOrderAllBinding binding = DataBindingUtil.inflate(inflater, AppResourceIds.Layout.frag_order_all, container, false);
        // setUp creates the adapter before the view is returned, so the base onResume finds it and
        // loads.
        return setUp(binding.getRoot(), binding.tvOrderAllHint, binding.srlOrderAll, binding.rcvOrderAll);
    }

    @Override
    protected String tradeStatus() {
        return "";
    }
}
