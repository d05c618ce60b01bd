// Stand-in for the maker's server: the start-up's update info, the city table, the weather cache
// the app fills (kept in memory), the AQI ranking of the cities, the jokes of jokes.json, the
// wallpaper groups of wallpapers/, whose files it serves under /app/file/, each user's points,
// profile, withdrawal records (users.json) and daily tasks (tasks.json), and the feedback sent.
package standin;

import com.google.gson.JsonElement;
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
    private final Map<String, User> users = new HashMap<>();
    /** The feedback, each with its id, and the replies to it. */
    final List<Map<String, String>> feedback = new ArrayList<>();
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
            case "user/info":
                return StandInServer.result(true, "", user(params.get("device")).info());
            case "user/update":
                return updateUser(user(params.get("device")), params);
            case "task/accomplish":
                return accomplish(user(params.get("device")), params.get("tocode"));
            case "exchange/log":
                return StandInServer.result(true, "", user(params.get("device")).records);
            case "feedback/add":
                return addFeedback(params, null);
            case "feedback/reply":
                return addFeedback(params, params.get("service_id"));
            case "wallpaper/group":
                return wallpapers(params.get("group_id"), Integer.parseInt(params.get("page")));
            default:
                return null;
        }
    }

    /** The update info the start-up keeps: no vip record; the switches of news and the star card open; the share link; the picture storage. */
    private Map<String, Object> update() {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("swt", Arrays.asList(swt("S2871267", "1"), swt("S2871455", "1")));
        update.put("share_url", "http://127.0.0.1:" + server.port() + "/app/share/");
        Map<String, String> storage = new LinkedHashMap<>();
        storage.put("endpoint", "http://127.0.0.1:" + server.port());
        storage.put("bucketName", "feedback");
        storage.put("keyId", "stand-in");
        storage.put("keySecret", "stand-in");
        update.put("alioss", storage);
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
     * items past the end.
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

    /** A user of the app, known by its device: points, profile, withdrawal records, tasks done. */
    private static class User {
        int integral;
        String headimg = "";
        String nickname;
        int sex = 1;
        String profession = "";
        List<Record> records = new ArrayList<>();
        Map<String, String> done = new HashMap<>();

        /** MyInfoBean: 100 points make one yuan that can be withdrawn. */
        Map<String, Object> info() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("integral", integral);
            info.put("withdrawable", String.format("%.2f", integral / 100.0));
            info.put("headimg", headimg);
            info.put("nickname", nickname);
            info.put("sex", sex);
            info.put("profession", profession);
            return info;
        }
    }

    /** A withdrawal: the points, the cash, when, and its state (0 审核中, 1 已完成, 2 已失败). */
    private static class Record {
        int integral;
        String amount;
        String ctime;
        int state;
    }

    /** The user of the device, from users.json when it is there, else a new one. */
    private synchronized User user(String device) throws IOException {
        if (users.isEmpty()) {
            for (JsonElement row : new JsonParser().parse(server.read("users.json")).getAsJsonArray()) {
                users.put(row.getAsJsonObject().get("device").getAsString(), StandInServer.GSON.fromJson(row, User.class));
            }
        }
        User user = users.get(device);
        if (user == null) {
            user = new User();
            user.nickname = "用户" + device.substring(Math.max(0, device.length() - 4));
            users.put(device, user);
        }
        return user;
    }

    /** Changes the values sent that are not null. */
    private synchronized Map<String, Object> updateUser(User user, Map<String, String> params) {
        String nickname = params.get("nickname");
        String sex = params.get("sex");
        String profession = params.get("profession");
        if (nickname != null) {
            user.nickname = nickname;
        }
        if (sex != null) {
            user.sex = Integer.parseInt(sex);
        }
        if (profession != null) {
            user.profession = profession;
        }
        return StandInServer.result(true, "修改成功", null);
    }

    /** Pays a task of tasks.json once a day: its points go to the user (TaskGetBean). */
    private synchronized Map<String, Object> accomplish(User user, String code) throws IOException {
        List<Map<String, Object>> tasks = StandInServer.GSON.fromJson(server.read("tasks.json"), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        String today = LocalDate.now().toString();
        for (Map<String, Object> task : tasks) {
            if (task.get("code").equals(code)) {
                if (today.equals(user.done.get(code))) {
                    return StandInServer.result(false, "今日已完成该任务", null);
                }
                int integral = ((Number) task.get("integral")).intValue();
                user.integral += integral;
                user.done.put(code, today);
                Map<String, Object> reward = new LinkedHashMap<>();
                reward.put("integral", integral);
                return StandInServer.result(true, "", reward);
            }
        }
        return StandInServer.result(false, "没有这个任务：" + code, null);
    }

    /** Keeps a feedback (its id is its number, from 1) or a reply to one; content is required. */
    private synchronized Map<String, Object> addFeedback(Map<String, String> params, String serviceId) {
        if (params.get("content") == null || params.get("content").trim().isEmpty()) {
            return StandInServer.result(false, "反馈内容不能为空", null);
        }
        if (serviceId != null && feedback.stream().noneMatch(f -> serviceId.equals(f.get("id")) && f.get("service_id") == null)) {
            return StandInServer.result(false, "没有这条反馈：" + serviceId, null);
        }
        Map<String, String> row = new LinkedHashMap<>(params);
        row.put("id", String.valueOf(feedback.size() + 1));
        feedback.add(row);
        return StandInServer.result(true, "", null);
    }
}
