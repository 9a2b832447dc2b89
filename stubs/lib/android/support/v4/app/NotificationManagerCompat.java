// Stand-in for the support library's android.support.v4.app.NotificationManagerCompat: the
// platform NotificationManager of a context.
package android.support.v4.app;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Unlike the support class, this stub offers no notify or cancel.
 */
public final class NotificationManagerCompat {
    private final NotificationManager mNotificationManager;

    private NotificationManagerCompat(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }
}
