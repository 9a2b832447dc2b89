/*
 * Order tab for orders in status WAIT_PAY. It inflates the collect layout and passes its hint,
 * refresh layout and list to BaseOrderFrag, which queries and lists those orders.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.databinding.FragOrderCollectBinding;

public class FragOrderCollectMerchant extends BaseOrderFrag {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragOrderCollectBinding binding = DataBindingUtil.inflate(inflater, AppResourceIds.Layout.frag_order_collect, container, false);
        return setUp(binding.getRoot(), binding.tvOrderCollectHint, binding.srlOrderCollect, binding.rcvOrderCollect);
    }

    @Override
    protected String tradeStatus() {
        return "WAIT_PAY";
    }
}
