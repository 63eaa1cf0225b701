package com.sl.myapp.util;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Full years from a "yyyy-MM-dd" birthday to today; -1 when the text is not a date.
     */
    public static int getAgeByBirth(String birthday) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(DateUtils.string2date(birthday));
        } catch (IllegalArgumentException e) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long time) {
        return DateUtils.date2String(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * A time in milliseconds as its date, "yyyy-MM-dd".
     */
    public static String getStrTime(long time) {
        return DateUtils.date2String(new Date(time), "yyyy-MM-dd");
    }
}
