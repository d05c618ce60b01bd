/*
 * Shows a centred card that displays the count given to the constructor in tv_day and closes when
 * tv_submit is tapped. The count waits in a field until onCreate runs on first show, which
 * inflates dialog_morning_clock and fills it in.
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

public class MorningClockDialog extends Dialog {
    private Context context;
    private TextView tv_submit;
    private TextView tv_day;
    /**
     * Read only in onCreate, so changing it after the dialog has first been shown does not update
     * the text.
     */
    int count;
    public MorningClockDialog(Context context,int count) {
        super(context, R.style.AgreementDialog);
        this.context=context;
        this.count=count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_morning_clock, null);
        tv_submit = inflate.findViewById(R.id.tv_submit);
        tv_day = inflate.findViewById(R.id.tv_day);
        tv_day.setText(count+"");
        // Back presses and outside touches are both blocked, so the submit listener below is the
        // only close path set up here.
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
        // The edited params are passed back to the window so the wrap-content width and height
        // take effect.
        window.setAttributes(lp);
        //点击事件
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
