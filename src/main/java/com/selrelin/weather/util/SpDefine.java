/*
 * Stores the app's user data and cached lookup tables as JSON strings in the key-value store from
 * SpUtils.getInstance(), converting with Gson in both directions. Each value lives under one of
 * the string keys declared below. A setter serializes the whole object or list and overwrites its
 * key. The matching getter returns null when Utils.isNotEmpty rejects the stored string, and
 * otherwise deserializes it. List getters return a new ArrayList, so the read-modify-write helpers
 * load that copy, change it and write the whole list back; getSiteNumberByLoc can only match after
 * setAllCityNumber has stored the city table.
 */
package com.selrelin.weather.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.bean.AllCityAqiBean;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.bean.LuckBallBean;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.bean.WeatherBean;
import com.selrelin.weather.bean.util.StarDetailBean;
import com.selrelin.weather.https.WeatherDefine.CurWeatherBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpDefine {

    /**
     * Storage keys: a getter and setter that share a key must keep using the same string, or
     * values saved earlier are no longer found.
     */
    public static final String PHONE_NUMBER = "phone_number";
    public static final String USER_NAME = "user_name";

    public static final String MY_INFO = "my_info";//我的信息

    public static final String MY_CITY = "my_city";//我的城市收藏
    public static final String MY_LUCKBALL = "my_luckball";//我的签文
    public static final String NOW_CITY = "now_city";//当前城市
    public static final String MY_STAR = "my_star";//我的运势
    public static final String NOW_CITY_WEATHER = "now_city_weather";//当前城市天气

    public static final String ALL_CITY = "all_city";//所有城市区县镇
    public static final String ALL_AIR = "all_air";//所有城市空气质量
    public static final String ALL_SEARCH_CITY = "all_search_city";//所有搜索城市
    public static final String ALL_JZW = "all_jzw";
    public static final String ALL_FUNNY = "all_funny";//所有绝妙一网打尽


    public static MyInfoBean getMyInfo() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(MY_INFO))) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the full target type at runtime for Gson;
            // every getter repeats this pattern.
            Type type = new TypeToken<MyInfoBean>() {
            }.getType();
            // The key is read a second time here rather than reusing the value that was just
            // checked.
            return gson.fromJson(SpUtils.getInstance().getString(MY_INFO), type);
        } else {
            return null;
        }

    }

    public static void setMyInfo(MyInfoBean myInfo) {
        String gsonStr = new Gson().toJson(myInfo);
        // Replaces any earlier value under MY_INFO as a whole; there is no field-level merge.
        SpUtils.getInstance().putString(MY_INFO, gsonStr);
    }

    public static CityNumberBean getNowCityNumber() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(NOW_CITY))) {
            Gson gson = new Gson();
            Type type = new TypeToken<CityNumberBean>() {
            }.getType();
            return gson.fromJson(SpUtils.getInstance().getString(NOW_CITY), type);
        } else {
            return null;
        }
    }

    public static void setNowCityNumber(CityNumberBean city) {
        String gsonStr = new Gson().toJson(city);
        SpUtils.getInstance().putString(NOW_CITY, gsonStr);
    }

    /**
     * Pairs with getNowCityWeather through the shared NOW_CITY_WEATHER key, although the method
     * names differ.
     */
    public static void setCityWeather(WeatherBean weatherBean) {
        String gsonStr = new Gson().toJson(weatherBean);
        SpUtils.getInstance().putString(NOW_CITY_WEATHER, gsonStr);
    }

    public static WeatherBean getNowCityWeather() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(NOW_CITY_WEATHER))) {
            Gson gson = new Gson();
            Type type = new TypeToken<WeatherBean>() {
            }.getType();
            return gson.fromJson(SpUtils.getInstance().getString(NOW_CITY_WEATHER), type);
        } else {
            return null;
        }
    }

    public static List<CurWeatherBean> getMyCityList() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(MY_CITY))) {
            Gson gson = new Gson();
            // Without the parameterized List type, Gson would build generic map objects instead of
            // CurWeatherBean elements.
            Type type = new TypeToken<List<CurWeatherBean>>() {
            }.getType();
            List<CurWeatherBean> tempList = gson.fromJson(SpUtils.getInstance().getString(MY_CITY), type);
            // Returns a mutable copy, so edits by callers reach storage only through
            // setMyCityList.
            return new ArrayList<>(tempList);
        } else {
            return null;
        }

    }

    public static void setMyCityList(List<CurWeatherBean> cities) {
        String gsonStr = new Gson().toJson(cities);
        SpUtils.getInstance().putString(MY_CITY, gsonStr);
    }


    public static List<LuckBallBean> getMyLuckBallList() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(MY_LUCKBALL))) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<LuckBallBean>>() {
            }.getType();
            List<LuckBallBean> tempList = gson.fromJson(SpUtils.getInstance().getString(MY_LUCKBALL), type);
            return new ArrayList<>(tempList);
        } else {
            return null;
        }

    }

    public static void setMyLuckBallList(List<LuckBallBean> luckBalls) {
        String gsonStr = new Gson().toJson(luckBalls);
        SpUtils.getInstance().putString(MY_LUCKBALL, gsonStr);
    }

    /**
     * Drops every entry whose lkey equals luckBall's lkey, then writes the list back. If nothing
     * is stored, nothing is written.
     */
    public static void deleteMyLuckBallList(LuckBallBean luckBall) {
        List<LuckBallBean> tempList = getMyLuckBallList();
        if (tempList != null && tempList.size() > 0) {
            // After remove(i), i steps back, so an entry directly following a removed one is
            // checked too.
            for (int i = 0; i < tempList.size(); i++) {
                if (luckBall.getLkey().equals(tempList.get(i).getLkey())) {
                    // The post-decrement removes index i and then steps i back, so the loop's i++
                    // revisits the same index, which now holds the next element.
                    tempList.remove(i--);
                }
            }
            // Written back even when no entry matched, which rewrites the same content.
            setMyLuckBallList(tempList);
        }
    }

    public static void setStarList(StarDetailBean.ResultBean star) {
        String gsonStr = new Gson().toJson(star);
        SpUtils.getInstance().putString(MY_STAR, gsonStr);
    }

    public static StarDetailBean.ResultBean getStarList() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(MY_STAR))) {
            Gson gson = new Gson();
            Type type = new TypeToken<StarDetailBean.ResultBean>() {
            }.getType();
            return gson.fromJson(SpUtils.getInstance().getString(MY_STAR), type);
        } else {
            return null;
        }
    }

    /**
     * Inserts or updates a favorite city, matching on the city field and writing the whole list
     * back.
     */
    public static void saveMyCity(CurWeatherBean weatherBean) {
        List<CurWeatherBean> tempList = getMyCityList();
        CurWeatherBean tempBean = new CurWeatherBean();
        if (tempList != null && tempList.size() > 0) {
            boolean isContain = false;
            int i_current = 0;
            // There is no break, so when several stored entries share a city, i_current and
            // tempBean end at the last match.
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).city.equals(weatherBean.city)) {
                    isContain = true;
                    tempBean = tempList.get(i);
                    i_current = i;
                }
            }
            if (!isContain) {
                // New cities are appended at the end, and no size limit is checked here; isCanAdd
                // is a separate call.
                tempList.add(weatherBean);
            } else {
                // The incoming bean takes the stored cityname, so a saved display name survives a
                // weather refresh.
                weatherBean.cityname = tempBean.cityname;

                //已保存的城市带有镇信息时，保留镇信息并移到列表首位
                if (!TextUtils.isEmpty(tempBean.town)) {
                    weatherBean.town = tempBean.town;
                    // Example: in [A, B, C] with C matching and having a town, the swap gives [C,
                    // B, A] and set(0) gives [new, B, A]. The old first entry moves to the matched
                    // slot.
                    Collections.swap(tempList, i_current, 0);
                    tempList.set(0, weatherBean);
                } else {
                    tempList.set(i_current, weatherBean);
                }
            }
            setMyCityList(tempList);
        } else {
            // A null or empty stored list starts a new one-element list.
            List<CurWeatherBean> mtempList = new ArrayList<>();
            mtempList.add(weatherBean);
            setMyCityList(mtempList);
        }

    }

    //城市未收藏且收藏列表已有9个城市时返回true
    public static boolean isCanAdd(String city) {
        boolean isContain = false;
        List<CurWeatherBean> tempList = getMyCityList();
        if (tempList != null && tempList.size() > 0) {
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).city.equals(city)) {
                    isContain = true;
                }
            }
            if (!isContain) {
                // The check is equality, so a list of 9 non-matching cities returns true, while 8
                // or 10 return false. An empty, null or already-containing list also returns
                // false.
                if (tempList.size() == 9) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static List<CityNumberBean> getAllCityNumbers() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(ALL_CITY))) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<CityNumberBean>>() {
            }.getType();
            List<CityNumberBean> tempList = gson.fromJson(SpUtils.getInstance().getString(ALL_CITY), type);
            return new ArrayList<>(tempList);
        } else {
            return null;
        }

    }

    public static void setAllCityNumber(List<CityNumberBean> cities) {
        String gsonStr = new Gson().toJson(cities);
        SpUtils.getInstance().putString(ALL_CITY, gsonStr);
    }

    public static List<AllCityAqiBean> getAllAIR() {
        if (Utils.isNotEmpty(SpUtils.getInstance().getString(ALL_AIR))) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AllCityAqiBean>>() {
            }.getType();
            List<AllCityAqiBean> tempList = gson.fromJson(SpUtils.getInstance().getString(ALL_AIR), type);
            return new ArrayList<>(tempList);
        } else {
            return null;
        }
    }

    public static void setAllAIR(List<AllCityAqiBean> airList) {
        String gsonStr = new Gson().toJson(airList);
        SpUtils.getInstance().putString(ALL_AIR, gsonStr);
    }


    public static String getSiteNumberByLoc(CityNumberBean loc) {
        // Each getAllCityNumbers call re-reads and re-parses the stored JSON, and this method may
        // do that up to three times.
        if (getAllCityNumbers() == null || getAllCityNumbers().size() == 0) {
            return "";
        }
        for (CityNumberBean item : getAllCityNumbers()) {
            // The most specific field present in loc decides the comparison: county, then city,
            // then province only. loc.province is read on every branch, so it must be non-null.
            if (Utils.isNotEmpty(loc.county)) {
                // Containment runs from loc to item. For example, a loc county of "Haidian
                // District" matches a stored county "Haidian", and the first such entry in stored
                // order wins.
                if (loc.county.contains(item.county) && loc.city.contains(item.city) && loc.province.contains(item.province)) {
                    return item.site_number;
                }
            } else if (Utils.isNotEmpty(loc.city)) {
                if (loc.city.contains(item.city) && loc.province.contains(item.province)) {
                    return item.site_number;
                }
            } else {
                if (loc.province.contains(item.province)) {
                    return item.site_number;
                }
            }

        }
        // Returned when the table is non-empty but no entry matches; an empty or missing table
        // returns "" instead.
        return "101010100";
    }

}
