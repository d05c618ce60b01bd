/*
 * A 40-day calendar screen for the city in the "CurWeatherBean" extra. setCityData starts two
 * AsyncTasks; each stores its downloaded list in a field and posts a message to myHandler so the
 * UI work runs on the main thread. Message 1 (40-day list) sets the calendar range, header, page
 * dots and the first selected day. Message 2 (90-day list) attaches a scheme string to each day.
 * Clicking a day looks it up in the 90-day list by its yyyyMMdd string and fills the detail panel
 * with icon, text, temperatures and lunar almanac data.
 */
package com.selrelin.weather.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.view.TQMonthView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Weather40Activity extends BaseActivity {

    TextView mYearMonthText;
    FrameLayout mBannerAd1;
    CalendarView mCalendarView;
    TextView mMonthDayText;
    TextView tvYearLunar, tvMonthDayLunar;
    ImageView mWeaImg, mImg1, mImg2, mImg3;
    TextView mWeekText, mWeaText, mTempText;
    TextView tvYi, tvJi;
    LinearLayout llRl;
    TextView mQualityText;

    private WeatherDefine.CurWeatherBean mCityWeather;
    private List<WeatherDefine.Weather40DayData> mWeather40DayData = new ArrayList<>();
    private List<WeatherDefine.Weather40DayData> mWeather90DayData = new ArrayList<>();
    private boolean isLoadData = false;
    /**
     * Months of the first and last 40-day entries; showPoint compares against them to pick the lit
     * dot. They stay 0 until message 1 has been handled.
     */
    private int mStartMonth, mEndMonth;

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCityData();

        mCalendarView.setMonthView(TQMonthView.class);
        //日历月份变化
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            mYearMonthText.setText(getString(R.string.year_month, year, month));
            showPoint(month);
        });
        //日历日期点击
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                StringBuilder date = new StringBuilder();
                date.append(year);
                // Zero-pads so the key matches the 8-digit yyyyMMdd form of Weather40DayData.date:
                // month 3 and day 7 become "03" and "07".
                if (month <= 9) {
                    date.append(0).append(month);
                } else {
                    date.append(month);
                }
                if (day <= 9) {
                    date.append(0).append(day);
                } else {
                    date.append(day);
                }
                // If the day is not in the 90-day list, getSelectData returns null;
                // setSelectDayDate then catches the failure and leaves the panel as it was.
                setSelectDayDate(getSelectData(date.toString()));
            }
        });

        showAdBanner();
    }

    private void showAdBanner() {

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_weather40);
    }

    private void setCityData() {
        mCityWeather = (WeatherDefine.CurWeatherBean) getIntent().getSerializableExtra("CurWeatherBean");
        // Without the extra, neither task starts and the calendar keeps its default range and no
        // schemes.
        if (mCityWeather != null) {
            try {
                title.setTitle(mCityWeather.cityname + "40天天气预报");
                new Get40WeatherTask().execute();
                new Get90WeatherTask().execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class Get40WeatherTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... voids) {
            try {
                List<WeatherDefine.Weather40DayData> days = WeatherDefine.getInstance()
                        .get40dayData(mCityWeather.city);
                if (days != null && days.size() > 0) {
                    // The field is replaced before the message is sent, so the handler reads the
                    // new list.
                    mWeather40DayData = days;
                    Message message = new Message();
                    message.what = 1;
                    myHandler.sendMessage(message);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public class Get90WeatherTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... voids) {
            try {
                List<WeatherDefine.Weather40DayData> days = WeatherDefine.getInstance()
                        .get90dayData(mCityWeather.city);
                if (days != null && days.size() > 0) {
                    mWeather90DayData = days;
                    Message message = new Message();
                    message.what = 2;
                    myHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Linear scan by exact string match; the first matching entry wins, and an empty list or no
     * match gives null.
     */
    private WeatherDefine.Weather40DayData getSelectData(String date) {
        if (mWeather90DayData.size() > 0) {
            for (WeatherDefine.Weather40DayData weather40DayData : mWeather90DayData) {
                if (weather40DayData.date.equals(date)) {
                    return weather40DayData;
                }
            }
        }
        return null;
    }

    /**
     * Handler() binds to the Looper of the thread creating the activity (the main thread), so
     * handleMessage runs where views may be touched.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setCalendarViewRange();
                    break;
                case 2:
                    addSchemeToCalendar();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 设置日历的显示范围
     */
    private void setCalendarViewRange() {
        if (mWeather40DayData != null && mWeather40DayData.size() > 0) {
            // Dates are read as yyyyMMdd: substring(0, 4) is the year, (4, 6) the month, and the
            // rest the day. A date ending in "0315" gives month 3, day 15.
            String startDayStr = mWeather40DayData.get(0).date;
            String endDayStr = mWeather40DayData.get(mWeather40DayData.size() - 1).date;
            if (Utils.isNotEmpty(startDayStr) && startDayStr.length() >= 8) {
                int startYear = Integer.parseInt(startDayStr.substring(0, 4));
                int startMonth = Integer.parseInt(startDayStr.substring(4, 6));
                int startDay = Integer.parseInt(startDayStr.substring(6));
                mYearMonthText.setText(getString(R.string.year_month, startYear, startMonth));
                if (Utils.isNotEmpty(endDayStr) && endDayStr.length() >= 8) {
                    int endYear = Integer.parseInt(endDayStr.substring(0, 4));
                    int endMonth = Integer.parseInt(endDayStr.substring(4, 6));
                    int endDay = Integer.parseInt(endDayStr.substring(6));
                    // Limits the calendar to the span of the 40-day list.
                    mCalendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
                    mStartMonth = startMonth;
                    mEndMonth = endMonth;
                    showPoint(mStartMonth);
                    // The first 40-day entry is shown as the selected day once data arrives.
                    setSelectDayDate(mWeather40DayData.get(0));
                }
            }
        }
    }

    /**
     * 添加到日历
     */
    private void addSchemeToCalendar() {
        if (mWeather90DayData != null && mWeather90DayData.size() > 0) {
            try {
                Map<String, Calendar> schemeDates = new HashMap<>();
                for (WeatherDefine.Weather40DayData dayData : mWeather90DayData) {
                    String dateStr = dayData.date;
                    if (Utils.isNotEmpty(dateStr) && dateStr.length() >= 8) {
                        int year = Integer.parseInt(dateStr.substring(0, 4));
                        int month = Integer.parseInt(dateStr.substring(4, 6));
                        int day = Integer.parseInt(dateStr.substring(6));
                        // Icon code: c1 if present, else c2, else empty.
                        String c1 = "";
                        if (Utils.isNotEmpty(dayData.c1)) {
                            c1 = dayData.c1;
                        } else if (Utils.isNotEmpty(dayData.c2)) {
                            c1 = dayData.c2;
                        }
                        String max, min;
                        String cla = dayData.cla;
                        // cla chooses the temperature source: "history" uses hmax/hmin, "obs" uses
                        // maxobs/minobs, and any other value uses getMax()/getMin().
                        if (cla.equals("history")) {
                            max = dayData.hmax;
                            min = dayData.hmin;
                        } else if (cla.equals("obs")) {
                            max = dayData.maxobs;
                            min = dayData.minobs;
                        } else {
                            max = dayData.getMax();
                            min = dayData.getMin();
                        }
                        // Packs four slash-separated fields into the scheme, e.g. max 25, min 18,
                        // cla "obs", c1 "01" give "25/18/obs/01".
                        Calendar calendar = getSchemeCalendar(year, month, day, max + "/" + min + "/" + cla + "/" + c1);
                        // Keyed by calendar.toString(); a later entry with the same key replaces
                        // an earlier one.
                        schemeDates.put(calendar.toString(), calendar);
                    }
                }
                // The calendar is only updated when at least one entry had a parsable date.
                if (schemeDates.size() > 0) {
                    mCalendarView.setSchemeDate(schemeDates);
                    mCalendarView.update();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Calendar getSchemeCalendar(int year, int month, int day, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * Chooses the icon from c1, then c2, and falls back to the sunny icon with the text "未知". A
     * missing w1 is filled from the same code through iconToWeather.
     */
    private void setSelectDayDate(WeatherDefine.Weather40DayData data) {
        try {
            String date = data.date;
            if (Utils.isNotEmpty(date) && date.length() >= 8) {
                int year = Integer.parseInt(date.substring(0, 4));
                int month = Integer.parseInt(date.substring(4, 6));
                int day = Integer.parseInt(date.substring(6));
                mMonthDayText.setText(getString(R.string.month_day, month, day));
                mWeekText.setText(getString(R.string.week, data.wk));
                String w1 = data.w1;
                if (Utils.isNotEmpty(data.c1)) {
                    int code = Integer.parseInt(data.c1);
                    mWeaImg.setImageResource(WeatherDefine.getWeatherIco(code));
                    if (Utils.isEmpty(w1)) {
                        w1 = WeatherDefine.iconToWeather(data.c1);
                    }
                } else if (Utils.isNotEmpty(data.c2)) {
                    int code = Integer.parseInt(data.c2);
                    mWeaImg.setImageResource(WeatherDefine.getWeatherIco(code));
                    if (Utils.isEmpty(w1)) {
                        w1 = WeatherDefine.iconToWeather(data.c2);
                    }
                } else {
                    mWeaImg.setImageResource(R.mipmap.sunny);
                    w1 = "未知";
                }
                mWeaText.setText(w1);
                mTempText.setText(getString(R.string.temp_h_l, data.max, data.min));

                //获取阴历
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Not zero-padded (month 3, day 7 gives "-3-7"), which SimpleDateFormat still
                // parses with the "MM" and "dd" fields.
                String strDate = year + "-" + month + "-" + day;
                Solar solar = Solar.fromDate(simpleDateFormat.parse(strDate));
                Lunar lunar = solar.getLunar();
                // Shows the lunar month and day names, the stem-branch year, and the day's
                // recommended (yi) and avoided (ji) activities joined into strings.
                tvMonthDayLunar.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
                tvYearLunar.setText(lunar.getYearInGanZhi() + "年");
                tvYi.setText(MyAppUtil.listToString1(lunar.getDayYi()));
                tvJi.setText(MyAppUtil.listToString1(lunar.getDayJi()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示点
     */
    private void showPoint(int month) {
        ViewPager viewPager = mCalendarView.getMonthViewPager();
        // The month pager's page count decides the dots. With 3 months (e.g. 5, 6, 7), month 5
        // lights the first dot, 7 the third and 6 the middle one. Otherwise two dots are shown,
        // and any month other than the start lights the second.
        int count = Objects.requireNonNull(viewPager.getAdapter()).getCount();
        if (count == 3) {
            mImg3.setVisibility(View.VISIBLE);
            if (month == mStartMonth) {
                mImg1.setImageResource(R.drawable.point_select);
                mImg2.setImageResource(R.drawable.point_unselect);
                mImg3.setImageResource(R.drawable.point_unselect);
            } else if (month == mEndMonth) {
                mImg1.setImageResource(R.drawable.point_unselect);
                mImg2.setImageResource(R.drawable.point_unselect);
                mImg3.setImageResource(R.drawable.point_select);
            } else {
                mImg1.setImageResource(R.drawable.point_unselect);
                mImg2.setImageResource(R.drawable.point_select);
                mImg3.setImageResource(R.drawable.point_unselect);
            }
        } else {
            mImg3.setVisibility(View.GONE);
            if (month == mStartMonth) {
                mImg1.setImageResource(R.drawable.point_select);
                mImg2.setImageResource(R.drawable.point_unselect);
            } else {
                mImg1.setImageResource(R.drawable.point_unselect);
                mImg2.setImageResource(R.drawable.point_select);
            }
        }
    }

}
