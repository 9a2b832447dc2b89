// Stand-in for the Kernal OCR SDK's list of its open camera screens (held weakly).
package com.kernal.passport.sdk.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {
    private static final ActivityCollector INSTANCE = new ActivityCollector();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
