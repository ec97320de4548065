/*
 * Converts a date string to epoch milliseconds with a SimpleDateFormat built on each call, using
 * the default locale and time zone.
 */
package com.pellatra.goodfriendapplication.login2;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {

    /**
     * The time of date read with pattern, in milliseconds; 0 when date is null or does not parse
     * (so a "within the hour" check fails).
     */
    public static long parseToMillis(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            // A new formatter per call means no formatter is shared between threads. An invalid
            // pattern throws IllegalArgumentException, which is not caught here.
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
