/*
 * Shows a centred, non-cancellable card with three dates built from the current day: today,
 * tomorrow with a time range taken from the given MorningClockBean, and tomorrow at 12:00. The
 * dates come from the Solar calendar class, and the time range is cut out of the bean's start and
 * end strings. Tapping tv_submit dismisses it.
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

import com.nlf.calendar.Solar;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.MorningClockBean;

import java.util.Date;

public class MorningJoinDialog extends Dialog {
    private Context context;
    private TextView tv_submit;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    MorningClockBean fristBean;
    public MorningJoinDialog(Context context, MorningClockBean fristBean) {
        super(context, R.style.AgreementDialog);
        this.context=context;
        this.fristBean=fristBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_morning_join, null);
        tv_submit = inflate.findViewById(R.id.tv_submit);
        text1 = inflate.findViewById(R.id.text1);
        text2 = inflate.findViewById(R.id.text2);
        text3 = inflate.findViewById(R.id.text3);
        // The date is taken when onCreate runs on first show, not when the dialog is constructed.
        Solar solar = Solar.fromDate(new Date());
        text1.setText(solar.getMonth()+"月"+solar.getDay()+"日（今日）");
        Solar next = solar.next(1);
        // Spaces are removed before characters 10 to 14 are cut out, so a value shaped like
        // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-ddHH:mm:ss" and yields "HH:mm". Both strings need
        // at least 15 characters after removal, or substring throws.
        text2.setText(next.getMonth()+"月"+next.getDay()+"日\n("+fristBean.getClock_time_start().replace(" ","").substring(10,15)+"-"+fristBean.getClock_time_end().replace(" ","").substring(10,15)+")");
        text3.setText(next.getMonth()+"月"+next.getDay()+"日（12:00）");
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
        //点击事件
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
