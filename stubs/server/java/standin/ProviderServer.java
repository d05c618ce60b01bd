// Stand-in for the weather data provider that https.WeatherDefine calls: GET <endpoint>?<params>,
// JSON replies {status, msg, result}, status 0 on success; an unknown station, channel, news item
// or endpoint is a 404 with status 1 and a msg. The weather is computed from the station number
// and the date (the same station and day always give the same weather); the news come from
// news.json, each item with a small page of its own under /weather/news/<id>.html. The twelve
// signs come from stars.json; a sign's fortune is computed from its astroid and the date. The
// almanac of a date is computed with the lunar library.
// The tools: this year's 24 solar terms are computed with the lunar library (ids "1" 立春 to "24"
// 大寒, texts from jieqi.json); brain teasers, riddles by category, 歇后语, idioms and near/antonyms
// come from jzw.json, miyu.json, xiehouyu.json, chengyu.json and jinfan.json. Lists are paged:
// pagenum from 1, pagesize items a page, an empty list past the end. An idiom or word that is
// not there is an error reply whose msg the app shows (没有找到该成语 / 没有找到该词语).
// Tongue twisters come from raokouling.json, paged the same way. A mobile number's province and
// city come from the prefixes (first seven digits) of phone.json and its carrier from the first
// three; an IPv4 address's area and type from the ranges of ip.json (first match); an ID card's
// region from the six-digit codes of idcard_region.json, its birth date and sex from the number
// itself. A number or address not in those tables is an error reply whose msg the app shows. Text
// is turned traditional or simplified by opencc4j and into 火星文 by the table of huoxing.json.
package standin;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ProviderServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    /** Weather codes with how many days in a hundred get them. */
    private static final int[][] CODES = {{0, 24}, {1, 24}, {2, 12}, {3, 8}, {4, 6}, {7, 8}, {8, 6}, {9, 4}, {10, 3}, {18, 2}, {53, 3}};
    private static final String[] LUCKY_COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色", "金色", "银色", "粉色"};
    private static final String[] HEALTH = {"精力充沛，状态良好", "注意休息，避免熬夜", "饮食宜清淡，多喝温水", "适当运动，舒展筋骨",
            "留意肠胃，少吃生冷", "放松心情，压力自然减轻"};
    /** The fortune's opening by the summary rating, 5 first. */
    private static final String[] SUMMARY = {"运势极佳，做事得心应手，适合推进重要计划。", "整体运势不错，心情愉快，把握机会会有收获。",
            "运势平稳，按部就班即可，不宜操之过急。", "运势稍弱，遇事多思考，避免冲动做决定。", "运势低迷，宜静不宜动，注意调整心态。"};
    /** Love, career and money by rating: 4-5, 3, 1-2. */
    private static final String[] LOVE = {"感情甜蜜，单身者有望遇到心仪的人；", "感情平稳，多些陪伴与沟通；", "感情易起波折，说话前先想一想；"};
    private static final String[] CAREER = {"工作顺利，付出容易得到认可；", "工作按部就班，细节处多留心；", "工作压力较大，宜先完成手头任务；"};
    private static final String[] MONEY = {"财运亨通，或有意外之财。", "收支平衡，理性消费。", "财运一般，花钱需谨慎。"};
    /** The week's or month's money by rating, 5 first. */
    private static final String[] PERIOD_MONEY = {"财运旺盛，正财稳定，偏财也有惊喜，可适当投资。", "财运较好，收入稳中有升，理财宜稳健。",
            "财运平平，收支基本平衡，避免冲动消费。", "财运偏弱，开销较多，需做好预算。", "财运低迷，谨防破财，不宜借贷与投资。"};

    private final StandInServer server;

    ProviderServer(StandInServer server) {
        this.server = server;
    }

    /** No station, channel, news item, sign, term, riddle category, idiom, word or endpoint of that name. */
    private static class NotFound extends Exception {
        NotFound(String msg) {
            super(msg);
        }
    }

    void serve(HttpExchange ex, String path, Map<String, String> params) throws IOException {
        try {
            if (path.startsWith("news/") && path.endsWith(".html")) {
                String id = path.substring("news/".length(), path.length() - ".html".length());
                StandInServer.send(ex, 200, "text/html; charset=utf-8", newsPage(id));
            } else {
                StandInServer.send(ex, 200, JSON, reply(0, "ok", answer(path, params)));
            }
        } catch (NotFound e) {
            StandInServer.send(ex, 404, JSON, reply(1, e.getMessage(), null));
        }
    }

    private static String reply(int status, String msg, Object result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        reply.put("result", result);
        return StandInServer.GSON.toJson(reply);
    }

    private Object answer(String path, Map<String, String> params) throws IOException, NotFound {
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        switch (path) {
            case "now":
                return now(station(params.get("site")), now);
            case "today":
                return today(station(params.get("site")), now);
            case "day40":
                return days(station(params.get("site")).get("site_number"), today, today, today.plusDays(39));
            case "day90":
                // this month and the next two
                LocalDate first = today.withDayOfMonth(1);
                return days(station(params.get("site")).get("site_number"), today, first, first.plusMonths(3).minusDays(1));
            case "warning":
                return warnings(station(params.get("site")), today);
            case "jsweather":
                return jsWeather(station(params.get("site")), now);
            case "news/channel":
                List<String> names = new ArrayList<>();
                for (JsonElement channel : channels()) {
                    names.add(channel.getAsJsonObject().get("name").getAsString());
                }
                return names;
            case "news/list":
                return news(params);
            case "star/list":
                return stars();
            case "star/detail":
                return fortune(params.get("astroid"), today);
            case "rili":
                return almanac(params);
            case "jieqi/list":
                return jieQiList(today);
            case "jieqi/detail":
                return jieQiDetail(params.get("jieqiid"));
            case "jzw/list":
                return page(rows("jzw.json"), params);
            case "chengyu/detail":
                return find("chengyu.json", "name", params.get("chengyu"), "没有找到该成语");
            case "miyu/class":
                return miyuClasses();
            case "miyu/list":
                return miyu(params);
            case "jinfan/detail":
                return find("jinfan.json", "word", params.get("word"), "没有找到该词语");
            case "xiehouyu/list":
                return page(rows("xiehouyu.json"), params);
            case "raokouling/list":
                return page(rows("raokouling.json"), params);
            case "shouji/query":
                return phone(params.get("shouji"));
            case "ip/query":
                return ip(params.get("ip"));
            case "idcard/query":
                return idCard(params.get("idcard"));
            case "fontconvert":
                return convert(params.get("content"), params.get("type"));
            default:
                throw new NotFound("没有这个接口：" + path);
        }
    }

    /** The rows of cities.json: province, city, county, town, site_number. */
    List<Map<String, String>> cities() throws IOException {
        return StandInServer.GSON.fromJson(server.read("cities.json"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    private Map<String, String> station(String site) throws IOException, NotFound {
        for (Map<String, String> city : cities()) {
            if (city.get("site_number").equals(site)) {
                return city;
            }
        }
        throw new NotFound("没有这个站点：" + site);
    }

    /** The AQI of a station on a day, as every reply gives it. */
    static int aqi(String site, LocalDate date) {
        return new Day(site, date).aqi;
    }

    /** A number in [0, n) that depends only on the key. */
    static int pick(int n, Object... key) {
        long z = Arrays.toString(key).hashCode() * 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z = z ^ (z >>> 31);
        return (int) Math.floorMod(z, (long) n);
    }

    /** One day's weather at a station; every reply is made from these. */
    static final class Day {
        final String site;
        final LocalDate date;
        final int max;
        final int min;
        final int dayCode;
        final int nightCode;
        final String wind;
        final int windLevel;
        final int humidity;
        final int aqi;

        Day(String site, LocalDate date) {
            this.site = site;
            this.date = date;
            // warmest in mid-July, coldest in mid-January; each station a few degrees off
            double season = -Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.25);
            int mean = (int) Math.round(14 + 13 * season) + pick(11, site, "climate") - 5;
            int spread = 4 + pick(8, site, date, "spread");
            max = mean + spread / 2;
            min = max - spread;
            dayCode = code(pick(100, site, date, "day"), max <= 2);
            nightCode = pick(2, site, date, "same") == 0 ? dayCode : code(pick(100, site, date, "night"), max <= 2);
            wind = WINDS[pick(WINDS.length, site, date, "wind")];
            windLevel = 1 + pick(4, site, date, "level") + (dayCode == 4 || dayCode == 10 ? 1 : 0);
            humidity = wet(dayCode) ? 70 + pick(26, site, date, "humidity") : 25 + pick(50, site, date, "humidity");
            if (dayCode == 53) {
                aqi = 160 + pick(120, site, date, "aqi");
            } else if (wet(dayCode)) {
                aqi = 15 + pick(50, site, date, "aqi");
            } else {
                aqi = 20 + pick(160, site, date, "aqi");
            }
        }

        /** The code of the roll'th of a hundred days; rain turns to snow when it is cold. */
        private static int code(int roll, boolean cold) {
            int code = 0;
            for (int[] weighted : CODES) {
                if (roll < weighted[1]) {
                    code = weighted[0];
                    break;
                }
                roll -= weighted[1];
            }
            if (cold) {
                switch (code) {
                    case 3:
                        return 13;
                    case 4:
                        return 6;
                    case 7:
                        return 14;
                    case 8:
                        return 15;
                    case 9:
                        return 16;
                    case 10:
                        return 17;
                }
            }
            return code;
        }

        /** The low at 2 o'clock, the high at 14 o'clock. */
        int temp(int hour) {
            return min + (int) Math.round((max - min) * (1 + Math.cos(2 * Math.PI * (hour - 14) / 24)) / 2);
        }

        String sunrise() {
            return hhmm(noon() - daylight() / 2);
        }

        String sunset() {
            return hhmm(noon() + daylight() / 2);
        }

        private int noon() {
            return 12 * 60 + pick(40, site, "noon");
        }

        private int daylight() {
            return (int) Math.round(60 * (12 + 2.4 * Math.sin(2 * Math.PI * (date.getDayOfYear() - 80) / 365.25)));
        }

        private static String hhmm(int minutes) {
            return String.format("%02d:%02d", minutes / 60, minutes % 60);
        }

        int windSpeed() {
            return windLevel * 5 + pick(5, site, date, "speed");
        }

        int pm25() {
            return aqi * 7 / 10;
        }

        String rain() {
            return wet(dayCode) ? String.format(Locale.ROOT, "%.1f", (1 + pick(300, site, date, "rain")) / 10.0) : "0.0";
        }

        String visibility() {
            if (dayCode == 18) {
                return "1km";
            } else if (dayCode == 53) {
                return (3 + pick(5, site, date, "visibility")) + "km";
            } else if (wet(dayCode)) {
                return (5 + pick(10, site, date, "visibility")) + "km";
            }
            return (15 + pick(16, site, date, "visibility")) + "km";
        }
    }

    /** The weather code at a time: the day's from 6 to 18 o'clock, else that of the night, which before 6 is the day before's. */
    private static int code(String site, LocalDateTime time) {
        int hour = time.getHour();
        if (hour < 6) {
            return new Day(site, time.toLocalDate().minusDays(1)).nightCode;
        }
        Day day = new Day(site, time.toLocalDate());
        return hour < 18 ? day.dayCode : day.nightCode;
    }

    /** "d01" by day, "n01" by night. */
    private static String codeText(String site, LocalDateTime time) {
        return (time.getHour() >= 6 && time.getHour() < 18 ? "d" : "n") + String.format("%02d", code(site, time));
    }

    /** Rain or snow. */
    private static boolean wet(int code) {
        return code >= 3 && code <= 17;
    }

    private static String name(int code) {
        switch (code) {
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
            default:
                return "霾";
        }
    }

    /** 实时天气 (WeatherDefine.CurWeatherBean). */
    private static Map<String, Object> now(Map<String, String> city, LocalDateTime now) {
        String site = city.get("site_number");
        Day day = new Day(site, now.toLocalDate());
        int hour = now.getHour();
        Map<String, Object> cur = new LinkedHashMap<>();
        cur.put("city", site);
        cur.put("cityname", city.get("county"));
        cur.put("date", now.format(DATE));
        cur.put("temp", String.valueOf(day.temp(hour)));
        cur.put("weather", name(code(site, now)));
        cur.put("weathercode", codeText(site, now));
        cur.put("aqi", String.valueOf(day.aqi));
        cur.put("aqi_pm25", String.valueOf(day.pm25()));
        cur.put("WD", day.wind);
        cur.put("WS", day.windLevel + "级");
        cur.put("SD", day.humidity + "%");
        cur.put("sd", day.humidity + "%");
        // the app shows it without its first four characters
        cur.put("wse", "平均风速" + day.windSpeed() + "km/h");
        cur.put("rain", day.rain());
        cur.put("njd", day.visibility());
        return cur;
    }

    /** 今日天气 (WeatherDefine.WeatherBean) with nine hourly lines 3 h apart from this hour on. */
    private static Map<String, Object> today(Map<String, String> city, LocalDateTime now) {
        String site = city.get("site_number");
        Day day = new Day(site, now.toLocalDate());
        List<String> d1 = new ArrayList<>();
        LocalDateTime time = now.withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 9; i++, time = time.plusHours(3)) {
            Day at = new Day(site, time.toLocalDate());
            int hour = time.getHour();
            d1.add(String.format("%02d:00,%d,%s,%s,%d级", hour, at.temp(hour), codeText(site, time), at.wind, at.windLevel));
        }
        List<Map<String, String>> lifeIndex = new ArrayList<>();
        for (String[] index : lifeIndex(day, new Day(site, day.date.plusDays(1)))) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("name", index[0]);
            entry.put("target", index[1]);
            entry.put("desc", index[2]);
            lifeIndex.add(entry);
        }
        Map<String, Object> weather = new LinkedHashMap<>();
        weather.put("max_wd", String.valueOf(day.max));
        weather.put("min_wd", String.valueOf(day.min));
        weather.put("daytime", singleton("sun", day.sunrise()));
        weather.put("night", singleton("sun", day.sunset()));
        weather.put("life_index", lifeIndex);
        weather.put("prediction", singleton("d1", d1));
        return weather;
    }

    private static Map<String, Object> singleton(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /** 生活指数: name, target, desc. */
    private static List<String[]> lifeIndex(Day day, Day tomorrow) {
        List<String[]> index = new ArrayList<>();
        int mean = (day.max + day.min) / 2;
        if (mean >= 26) {
            index.add(new String[]{"穿衣指数", "炎热", "天气炎热，建议着短衫、短裙、短裤、薄型T恤衫等清凉夏季服装。"});
        } else if (mean >= 20) {
            index.add(new String[]{"穿衣指数", "舒适", "建议着长袖T恤、衬衫加单裤等服装，年老体弱者宜着针织长袖衬衫、马甲和长裤。"});
        } else if (mean >= 14) {
            index.add(new String[]{"穿衣指数", "较舒适", "建议着薄外套、开衫牛仔衫裤等服装，年老体弱者应适当添加衣物。"});
        } else if (mean >= 6) {
            index.add(new String[]{"穿衣指数", "较冷", "建议着厚外套加毛衣等服装，年老体弱者宜着大衣、呢外套加羊毛衫。"});
        } else if (mean >= -5) {
            index.add(new String[]{"穿衣指数", "冷", "天气冷，建议着棉服、羽绒服、皮夹克加羊毛衫等冬季服装。"});
        } else {
            index.add(new String[]{"穿衣指数", "寒冷", "天气寒冷，建议着厚羽绒服、毛皮大衣加厚毛衣等隆冬服装。"});
        }
        if (mean < 6 || day.max - day.min >= 10) {
            index.add(new String[]{"感冒指数", "较易发", "昼夜温差较大或天气较冷，较易发生感冒，请适当增减衣服。"});
        } else {
            index.add(new String[]{"感冒指数", "少发", "各项气象条件适宜，发生感冒机率较低。"});
        }
        if (wet(day.dayCode)) {
            index.add(new String[]{"运动指数", "较不宜", "有降水，推荐您在室内进行低强度运动；若坚持户外运动，请携带雨具并注意防滑。"});
        } else if (day.aqi > 150) {
            index.add(new String[]{"运动指数", "较不宜", "空气污染较重，建议在室内进行运动。"});
        } else {
            index.add(new String[]{"运动指数", "适宜", "天气较好，适宜户外运动。"});
        }
        if (wet(day.dayCode) || wet(tomorrow.dayCode)) {
            index.add(new String[]{"洗车指数", "不宜", "未来24小时内有降水，雨水和泥水可能会再次弄脏您的爱车。"});
        } else {
            index.add(new String[]{"洗车指数", "适宜", "未来一天无雨，适合擦洗汽车。"});
        }
        if (day.dayCode == 0) {
            index.add(new String[]{"紫外线指数", "强", "紫外线辐射强，外出请涂擦防晒护肤品，避免在10点至14点暴露于日光下。"});
        } else if (day.dayCode == 1) {
            index.add(new String[]{"紫外线指数", "中等", "属中等强度紫外线辐射天气，外出时建议涂擦防晒护肤品，戴帽子、太阳镜。"});
        } else if (wet(day.dayCode)) {
            index.add(new String[]{"紫外线指数", "最弱", "属弱紫外线辐射天气，无需特别防护。"});
        } else {
            index.add(new String[]{"紫外线指数", "弱", "紫外线强度较弱，出门前可涂擦低倍数的防晒护肤品。"});
        }
        return index;
    }

    /** The days from first to last (WeatherDefine.Weather40DayData). */
    private static List<Map<String, String>> days(String site, LocalDate today, LocalDate first, LocalDate last) {
        List<Map<String, String>> days = new ArrayList<>();
        for (LocalDate date = first; !date.isAfter(last); date = date.plusDays(1)) {
            Day day = new Day(site, date);
            Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getLunar();
            Map<String, String> data = new LinkedHashMap<>();
            data.put("date", date.format(DAY));
            data.put("wk", WEEK[date.getDayOfWeek().getValue() - 1]);
            if (date.isBefore(today)) {
                data.put("cla", "history");
                data.put("hmax", String.valueOf(day.max));
                data.put("hmin", String.valueOf(day.min));
                data.put("max", "");
                data.put("min", "");
            } else if (date.equals(today)) {
                data.put("cla", "obs");
                data.put("maxobs", String.valueOf(day.max));
                data.put("minobs", String.valueOf(day.min));
                data.put("max", String.valueOf(day.max));
                data.put("min", String.valueOf(day.min));
            } else {
                data.put("cla", "forecast");
                data.put("max", String.valueOf(day.max));
                data.put("min", String.valueOf(day.min));
            }
            data.put("hgl", (wet(day.dayCode) ? 1 + pick(30, site, date, "hgl") : 0) + "mm");
            data.put("nl", lunar.getDayInChinese());
            data.put("nlyf", lunar.getMonthInChinese() + "月");
            data.put("c1", String.format("%02d", day.dayCode));
            data.put("c2", String.format("%02d", day.nightCode));
            data.put("w1", name(day.dayCode));
            data.put("w2", name(day.nightCode));
            data.put("fx", day.wind);
            data.put("fl", day.windLevel + "级");
            days.add(data);
        }
        return days;
    }

    /** 预警信息 (WeatherDefine.WeatherWarning) of today's weather: rainstorm, snowstorm, thunder, fog or haze. */
    private static List<Map<String, Object>> warnings(Map<String, String> city, LocalDate today) {
        Day day = new Day(city.get("site_number"), today);
        String place = city.get("county");
        String kind;
        String what;
        switch (day.dayCode) {
            case 10:
                kind = "暴雨蓝色";
                what = "预计未来12小时内" + place + "将出现暴雨，降雨量可达50毫米以上，请注意防范";
                break;
            case 17:
                kind = "暴雪蓝色";
                what = "预计未来12小时内" + place + "将出现暴雪，降雪量可达4毫米以上，请注意防范";
                break;
            case 4:
                kind = "雷电黄色";
                what = "预计未来6小时内" + place + "将出现雷电活动，并可能伴有短时强降水和大风，请注意防范";
                break;
            case 18:
                kind = "大雾黄色";
                what = "预计未来12小时内" + place + "将出现能见度小于500米的雾，请注意交通安全";
                break;
            case 53:
                kind = "霾黄色";
                what = "预计未来12小时内" + place + "将出现霾，空气质量较差，请减少户外活动";
                break;
            default:
                return new ArrayList<>();
        }
        List<Map<String, Object>> warnings = new ArrayList<>();
        warnings.add(singleton("w9", place + "气象台" + today.format(DateTimeFormatter.ofPattern("yyyy年M月d日"))
                + "06时发布" + kind + "预警信号：" + what + "。"));
        return warnings;
    }

    /** Json版天气 (JSWeatherBean.Weather): now, air quality and life indices. */
    private static Map<String, Object> jsWeather(Map<String, String> city, LocalDateTime now) {
        String site = city.get("site_number");
        LocalDate today = now.toLocalDate();
        Day day = new Day(site, today);
        int hour = now.getHour();
        List<Map<String, String>> index = new ArrayList<>();
        for (String[] life : lifeIndex(day, new Day(site, today.plusDays(1)))) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("iname", life[0]);
            entry.put("ivalue", life[1]);
            entry.put("detail", life[2]);
            index.add(entry);
        }
        Map<String, String> aqi = new LinkedHashMap<>();
        aqi.put("aqi", String.valueOf(day.aqi));
        aqi.put("pm2_5", String.valueOf(day.pm25()));
        aqi.put("pm10", String.valueOf(day.aqi + pick(40, site, today, "pm10")));
        aqi.put("no2", String.valueOf(10 + pick(60, site, today, "no2")));
        aqi.put("so2", String.valueOf(3 + pick(20, site, today, "so2")));
        aqi.put("o3", String.valueOf(20 + pick(140, site, today, "o3")));
        aqi.put("co", String.format(Locale.ROOT, "%.1f", (3 + pick(13, site, today, "co")) / 10.0));
        aqi.put("quality", quality(day.aqi));
        Map<String, Object> weather = new LinkedHashMap<>();
        weather.put("city", city.get("county"));
        weather.put("cityid", site);
        weather.put("date", today.format(DATE));
        weather.put("week", "星期" + WEEK[today.getDayOfWeek().getValue() - 1]);
        weather.put("weather", name(code(site, now)));
        weather.put("temp", String.valueOf(day.temp(hour)));
        weather.put("temphigh", String.valueOf(day.max));
        weather.put("templow", String.valueOf(day.min));
        weather.put("img", String.valueOf(code(site, now)));
        weather.put("humidity", String.valueOf(day.humidity));
        weather.put("pressure", String.valueOf(1000 + pick(30, site, today, "pressure")));
        weather.put("windspeed", String.valueOf(day.windSpeed()));
        weather.put("winddirect", day.wind);
        weather.put("windpower", day.windLevel + "级");
        weather.put("updatetime", now.withMinute(0).withSecond(0).format(TIME));
        weather.put("index", index);
        weather.put("aqi", aqi);
        return weather;
    }

    private static String quality(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }

    private JsonArray channels() throws IOException {
        return new JsonParser().parse(server.read("news.json")).getAsJsonObject().getAsJsonArray("channels");
    }

    /** num items of a channel from the start-th on (NewsBean.ResultBean). */
    private Map<String, Object> news(Map<String, String> params) throws IOException, NotFound {
        String name = params.get("channel");
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int num = Integer.parseInt(params.getOrDefault("num", "10"));
        for (JsonElement channel : channels()) {
            if (channel.getAsJsonObject().get("name").getAsString().equals(name)) {
                JsonArray items = channel.getAsJsonObject().getAsJsonArray("items");
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = start; i < items.size() && i < start + num; i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    Map<String, String> news = new LinkedHashMap<>();
                    news.put("title", item.get("title").getAsString());
                    news.put("time", item.get("time").getAsString());
                    news.put("src", item.get("src").getAsString());
                    news.put("pic", item.has("pic") ? item.get("pic").getAsString() : "");
                    news.put("url", "http://127.0.0.1:" + server.port() + "/weather/news/" + item.get("id").getAsString() + ".html");
                    list.add(news);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("channel", name);
                result.put("num", list.size());
                result.put("list", list);
                return result;
            }
        }
        throw new NotFound("没有这个频道：" + name);
    }

    /** The page of a news item: title, time and source, then its text. */
    private String newsPage(String id) throws IOException, NotFound {
        for (JsonElement channel : channels()) {
            for (JsonElement element : channel.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("id").getAsString().equals(id)) {
                    String title = html(item.get("title").getAsString());
                    StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                            .append(title).append("</title></head>\n<body>\n<h1>").append(title).append("</h1>\n<p>")
                            .append(html(item.get("time").getAsString())).append(' ')
                            .append(html(item.get("src").getAsString())).append("</p>\n");
                    for (JsonElement paragraph : item.getAsJsonArray("text")) {
                        page.append("<p>").append(html(paragraph.getAsString())).append("</p>\n");
                    }
                    return page.append("</body></html>\n").toString();
                }
            }
        }
        throw new NotFound("没有这条新闻：" + id);
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The rows of stars.json: astroid, astroname and the date range. */
    private List<Map<String, String>> stars() throws IOException {
        return StandInServer.GSON.fromJson(server.read("stars.json"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    /** 星座运势 (StarDetailBean.ResultBean) of a sign on a day, with the next day's, the week's and the month's. */
    private Map<String, Object> fortune(String astroid, LocalDate today) throws IOException, NotFound {
        List<Map<String, String>> stars = stars();
        for (int i = 0; i < stars.size(); i++) {
            if (stars.get(i).get("astroid").equals(astroid)) {
                LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("astroid", astroid);
                result.put("astroname", stars.get(i).get("astroname"));
                result.put("date", today.format(DATE));
                result.put("today", starDay(stars, i, today, "今天"));
                result.put("tomorrow", starDay(stars, i, today.plusDays(1), "明天"));
                result.put("week", singleton("money", "本周" + PERIOD_MONEY[pick(5, astroid, monday, "week")]));
                result.put("month", singleton("money", "本月" + PERIOD_MONEY[pick(5, astroid, today.withDayOfMonth(1), "month")]));
                return result;
            }
        }
        throw new NotFound("没有这个星座：" + astroid);
    }

    /** A sign's day: the four ratings 1-5 as text, 贵人星座 (another sign), lucky number and colour, health and the summary. */
    private static Map<String, String> starDay(List<Map<String, String>> stars, int self, LocalDate date, String when) {
        String astroid = stars.get(self).get("astroid");
        int summary = 1 + pick(5, astroid, date, "summary");
        int love = 1 + pick(5, astroid, date, "love");
        int career = 1 + pick(5, astroid, date, "career");
        int money = 1 + pick(5, astroid, date, "money");
        Map<String, String> day = new LinkedHashMap<>();
        day.put("summary", String.valueOf(summary));
        day.put("love", String.valueOf(love));
        day.put("career", String.valueOf(career));
        day.put("money", String.valueOf(money));
        day.put("star", stars.get((self + 1 + pick(stars.size() - 1, astroid, date, "star")) % stars.size()).get("astroname"));
        day.put("number", String.valueOf(1 + pick(9, astroid, date, "number")));
        day.put("color", LUCKY_COLORS[pick(LUCKY_COLORS.length, astroid, date, "color")]);
        day.put("health", HEALTH[pick(HEALTH.length, astroid, date, "health")]);
        day.put("presummary", when + SUMMARY[5 - summary] + LOVE[level(love)] + CAREER[level(career)] + MONEY[level(money)]);
        return day;
    }

    /** 0 for a rating of 4 or 5, 1 for 3, 2 below. */
    private static int level(int rating) {
        return rating >= 4 ? 0 : rating == 3 ? 1 : 2;
    }

    /** 黄历 of year, month and day (RiLiBean.ResultBean). */
    private Map<String, Object> almanac(Map<String, String> params) {
        Solar solar = Solar.fromYmd(Integer.parseInt(params.get("year")), Integer.parseInt(params.get("month")), Integer.parseInt(params.get("day")));
        Lunar lunar = solar.getLunar();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("nongli", "农历" + lunar.getYearInChinese() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        result.put("suici", Arrays.asList(lunar.getYearInGanZhi() + "年", lunar.getMonthInGanZhi() + "月", lunar.getDayInGanZhi() + "日"));
        result.put("shengxiao", lunar.getYearShengXiao());
        result.put("week", solar.getWeekInChinese());
        result.put("yi", lunar.getDayYi());
        result.put("ji", lunar.getDayJi());
        result.put("wuxing", lunar.getDayNaYin());
        result.put("chong", "冲" + lunar.getDayChongShengXiao());
        result.put("sha", "煞" + lunar.getDaySha());
        result.put("zhiri", lunar.getDayTianShen() + "(" + lunar.getDayTianShenType() + ")");
        result.put("jishenyiqu", String.join(" ", lunar.getDayJiShen()));
        result.put("xiongshen", String.join(" ", lunar.getDayXiongSha()));
        result.put("taishen", lunar.getDayPositionTai());
        return result;
    }

    /** The rows of a data file that holds a JSON array of objects. */
    private List<Map<String, Object>> rows(String file) throws IOException {
        return StandInServer.GSON.fromJson(server.read(file), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    /** Page pagenum (from 1) of pagesize items: {pagenum, pagesize, total, list}; an empty list past the end. */
    private static Map<String, Object> page(List<?> items, Map<String, String> params) throws NotFound {
        int pagenum;
        int pagesize;
        try {
            pagenum = Integer.parseInt(params.get("pagenum"));
            pagesize = Integer.parseInt(params.get("pagesize"));
        } catch (NumberFormatException e) {
            throw new NotFound("页码有误：" + params.get("pagenum") + "/" + params.get("pagesize"));
        }
        int from = (int) Math.min((long) (pagenum - 1) * pagesize, items.size());
        int to = (int) Math.min((long) from + pagesize, items.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pagenum", pagenum);
        result.put("pagesize", pagesize);
        result.put("total", items.size());
        result.put("list", new ArrayList<>(items.subList(from, to)));
        return result;
    }

    /** The row of a data file whose key field is the value; else an error reply with the msg. */
    private Map<String, Object> find(String file, String key, String value, String msg) throws IOException, NotFound {
        for (Map<String, Object> row : rows(file)) {
            if (row.get(key).equals(value)) {
                return row;
            }
        }
        throw new NotFound(msg);
    }

    /**
     * The 24 solar terms of a year in date order (JieQiBean.ResultBean.ListBean): jieqiid, name and
     * when it begins, yyyy-MM-dd HH:mm:ss.
     */
    private List<Map<String, String>> jieQi(int year) throws IOException {
        // The table of the lunar year around June holds the year's terms, but its 冬至 is that of
        // the December before; the next one's holds this December's.
        Map<String, Solar> table = Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable();
        Map<String, Solar> next = Solar.fromYmd(year + 1, 6, 1).getLunar().getJieQiTable();
        List<Map<String, String>> terms = new ArrayList<>();
        for (Map<String, Object> row : rows("jieqi.json")) {
            String name = (String) row.get("name");
            Solar begins = table.get(name).getYear() == year ? table.get(name) : next.get(name);
            Map<String, String> term = new LinkedHashMap<>();
            term.put("jieqiid", (String) row.get("jieqiid"));
            term.put("name", name);
            term.put("time", begins.toYmdHms());
            terms.add(term);
        }
        terms.sort(Comparator.comparing(term -> term.get("time")));
        return terms;
    }

    /** This year's terms and now, the latest one begun by today (before 小寒, last year's 冬至). */
    private Map<String, Object> jieQiList(LocalDate today) throws IOException {
        List<Map<String, String>> terms = jieQi(today.getYear());
        String day = today.format(DATE);
        Map<String, String> now = null;
        for (Map<String, String> term : terms) {
            if (term.get("time").substring(0, 10).compareTo(day) <= 0) {
                now = term;
            }
        }
        if (now == null) {
            List<Map<String, String>> last = jieQi(today.getYear() - 1);
            now = last.get(last.size() - 1);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", terms);
        result.put("now", now);
        return result;
    }

    /** 节气详情 (JieQiDetailBean.ResultBean): jieqiid, name, jianjie, youlai, xisu and yangsheng. */
    private Map<String, Object> jieQiDetail(String jieqiid) throws IOException, NotFound {
        for (Map<String, Object> row : rows("jieqi.json")) {
            if (row.get("jieqiid").equals(jieqiid)) {
                return row;
            }
        }
        throw new NotFound("没有这个节气：" + jieqiid);
    }

    /** 谜语分类 (MiyuTypeBean.ResultBean): classid and name. */
    private List<Map<String, Object>> miyuClasses() throws IOException {
        List<Map<String, Object>> classes = new ArrayList<>();
        for (Map<String, Object> row : rows("miyu.json")) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("classid", row.get("classid"));
            type.put("name", row.get("name"));
            classes.add(type);
        }
        return classes;
    }

    /** A page of a category's riddles (MiyuBean.ResultBean), content and answer. */
    private Map<String, Object> miyu(Map<String, String> params) throws IOException, NotFound {
        String classid = params.get("classid");
        for (Map<String, Object> row : rows("miyu.json")) {
            if (row.get("classid").equals(classid)) {
                return page((List<?>) row.get("list"), params);
            }
        }
        throw new NotFound("没有这个谜语分类：" + classid);
    }

    /** 手机号码归属地 (SelectTelNumBean.ResultBean): province and city by the first seven digits, company by the first three. */
    private Map<String, Object> phone(String shouji) throws IOException, NotFound {
        JsonObject table = new JsonParser().parse(server.read("phone.json")).getAsJsonObject();
        if (shouji != null && shouji.matches("\\d{11}")) {
            for (JsonElement element : table.getAsJsonArray("numbers")) {
                JsonObject number = element.getAsJsonObject();
                if (shouji.startsWith(number.get("prefix").getAsString())) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("province", number.get("province").getAsString());
                    result.put("city", number.get("city").getAsString());
                    result.put("company", carrier(table.getAsJsonObject("carriers"), shouji.substring(0, 3)));
                    return result;
                }
            }
        }
        throw new NotFound("没有找到该号码的归属地");
    }

    /** The carrier (移动, 联通 or 电信) whose segments hold the first three digits; "" for none. */
    private static String carrier(JsonObject carriers, String segment) {
        for (Map.Entry<String, JsonElement> carrier : carriers.entrySet()) {
            for (JsonElement each : carrier.getValue().getAsJsonArray()) {
                if (each.getAsString().equals(segment)) {
                    return carrier.getKey();
                }
            }
        }
        return "";
    }

    /** IP地址归属地 (SelectIpNumBean.ResultBean): area and type of the first range of ip.json that holds the address. */
    private Map<String, Object> ip(String ip) throws IOException, NotFound {
        long address = ipv4(ip);
        if (address >= 0) {
            for (Map<String, Object> row : rows("ip.json")) {
                String[] range = ((String) row.get("range")).split("/");
                int bits = Integer.parseInt(range[1]);
                long mask = bits == 0 ? 0 : (0xFFFFFFFFL << (32 - bits)) & 0xFFFFFFFFL;
                if ((address & mask) == (ipv4(range[0]) & mask)) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("area", row.get("area"));
                    result.put("type", row.get("type"));
                    return result;
                }
            }
        }
        throw new NotFound("没有找到该IP地址的归属地");
    }

    /** The number of a dotted IPv4 address; -1 when it is not one. */
    private static long ipv4(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return -1;
        }
        long address = 0;
        for (String part : ip.split("\\.")) {
            int value = Integer.parseInt(part);
            if (value > 255) {
                return -1;
            }
            address = address << 8 | value;
        }
        return address;
    }

    /**
     * 身份证信息 (SelectCardNumBean.ResultBean) of an 18-digit number: province, city and town of the
     * first six digits by idcard_region.json, sex by the 17th (odd 男, even 女) and birth by the 7th
     * to 14th, as 1990年01月01日.
     */
    private Map<String, Object> idCard(String idcard) throws IOException, NotFound {
        if (idcard != null && idcard.matches("\\d{17}[\\dXx]")) {
            for (Map<String, Object> row : rows("idcard_region.json")) {
                if (row.get("code").equals(idcard.substring(0, 6))) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("province", row.get("province"));
                    result.put("city", row.get("city"));
                    result.put("town", row.get("town"));
                    result.put("sex", (idcard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
                    result.put("birth", idcard.substring(6, 10) + "年" + idcard.substring(10, 12) + "月" + idcard.substring(12, 14) + "日");
                    return result;
                }
            }
        }
        throw new NotFound("没有找到该身份证号码的归属地");
    }

    /** 简繁火星文转换 (SelectTextBean.ResultBean): rcontent is the text in 火星文 (2h), traditional (2t) or simplified (2s). */
    private Map<String, Object> convert(String content, String type) throws IOException, NotFound {
        String converted;
        switch (type) {
            case "2h":
                Map<String, String> table = StandInServer.GSON.fromJson(server.read("huoxing.json"), new TypeToken<Map<String, String>>() {
                }.getType());
                StringBuilder text = new StringBuilder();
                content.codePoints().forEach(c -> {
                    String character = new String(Character.toChars(c));
                    text.append(table.getOrDefault(character, character));
                });
                converted = text.toString();
                break;
            case "2t":
                converted = ZhConverterUtil.toTraditional(content);
                break;
            case "2s":
                converted = ZhConverterUtil.toSimple(content);
                break;
            default:
                throw new NotFound("没有这种转换：" + type);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("rcontent", converted);
        return result;
    }
}
