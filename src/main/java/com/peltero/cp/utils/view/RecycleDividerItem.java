package com.peltero.cp.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line below and to the right of each item, so a list gets row lines and a grid
 * its cell lines.
 */
public class RecycleDividerItem extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    public RecycleDividerItem(Context context) {
        paint.setColor(0xFFE5E5E5);
        // density is cast before halving: density 3 gives 1, 2.75 gives 1, 4 gives 2; the max
        // keeps it at least 1.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The space matches the drawn lines, so the lines lie between items, not over them.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs on by size to fill the corner where it meets the right line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
