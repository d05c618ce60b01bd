/*
 * Shows a centred, wrap-content progress dialog with the caller's message in tv_content, using the
 * myLoadingDialog style and the dialog_delete_loading layout. It cannot be cancelled by back or
 * outside touch and has no button, so the code that shows it must also call dismiss.
 */
package com.selrelin.weather.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selrelin.weather.R;

public class MyDeleteLoadingDialog extends Dialog {
    private Context context;
    private String content;
    public MyDeleteLoadingDialog(Context context,String content) {
        super(context, R.style.myLoadingDialog);
        this.context=context;
        // The message is read only in onCreate, so it must be given here; there is no setter.
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_delete_loading, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText(content);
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
