// Stand-in for the Kernal passport/ID OCR SDK's com.kernal.passport.sdk.view.ViewfinderView,
// the frame drawn over its camera preview. The SDK cannot be had; this plain view keeps a
// centred card-shaped frame (85.6 by 54, the card size), turned upright for a portrait
// rotation, and draws its border.
package com.kernal.passport.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;

public class ViewfinderView extends View {
    private static final float CARD_RATIO = 85.6f / 54f;
    private static int sIdcardType;

    private final Paint mBorderPaint = new Paint();
    private final Rect mFrame = new Rect();
    private int mDirection = Surface.ROTATION_90;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setColor(0xFF00FF00);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The document type being read (the SDK's main id); it does not change the frame here. */
    public static void setIdcardType(int idcardType) {
        sIdcardType = idcardType;
    }

    /** The display rotation (a Surface.ROTATION_* value) the frame is drawn for. */
    public void setDirecttion(int direction) {
        mDirection = direction;
        invalidate();
    }

    /** The card frame in this view's coordinates, for the current size and rotation. */
    public Rect getFrame() {
        int width = getWidth();
        int height = getHeight();
        boolean portrait = mDirection == Surface.ROTATION_0 || mDirection == Surface.ROTATION_180;
        float ratio = portrait ? 1 / CARD_RATIO : CARD_RATIO;
        int frameWidth = width * 8 / 10;
        int frameHeight = (int) (frameWidth / ratio);
        if (frameHeight > height * 8 / 10) {
            frameHeight = height * 8 / 10;
            frameWidth = (int) (frameHeight * ratio);
        }
        mFrame.set((width - frameWidth) / 2, (height - frameHeight) / 2,
                (width + frameWidth) / 2, (height + frameHeight) / 2);
        return mFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getFrame(), mBorderPaint);
    }
}
