package com.selrelin.weather.https;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.AllCityQualityBean;
import com.selrelin.weather.bean.HourInfoBean;
import com.selrelin.weather.bean.JSWeatherBean;
import com.selrelin.weather.bean.NewTypeBean;
import com.selrelin.weather.bean.NewsBean;
import com.selrelin.weather.bean.RiLiBean;
import com.selrelin.weather.bean.util.ChengYuBean;
import com.selrelin.weather.bean.util.JieQiBean;
import com.selrelin.weather.bean.util.JieQiDetailBean;
import com.selrelin.weather.bean.util.JinFanTextBean;
import com.selrelin.weather.bean.util.MiyuBean;
import com.selrelin.weather.bean.util.MiyuTypeBean;
import com.selrelin.weather.bean.util.QuestionBean;
import com.selrelin.weather.bean.util.SelectCardNumBean;
import com.selrelin.weather.bean.util.SelectIpNumBean;
import com.selrelin.weather.bean.util.SelectTelNumBean;
import com.selrelin.weather.bean.util.SelectTextBean;
import com.selrelin.weather.bean.util.StarBean;
import com.selrelin.weather.bean.util.StarDetailBean;
import com.selrelin.weather.bean.util.TongueTwisterBean;
import com.selrelin.weather.bean.util.XiehouyuBean;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The weather data provider's client and the records it returns.
 */
public class WeatherDefine {

    /**
     * Where the provider is when the system property weather.base_url is not set.
     */
    private static final String DEFAULT_BASE_URL = "http://weather.api.example/";

    /**
     * Created on first use; every screen shares this one instance, and with it one OkHttpClient
     * and one Gson.
     */
    private static WeatherDefine instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private WeatherDefine() {
    }

    /**
     * synchronized, so two threads calling this at once still get the same instance.
     */
    public static synchronized WeatherDefine getInstance() {
        if (instance == null) {
            instance = new WeatherDefine();
        }
        return instance;
    }

    /**
     * 实时天气 of a station such as 101010100.
     */
    public CurWeatherBean getCurWeatherBean(String siteNumber) throws IOException {
        // The anonymous subclass keeps the full generic type Result<CurWeatherBean> for Gson,
        // which a plain class literal would lose. Only the result field of the reply is returned.
        return result("now", new TypeToken<Result<CurWeatherBean>>() {
        }, "site", siteNumber);
    }

    /**
     * 今日天气: high and low, sunrise and sunset, life indices and the hourly lines.
     */
    public WeatherBean getWeatherBean(String siteNumber) throws IOException {
        return result("today", new TypeToken<Result<WeatherBean>>() {
        }, "site", siteNumber);
    }

    /**
     * 40天天气, index 0 being today.
     */
    public List<Weather40DayData> getFourtydayBean(String siteNumber) throws IOException {
        // Same request and same list as get40dayData.
        return get40dayData(siteNumber);
    }

    /**
     * The warnings in force at the station; empty when there are none.
     */
    public WeatherWarning[] getWeatherWarning(String siteNumber) throws IOException {
        return result("warning", new TypeToken<Result<WeatherWarning[]>>() {
        }, "site", siteNumber);
    }

    /**
     * Json版天气: air quality, pressure, humidity and life indices.
     */
    public JSWeatherBean getJSWeatherBean(String siteNumber) throws IOException {
        // Parsed straight into JSWeatherBean with no Result wrapper around it.
        return get("jsweather", JSWeatherBean.class, "site", siteNumber);
    }

    /**
     * The 40 days from today.
     */
    public List<Weather40DayData> get40dayData(String siteNumber) throws IOException {
        return result("day40", new TypeToken<Result<List<Weather40DayData>>>() {
        }, "site", siteNumber);
    }

    /**
     * This month and the next two, day by day: cla is history before today, obs today and
     * forecast after it.
     */
    public List<Weather40DayData> get90dayData(String siteNumber) throws IOException {
        return result("day90", new TypeToken<Result<List<Weather40DayData>>>() {
        }, "site", siteNumber);
    }

    /**
     * 新闻频道
     */
    public NewTypeBean getNewType() throws IOException {
        return get("news/channel", NewTypeBean.class);
    }

    /**
     * num news of a channel, from the start-th on.
     */
    public NewsBean getNewInfo(String channel, int start, int num) throws IOException {
        // start and num are sent as decimal text, e.g. start 0 and num 10 give start=0&num=10.
        return get("news/list", NewsBean.class, "channel", channel, "start", String.valueOf(start), "num", String.valueOf(num));
    }

