/*
 * Shows the merchant's orders in five pages of a ViewPager linked to a tab bar, with one fragment
 * per order state. The page opened first comes from the "intent_order_index" extra, which defaults
 * to 0. ShopOrderPresenter is created once the pager is set up.
 */
package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityShopOrderBinding;
import com.peltero.cp.shop.adapter.OrderPagerAdapter;
import com.peltero.cp.shop.fragment.FragOrderAllMerchant;
import com.peltero.cp.shop.fragment.FragOrderCollectMerchant;
import com.peltero.cp.shop.fragment.FragOrderCompleteMerchant;
import com.peltero.cp.shop.fragment.FragOrderConfirmMerchant;
import com.peltero.cp.shop.fragment.FragOrderSendMerchant;
import com.peltero.cp.shop.presenter.ShopOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class ShopOrderActivity extends BaseAbActivity {

    ActivityShopOrderBinding binding;

    ShopOrderPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_shop_order);
        setHeadTitle("我的订单");

        int index = getIntent().getIntExtra("intent_order_index", 0);

        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());
        binding.tblTradeTop.addTab(binding.tblTradeTop.newTab());

        // List order fixes the page index used by "intent_order_index": 0 all, 1 awaiting payment,
        // 2 awaiting shipment, 3 awaiting confirmation, 4 completed.
        List<Pair<String, Fragment>> fragList = new ArrayList<>();
        fragList.add(new Pair<String, Fragment>("全部", new FragOrderAllMerchant()));
        fragList.add(new Pair<String, Fragment>("待收款", new FragOrderCollectMerchant()));
        fragList.add(new Pair<String, Fragment>("待发货", new FragOrderSendMerchant()));
        fragList.add(new Pair<String, Fragment>("待确认", new FragOrderConfirmMerchant()));
        fragList.add(new Pair<String, Fragment>("已完成", new FragOrderCompleteMerchant()));

        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragList);
        binding.vpTradeFrag.setAdapter(pagerAdapter);
        // setupWithViewPager links the tab bar and the pager, so selecting a tab turns the page
        // and swiping selects the tab.
        binding.tblTradeTop.setupWithViewPager(binding.vpTradeFrag);

        // ViewPager clamps the index to the page range, so a value above 4 opens the last page and
        // a negative one the first.
        binding.vpTradeFrag.setCurrentItem(index);

        presenter = new ShopOrderPresenter(this, binding);
    }
}
