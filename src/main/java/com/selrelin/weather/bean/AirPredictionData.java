/*
 * Holds one day's predicted air-quality range and turns its max value into a level label, an icon
 * id and a display color. getAqi and getAqiColor split max into the same six bands (0–50, 51–100,
 * 101–150, 151–200, 201–300, 301 and up), so their results match. getAirQualityIcon takes a label
 * such as the one getAqi returns. None of these methods reads the level field.
 */
package com.selrelin.weather.bean;

import android.graphics.Color;

import com.selrelin.weather.R;

public class AirPredictionData {
    public int min;
    public int max;
    public String primary;
    public String date;
    public String level;//污染等级
    public String toString() {
        return "AirPredictionData{" +
                "min=" + min +
                ", max=" + max +
                ", primary='" + primary + '\'' +
                ", date='" + date + '\'' +
                ", level='" + level + '\'' +
                '}';
    }
    /**
     * Only max decides the band, min is ignored. For max 120 the third branch matches and "轻度" is
     * returned. A negative max falls through every range to "未知".
     */
    public String getAqi() {
        if (max >= 0 && max <= 50) {
            return "优";
        } else if (max >= 51 && max <= 100) {
            return "良";
        } else if (max >= 101 && max <= 150) {
            return "轻度";
        } else if (max >= 151 && max <= 200) {
            return "中度";
        } else if (max >= 201 && max <= 300) {
            return "重度";
        } else if (max >= 301) {
            return "严重";
        } else {
            return "未知";
        }
    }

    /**
     * Maps a label to a drawable id, e.g. "轻度" gives kongqi_qing. Any other label, including "未知",
     * gets the same icon as "优". A null label throws NullPointerException from the string switch.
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
    /**
     * A negative max takes the else branch and gets the 0–50 color, while getAqi returns "未知" for
     * the same value.
     */
    public int getAqiColor() {
        int color;
        // 根据AQI最大值，选择不同的颜色来表示不同的污染程度
        if (max >= 0 && max <= 50) {
            color=Color.parseColor("#25B086");
        } else if (max >= 51 && max <= 100) {
            color=Color.parseColor("#ECC445");
        } else if (max >= 101 && max <= 150) {
            color=Color.parseColor("#f19e2f");
        } else if (max >= 151 && max <= 200) {
            color=Color.parseColor("#E75F5F");
        } else if (max >= 201 && max <= 300) {
            color=Color.parseColor("#9859b9");
        } else if (max >= 301) {
            color=Color.parseColor("#8a2D47");
        } else {
            color=Color.parseColor("#25B086");
        }
        return color;
    }
}
