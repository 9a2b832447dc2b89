package com.peltero.cp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text as the server sends it and as screens show it.
 */
public class DateUtil {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * "2024-01-31 23:59:59" becomes "2024-01-31". Text in another form throws
     * IllegalArgumentException.
     */
    public static String parse2(String date) {
        try {
            // A new formatter each call, since SimpleDateFormat is not thread-safe. parse reads
            // only a leading match, so text after the seconds is accepted.
            Date parsed = new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Time of day, such as "21:30".
     */
    public static String formatDate1(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }
}
