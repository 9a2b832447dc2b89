/*
 * Forwards messages to android.util.Log at info, error, warning and debug levels; the one-argument
 * forms use the shared tag, and String.valueOf turns a null message into the text "null" before it
 * reaches Log.
 */
package com.peltero.cp.utils;

import android.util.Log;

/**
 * Logcat front for the app. The one-argument forms log under a shared tag.
 */
public class LogUtil {
    private static final String TAG = "MtLog";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logD(String msg) {
        logD(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
