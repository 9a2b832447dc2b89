// Stand-in for the Kernal OCR SDK's camera helper: the screen size, the display orientation for
// the back camera, and a preview size of the screen's shape with the surface that shows it whole.
package com.kernal.passport.sdk.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.List;

public class CameraHelper {
    public int screenWidth, screenHeight;
    public int surfaceWidth, surfaceHeight;
    public int previewWidth, previewHeight;

    public CameraHelper(Activity activity) {
        updateScreenSize(activity);
        surfaceWidth = screenWidth;
        surfaceHeight = screenHeight;
    }

    public void updateScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * The degrees to turn the back camera's picture for the display: its sensor lies along the
     * long side of a phone held upright (90) and along the natural side of a tablet (0). rotation
     * is the display's Surface.ROTATION_* value; an unknown one keeps current.
     */
    public static int computeOrientation(int screenWidth, int screenHeight, int rotation, int current) {
        if (rotation < 0 || rotation > 3) {
            return current;
        }
        boolean naturalPortrait = (rotation % 2 == 0) == (screenHeight >= screenWidth);
        int sensor = naturalPortrait ? 90 : 0;
        return (sensor - rotation * 90 + 360) % 360;
    }

    /**
     * Picks the largest preview size whose shape is nearest the screen's, as the camera turned by
     * orientation shows it, and sizes the surface to show it whole inside the screen.
     */
    public void choosePreviewSize(Camera camera, int orientation, List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        boolean turned = orientation == 90 || orientation == 270;
        float screenRatio = (float) Math.max(screenWidth, screenHeight) / Math.max(1, Math.min(screenWidth, screenHeight));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) Math.max(size.width, size.height) / Math.min(size.width, size.height) - screenRatio);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        previewWidth = best.width;
        previewHeight = best.height;
        int shownWidth = turned ? previewHeight : previewWidth;
        int shownHeight = turned ? previewWidth : previewHeight;
        float scale = Math.min((float) screenWidth / shownWidth, (float) screenHeight / shownHeight);
        surfaceWidth = (int) (shownWidth * scale);
        surfaceHeight = (int) (shownHeight * scale);
    }

    /** Full screen: the status and navigation bars are hidden while the camera shows. */
    public void configureDecorView(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
