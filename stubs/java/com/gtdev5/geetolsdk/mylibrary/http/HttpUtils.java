// Stand-in for the vendor SDK class HttpUtils, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client for the vendor's server: POSTs a form to {@code GeetolSDK.getBaseUrl() + api} and
 * hands the parsed reply to a BaseCallback on the main thread.
 */
public class HttpUtils {

    private static final String KEY_DEVICE_ID = "device_id";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private HttpUtils() {
    }

    /**
     * Calls callback.onRequestBefore() on the calling thread, then sends the request without
     * blocking. The form holds the common params appid and device, then the given params (a
     * given param of the same name wins; null names or values are left out).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void post(String api, Map<String, String> params, final BaseCallback callback) {
        callback.onRequestBefore();

        Map<String, String> form = new LinkedHashMap<>();
        form.put("appid", GeetolSDK.getContext().getPackageName());
        form.put("device", getDeviceId());
        if (params != null) {
            form.putAll(params);
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        final Request request = new Request.Builder()
                .url(GeetolSDK.getBaseUrl() + api)
                .post(body.build())
                .build();

        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final String text;
                try {
                    ResponseBody responseBody = response.body();
                    text = responseBody == null ? null : responseBody.string();
                } catch (final IOException e) {
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(request, e);
                        }
                    });
                    return;
                } finally {
                    response.close();
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        deliver(callback, response, text);
                    }
                });
            }
        });
    }

    /** Runs on the main thread. Only parsing errors go to onError; the callback's own are not caught. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void deliver(BaseCallback callback, Response response, String text) {
        if (!response.isSuccessful()) {
            callback.onError(response, response.code(),
                    new IOException("HTTP " + response.code() + " " + response.message()));
            return;
        }
        Object parsed;
        try {
            parsed = text == null ? null : GSON.fromJson(text, callback.mType);
        } catch (RuntimeException e) {
            callback.onError(response, response.code(), e);
            return;
        }
        if (parsed == null) {
            callback.onError(response, response.code(), new IOException("Empty reply body"));
            return;
        }
        callback.onSuccess(response, parsed);
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A random UUID made on first use and kept in SpUtils under "device_id". */
    private static synchronized String getDeviceId() {
        SpUtils sp = SpUtils.getInstance();
        String id = sp.getString(KEY_DEVICE_ID);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
