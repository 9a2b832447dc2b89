package com.peltero.cp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens system pages for this app.
 */
public class BrandUtils {

    /**
     * The app's details page in the system settings, where a user grants a denied permission.
     */
    public static void gotAPPSettingPage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's name makes the settings page open on this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
