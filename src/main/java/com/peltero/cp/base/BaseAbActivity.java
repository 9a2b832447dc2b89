package com.peltero.cp.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen with a title bar: back icon ib_back_ic, title tv_title and the right-hand text
 * msg_right. A layout without its own bar gets base_title_bar above its content frame.
 */
public class BaseAbActivity extends BaseActivity {

    /**
     * Called by the platform after each setContentView, binding or not: the back icon closes the
     * screen as the back key does.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View content = findViewById(android.R.id.content);
        // tv_title is looked up over the whole window, so a bar inserted earlier is found and a
        // later setContentView adds no second one. Without a LinearLayout around the content
        // frame, nothing is inserted.
        if (findViewById(R.id.tv_title) == null && content != null && content.getParent() instanceof LinearLayout) {
            // The bar goes above the content frame, so the page stays the frame's only child.
            ViewGroup column = (ViewGroup) content.getParent();
            // Inflating with the column as parent but not attached gives the bar that column's
            // layout params. Inserting it at the content's index puts it right above the content.
            column.addView(getLayoutInflater().inflate(R.layout.base_title_bar, column, false), column.indexOfChild(content));
        }
        View back = findViewById(R.id.ib_back_ic);
        if (back != null) {
            // The listener is set again on each content change and replaces the one before it.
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
            // msg_right is made visible here, and nothing in this class hides it again.
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }
}
