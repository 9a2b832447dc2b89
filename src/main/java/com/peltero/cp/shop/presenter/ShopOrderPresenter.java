package com.peltero.cp.shop.presenter;

import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.databinding.ActivityShopOrderBinding;
import com.peltero.cp.shop.ui.ShopOrderActivity;

/**
 * Presenter of the order screen. Each tab's fragment loads its own orders, so it holds nothing
 * beyond the base presenter's activity.
 */
public class ShopOrderPresenter extends BasePresenter {

    public ShopOrderPresenter(ShopOrderActivity activity, ActivityShopOrderBinding binding) {
        // The binding is not used here; the tab fragments fetch and show their own orders.
        super(activity);
    }
}
