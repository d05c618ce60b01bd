/*
 * Stores a site number, a city name and an integer pollution index, and derives a level label and
 * an icon from that index. getAqiText uses the same six bands as the forecast bean, and its label
 * is the input getAirQualityIcon expects. Because the class is Serializable, whole instances can
 * go through Java serialization.
 */
package com.selrelin.weather.bean;

import com.selrelin.weather.R;

import java.io.Serializable;

/*
 所有城市 空气质量 优  良  轻度 中度  重度 严重 未知
 */
public class AllCityQualityBean implements Serializable {
    private String sitenumber;
    private String cityname;
    private int aqi;//污染指数

    /**
     * For aqi 120 the third range matches and "轻度" comes back, and negative values give "未知". If
     * setAqi was never called, aqi is 0 and the bean reads as "优".
     */
    public String getAqiText() {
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
        } else {
            return "未知";
        }
    }
    /**
     * Unknown labels, including "未知", fall back to the "优" icon. A null label throws
     * NullPointerException.
     */
    public int getAirQualityIcon(String air) {
        int icon;

        switch (air) {
            case "优":
                icon = R.drawable.kongqi_you;
                break;
            case "良":
                icon = R.drawable.kongqi_liang;
                break;
            case "轻度":
                icon = R.drawable.kongqi_qing;
                break;
            case "中度":
                icon = R.drawable.kongqi_zhong;
                break;
            case "重度":
                icon = R.drawable.kongqi_zhong2;
                break;
            case "严重":
                icon = R.drawable.kongqi_yanzhong;
                break;
            default:
                icon = R.drawable.kongqi_you;
                break;
        }

        return icon;
    }

    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public String getSitenumber() {
        return sitenumber;
    }

    public void setSitenumber(String sitenumber) {
        this.sitenumber = sitenumber;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

}
