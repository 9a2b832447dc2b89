package com.peltero.cp.shop.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityGoodsManageBinding;
import com.peltero.cp.shop.presenter.GoodsManagePresenter;

/**
 * 订单发货 (/shop/GoodsManage): the receiver and the goods of the order numbered by the extra
 * "intent_goods_orderno", those still to send (checked ones are sent) and those sent.
 */
public class GoodsManageActivity extends BaseAbActivity {

    private GoodsManagePresenter presenter;

    private ActivityGoodsManageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_manage);
        setHeadTitle("订单发货");
        // The presenter queries at once. A missing extra leaves orderNo null, so no trade matches
        // and the page shows 订单不存在.
        presenter = new GoodsManagePresenter(this, binding, getIntent().getStringExtra("intent_goods_orderno"));
    }
}
