/*
 * Shows one day of a 40-day forecast. initView reads a serialized Weather40DayData, sunrise and
 * sunset strings and a page position from the fragment arguments. It then fills the weather,
 * temperature range, rainfall, date and lunar labels. The date string is split, parsed back into a
 * Date and converted to a lunar date, whose day Yi and Ji lists become two labels. Only position 0
 * shows the animated sun arc, whose end point comes from getSunPoint.
 */
package com.selrelin.weather.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.TimeUtils;
import com.selrelin.weather.view.SunAnimationView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class weatherDetailFragment extends BaseFragment {

    /**
     * Becomes true once lazyLoad runs and is reported through isLoadData.
     */
    private boolean isLoadData = false;
    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }


    @BindView(R.id.tv_lunar2)
    TextView tvLunar2;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_monthDayweek)
    TextView tvMonthDayweek;
    @BindView(R.id.tv_ji)
    TextView tvJi;
    @BindView(R.id.tv_day_weather)
    TextView tvDayWeather;
    @BindView(R.id.tv_min_max)
    TextView tvMinMax;
    @BindView(R.id.tv_hgl)
    TextView tvHgl;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.sunView)
    SunAnimationView sunView;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.iv_richu)
    ImageView ivRichu;

    private int position;
    WeatherDefine.Weather40DayData weather40DayData;
    private String startTime;
    private String endTime;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_weather_detail;
    }

    @Override
    protected void initView() {
        weather40DayData = (WeatherDefine.Weather40DayData) getArguments().getSerializable("data");
        startTime=getArguments().getString("startTime");
        endTime=getArguments().getString("endTime");
        position=getArguments().getInt("position",0);

        // Both time strings must start with a two-digit hour; for example "06:15" gives 6. A
        // shorter or non-numeric prefix makes parseInt or substring throw.
        float rate = getSunPoint(Integer.parseInt(startTime.substring(0,2)), Integer.parseInt(endTime.substring(0,2)));

        // Other pages leave sunView and ivRichu at their layout visibility and never start the
        // animation.
        if (position==0){
            sunView.setVisibility(View.VISIBLE);
            ivRichu.setVisibility(View.GONE);
            sunView.startAnimator(0,rate, 1200);
        }

        tvDayWeather.setText(weather40DayData.getDayWeather());
        tvMinMax.setText(weather40DayData.min + "~" + weather40DayData.max);
        tvHgl.setText("降雨量：" + weather40DayData.hgl);

        // The first eight characters of date are read as four digits of year, two of month and two
        // of day.
        String year = weather40DayData.date.substring(0,4);
        String month = weather40DayData.date.substring(4,6);
        String day = weather40DayData.date.substring(6,8);
        tvMonthDayweek.setText(month + "月" + day + "  星期" + weather40DayData.wk);
        tvLunar2.setText(weather40DayData.nlyf + weather40DayData.nl);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        try {
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            // The parts are joined with dashes to match the "yyyy-MM-dd" pattern above.
            Date date=simpleDateFormat.parse(year+"-"+month+"-"+day);
            Solar solat=Solar.fromDate(date);
            Lunar lunar=solat.getLunar();
            tvYi.setText(MyAppUtil.listToString1(lunar.getDayYi()));
            tvJi.setText(MyAppUtil.listToString1(lunar.getDayJi()));
        } catch (ParseException e) {
            // On a parse failure the Yi and Ji labels keep their previous text.
            e.printStackTrace();
        }

    }

    @Override
    protected void lazyLoad() {
        isLoadData=true;
    }

    /**
     * 获取太阳的坐标值
     */
    private float getSunPoint(int start,int end){
        // Returns the fraction of the span from start to end hour that has passed. With start 6
        // and end 18, v is 1/12: at hour 12 the result is 6/12 = 0.5, at hour 20 it is capped at
        // 12/12 = 1.0, and before 6 it is 0. At exactly hour 6, hour stays 1, giving 1/12.
        int hour = 1;
        float v = 1.0f/(end-start);
        if (TimeUtils.getLocalHour()>start){
            hour=Math.min(TimeUtils.getLocalHour(),end)-start;
        }else if (TimeUtils.getLocalHour()<start){
            hour=0;
        }
        return hour*v;
    }



}
