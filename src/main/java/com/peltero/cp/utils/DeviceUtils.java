/*
 * Reads device facts from the platform: getIPAddress walks the network interfaces for an address,
 * and the two sizing helpers read the display metrics of the given context's resources.
 */
package com.peltero.cp.utils;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Device facts sent with requests or used for sizing views.
 */
public class DeviceUtils {

    /**
     * The first non-loopback IPv4 address of the device, or "" when it has none.
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A four-byte raw address is IPv4, while IPv6 addresses have sixteen bytes and
                    // are skipped, so the first IPv4 found in enumeration order wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            LogUtil.i("getIPAddress " + e);
        }
        return "";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2Px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.75 is 8.25, plus 0.5
        // gives 8.75, which truncates to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
