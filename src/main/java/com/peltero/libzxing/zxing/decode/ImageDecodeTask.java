/*
 * Decodes a code from an image file on whatever thread runs it. The file is loaded as a bitmap and
 * its ARGB pixels are copied into an array. The pixels are then binarised and read by zxing's
 * MultiFormatReader, with the slower, more thorough search turned on and UTF-8 text assumed. Each
 * run ends in one callback, success or failure.
 */
package com.peltero.libzxing.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the code in an image file with zxing and reports it to the callback.
 */
public class ImageDecodeTask implements Runnable {
    private final String path;
    private final DecodeCallback callback;

    public ImageDecodeTask(String path, DecodeCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        Result result = null;
        try {
            // An unreadable or non-image file gives null here, which ends as onDecodeFailed.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One int per pixel: a 4000 by 3000 photo needs 12,000,000 ints, about 48 MB, so
                // the OutOfMemoryError catch below matters.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
                hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
                try {
                    result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(width, height, pixels))), hints);
                } catch (Exception e) {
                    // A reader exception, such as no code found, is treated as a failed decode.
                    result = null;
                }
            }
        } catch (OutOfMemoryError e) {
            result = null;
        }
        if (result == null) {
            callback.onDecodeFailed();
        } else {
            callback.onDecodeSuccess(result);
        }
    }
}
