/*
 * Posts the feedback form and the replies to the server through HttpUtils, each call sent as a map
 * of string fields, with the caller's callback passed straight on.
 */
package com.selrelin.weather.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

import java.util.HashMap;

/**
 * The feedback calls to the maker's server.
 */
public class HttpHelper {

    /**
     * 意见反馈: imgUrls are the uploaded pictures' addresses, each followed by a comma.
     */
    public static void addFeedback(String title, String content, String type, String imgUrls, BaseCallback<ResultBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("type", type);
        // The picture addresses go as one string under img, built by the caller.
        params.put("img", imgUrls);
        HttpUtils.post("feedback/add", params, callback);
    }

    /**
     * 回复反馈 serviceId.
     */
    public static void addReply(int serviceId, String content, String imgUrls, BaseCallback<ResultBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // service_id is sent as the decimal text of serviceId, so 42 becomes "42".
        params.put("service_id", String.valueOf(serviceId));
        params.put("content", content);
        params.put("img", imgUrls);
        HttpUtils.post("feedback/reply", params, callback);
    }
}
