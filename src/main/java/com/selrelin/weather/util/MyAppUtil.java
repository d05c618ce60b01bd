package com.selrelin.weather.util;

import android.view.Gravity;
import android.widget.Toast;

import com.selrelin.weather.base.BaseApplication;

/**
 * Small helpers the screens share.
 */
public class MyAppUtil {

    public static void showCenterToast(String text) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
