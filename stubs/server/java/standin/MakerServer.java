// Stand-in for the maker's server: the start-up's update info, the city table, the weather cache
// the app fills (kept in memory), the AQI ranking of the cities, the jokes of jokes.json and the
// wallpaper groups of wallpapers/, whose files it serves under /app/file/.
package standin;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MakerServer {
    private final StandInServer server;
    /** The last weather upload of each station: site_number, a_data, b_data, utime. */
    private final Map<String, Map<String, String>> weather = new HashMap<>();

    MakerServer(StandInServer server) {
        this.server = server;
    }

    Object answer(String api, Map<String, String> params) throws IOException {
        switch (api) {
            case "update":
                return StandInServer.result(true, "", update());
            case "city/all":
                return StandInServer.result(true, "", new JsonParser().parse(server.read("cities.json")));
            case "weather/get":
                Map<String, String> cached = weather.get(params.get("site_number"));
                return cached == null ? StandInServer.result(false, "暂无该站点的天气数据", null) : StandInServer.result(true, "", cached);
            case "weather/upload":
                Map<String, String> upload = new LinkedHashMap<>();
                upload.put("site_number", params.get("site_number"));
                upload.put("a_data", params.get("a_data"));
                upload.put("b_data", params.get("b_data"));
                upload.put("utime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                weather.put(upload.get("site_number"), upload);
                return StandInServer.result(true, "", null);
            case "aqi/rank":
                return StandInServer.result(true, "", aqiRank());
            case "joke/list":
                return jokes(params);
            case "wallpaper/group":
                return wallpapers(params.get("group_id"), Integer.parseInt(params.get("page")));
            default:
                return null;
        }
    }

    /** The update info the start-up keeps: no vip record; the switches of news and the star card open. */
    private Map<String, Object> update() {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("swt", Arrays.asList(swt("S2871267", "1"), swt("S2871455", "1")));
        return update;
    }

    /** The cities of the table (not their counties) with today's AQI of the weather provider, best first. */
    private List<Map<String, Object>> aqiRank() throws IOException {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> rank = new ArrayList<>();
        for (Map<String, String> city : server.provider.cities()) {
            if (city.get("county").equals(city.get("city"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sitenumber", city.get("site_number"));
                row.put("cityname", city.get("city"));
                row.put("aqi", ProviderServer.aqi(city.get("site_number"), today));
                rank.add(row);
            }
        }
        rank.sort(Comparator.comparingInt(row -> (Integer) row.get("aqi")));
        return rank;
    }

    private static Map<String, String> swt(String code, String val) {
        Map<String, String> swt = new LinkedHashMap<>();
        swt.put("code", code);
        swt.put("val", val);
        return swt;
    }

    /**
     * Page page (from 1) of limit jokes (default 10) as a ListResultBean: issucc, msg and items, no
     * items past the end; a page or limit below 1 is a failure.
     */
    private Map<String, Object> jokes(Map<String, String> params) throws IOException {
        int page;
        int limit;
        try {
            page = Integer.parseInt(params.get("page"));
            limit = Integer.parseInt(params.getOrDefault("limit", "10"));
        } catch (NumberFormatException e) {
            return StandInServer.result(false, "页码有误", null);
        }
        if (page < 1 || limit < 1) {
            return StandInServer.result(false, "页码有误", null);
        }
        List<Object> jokes = StandInServer.GSON.fromJson(server.read("jokes.json"), new TypeToken<List<Object>>() {
        }.getType());
        int from = (int) Math.min((long) (page - 1) * limit, jokes.size());
        int to = (int) Math.min((long) from + limit, jokes.size());
        Map<String, Object> reply = StandInServer.result(true, "", null);
        reply.put("items", new ArrayList<>(jokes.subList(from, to)));
        return reply;
    }

    /**
     * Page page (from 1) of a wallpaper group, ten a page, as a ListResultBean: each picture of
     * wallpapers/<group>/ with its id (the file's name) and where its file is served.
     */
    private Map<String, Object> wallpapers(String group, int page) {
        String[] names = new File(server.data, "wallpapers/" + group).list();
        List<Map<String, Object>> items = new ArrayList<>();
        if (names != null) {
            Arrays.sort(names);
            for (int i = (page - 1) * 10; i >= 0 && i < Math.min(page * 10, names.length); i++) {
                String url = "http://127.0.0.1:" + server.port() + "/app/file/wallpapers/" + group + "/" + names[i];
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Integer.parseInt(names[i].replace(".png", "")));
                item.put("resource_img", url);
                item.put("resource_url", url);
                items.add(item);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("issucc", true);
        reply.put("msg", "");
        reply.put("items", items);
        return reply;
    }
}
