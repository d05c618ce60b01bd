// Stand-in for the vendor SDK class GeetolSDK, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.initialization;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context and the base URL of the vendor's server for the other SDK
 * classes. A non-empty system property {@code geetol.base_url} takes the place of the base URL
 * given to {@link #init}.
 */
public class GeetolSDK {

    private static final String BASE_URL_PROPERTY = "geetol.base_url";

    private static Context sContext;
    private static String sBaseUrl;

    private GeetolSDK() {
    }

    public static void init(Context ctx, String baseUrl) {
        Context appContext = null;
        if (ctx instanceof Application) {
            appContext = ctx;
        } else if (ctx != null) {
            appContext = ctx.getApplicationContext();
        }
        sContext = appContext != null ? appContext : ctx;
        sBaseUrl = baseUrl;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The base URL: the system property {@code geetol.base_url} when it is set and non-empty
     * (read on each call, so it may be set after init), else the one given to init.
     */
    public static String getBaseUrl() {
        String override = System.getProperty(BASE_URL_PROPERTY);
        if (override != null && !override.isEmpty()) {
            return override;
        }
        return sBaseUrl;
    }
}
