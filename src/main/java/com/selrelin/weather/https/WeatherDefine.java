package com.selrelin.weather.https;

import com.selrelin.weather.R;

import java.io.Serializable;

/**
 * The weather data provider's client and the records it returns.
 */
public class WeatherDefine {

    /**
     * 天气现象编码对应的图标; 99 and unknown codes have no weather.
     */
    public static int getWeatherIco(int code) {
        switch (code) {
            case 0:
                return R.mipmap.icon_qing;
            case 1:
                return R.mipmap.w_duoyun;
            case 2:
                return R.mipmap.w_yin;
            case 4:
            case 5:
                return R.mipmap.w_leiyu;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return R.mipmap.w_yu;
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 26:
            case 27:
            case 28:
                return R.mipmap.w_xue;
            case 18:
                return R.mipmap.w_wu;
            case 20:
            case 29:
            case 30:
            case 31:
                return R.mipmap.w_sha;
            case 53:
                return R.mipmap.w_mai;
            default:
                return R.mipmap.w_wu_shuju;
        }
    }

    /**
     * The number of a weather code such as "d01" or "n00"; 99 when there is none.
     */
    static int weatherCode(String weathercode) {
        return weathercode == null || weathercode.isEmpty() ? 99 : Integer.parseInt(weathercode.replaceAll("[a-z]", ""));
    }

    /**
     * 实时天气; also the record of a saved city, where city holds the station number.
     */
    public static class CurWeatherBean implements Serializable {
        public String city;
        public String cityname;
        public String town;
        public String temp;
        public String weathercode;

        public int getWeatherSmallIcon() {
            return getWeatherIco(weatherCode(weathercode));
        }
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
