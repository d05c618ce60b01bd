package com.selrelin.weather.https;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.selrelin.weather.bean.AllCityQualityBean;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.bean.CloudDataBean;
import com.selrelin.weather.bean.GiftListResultBean;
import com.selrelin.weather.bean.ListDataBean;
import com.selrelin.weather.bean.TaskGetBean;
import com.selrelin.weather.bean.WallpaperListBean;
import com.selrelin.weather.bean.WithdrawRecordBean;
import com.selrelin.weather.bean.util.FunnyJokeBean;

import java.util.HashMap;

/**
 * Calls to the maker's server; each reply reaches its callback on the main thread.
 */
public class HttpDefine {

    /**
     * 所有城市区县镇及其站点号
     */
    public static void getAllCityNumber(BaseCallback<ListDataBean<CityNumberBean>> callback) {
        // An empty map, not null, because the call takes no parameters.
        HttpUtils.post("city/all", new HashMap<>(), callback);
    }

    /**
     * 服务器缓存的天气: the last upload for the station (a_data, b_data in Base64, utime
     * yyyy-MM-dd HH:mm:ss); issucc false when there is none.
     */
    public static void getWeather(String siteNumber, BaseCallback<DataResultBean<CloudDataBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The station number, as listed by getAllCityNumber.
        params.put("site_number", siteNumber);
        HttpUtils.post("weather/get", params, callback);
    }

    /**
     * 上传天气到服务器缓存: aData is the Base64 of the Gson of bean.WeatherBean, bData that of
     * JSWeatherBean.
     */
    public static void uploadWeather(String siteNumber, String aData, String bData, BaseCallback<ResultBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("site_number", siteNumber);
        // Both data values are Base64 text, so they pass as plain form fields.
        params.put("a_data", aData);
        params.put("b_data", bData);
        HttpUtils.post("weather/upload", params, callback);
    }

    /**
     * 全国空气质量排名, best first.
     */
    public static void getRK_AQI(int type, BaseCallback<GiftListResultBean<AllCityQualityBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Sent as its decimal string, since the map holds text only.
        params.put("type", String.valueOf(type));
        HttpUtils.post("aqi/rank", params, callback);
    }

    /**
     * 完成任务: the maker's server pays the task's reward in points.
     */
    public static void Accomplished(String tocode, BaseCallback<DataResultBean<TaskGetBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tocode", tocode);
        // tocode names the task being finished.
        HttpUtils.post("task/accomplish", params, callback);
    }

    /**
     * 笑话, ten a page, page from 1; no items past the last page.
     */
    public static void getFunnyJoke(int page, BaseCallback<ListResultBean<FunnyJokeBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Pages count from 1.
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10, so a page with fewer than 10 items is the last.
        params.put("limit", "10");
        HttpUtils.post("joke/list", params, callback);
    }

    /**
     * 壁纸分组: a page (from 1) of the group's wallpapers.
     */
    public static void getGroupWallpaper(String groupId, int page, BaseCallback<ListResultBean<WallpaperListBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        // Pages count from 1.
        params.put("page", String.valueOf(page));
        HttpUtils.post("wallpaper/group", params, callback);
    }

    /**
     * 修改资料: only the non-null values change.
     */
    public static void setInfo(String avatar, String nickname, String sex, String age, String birthday, String profession, BaseCallback<ResultBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The server key is headimg and it takes the avatar address.
        params.put("headimg", avatar);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("age", age);
        params.put("birthday", birthday);
        params.put("profession", profession);
        HttpUtils.post("user/update", params, callback);
    }

    /**
     * 提现记录
     */
    public static void getExchanggeLog(BaseCallback<GiftListResultBean<WithdrawRecordBean>> callback) {
        // An empty map, because the call takes no parameters.
        HttpUtils.post("exchange/log", new HashMap<>(), callback);
    }
}
