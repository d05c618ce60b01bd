package com.selrelin.weather.bean;

import java.io.Serializable;

/**
 * One place of the city table: its province, city, county and town, and the weather station
 * number that serves it.
 */
public class CityNumberBean implements Serializable {
    /**
     * Serializable, so it can be passed as an Intent extra.
     */
    public String province;
    public String city;
    public String county;
    public String town;
    public String site_number;
    public String searchStr; // 搜索时输入的文字
}
