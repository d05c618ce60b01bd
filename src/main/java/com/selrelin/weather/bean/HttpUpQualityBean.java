/*
 * Pairs a site with an air value, both kept as Strings as the doc sample shows; toString prints
 * both.
 */
package com.selrelin.weather.bean;

public class HttpUpQualityBean {
    /**
     * site :
     * air : 75
     */
    public String site;
    public String air;

    public String toString() {
        return "HttpUpQualityBean{" +
                "site='" + site + '\'' +
                ", air='" + air + '\'' +
                '}';
    }
}
