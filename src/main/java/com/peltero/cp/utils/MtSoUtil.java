package com.peltero.cp.utils;

/**
 * Stand-in for the maker's native string codec library, which can't be had. It hands each string
 * through unchanged and decodes nothing: the manifest's ROOT_URL and APP_SECRET are this machine's
 * plain settings.
 */
public class MtSoUtil {

    /**
     * Returns its argument as it is; null in gives null out.
     */
    public static String mA(String value) {
        return value;
    }

    public static String mB(String value) {
        return value;
    }
}
