/*
 * Draws a viewfinder overlay: each draw fits a card-proportioned rectangle in the middle of the
 * view, fills the four bands around it with the mask paint and outlines it with the border paint.
 * The rectangle is recomputed from the current size every time, so it follows layout changes.
 */
package com.peltero.cp.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame drawn over the camera preview when taking a certificate photo: a card-shaped
 * window (85.6 by 54, the ID and bank card size) in the middle, the rest dimmed, with a white
 * border.
 */
public class ScanViewFinder extends View {
    private static final float CARD_RATIO = 85.6f / 54f;

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ScanViewFinder(Context context) {
        this(context, null);
    }

    public ScanViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Scaling by density keeps the border about 2 dp wide on any screen.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The frame starts at 80% of the view's width with the height given by the card ratio; if
        // that passes 80% of the height, the height is capped and the width recomputed. For 1000
        // by 500: width 800 gives height 504, above 400, so height becomes 400 and width 634.
        int frameWidth = width * 8 / 10;
        int frameHeight = (int) (frameWidth / CARD_RATIO);
        if (frameHeight > height * 8 / 10) {
            frameHeight = height * 8 / 10;
            frameWidth = (int) (frameHeight * CARD_RATIO);
        }
        frame.set((width - frameWidth) / 2, (height - frameHeight) / 2,
                (width + frameWidth) / 2, (height + frameHeight) / 2);
        // The four bands, above, left, right and below, cover everything outside the frame without
        // overlapping, so the dimming is even and the window stays clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }
}
