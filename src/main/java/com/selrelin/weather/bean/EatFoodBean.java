package com.selrelin.weather.bean;

/**
 * One meal check-in: its name, reward and daily window.
 */
public class EatFoodBean {
    private String name;
    /**
     * Points given for checking in within the window. The bounds are times of day only, so the
     * window repeats each day.
     */
    private int integral;
    /**
     * "HH:mm:ss".
     */
    private String time_start;
    /**
     * "HH:mm:ss".
     */
    private String time_end;
    /**
     * 2 means eaten (checked in).
     */
    private int clock;

    public String getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public int getClock() {
        return clock;
    }
}
