// Stand-in for the maker's YOP gateway SDK (not served by any registry here): the SDK's log hook.
package com.yeepay.sdk.util.yop.client;

public class YopLogger {

    private static boolean enabled;
    private static Loger loger;

    public static void initLogger(boolean enable, Loger log) {
        enabled = enable;
        loger = log;
    }

    static void i(String msg) {
        if (enabled && loger != null) {
            loger.i("YopClient", msg);
        }
    }

    static void w(String msg) {
        if (enabled && loger != null) {
            loger.w("YopClient", msg);
        }
    }

    public interface Loger {
        void i(String tag, String msg);

        void w(String tag, String msg);
    }
}
