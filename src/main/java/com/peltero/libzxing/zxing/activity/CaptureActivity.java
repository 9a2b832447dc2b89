package com.peltero.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The scan screen of the scan module: it shows the layout its subclass names, and a decoded code
 * goes to the callback handed to start. Reading codes from the camera needs the device's camera,
 * which this build has none of; subclasses decode codes from images (ImageDecodeTask).
 */
public class CaptureActivity extends Activity {
    private static final String EXTRA_LAYOUT = "capture_layout";

    /**
     * Static, so it outlives the screen that set it. Each start replaces it, and only the last
     * caller's callback gets a result.
     */
    protected static ScanCallback scanCallback;

    public interface ScanCallback {
        void onScanResult(String result);
    }

    public static void start(Context context, Class<? extends CaptureActivity> activity, ScanCallback callback, int layoutRes) {
        scanCallback = callback;
        Intent intent = new Intent(context, activity);
        intent.putExtra(EXTRA_LAYOUT, layoutRes);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start this screen through start, which puts the layout id in the intent; without it the
        // id read here is 0.
        setContentView(getIntent().getIntExtra(EXTRA_LAYOUT, 0));
    }
}
