package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.CollectSecondPresenter;
import com.peltero.cp.databinding.ActivityCollectSecondBinding;

/**
 * Confirmation step of collection; layout, title and a presenter that is created but not kept.
 */
public class CollectSecondActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectSecondBinding binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_collect_second);
        setHeadTitle(AppResourceIds.string.collect_confirm_title);
        new CollectSecondPresenter(this, binding);
    }
}
