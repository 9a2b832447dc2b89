package com.peltero.cp.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.peltero.cp.base.MyApplication;

/**
 * The running application and its icon.
 */
public class AppManager {
    private static final int THUMB_SIZE = 120;

    public static Application getApplication() {
        return MyApplication.instance;
    }

    /**
     * The app icon drawn on a 120x120 bitmap, the default thumb of a share.
     */
    public static Bitmap getBitmap(Context context) {
        // The icon is stretched to 120x120 whatever its own size or shape; without setBounds a
        // drawable has empty bounds and draws nothing.
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, THUMB_SIZE, THUMB_SIZE);
        icon.draw(canvas);
        return bitmap;
    }
}
