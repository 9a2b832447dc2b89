/*
 * Shows the amount from the launching intent's "price" extra, formatted by BizUtil and prefixed
 * with ¥, and closes itself when the complete button is tapped.
 */
package com.peltero.cp.collect.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.utils.BizUtil;

/**
 * The page a collection opens once its payment has arrived: the amount collected (extra "price").
 */
public class CollectResultActivity extends BaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_result);
        ((TextView) findViewById(R.id.collect_result_amount)).setText("¥" + BizUtil.disposeDouAmount(getIntent().getStringExtra("price")));
        findViewById(R.id.collect_result_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the activity below this one; no result is set.
                finish();
            }
        });
    }
}
