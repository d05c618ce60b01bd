package com.selrelin.weather.bean;

import com.selrelin.weather.R;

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
     * 空气质量等级 of the AQI entry: 优 良 轻度 中度 重度 严重, 未知 without one.
     */
    public String getAqi() {
        String t1 = data.get(1).getT1();
        if (t1 == null || t1.isEmpty()) {
            return "未知";
        }
        int aqi = Integer.parseInt(t1);
        if (aqi >= 0 && aqi <= 50) {
            return "优";
        } else if (aqi >= 51 && aqi <= 100) {
            return "良";
        } else if (aqi >= 101 && aqi <= 150) {
            return "轻度";
        } else if (aqi >= 151 && aqi <= 200) {
            return "中度";
        } else if (aqi >= 201 && aqi <= 300) {
            return "重度";
        } else if (aqi >= 301) {
            return "严重";
        }
        return "未知";
    }

    /**
     * The badge of a grade from getAqi; an unknown grade gets the 优 badge.
     */
    public int getAirQualityIcon(String air) {
        switch (air) {
            case "良":
                return R.drawable.kongqi_liang;
            case "轻度":
                return R.drawable.kongqi_qing;
            case "中度":
                return R.drawable.kongqi_zhong;
            case "重度":
                return R.drawable.kongqi_zhong2;
            case "严重":
                return R.drawable.kongqi_yanzhong;
            default:
                return R.drawable.kongqi_you;
        }
    }

    public static class DataBean {
        private String t1;

        public String getT1() {
            return t1;
        }
    }
}
