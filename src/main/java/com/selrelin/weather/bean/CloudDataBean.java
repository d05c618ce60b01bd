/*
 * Serializable holder for a site number, a time value and two data strings, read and written
 * through plain getters and setters that do no checks or conversion. Every field is a String, so
 * any numeric meaning is left to callers.
 */
package com.selrelin.weather.bean;

import java.io.Serializable;

public class CloudDataBean implements Serializable {
    private String site_number;
    private String utime;
    private String a_data;
    private String b_data;

    public String getSite_number() {
        return site_number;
    }

    public void setSite_number(String site_number) {
        this.site_number = site_number;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getA_data() {
        return a_data;
    }

    public void setA_data(String a_data) {
        this.a_data = a_data;
    }

    public String getB_data() {
        return b_data;
    }

    public void setB_data(String b_data) {
        this.b_data = b_data;
    }
}
