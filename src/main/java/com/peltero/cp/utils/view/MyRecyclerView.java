package com.peltero.cp.utils.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView the order, sale and coupon lists declare in their layouts.
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
