/*
 * Converts between Date and text with SimpleDateFormat in the CHINA locale, building a new
 * formatter on every call.
 */
package com.sl.myapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Parses "yyyy-MM-dd"; throws IllegalArgumentException for any other text.
     */
    public static Date string2date(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Non-lenient, so out-of-range fields such as month 13 or day 32 are rejected instead
            // of rolling over.
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            // The message is the input text, and the ParseException is kept as the cause.
            throw new IllegalArgumentException(text, e);
        }
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
