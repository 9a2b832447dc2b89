/*
 * Order tab for orders in status WAIT_CONFIRM. It inflates the confirm layout and passes its hint,
 * refresh layout and list to BaseOrderFrag, which queries and lists those orders.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.databinding.FragOrderConfirmBinding;

public class FragOrderConfirmMerchant extends BaseOrderFrag {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragOrderConfirmBinding binding = DataBindingUtil.inflate(inflater, AppResourceIds.Layout.frag_order_confirm, container, false);
        return setUp(binding.getRoot(), binding.tvOrderConfirmHint, binding.srlOrderConfirm, binding.rcvOrderConfirm);
    }

    @Override
    protected String tradeStatus() {
        return "WAIT_CONFIRM";
    }
}
