// Stand-in for the maker's YOP gateway SDK (not served by any registry here): its string helper.
package com.yeepay.sdk.util.yop.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
