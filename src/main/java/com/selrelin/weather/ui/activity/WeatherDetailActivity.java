/*
 * Shows details of the current weather from data passed in the launching Intent. initView reads
 * two Serializable beans and three strings, then fills the text views and starts the sun-arc
 * animation from the sunrise and sunset hours. The view fields are filled by
 * WeatherDetailActivity_ViewBinding, so they must be bound before initView reads them. Any
 * exception inside initView is swallowed, so views after the failing step keep their layout
 * defaults.
 */
package com.selrelin.weather.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.JSWeatherBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.DateUtils;
import com.selrelin.weather.util.TimeUtils;
import com.selrelin.weather.view.SunAnimationView;

public class WeatherDetailActivity extends BaseActivity {
    TextView tvCurWd;
    ImageView ivTodayWeather;
    TextView tvTodayWeather;
    TextView tvWeatherInfo;
    TextView tvWendu;
    TextView tvZiwaixian;
    TextView tvSD;
    TextView tvWS;
    TextView tvPressure;
    TextView tvNjd;
    TextView tvStartTime;
    SunAnimationView sunView;
    TextView tvEndTime;
    LinearLayout llMyBack;
    TextView tvCity;
    RelativeLayout rlMyTitle;
    LinearLayout ll_rc;
    /**
     * Read from the "CurWeatherBean" extra. It supplies every shown value except pressure, which
     * comes from js_weather.
     */
    WeatherDefine.CurWeatherBean weather_sk;
    JSWeatherBean.Weather js_weather;
    /**
     * Raw extras. Only the first two characters of startTime and endTime are used, parsed as
     * hours, for example "06:12" gives 6.
     */
    private String startTime, endTime, lifeInfo;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_weather_detail_new);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override

    protected void initView() {
        // A missing extra leaves these fields null. The first dereference then throws inside the
        // try block, and the remaining views stay unset.
        js_weather = (JSWeatherBean.Weather) getIntent().getSerializableExtra("jsweatherData");
        weather_sk = (WeatherDefine.CurWeatherBean) getIntent().getSerializableExtra("CurWeatherBean");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        lifeInfo = getIntent().getStringExtra("lifeInfo");
        // NullPointerException, NumberFormatException and StringIndexOutOfBoundsException all land
        // in the empty catch below. Everything set before the failure remains on screen.
        try {
            // Only startTime is checked for emptiness. endTime is parsed directly, so a short or
            // null endTime throws and skips the rest of the method.
            if (!TextUtils.isEmpty(startTime)) {
                float sunPoint = getSunPoint(Integer.parseInt(startTime.substring(0, 2)), Integer.parseInt(endTime.substring(0, 2)));
                sunView.startAnimator(0, sunPoint, 1200);
                // The two labels take the times in the given order only when DateUtils.timeCompare
                // returns 3; for any other result they are swapped.
                if (DateUtils.timeCompare(startTime, endTime, "mm:ss") == 3) {
                    tvStartTime.setText(startTime);
                    tvEndTime.setText(endTime);
                } else {
                    tvStartTime.setText(endTime);
                    tvEndTime.setText(startTime);
                }
            } else {
                // Without a sunrise time, the whole sunrise/sunset row is hidden.
                ll_rc.setVisibility(View.GONE);
            }
            // A non-empty town is shown with the location icon on the end side. Otherwise cityname
            // is shown and any compound drawable is removed.
            if (TextUtils.isEmpty(weather_sk.town)) {
                tvCity.setText(weather_sk.cityname);
                tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvCity.setText(weather_sk.town);
                tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tianqi_dingwei, 0);
            }
            tvCurWd.setText(weather_sk.temp + "°");
            tvTodayWeather.setText(weather_sk.weather);
            // Only an exact match with "晴" gives "强"; every other value, including an empty
            // string, gives "弱". A null weather throws here.
            if (weather_sk.weather.equals("晴")) {
                tvZiwaixian.setText("强");
            } else {
                tvZiwaixian.setText("弱");
            }
            tvWeatherInfo.setText(lifeInfo);
            // temp must parse as a whole number. "25" shows "24", and any value of 2 or below,
            // e.g. "1" or "-3", shows "2". A value such as "25.5" throws and leaves the icon,
            // humidity, wind, pressure and the value from njd unset.
            if (Integer.parseInt(weather_sk.temp) > 2) {
                tvWendu.setText((Integer.parseInt(weather_sk.temp) - 1 + ""));
            } else {
                tvWendu.setText("2");
            }

            ivTodayWeather.setImageResource(weather_sk.getWeatherSmallIcon());
            tvSD.setText(weather_sk.SD);
            tvWS.setText(weather_sk.WD);
            // Pressure is the only value taken from js_weather.
            tvPressure.setText(js_weather.pressure + " hPA");
            tvNjd.setText(weather_sk.njd);
        } catch (Exception e) {

        }
    }

    /**
     * Fraction of the arc the sun has covered, counted in whole hours. With start 6 and end 18 at
     * local hour 12 it is 1/12*6 = 0.5. In the sunrise hour one hour is used (1/12), before it none,
     * and from the sunset hour on the whole arc (1); equal hours divide by zero, which gives
     * Infinity for floats.
     */
    private float getSunPoint(int startT, int endT) {
        float value = (float) 1 / (endT - startT) * (TimeUtils.getLocalHour() > startT ? (Math.min(TimeUtils.getLocalHour(), endT) - startT) : TimeUtils.getLocalHour() < startT ? 0 : 1);
        return value;
    }

    /**
     * Wired by the binding class to taps on the back area.
     */
    public void onViewClicked() {
        finish();
    }

}
