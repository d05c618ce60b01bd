package com.selrelin.weather.https;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.bean.ListDataBean;

import java.util.HashMap;

/**
 * Calls to the maker's server; each reply reaches its callback on the main thread.
 */
public class HttpDefine {

    /**
     * 所有城市区县镇及其站点号
     */
    public static void getAllCityNumber(BaseCallback<ListDataBean<CityNumberBean>> callback) {
        HttpUtils.post("city/all", new HashMap<>(), callback);
    }
}
