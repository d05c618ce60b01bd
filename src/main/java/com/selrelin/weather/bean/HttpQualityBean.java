package com.selrelin.weather.bean;

import java.util.List;

/**
 * A city's air quality as kept in AllCityAqiBean.air_info: a list of readings, each t1 a value;
 * the entry at index 1 holds the AQI.
 */
public class HttpQualityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 空气质量等级 of the AQI entry, in AllCityQualityBean's bands; 未知 without one.
     */
    public String getAqi() {
        // Needs at least two entries. A null or shorter list throws, and so does a t1 that is not
        // an integer.
        String t1 = data.get(1).getT1();
        if (t1 == null || t1.isEmpty()) {
            return "未知";
        }
        AllCityQualityBean grade = new AllCityQualityBean();
        grade.setAqi(Integer.parseInt(t1));
        return grade.getAqiText();
    }

    /**
     * The badge of a grade from getAqi, as AllCityQualityBean gives it.
     */
    public int getAirQualityIcon(String air) {
        // Builds a throwaway AllCityQualityBean only to reuse its icon mapping.
        return new AllCityQualityBean().getAirQualityIcon(air);
    }

    public static class DataBean {
        private String t1;

        public String getT1() {
            return t1;
        }
    }
}
