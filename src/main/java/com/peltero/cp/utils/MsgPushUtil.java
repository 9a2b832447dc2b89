package com.peltero.cp.utils;

import com.peltero.cp.base.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds the device's push alias (the merchant number) so pushes reach the logged-in merchant.
 */
public class MsgPushUtil {
    /**
     * JPush matches each alias call to its result by this number.
     */
    private static int sequence = 0;

    public static void setAlias(String alias) {
        LogUtil.i("MsgPushUtil", "setAlias " + alias);
        // The pre-increment gives each call a new number from 1 upward; the counter restarts at 0
        // with each process.
        JPushInterface.setAlias(MyApplication.instance, ++sequence, alias);
    }

    public static void deleteAlias() {
        LogUtil.i("MsgPushUtil", "deleteAlias");
        JPushInterface.deleteAlias(MyApplication.instance, ++sequence);
    }
}
