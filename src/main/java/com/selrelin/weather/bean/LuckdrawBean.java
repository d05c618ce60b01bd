package com.selrelin.weather.bean;

/**
 * One lucky-draw period: prize points, number of winners, and its running window.
 */
public class LuckdrawBean {
    private int id;
    /**
     * The prize points of the period, for all win_number winners together.
     */
    private int total_integral;
    private int win_number;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String time_start;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String time_end;
    /**
     * 0 not joined, 1 joined (odds can be raised), 2 waiting for the draw.
     */
    private int number;

    public int getId() {
        return id;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public int getWin_number() {
        return win_number;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public int getNumber() {
        return number;
    }
}
