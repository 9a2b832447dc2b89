package com.peltero.cp.utils;

import android.util.Pair;

import java.util.regex.Pattern;

/**
 * Format rules for what a user types: mainland mobile numbers, passwords and SMS codes.
 */
public class RegexUtil {
    /**
     * Eleven digits, a leading 1 and a second digit of 3 to 9: 13812345678 passes, 12812345678
     * fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The lookaheads demand at least one digit and one letter among 6 to 20 ASCII letters or
     * digits: abc123 passes, 123456 fails.
     */
    private static final Pattern PWD = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}$");
    private static final Pattern AUTH4 = Pattern.compile("^\\d{4}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The verdict and, when it fails, the message to show.
     */
    public static Pair<Boolean, String> isPwd3(String pwd) {
        if (pwd == null || pwd.isEmpty()) {
            return new Pair<>(false, "请输入登录密码");
        }
        if (!PWD.matcher(pwd).matches()) {
            return new Pair<>(false, "密码须为6-20位字母和数字组合");
        }
        return new Pair<>(true, "");
    }

    /**
     * A four-digit SMS code.
     */
    public static boolean isAuth4(String code) {
        return code != null && AUTH4.matcher(code).matches();
    }
}
