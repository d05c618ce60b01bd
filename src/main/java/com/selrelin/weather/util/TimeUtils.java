package com.selrelin.weather.util;

import com.nlf.calendar.Lunar;

import java.util.Calendar;
import java.util.Date;

/**
 * Today's date parts on the device clock.
 */
public class TimeUtils {

    /**
     * Indexed by DAY_OF_WEEK - 1. Calendar counts Sunday as 1, so 日 comes first.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Day of the month, 1-31.
     */
    public static int getLocalDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month, 1-12.
     */
    public static int getLocalMonth() {
        // Calendar months start at 0, so January is 0 here before the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Hour of the day, 0-23.
     */
    public static int getLocalHour() {
        // 24-hour clock, so 3 pm gives 15.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Today's lunar month and day, e.g. "五月初一".
     */
    public static String getCurLunar() {
        Lunar lunar = Lunar.fromDate(new Date());
        // Month and day come as Chinese words from the lunar library, joined with "月".
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * Today's weekday, e.g. "星期三".
     */
    public static String getCurWeek() {
        return "星期" + WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
