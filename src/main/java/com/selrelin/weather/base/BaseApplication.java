/*
 * Application class that records itself as the static instance, initialises GeetolSDK with the
 * app's API base address, resets the VM StrictMode policy on Android N and later, and turns off
 * the platform's hidden API warning at startup.
 */
package com.selrelin.weather.base;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseApplication extends MultiDexApplication {
    public static final String USER_AGREEMENT = "https://docs.example/app/user_agreeme.html";
    public static final String PRIVACY_POLICY = "https://docs.example/app/privacy_policy.html";
    public static int identity = -1;

    public static BaseApplication getInstance() {
        if (appInstance == null) {
            appInstance = new BaseApplication();
        }
        return appInstance;
    }

    private static BaseApplication appInstance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so getInstance returns the framework-created application once onCreate has run.
        appInstance = this;
        GeetolSDK.init(this, "http://api.example/app/");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        disableAPIDialog();
    }

    /**
     * 关闭隐藏 API 警告弹窗
     */
    private void disableAPIDialog() {
        // Reads the current ActivityThread through reflection and sets its warning-shown flag to
        // true; any reflection failure is printed and ignored, so startup continues either way.
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);

            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
