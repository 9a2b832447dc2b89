package com.peltero.cp.mall.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityMyGoodBinding;
import com.peltero.cp.mall.presenter.MyGoodPresenter;

/**
 * The goods picker (/mall/MTShippingListVC): the shop's goods, each picked with a number; the
 * picked ones go back to the collect page with result code 164.
 */
public class MyGoodActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyGoodBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_good);
        setHeadTitle("选择商品");
        // The presenter is not stored here; the listeners it sets on the binding keep it alive.
        new MyGoodPresenter(this, binding);
    }
}
