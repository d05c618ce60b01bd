package com.selrelin.weather.bean;

import java.util.List;

/**
 * Daily sign-in state: the signed dates and the reward rule.
 */
public class ReportBean {
    /**
     * Signed dates as "yyyy-MM-dd", newest first.
     */
    private List<String> days;
    /**
     * Reward of the first day.
     */
    private int a;
    /**
     * Reward increment.
     */
    private int b;
    /**
     * Length of the current streak in days.
     */
    private int d;

    /**
     * Newest first, so index 0 is the last signed day. It stays null when the reply has none.
     */
    public List<String> getDays() {
        return days;
    }

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getD() {
        return d;
    }
}
