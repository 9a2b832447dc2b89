/*
 * Static helpers. One group converts sizes from the display metrics; another reads device facts
 * from Build, the network interfaces and the telephony service. The lookups that can fail catch
 * the failure and return "" instead of throwing.
 */
package com.peltero.walletsdk.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Screen sizes and unit conversion, and the device facts the wallet's requests carry.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel for positive values. For example,
     * 10dp at density 2.75 is 27.5, plus 0.5 gives 28px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * This is the same rounding in the other direction: 28px at density 2.75 is about 10.18, plus
     * 0.5 truncates to 10dp.
     */
    public static int pxToDip(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The first IPv4 address of this device that is not the loopback, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are checked in the order the system lists them, so on a
            // device with several networks the result depends on that order.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The phone's IMEI, or "" when the system withholds it.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as the SecurityException thrown when phone-state permission is
            // missing, falls to the catch and yields "".
            String imei = manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceType() {
        return "ANDROID";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
