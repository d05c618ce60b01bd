/*
 * Shows a centred, wrap-content loading dialog from the dialog_loading layout and the
 * myLoadingDialog style, with no text and no controls. Back presses and outside touches are
 * ignored, so the code that shows it must also dismiss it.
 */
package com.selrelin.weather.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selrelin.weather.R;

public class MyLoadingDialog extends Dialog {
    private Context context;
    public MyLoadingDialog(Context context) {
        super(context, R.style.myLoadingDialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_loading, null);
        // These two calls leave dismiss() as the only way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setContentView(inflate);
        //使其居中
        window.setGravity(Gravity.CENTER);
        //设置属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
