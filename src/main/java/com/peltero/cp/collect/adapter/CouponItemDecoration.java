package com.peltero.cp.collect.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltero.cp.collect.model.CalculateBathBean;

import java.util.List;

/**
 * The section titles of the coupon list: a band above the first coupon of each type ("可用",
 * "暂不可用") with the type written in it. With no usable coupon the adapter shows a header
 * first, so the list starts one position later.
 */
public class CouponItemDecoration extends RecyclerView.ItemDecoration {
    private final List<CalculateBathBean.OrderDiscountInfo> discounts;
    private final boolean noAvailableCoupon;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CouponItemDecoration(Context context, List<CalculateBathBean.OrderDiscountInfo> discounts, boolean noAvailableCoupon) {
        this.discounts = discounts;
        this.noAvailableCoupon = noAvailableCoupon;
        float density = context.getResources().getDisplayMetrics().density;
        // A 32dp band: at density 2 it is 64px, with 28px text.
        height = (int) (32 * density);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(14 * density);
    }

    /**
     * The type whose section starts at this adapter position, or null.
     */
    private String sectionAt(int position) {
        // With no usable coupon the header takes position 0, so adapter position 1 maps to
        // discount 0.
        int index = noAvailableCoupon ? position - 1 : position;
        // NO_POSITION (-1), the header and anything past the list get no band.
        if (index < 0 || index >= discounts.size()) {
            return null;
        }
        String type = discounts.get(index).getType();
        // A null type never starts a section; at index 0 it returns null anyway.
        if (index == 0 || type != null && !type.equals(discounts.get(index - 1).getType())) {
            return type;
        }
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (sectionAt(parent.getChildAdapterPosition(view)) != null) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String type = sectionAt(parent.getChildAdapterPosition(child));
            if (type != null) {
                // Drawn in the band above the child: half a band in and a third of a band above
                // its top. A 64px band gives x+32 and a baseline 21px up.
                c.drawText(type, child.getLeft() + height / 2, child.getTop() - height / 3, paint);
            }
        }
    }
}
