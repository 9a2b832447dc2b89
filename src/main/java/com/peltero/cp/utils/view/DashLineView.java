/*
 * Draws one dashed stroke along the longer side of the view, centred across the shorter one, and
 * measures itself to the stroke thickness unless the parent fixes the size.
 */
package com.peltero.cp.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grey dashed line through the middle of the view: across when it is wider than tall, else
 * down. Its wrap_content height is the line's thickness.
 */
public class DashLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int thickness;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The thickness is one dp rounded to whole pixels and never below one: density 2.75 gives
        // 3.
        thickness = Math.max(1, Math.round(density));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(thickness);
        // Dashes are 4 dp long with 3 dp gaps, scaled by density.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact size from the parent and otherwise uses the thickness, capped
        // by any at-most limit, so a wrap_content width also collapses to it.
        setMeasuredDimension(resolveSize(thickness, widthMeasureSpec), resolveSize(thickness, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // A square view takes the horizontal branch.
        if (getWidth() >= getHeight()) {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        } else {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
