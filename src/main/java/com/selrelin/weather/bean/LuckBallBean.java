/*
 * Mutable holder for three values, an int integral, a String lkey and an int state, read and
 * written only through paired getters and setters with no checks or side effects.
 */
package com.selrelin.weather.bean;

public class LuckBallBean {

    private int integral;
    private String lkey;
    private int state;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getLkey() {
        return lkey;
    }

    public void setLkey(String lkey) {
        this.lkey = lkey;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
