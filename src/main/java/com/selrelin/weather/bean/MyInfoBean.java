package com.selrelin.weather.bean;

/**
 * The user's record on the maker's server.
 */
public class MyInfoBean {
    private int integral;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
