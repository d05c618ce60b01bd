/*
 * Mutable holder for one record's fields, read and written only through getters and setters that
 * copy values without checks. The creation, enrollment and clock start and end times are stored as
 * strings, so parsing or ordering them is left to callers. Counts, integral amounts, state and
 * clock are ints and read as 0 if never set. Accessor names keep the fields' underscores exactly,
 * as in getEnroll_time_start.
 */
package com.selrelin.weather.bean;

public class MorningClockBean {

    private int id;
    private String ctime;
    private String enroll_time_start;
    private String enroll_time_end;
    /**
     * clock_number is a String while the people counts are ints, so it must be parsed before any
     * arithmetic.
     */
    private String clock_number;
    private String clock_time_start;
    private String clock_time_end;
    /**
     * total_integral and obtain_integral are separate fields, and nothing here keeps one
     * consistent with the other.
     */
    private int total_integral;
    private int enroll_people;
    private int clock_people;
    /**
     * state and clock are plain ints with no constants or checks in this class, so any value a
     * caller sets is stored as given.
     */
    private int state;
    private int clock;
    private int obtain_integral;

    public int getObtain_integral() {
        return obtain_integral;
    }

    public void setObtain_integral(int obtain_integral) {
        this.obtain_integral = obtain_integral;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getEnroll_time_start() {
        return enroll_time_start;
    }

    public void setEnroll_time_start(String enroll_time_start) {
        this.enroll_time_start = enroll_time_start;
    }

    public String getEnroll_time_end() {
        return enroll_time_end;
    }

    public void setEnroll_time_end(String enroll_time_end) {
        this.enroll_time_end = enroll_time_end;
    }

    public String getClock_number() {
        return clock_number;
    }

    public void setClock_number(String clock_number) {
        this.clock_number = clock_number;
    }

    public String getClock_time_start() {
        return clock_time_start;
    }

    public void setClock_time_start(String clock_time_start) {
        this.clock_time_start = clock_time_start;
    }

    public String getClock_time_end() {
        return clock_time_end;
    }

    public void setClock_time_end(String clock_time_end) {
        this.clock_time_end = clock_time_end;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public int getEnroll_people() {
        return enroll_people;
    }

    public void setEnroll_people(int enroll_people) {
        this.enroll_people = enroll_people;
    }

    public int getClock_people() {
        return clock_people;
    }

    public void setClock_people(int clock_people) {
        this.clock_people = clock_people;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getClock() {
        return clock;
    }

    public void setClock(int clock) {
        this.clock = clock;
    }
}