    /**
     * 星座列表: the twelve signs with their astroid.
     */
    public StarBean getStar() throws IOException {
        return get("star/list", StarBean.class);
    }

    /**
     * 星座运势 of a sign for today, with tomorrow's, the week's and the month's.
     */
    public StarDetailBean getStarDetail(String astroid) throws IOException {
        return get("star/detail", StarDetailBean.class, "astroid", astroid);
    }

    /**
     * 黄历 of a date, month 1-12.
     */
    public RiLiBean getRiLi(int year, int month, int day) throws IOException {
        return get("rili", RiLiBean.class, "year", String.valueOf(year), "month", String.valueOf(month), "day", String.valueOf(day));
    }

    /**
     * 二十四节气 of this year in date order, with the current term.
     */
    public JieQiBean getJieQi() throws IOException {
        return get("jieqi/list", JieQiBean.class);
    }

    /**
     * 节气详情 of a term, jieqiid "1" (立春) to "24" (大寒).
     */
    public JieQiDetailBean getJieQiDetail(String jieqiid) throws IOException {
        return get("jieqi/detail", JieQiDetailBean.class, "jieqiid", jieqiid);
    }

    /**
     * 脑筋急转弯: page pagenum (from 1) of pagesize questions; an empty list past the end.
     */
    public QuestionBean getJzw(int pagenum, int pagesize) throws IOException {
        return get("jzw/list", QuestionBean.class, "pagenum", String.valueOf(pagenum), "pagesize", String.valueOf(pagesize));
    }

    /**
     * 成语 of that name; one that is not there comes back with status 1 and msg 没有找到该成语.
     */
    public ChengYuBean getChengyu(String chengyu) throws IOException {
        // lookup rather than get, so a "not found" reply reaches the screen as a bean and does not
        // throw.
        return lookup("chengyu/detail", ChengYuBean.class, "chengyu", chengyu);
    }

    /**
     * 谜语分类
     */
    public MiyuTypeBean getMiyuType() throws IOException {
        return get("miyu/class", MiyuTypeBean.class);
    }

    /**
     * 谜语 of a category: page pagenum (from 1) of pagesize riddles; an empty list past the end.
     */
    public MiyuBean getMiyu(String classid, int pagenum, int pagesize) throws IOException {
        return get("miyu/list", MiyuBean.class, "classid", classid, "pagenum", String.valueOf(pagenum), "pagesize", String.valueOf(pagesize));
    }

    /**
     * 近反义词 of a word; one that is not there comes back with status 1 and msg 没有找到该词语.
     */
    public JinFanTextBean getJinFan(String word) throws IOException {
        return lookup("jinfan/detail", JinFanTextBean.class, "word", word);
    }

    /**
     * 歇后语: page pagenum (from 1) of pagesize; an empty list past the end.
     */
    public XiehouyuBean getXiehouyu(int pagenum, int pagesize) throws IOException {
        return get("xiehouyu/list", XiehouyuBean.class, "pagenum", String.valueOf(pagenum), "pagesize", String.valueOf(pagesize));
    }

    /**
     * 手机号码归属地 of a mobile number; one whose first seven digits are not known comes back with
     * status 1 and msg 没有找到该号码的归属地.
     */
    public SelectTelNumBean getTelNum(String shouji) throws IOException {
        return lookup("shouji/query", SelectTelNumBean.class, "shouji", shouji);
    }

    /**
     * IP地址归属地 of an IPv4 address; one of no known range comes back with status 1 and msg
     * 没有找到该IP地址的归属地.
     */
    public SelectIpNumBean getIpdNum(String ip) throws IOException {
        return lookup("ip/query", SelectIpNumBean.class, "ip", ip);
    }

    /**
     * 身份证信息 of an 18-digit ID card number; one whose region is not known comes back with status 1
     * and msg 没有找到该身份证号码的归属地.
     */
    public SelectCardNumBean getCardNum(String idcard) throws IOException {
        return lookup("idcard/query", SelectCardNumBean.class, "idcard", idcard);
    }

    /**
     * 简繁火星文转换 of a text: type "2h" to 火星文, "2t" to traditional, "2s" to simplified.
     */
    public SelectTextBean fontconvert(String content, String type) throws IOException {
        return lookup("fontconvert", SelectTextBean.class, "content", content, "type", type);
    }

    /**
     * 绕口令: page pagenum (from 1) of pagesize; an empty list past the end.
     */
    public TongueTwisterBean getTongueTwister(int pagenum, int pagesize) throws IOException {
        return get("raokouling/list", TongueTwisterBean.class, "pagenum", String.valueOf(pagenum), "pagesize", String.valueOf(pagesize));
    }

