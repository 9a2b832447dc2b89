/*
 * Shows the first collection screen by inflating its layout through data binding, setting the
 * header title, and handing the binding to a CollectFirstPresenter.
 */
package com.peltero.cp.collect.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.peltero.cp.AppResourceIds;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.collect.presenter.CollectFirstPresenter;
import com.peltero.cp.databinding.ActivityCollectFirstBinding;

public class CollectFirstActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollectFirstBinding binding = DataBindingUtil.setContentView(this, AppResourceIds.Layout.activity_collect_first);
        setHeadTitle(AppResourceIds.string.collect_title);
        // The presenter is built only for the work its constructor does with this activity and
        // binding; no field keeps a reference to it.
        new CollectFirstPresenter(this, binding);

    }
}
