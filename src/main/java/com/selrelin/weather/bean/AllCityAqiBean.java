/*
 * Carries one monitoring site's air reading as public String fields, matching the sample in the
 * doc comment. Numeric values such as air_number, the coordinates and utime stay as text, so
 * callers must parse them.
 */
package com.selrelin.weather.bean;

public class AllCityAqiBean {
    /**
     * site_number : 2086a
     * air_name : 某城市2
     * air_number : 17
     * longitude : 121.201871
     * latitude : 25.199553
     * "air_info": "优",
     * "utime": 1579681904,
     */
    public String site_number;
    public String air_name;
    public String air_number;
    public String longitude;
    public String latitude;
    public String air_info;
    public String utime;

    /**
     * Prints only the first five fields; air_info and utime are left out.
     */
    public String toString() {
        return "AllCityAqiBean{" +
                "site_number='" + site_number + '\'' +
                ", air_name='" + air_name + '\'' +
                ", air_number='" + air_number + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}
