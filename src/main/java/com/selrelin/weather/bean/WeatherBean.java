/*
 * Bundles several weather payloads into one Serializable object: daily and current-weather types
 * from WeatherDefine, the parsed JSWeatherBean.Weather, a list of 40-day data and an array of
 * warnings. Each has a plain getter and setter that stores the reference as given, so the caller
 * and this bean share the same objects.
 */
package com.selrelin.weather.bean;

import com.selrelin.weather.https.WeatherDefine;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean includes every non-null field, so any object assigned to them
 * must be serializable too; JSWeatherBean.Weather already is.
 */
public class WeatherBean implements Serializable{


    public WeatherDefine.WeatherBean weather_day;  // 每日天气
    public WeatherDefine.CurWeatherBean weather_sk; // 实时天气

    public JSWeatherBean.Weather js_weather;  // Json版天气

    public List<WeatherDefine.Weather40DayData> weather_day40;  // 天气40天数据


    /**
     * Kept as an array rather than a List; setWarnings stores the caller's array itself, so later
     * changes to it show through getWarnings.
     */
    public WeatherDefine.WeatherWarning[] warnings; // 预警信息


    public JSWeatherBean.Weather getJs_weather() {
        return js_weather;
    }

    public void setJs_weather(JSWeatherBean.Weather js_weather) {
        this.js_weather = js_weather;
    }

    public WeatherDefine.WeatherBean getWeather_day() {
        return weather_day;
    }

    public void setWeather_day(WeatherDefine.WeatherBean weather_day) {
        this.weather_day = weather_day;
    }

    public WeatherDefine.CurWeatherBean getWeather_sk() {
        return weather_sk;
    }

    public void setWeather_sk(WeatherDefine.CurWeatherBean weather_sk) {
        this.weather_sk = weather_sk;
    }

    public List<WeatherDefine.Weather40DayData> getWeather_day40() {
        return weather_day40;
    }

    public void setWeather_day40(List<WeatherDefine.Weather40DayData> weather_day40) {
        this.weather_day40 = weather_day40;
    }

    public WeatherDefine.WeatherWarning[] getWarnings() {
        return warnings;
    }

    public void setWarnings(WeatherDefine.WeatherWarning[] warnings) {
        this.warnings = warnings;
    }
}
