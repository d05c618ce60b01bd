package com.selrelin.weather.https;

import java.io.Serializable;

/**
 * The weather data provider's client and the records it returns.
 */
public class WeatherDefine {

    /**
     * 实时天气; also the record of a saved city, where city holds the station number.
     */
    public static class CurWeatherBean implements Serializable {
        public String city;
        public String cityname;
        public String town;
    }

    /**
     * 每日天气
     */
    public static class WeatherBean implements Serializable {
    }

    /**
     * 40天天气中的一天
     */
    public static class Weather40DayData implements Serializable {
    }

    /**
     * 预警信息
     */
    public static class WeatherWarning implements Serializable {
    }
}