    /**
     * The picture of a sign, astroid "1" (白羊座) to "12" (双鱼座); 0 for any other.
     */
    public static int getStarPic(String astroid) {
        // The position in this array is astroid minus one, so the order must stay 1 to 12.
        int[] pics = {R.mipmap.star_1, R.mipmap.star_2, R.mipmap.star_3, R.mipmap.star_4, R.mipmap.star_5, R.mipmap.star_6,
                R.mipmap.star_7, R.mipmap.star_8, R.mipmap.star_9, R.mipmap.star_10, R.mipmap.star_11, R.mipmap.star_12};
        for (int i = 0; i < pics.length; i++) {
            // Compared as text, so "01", " 1" or null find nothing and give 0.
            if (String.valueOf(i + 1).equals(astroid)) {
                return pics[i];
            }
        }
        return 0;
    }

    /**
     * The picture of a solar term by its season: jieqiid "1"-"6" (立春 to 谷雨) spring, "7"-"12"
     * summer, "13"-"18" autumn, "19"-"24" winter; 0 for any other.
     */
    public static int getJieQiPic(String jieqiid) {
        return jieQiSeason(jieqiid, new int[]{R.mipmap.jieqi_spring, R.mipmap.jieqi_summer, R.mipmap.jieqi_autumn, R.mipmap.jieqi_winter});
    }

    /**
     * The background of a solar term's page by its season, as getJieQiPic.
     */
    public static int getJieQiBg(String jieqiid) {
        return jieQiSeason(jieqiid, new int[]{R.mipmap.bg_jieqi_spring, R.mipmap.bg_jieqi_summer, R.mipmap.bg_jieqi_autumn, R.mipmap.bg_jieqi_winter});
    }

    private static int jieQiSeason(String jieqiid, int[] seasons) {
        // Only "1" to "24" match; "0", "25", "01" or null fall through to 0.
        for (int i = 0; i < 24; i++) {
            if (String.valueOf(i + 1).equals(jieqiid)) {
                // Six terms a season: "13" has i = 12, and 12 / 6 = 2 picks the third entry.
                // seasons must hold four entries.
                return seasons[i / 6];
            }
        }
        return 0;
    }

