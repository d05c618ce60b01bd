// Stand-in for the library class com.scwang.smartrefresh.layout.header.ClassicsHeader,
// written for this project from its callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A title line for the pull state and a "上次更新 HH:mm" line. */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView title;
    private final TextView time;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub builds only the two lines of text, while the library's ClassicsHeader also
        // shows an arrow while pulled and a progress image while refreshing.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.DKGRAY);
        title.setGravity(Gravity.CENTER);
        time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setTextColor(Color.GRAY);
        time.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(time, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(STATE_PULL);
        updateTime();
    }

    public ClassicsHeader setAccentColor(int color) {
        title.setTextColor(color);
        time.setTextColor(color);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float sp) {
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        String text;
        if (state == STATE_REFRESHING) {
            text = "正在刷新...";
        } else if (state == STATE_RELEASE) {
            text = "释放立即刷新";
        } else {
            text = "下拉可以刷新";
        }
        if (!text.contentEquals(title.getText())) {
            title.setText(text);
        }
    }

    /**
     * A failed refresh changes nothing here, while the library's header shows a finished or failed
     * title.
     */
    @Override
    public void onFinish(boolean success) {
        if (success) {
            updateTime();
        }
    }

    private void updateTime() {
        time.setText("上次更新 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }
}
