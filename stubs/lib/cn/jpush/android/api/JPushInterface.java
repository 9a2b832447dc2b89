// Stand-in for the JPush push service behind the app's MsgPushUtil: keeps the alias the device
// is known by (pushes would be addressed to it). No push arrives here; MyReceiver takes the
// service's broadcasts (cn.jpush.android.intent.*) when something sends them.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    /**
     * Stored only; the real SDK registers the alias with the push server asynchronously.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static String currentAlias() {
        return alias;
    }
}