    /**
     * One line of WeatherBean.prediction.d1, "HH:00,温度,天气编码,风向,风力" such as
     * "08:00,12,d01,东北风,3级"; null when it is not such a line.
     */
    public static HourInfoBean getHourInfo(String line) {
        if (line == null) {
            return null;
        }
        // split drops trailing empty fields, so a line whose wind level is empty has 4 parts and
        // is refused.
        String[] parts = line.split(",");
        if (parts.length != 5 || !parts[0].matches("\\d{2}:00")) {
            return null;
        }
        HourInfoBean info = new HourInfoBean();
        // Both numbers are parsed before any field is set, so a bad temperature or code gives null
        // rather than a half-filled bean. A negative temperature such as "-3" parses.
        try {
            info.temp = Integer.parseInt(parts[1]);
            // An empty code gives 99 and the no-data icon. A code with capital letters such as
            // "D01" throws here and the line is refused.
            info.weatherIcon = getWeatherIco(weatherCode(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
        info.hour = parts[0];
        info.weather = iconToWeather(parts[2]);
        info.wind = parts[3];
        info.wind_level = parts[4];
        return info;
    }

    /**
     * The provider's reply: status 0 and the result, or a failure and its msg.
     */
    private static class Result<T> {
        int status;
        String msg;
        T result;
    }

    /**
     * Unwraps the provider's envelope and drops its status and msg.
     */
    private <T> T result(String endpoint, TypeToken<Result<T>> type, String... params) throws IOException {
        Result<T> reply = get(endpoint, type.getType(), params);
        return reply.result;
    }

    /**
     * GETs base url + endpoint with the given name/value pairs as query and parses the reply; an
     * error reply throws with its msg.
     */
    private <T> T get(String endpoint, Type type, String... params) throws IOException {
        // try-with-resources closes the response and its body on every path, including a throw.
        try (Response response = client.newCall(request(endpoint, params)).execute()) {
            // The body is read before the status is checked, because the error message comes from
            // it. It can be read only once.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(errorMessage(response, body));
            }
            // Only a successful reply reaches Gson with the caller's type.
            return gson.fromJson(body, type);
        }
    }

    /**
     * Like get, but an error reply is parsed too, so a word that is not there comes back as a
     * bean with its status and msg, which the lookup screens show.
     */
    private <T> T lookup(String endpoint, Class<T> type, String... params) throws IOException {
        // No status check: an error reply parses into the same bean as a success.
        try (Response response = client.newCall(request(endpoint, params)).execute()) {
            return gson.fromJson(response.body().string(), type);
        }
    }

    /**
     * GET base url + endpoint with the given name/value pairs as query.
     */
    private static Request request(String endpoint, String... params) {
        // Read on every request, so a changed property takes effect on the next call. The base
        // must end in "/" because the endpoint is appended as is.
        String base = System.getProperty("weather.base_url", DEFAULT_BASE_URL);
        // HttpUrl.get throws IllegalArgumentException when base + endpoint is not a valid http or
        // https URL.
        HttpUrl.Builder url = HttpUrl.get(base + endpoint).newBuilder();
        // params are name/value pairs, so their number must be even. addQueryParameter encodes
        // each value, so Chinese text and spaces can be passed as they are.
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        return new Request.Builder().url(url.build()).build();
    }

    private String errorMessage(Response response, String body) {
        try {
            // Parsed with the raw Result only to read msg. A body that is not JSON throws
            // JsonParseException, and the HTTP status line is used instead.
            Result<?> reply = gson.fromJson(body, Result.class);
            if (reply != null && reply.msg != null && !reply.msg.isEmpty()) {
                return reply.msg;
            }
        } catch (JsonParseException ignored) {
        }
        return "HTTP " + response.code() + " " + response.message();
    }

    /**
     * 天气现象编码对应的图标; 99 and unknown codes have no weather.
     */
    public static int getWeatherIco(int code) {
        // Cases that share a picture are grouped together. 99, the value for a missing code, and
        // any code not listed fall to the no-data icon.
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
        // Removes only lowercase letters and parses the rest: "d01" gives 1 and "n00" gives 0.
        // Text left that is not a number, such as "d" alone, throws NumberFormatException.
        return weathercode == null || weathercode.isEmpty() ? 99 : Integer.parseInt(weathercode.replaceAll("[a-z]", ""));
    }

    /**
     * 天气现象编码对应的名称
     */
    public static String iconToWeather(String code) {
        // Codes that have an icon but no case here, such as 21 to 28, and 99 give "".
        switch (weatherCode(code)) {
            case 0:
                return "晴";
            case 1:
                return "多云";
            case 2:
                return "阴";
            case 3:
                return "阵雨";
            case 4:
                return "雷阵雨";
            case 5:
                return "雷阵雨伴有冰雹";
            case 6:
                return "雨夹雪";
            case 7:
                return "小雨";
            case 8:
                return "中雨";
            case 9:
                return "大雨";
            case 10:
                return "暴雨";
            case 11:
                return "大暴雨";
            case 12:
                return "特大暴雨";
            case 13:
                return "阵雪";
            case 14:
                return "小雪";
            case 15:
                return "中雪";
            case 16:
                return "大雪";
            case 17:
                return "暴雪";
            case 18:
                return "雾";
            case 19:
                return "冻雨";
            case 20:
                return "沙尘暴";
            case 29:
                return "浮尘";
            case 30:
                return "扬沙";
            case 31:
                return "强沙尘暴";
            case 53:
                return "霾";
            default:
                return "";
        }
    }

    /**
     * The background of a weather code.
     */
    static int getWeatherBg(int code) {
        // Works from the icon, so the background always agrees with the icon. 多云, 阴 and unknown
        // codes end on bg_yun.
        int icon = getWeatherIco(code);
        if (icon == R.mipmap.icon_qing) {
            return R.mipmap.bg_qing;
        } else if (icon == R.mipmap.w_yu || icon == R.mipmap.w_leiyu) {
            return R.mipmap.bg_yu;
        } else if (icon == R.mipmap.w_xue) {
            return R.mipmap.bg_xue;
        } else if (icon == R.mipmap.w_wu || icon == R.mipmap.w_sha || icon == R.mipmap.w_mai) {
            return R.mipmap.bg_wu;
        }
        return R.mipmap.bg_yun;
    }

    /**
     * 实时天气; also the record of a saved city, where city holds the station number.
     */
    public static class CurWeatherBean implements Serializable {
        public String city;
        public String cityname;
        public String town;
        public String date;
        public String temp;
        public String weather;
        public String weathercode;
        public String aqi;
        public String aqi_pm25;
        public String WD;
        public String WS;
        public String SD;
        public String sd;
        public String wse;
        public String rain;
        public String njd;

        public int getWeatherSmallIcon() {
            return getWeatherIco(weatherCode(weathercode));
        }

        public int getBigBg() {
            return getWeatherBg(weatherCode(weathercode));
        }

        /**
         * Same picture as getBigBg.
         */
        public int getSmallBg() {
            return getWeatherBg(weatherCode(weathercode));
        }

        /**
         * 空气质量等级; 未知 without an AQI.
         */
        public String getAqi() {
            // aqi must be a whole number. Other text throws NumberFormatException from parseInt.
            if (aqi == null || aqi.isEmpty()) {
                return "未知";
            }
            AllCityQualityBean grade = new AllCityQualityBean();
            grade.setAqi(Integer.parseInt(aqi));
            return grade.getAqiText();
        }

        public int getAqiImg() {
            return JSWeatherBean.Weather.getAirQualityIcon(getAqi());
        }
    }

    /**
     * 每日天气
     */
    public static class WeatherBean implements Serializable {
        public String max_wd;
        public String min_wd;
        public DayInfo daytime;
        public DayInfo night;
        public List<LifeIndex> life_index;
        public Prediction prediction;
        public PeripheryInfo periphery;

        /**
         * 白天或夜晚; sun is sunrise or sunset, HH:mm.
         */
        public static class DayInfo implements Serializable {
            public String sun;
        }

        /**
         * 逐时预报: one line of d1 an entry, read by getHourInfo.
         */
        public static class Prediction implements Serializable {
            public List<String> d1;
        }

        /**
         * 生活指数
         */
        public static class LifeIndex implements Serializable {
            /**
             * Initialised to "" so that getLifeIcon does not fail when the reply leaves name out.
             */
            public String name = "";
            public String target = "";
            public String desc = "";

            public int getLifeIcon() {
                // The first name that matches wins, so the order of these tests decides the icon.
                if (name.contains("穿衣")) {
                    return R.mipmap.life_chuanyi;
                } else if (name.contains("感冒")) {
                    return R.mipmap.life_ganmao;
                } else if (name.contains("运动")) {
                    return R.mipmap.life_yundong;
                } else if (name.contains("洗车")) {
                    return R.mipmap.life_xiche;
                } else if (name.contains("紫外线")) {
                    return R.mipmap.life_ziwaixian;
                }
                return R.mipmap.life_qita;
            }
        }

        /**
         * 周边地区和景点
         */
        public static class PeripheryInfo implements Serializable {
            public List<Data> data;

            public static class Data implements Serializable {
                public String name;
                public String d_weather;
                public String min_wd;
                public String max_wd;

                /**
                 * Reads the code it is given, not d_weather.
                 */
                public int getWeatherIcon(String code) {
                    return getWeatherIco(weatherCode(code));
                }

                public int getBg() {
                    return getWeatherBg(weatherCode(d_weather));
                }
            }
        }
    }

    /**
     * 40天天气中的一天; date is yyyyMMdd, cla history, obs or a forecast.
     */
    public static class Weather40DayData implements Serializable {
        public String date;
        public String wk;
        public String max;
        public String min;
        public String hmax;
        public String hmin;
        public String maxobs;
        public String minobs;
        public String hgl;
        public String nl;
        public String nlyf;
        public String c1;
        public String c2;
        public String w1;
        public String w2;
        public String fx;
        public String fl;
        public String cla;

        /**
         * The best high there is: the forecast, else the observed, else the history.
         */
        public String getMax() {
            // An empty string counts as missing: max "" and maxobs "25" give "25". Only the last
            // choice may come back null or empty.
            return first(max, maxobs, hmax);
        }

        public String getMin() {
            return first(min, minobs, hmin);
        }

        public String getDayWeather() {
            // With no w1, the name is worked out from c1. With neither, iconToWeather gives "".
            return first(w1, iconToWeather(c1), "");
        }

        public String getNightWeather() {
            return first(w2, iconToWeather(c2), "");
        }

        public int getDayIcon() {
            return getWeatherIco(weatherCode(c1));
        }

        public int getNightIcon() {
            return getWeatherIco(weatherCode(c2));
        }

        public String getWDirect() {
            // Never null, so callers can show it directly.
            return fx == null ? "" : fx;
        }

        public String getWPower() {
            return fl == null ? "" : fl;
        }

        private static String first(String a, String b, String c) {
            return a != null && !a.isEmpty() ? a : b != null && !b.isEmpty() ? b : c;
        }
    }

    /**
     * 预警信息: w9 is its whole text.
     */
    public static class WeatherWarning implements Serializable {
        public String w9;

        @Override
        public String toString() {
            return "WeatherWarning{" + w9 + "}";
        }
    }
}
