/*
 * Drives the app from its launcher activity against a local MerchantServer on port 18080. It
 * prints each screen's visible text and then launches whatever activity that screen started, for
 * up to ten screens. The server is stopped in a finally block, so the port is freed even when a
 * launch throws.
 */
package com.peltero.cp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.MerchantServer;

/**
 * The start: runs the server's replacement, launches the manifest's launcher activity, follows each
 * activity the app starts, and prints each screen. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        MerchantServer server = new MerchantServer().start(18080);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(launch, PackageManager.MATCH_ALL);
            // Sets the resolved component explicitly on the intent that is handed to the launched
            // activity.
            launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            for (int screens = 0; activity != null && screens < 10; screens++) {
                print(activity);
                // Forty rounds of idling with 50 ms real sleeps give about two seconds for network
                // replies posted back to the paused main looper.
                for (int i = 0; i < 40; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                // Then advances the looper clock four seconds so that delayed posts, such as timed
                // page switches, run without real waiting.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                // This returns null when nothing was started, which ends the loop; the previous
                // activity is left as it is.
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        System.out.println("   " + TestSupport.screenText(activity.getWindow().getDecorView()));
    }
}
