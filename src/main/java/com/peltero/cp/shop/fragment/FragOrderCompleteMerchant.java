/*
 * Order tab for orders in status SUCCESS. It inflates the complete layout and passes its hint,
 * refresh layout and list to BaseOrderFrag, which queries and lists those orders.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.databinding.FragOrderCompleteBinding;

public class FragOrderCompleteMerchant extends BaseOrderFrag {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragOrderCompleteBinding binding = DataBindingUtil.inflate(inflater, AppResourceIds.Layout.frag_order_complete, container, false);
        return setUp(binding.getRoot(), binding.tvOrderCompleteHint, binding.srlOrderComplete, binding.rcvOrderComplete);
    }

    @Override
    protected String tradeStatus() {
        return "SUCCESS";
    }
}
