/*
 * Public-field record of one hour's temperature, weather text, icon id and wind.
 */
package com.selrelin.weather.bean;

public class HourInfoBean {
    public String hour;
    public int temp;
    public String weather;
    public int weatherIcon;
    public String wind;
    public String wind_level;
}
