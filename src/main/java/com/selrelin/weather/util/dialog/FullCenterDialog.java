/*
 * Makes the library's centre dialog take up the whole screen by widening its window after the base
 * setup.
 */
package com.selrelin.weather.util.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;

/**
 * A CenterDialog that fills the screen.
 */
public class FullCenterDialog extends CenterDialog {

    public FullCenterDialog(Context context, int layoutResID, int[] listenedItems, boolean isDismiss) {
        super(context, layoutResID, listenedItems, isDismiss);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this size replaces whatever window size the base dialog
        // set there.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
