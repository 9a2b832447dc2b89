package com.peltero.cp.base;

import android.view.View;
import android.widget.TextView;

/**
 * A screen with the title bar its layout carries: back icon ib_back_ic, title tv_title and the
 * right-hand text msg_right.
 */
public class BaseAbActivity extends BaseActivity {

    /**
     * Called by the platform after each setContentView, binding or not: the back icon closes the
     * screen as the back key does.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.ib_back_ic);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void setHeadTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setHeadTitle(int resId) {
        setHeadTitle(getString(resId));
    }

    public void setRight(String text, View.OnClickListener listener) {
        TextView right = (TextView) findViewById(R.id.msg_right);
        if (right != null) {
            right.setText(text);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }
}
