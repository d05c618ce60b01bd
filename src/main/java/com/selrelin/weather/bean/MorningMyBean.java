/*
 * Mutable holder for four values: total_reward, highest_reward and number as ints, and
 * earliest_time as a String. Each has a getter and setter that copy the value unchanged; unset
 * ints read as 0 and the string reads as null.
 */
package com.selrelin.weather.bean;

public class MorningMyBean {

    private int total_reward;
    private int highest_reward;
    private String earliest_time;
    private int number;

    public int getTotal_reward() {
        return total_reward;
    }

    public void setTotal_reward(int total_reward) {
        this.total_reward = total_reward;
    }

    public int getHighest_reward() {
        return highest_reward;
    }

    public void setHighest_reward(int highest_reward) {
        this.highest_reward = highest_reward;
    }

    public String getEarliest_time() {
        return earliest_time;
    }

    public void setEarliest_time(String earliest_time) {
        this.earliest_time = earliest_time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
