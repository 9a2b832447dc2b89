package com.peltero.cp.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities in start order; BaseActivity adds each one on create and removes it on
 * destroy.
 */
public class ActivityMgr {
    private static final ActivityMgr s_activityMgr = new ActivityMgr();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityMgr() {
    }

    public static ActivityMgr getActivityMgr() {
        return s_activityMgr;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity started last that is still open, or null.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivity() {
        // The loop walks a copy, so changes to the list made while activities finish can't break
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is cleared at once, so getCurrentActivity gives null before the finished
        // screens are destroyed; their later removeActivity finds nothing to remove.
        activities.clear();
    }

    /**
     * Finishes each open activity of the class with this full name.
     */
    public void finishActivity(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) {
                activity.finish();
                // It is removed at once so that getCurrentActivity skips it while it is still
                // being destroyed.
                activities.remove(activity);
            }
        }
    }
}
