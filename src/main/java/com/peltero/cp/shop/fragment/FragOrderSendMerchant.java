/*
 * Order tab for orders in status WAIT_SEND. It inflates the send layout and passes its hint,
 * refresh layout and list to BaseOrderFrag, which queries and lists those orders.
 */
package com.peltero.cp.shop.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.databinding.FragOrderSendBinding;

public class FragOrderSendMerchant extends BaseOrderFrag {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragOrderSendBinding binding = DataBindingUtil.inflate(inflater, AppResourceIds.Layout.frag_order_send, container, false);
        return setUp(binding.getRoot(), binding.tvOrderSendHint, binding.srlOrderSend, binding.rcvOrderSend);
    }

    @Override
    protected String tradeStatus() {
        return "WAIT_SEND";
    }
}
