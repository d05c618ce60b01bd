/*
 * Holds a parsed weather response: a status code and message wrapping one Weather record with
 * current conditions, life indexes, air-quality readings, and daily and hourly forecasts, all as
 * public string fields. Weather also turns the air-quality strings into display values: each
 * getter parses one reading, picks a band by range, and returns a colour int, a label, advice text
 * or a drawable resource id. The five AQI getters share six integer bands (0-50, 51-100, 101-150,
 * 151-200, 201-300, 301 and up), so the label, colour and images for one reading stay aligned.
 * Every getter reads the aqi field first, so it must be set before any of them is called.
 */
package com.selrelin.weather.bean;

import android.graphics.Color;

import com.selrelin.weather.R;

import java.io.Serializable;
import java.util.List;

/**
 * Json版天气
 */
public class JSWeatherBean implements Serializable{


    public int status;  // 状态
    public String msg;
    /**
     * The Weather getters dereference result.aqi, so both result and its aqi must be non-null
     * before those getters are used.
     */
    public Weather result;


    @Override
    public String toString() {
        // Appends result through its own toString, so printing this object also prints the whole
        // Weather record.
        return "JSWeatherData{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }


    /**
     * Weather and every nested type below implement Serializable because Java serialization walks
     * into index, aqi, daily and hourly, and it fails with NotSerializableException on any
     * reachable object whose class does not implement it; the List instances stored in these
     * fields must be serializable as well.
     */
    public static class Weather implements Serializable{

        public  String city; //名称
        public  String cityid; //ID
        public  String citycode;  //城市代码

        /**
         * Dates, temperatures, humidity, pressure and wind values are kept as raw strings, and
         * nothing in this class parses them.
         */
        public  String date;
        public  String week;
        public  String weather; // 天气
        public  String temp; //当前温度

        public  String temphigh; //最高温
        public  String templow; //最低温
        public  String img;    //天气图标
        public  String humidity;    //湿度
        public  String pressure;     //气压
        public  String windspeed;    //风速
        public  String winddirect;    //风向
        public  String windpower;    //风力

        public  String updatetime; //数据更新时间

        public List<LifeIndex> index;
        public static class LifeIndex implements Serializable{
            public String iname;
            public String ivalue;
            public String detail;
        }


        /**
         * Every air-quality getter in Weather reads this field before checking anything else, so a
         * null aqi makes all of them throw NullPointerException.
         */
        public AQI aqi;
        public static class AQI implements Serializable{
            public String aqi; //空气质量指数，越大说明空气污染状况越严重
            public String co; //一氧化碳
            public String co24; //一氧化碳24小时浓度
            public String no2; // 二氧化氮
            public String no224; //二氧化氮24小时浓度
            public String o3; //臭氧
            public String o38; //臭氧8小时浓度
            public String o324; //臭氧24小时浓度
            public String pm10; //可吸入颗粒物
            public String pm1024; //可吸入颗粒物24小时浓度
            public String pm2_5; //细颗粒物
            public String pm2_524; //细颗粒物24小时浓度
            public String so2; //二氧化硫
            public String so224; //二氧化硫24小时浓度
            public String ico; //一氧化碳空气质量分指数
            public String ino2; //二氧化氮空气质量分指数
            public String io3; //臭氧空气质量分指数
            public String io38; //臭氧8小时平均空气质量分指数
            public String ipm10; //可吸入颗粒物空气质量分指数
            public String ipm2_5; //细颗粒物空气质量分指数
            public String iso2; //二氧化硫空气质量分指数
            public String primarypollutant; // 首要污染物
            public String quality; //空气质量质量类别
            public String timepoint; //时间发布点



            /**
             * None of the getters below read this; getAqiInfo builds its advice text from the
             * numeric aqi string instead.
             */
            public AQIInfo aqiinfo;
            public static class AQIInfo implements Serializable{
                public String level;
                public String color;
                public String affect;
                public String measure;
            }
        }

        public List<Daily> daily;
        public static class Daily implements Serializable{
            public String date;
            public String week;
            public String sunrise;
            public String sunset;
            /**
             * The same DayInfo shape is used for both the day and night halves of one date.
             */
            public DayInfo day;
            public DayInfo night;
            public static class DayInfo implements Serializable{
                public String weather;
                public String img;
                public String templow;
                public String winddirect;
                public String windpower;
            }


        }

        /**
         * Each entry keeps its time, icon and temperature as raw strings, and none of them is
         * parsed here.
         */
        public List<Hourly> hourly;
        public static class Hourly implements Serializable{
            public String time;
            public String img;
            public String temp;
            public String weather;
        }







        //获取PM10颜色
        public int getPm10Color(){
            // A missing or empty reading returns the lowest-band green without parsing, because
            // Float.parseFloat would throw on an empty string.
            if(aqi.pm10 == null || aqi.pm10.isEmpty()){
                return Color.parseColor("#25B086");
            }

            // Any other non-numeric text still throws NumberFormatException here, and it is not
            // caught.
            float pm10 = Float.parseFloat(aqi.pm10);
            // Six PM10 bands share one colour scale with the other pollutants: 0-50, then up to 150,
            // 250, 350 and 420, then above 420. For example, 120 gives #ECC445.
            if(pm10 >= 0 && pm10 <= 50)  return Color.parseColor("#25B086");
            else  if(pm10 > 50 && pm10 <= 150)  return Color.parseColor("#ECC445");
            else  if(pm10 > 150 && pm10 <= 250)  return Color.parseColor("#f19e2f");
            else  if(pm10 > 250 && pm10 <= 350)  return Color.parseColor("#E75F5F");
            else  if(pm10 > 350 && pm10 <= 420)  return Color.parseColor("#9859b9");
            else  if(pm10 > 420 )  return Color.parseColor("#8a2D47");

            // Reached only by negative or NaN readings, because every comparison above is false
            // for them.
            return Color.parseColor("#25B086");
        }


        //获取AQI质量水平
        public String getAqi(){
            // With no reading the label is "未知", the same string that negative values reach at the
            // end.
            if(aqi.aqi == null || aqi.aqi.isEmpty()){
                return "未知";
            }

            // Integer.parseInt rejects decimals, so a reading such as "55.0" throws
            // NumberFormatException instead of landing in a band.
            int aqi_i = Integer.parseInt(aqi.aqi);

            // The integer bands leave no gaps: 100 returns "良" and 101 returns "轻度".
            // getAirQualityIcon switches on these exact strings, so renaming one changes which
            // icon getAqiImg picks.
            if(aqi_i >= 0 && aqi_i <= 50) return "优";
            else if(aqi_i >= 51 && aqi_i <= 100) return "良";
            else if(aqi_i >= 101 && aqi_i <= 150) return "轻度";
            else if(aqi_i >= 151 && aqi_i <= 200) return "中度";
            else if(aqi_i >= 201 && aqi_i <= 300) return "重度";
            else if(aqi_i >= 301  ) return "严重";


            // Reached only by negative values.
            return "未知";
        }


        //获取PM2.5颜色
        public int getPm25Color(){
            if(aqi.pm2_5 == null || aqi.pm2_5.isEmpty()){
                return Color.parseColor("#25B086");
            }

            float pm2_5 = Float.parseFloat(aqi.pm2_5);
            // PM2.5 bands are 0-35, then up to 75, 115, 150 and 250, then above 250. For example,
            // 80 gives #f19e2f.
            if(pm2_5 >= 0  && pm2_5 <= 35)  return Color.parseColor("#25B086");
            else  if(pm2_5 > 35  && pm2_5 <= 75)  return Color.parseColor("#ECC445");
            else  if(pm2_5 > 75  && pm2_5 <= 115)  return Color.parseColor("#f19e2f");
            else  if(pm2_5 > 115  && pm2_5 <= 150)  return Color.parseColor("#E75F5F");
            else  if(pm2_5 > 150  && pm2_5 <= 250)  return Color.parseColor("#9859b9");
            else  if(pm2_5 > 250 )  return Color.parseColor("#8a2D47");

            // As with PM10, only negative or NaN readings reach this default.
            return Color.parseColor("#25B086");
        }



        //获取CO颜色
        public int getCoColor(){
            if(aqi.co == null || aqi.co.isEmpty()){
                return Color.parseColor("#25B086");
            }

            float co = Float.parseFloat(aqi.co);
            // CO uses the same six colours in the same order as PM10, with bands up to 5, 6-10,
            // 11-35, 36-60, 61-90, then 91 and above; for example, 8 gives #ECC445.
            if(co >= 0  && co <= 5)  return Color.parseColor("#25B086");

            else  if(co >= 6  && co <= 10)  return Color.parseColor("#ECC445");

            else  if(co >= 11  && co <= 35)  return Color.parseColor("#f19e2f");

            else  if(co >= 36  && co <= 60)  return Color.parseColor("#E75F5F");

            else  if(co >= 61  && co <= 90)  return Color.parseColor("#9859b9");

            else  if(co >= 91  )return Color.parseColor("#8a2D47");


            return Color.parseColor("#25B086");
        }



        //获取NO2颜色
        public int getNO2Color(){
            if(aqi.no2 == null || aqi.no2.isEmpty()){
                return Color.parseColor("#25B086");
            }

            float no2 = Float.parseFloat(aqi.no2);
            // NO2 bands are 0-40, 41-80, 81-180, 181-280, 281-565, then 566 and up, on the shared
            // colour scale; for example, 100 gives #f19e2f.
            if(no2 >= 0  && no2 <= 40)  return Color.parseColor("#25B086");

            else  if(no2 >= 41  && no2 <= 80)  return Color.parseColor("#ECC445");

            else  if(no2 >= 81  && no2 <= 180)  return Color.parseColor("#f19e2f");

            else  if(no2 >= 181  && no2 <= 280)  return Color.parseColor("#E75F5F");

            else  if(no2 >= 281  && no2 <= 565)  return Color.parseColor("#9859b9");

            else  if(no2 >= 566  )return Color.parseColor("#8a2D47");


            return Color.parseColor("#25B086");
        }


        //获取SO2颜色
        public int getSO2Color(){
            if(aqi.so2 == null || aqi.so2.isEmpty()){
                return Color.parseColor("#25B086");
            }

            float so2 = Float.parseFloat(aqi.so2);
            // Only four SO2 bands are checked: 0-150, 151-500, 501-650 and 651-800. For example,
            // 300 gives #ECC445.
            if(so2 >= 0  && so2 <= 150)  return Color.parseColor("#25B086");

            else  if(so2 >= 151  && so2 <= 500)  return Color.parseColor("#ECC445");

            else  if(so2 >= 501  && so2 <= 650)  return Color.parseColor("#f19e2f");

            else  if(so2 >= 651  && so2 <= 800)  return Color.parseColor("#E75F5F");


            return Color.parseColor("#25B086");
        }


        //获取O3颜色
        public int getO3Color(){
            if(aqi.o3 == null || aqi.o3.isEmpty()){
                return Color.parseColor("#25B086");
            }

            float o3 = Float.parseFloat(aqi.o3);
            // O3 bands are 0-160, 161-200, 201-300, 301-400, 401-800, then 801 and up; for
            // example, 250 gives #f19e2f.
            if(o3 >= 0  && o3 <= 160)  return Color.parseColor("#25B086");

            else  if(o3 >= 161  && o3 <= 200)  return Color.parseColor("#ECC445");

            else  if(o3 >= 201  && o3 <= 300)  return Color.parseColor("#f19e2f");

            else  if(o3 >= 301  && o3 <= 400)  return Color.parseColor("#E75F5F");

            else  if(o3 >= 401  && o3 <= 800)  return Color.parseColor("#9859b9");

            else  if(o3 >= 801  )return Color.parseColor("#8a2D47");


            return Color.parseColor("#25B086");
        }



        //获取AQI颜色
        public int getAqiColor(){
            if(aqi.aqi == null || aqi.aqi.isEmpty()){
                return Color.parseColor("#25B086");
            }

            // The integer bands match getAqi, so a reading's colour lines up with its label; 180
            // gives #E75F5F alongside "中度".
            int aqi_i = Integer.parseInt(aqi.aqi);
            if(aqi_i >= 0 && aqi_i <= 50)  return Color.parseColor("#25B086");
            else  if(aqi_i >= 51 && aqi_i <= 100)  return Color.parseColor("#ECC445");
            else  if(aqi_i >= 101 && aqi_i <= 150)  return Color.parseColor("#f19e2f");
            else  if(aqi_i >= 151 && aqi_i <= 200)  return Color.parseColor("#E75F5F");
            else  if(aqi_i >= 201 && aqi_i <= 300)  return Color.parseColor("#9859b9");
            else  if(aqi_i >= 301 )  return Color.parseColor("#8a2D47");


            return Color.parseColor("#25B086");
        }


        //获取AQI描述
        public String getAqiInfo(){
            if(aqi.aqi == null || aqi.aqi.isEmpty()){
                return "未知";
            }

            int aqi_i = Integer.parseInt(aqi.aqi);


            // The advice sentences follow the same six bands as getAqi, so 75 returns the second
            // sentence, which pairs with the label "良".
            if(aqi_i >= 0 && aqi_i <= 50)return  "空气质量令人满意，基本无空气污染，各类人群可正常外出活动";
            else if(aqi_i >= 51 && aqi_i <= 100)return  "某些污染物可能对极少数异常敏感人群健康有较弱影响，建议极少数异常敏感人群应减少户外活动。";
            else if(aqi_i >= 101 && aqi_i <= 150)return  "易感人群症状有轻度加剧，健康人群出现刺激症状。建议儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼。";
            else if(aqi_i >= 151 && aqi_i <= 200)return  "进一步加剧易感人群症状，可能对健康人群心脏、呼吸系统有影响，建议疾病患者避免长时间、高强度的户外锻练，一般人群适量减少户外运动。";
            else if(aqi_i >= 201 && aqi_i <= 300)return  "心脏病和肺病患者症状显著加剧，运动耐受力降低，健康人群普遍出现症状，建议儿童、老年人和心脏病、肺病患者应停留在室内，停止户外运动，一般人群减少户外运动。";
            else if(aqi_i >= 301 )return  "健康人群运动耐受力降低，有明显强烈症状，提前出现某些疾病，建议儿童、老年人和病人应当留在室内，避免体力消耗，一般人群应避免户外活动。";


            return "未知";
        }


        //获取空气质量背景图
        public int getAqiBgImg(){
            // A missing reading falls back to the lowest-band background, matching the green
            // colour and the default icon used for "未知".
            if(aqi.aqi == null || aqi.aqi.isEmpty()){
                return R.mipmap.kongqi_bg_you;
            }

            int aqi_i = Integer.parseInt(aqi.aqi);
            // The background ids step through the same bands; for example, 120 gives
            // kongqi_bg_qingdu.
            if(aqi_i >= 0 && aqi_i <= 50)  return R.mipmap.kongqi_bg_you;
            else  if(aqi_i >= 51 && aqi_i <= 100)  return R.mipmap.kongqi_bg_liang;
            else  if(aqi_i >= 101 && aqi_i <= 150)  return R.mipmap.kongqi_bg_qingdu;
            else  if(aqi_i >= 151 && aqi_i <= 200)  return R.mipmap.kongqi_bg_zhongdu;
            else  if(aqi_i >= 201 && aqi_i <= 300)  return R.mipmap.kongqi_bg_zhongdu2;
            else  if(aqi_i >= 301 )  return R.mipmap.kongqi_bg_yanzhong;


            return R.mipmap.kongqi_bg_you;
        }



        //获取空气质量的标题背景图
        public int getAqiColorBgImg(){
            if(aqi.aqi == null || aqi.aqi.isEmpty()){
                return R.mipmap.title_you;
            }

            int aqi_i = Integer.parseInt(aqi.aqi);
            // The title images use the same bands; for example, 250 gives title_zhongdu2.
            if(aqi_i >= 0 && aqi_i <= 50)  return R.mipmap.title_you;
            else if(aqi_i >= 51 && aqi_i <= 100)  return R.mipmap.title_liang;
            else if(aqi_i >= 101 && aqi_i <= 150)  return R.mipmap.title_qingdu;
            else if(aqi_i >= 151 && aqi_i <= 200)  return R.mipmap.title_zhongdu;
            else if(aqi_i >= 201 && aqi_i <= 300)  return R.mipmap.title_zhongdu2;
            else if(aqi_i >= 301 )  return R.mipmap.title_yanzhong;


            return R.mipmap.title_you;
        }


        //根据空气质量获取图标
        public int getAqiImg(){
            // Goes through the text label rather than the number, so a missing reading yields
            // "未知", which hits the switch default and shows kongqi_1; a non-integer reading throws
            // from inside getAqi.
            return getAirQualityIcon(getAqi());
        }


        //根据空气质量等级获取图标
        public static int getAirQualityIcon(String quality) {
            // A switch on a null String throws NullPointerException, so callers must pass a
            // non-null label; any label not listed, including "未知", maps to kongqi_1.
            switch (quality) {
                case "优":
                    return R.mipmap.kongqi_1;
                case "良":
                    return R.mipmap.kongqi_2;
                case "轻度":
                    return R.mipmap.kongqi_3;
                case "中度":
                    return R.mipmap.kongqi_4;
                case "重度":
                    return R.mipmap.kongqi_5;
                case "严重":
                    return R.mipmap.kongqi_6;
                default:
                    return R.mipmap.kongqi_1;
            }
        }









        @Override
        public String toString() {
            // aqi and the list elements are appended through their own toString; the nested
            // classes do not override it, so they print in Object's default class-name-and-hash
            // form.
            return "Weather{" +
                    "city='" + city + '\'' +
                    ", cityid='" + cityid + '\'' +
                    ", citycode='" + citycode + '\'' +
                    ", date='" + date + '\'' +
                    ", week='" + week + '\'' +
                    ", weather='" + weather + '\'' +
                    ", temp='" + temp + '\'' +
                    ", temphigh='" + temphigh + '\'' +
                    ", templow='" + templow + '\'' +
                    ", img='" + img + '\'' +
                    ", humidity='" + humidity + '\'' +
                    ", pressure='" + pressure + '\'' +
                    ", windspeed='" + windspeed + '\'' +
                    ", winddirect='" + winddirect + '\'' +
                    ", windpower='" + windpower + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", index=" + index +
                    ", aqi=" + aqi +
                    ", daily=" + daily +
                    ", hourly=" + hourly +
                    '}';
        }
    }

}
