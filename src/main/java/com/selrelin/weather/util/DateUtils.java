package com.selrelin.weather.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between time strings and epoch milliseconds.
 */
public class DateUtils {

    /**
     * Compares two time strings of the same pattern: 1 when a is later than b, 2 when equal, 3
     * when a is earlier; 0 when either cannot be parsed.
     */
    public static int timeCompare(String a, String b, String pattern) {
        // A new format on each call, since SimpleDateFormat keeps state while parsing.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Any failure lands in the catch and gives 0, a null string or a bad pattern included.
            int result = format.parse(a).compareTo(format.parse(b));
            if (result > 0) {
                return 1;
            } else if (result == 0) {
                return 2;
            } else {
                return 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Formats epoch milliseconds with the pattern.
     */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Epoch milliseconds of the date string as a String; "0" when it cannot be parsed.
     */
    public static String getStringToDate(String date, String pattern) {
        try {
            // Only ParseException is caught here. A null date or a bad pattern throws to the
            // caller.
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }
}
