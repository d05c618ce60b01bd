// Stand-in for the vendor SDK class ToastUtils, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

/**
 * Short toasts with the SDK's application context.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(String text) {
        Toast.makeText(GeetolSDK.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
