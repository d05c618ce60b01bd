package com.selrelin.weather.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

/**
 * Shows a weather warning (type 1, text of the warning) or a plain hint text (type 2) with one
 * close button.
 */
public class WeatherWarningDialog extends Dialog {
    private int type;
    private WeatherDefine.WeatherWarning warning;
    private String text;

    /**
     * @param warning the warning shown when type is 1, may be null for type 2
     * @param text    the text shown when type is 2
     */
    public WeatherWarningDialog(Context context, int type, WeatherDefine.WeatherWarning warning, String text) {
        // Uses the same dialog style as AgreementDialog.
        super(context, R.style.AgreementDialog);
        this.type = type;
        this.warning = warning;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weather_warning);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        // Any type other than 1 shows the hint text, not only 2.
        if (type == 1) {
            tv_title.setText("预警信息");
            // warning must not be null when the type is 1.
            tv_content.setText(warning.w9);
        } else {
            tv_title.setText("温馨提示");
            tv_content.setText(text);
        }
        // The single button only closes the dialog.
        tv_confirm.setOnClickListener(v -> dismiss());
    }
}
