/*
 * Shows a month calendar and the almanac details for the chosen day. The selected date lives in
 * mYear, mMonth and mDay. The first load, each day selection and each month change write those
 * fields, update the year-month header and start a GetWeatherTask. The task fetches the day's data
 * through WeatherDefine off the main thread and posts initUI to the UI thread, which fills the
 * detail views and shows the scroll view. The view fields are filled when setRootView calls
 * ButterKnife.bind, so initView and initData rely on that having run first.
 */
package com.selrelin.weather.ui.activity;

import android.os.AsyncTask;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.RiLiBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;

import java.util.List;

public class MainCalendarActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener {

    /**
     * Package-private rather than private because MainCalendarActivity_ViewBinding assigns these
     * fields directly.
     */
    TextView tvYearMonth;
    CalendarView mCalendarView;
    LinearLayout llBack;
    LinearLayout llLeft;
    LinearLayout llRight;
    TextView tvNongli;
    TextView tvSuiciShengxiaoWeek;
    TextView tvYi;
    TextView tvJi;
    TextView tvWuxing;
    TextView tvChongSha;
    TextView tvZhiri;
    TextView tvJishenyiqu;
    TextView tvTaishen;
    TextView tvXiongshen;
    NestedScrollView nestedScrollView;
    CalendarLayout calendarLayout;

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Written by each GetWeatherTask's fetch; initUI reads this field when it runs, not a value
     * handed to it.
     */
    RiLiBean riLi;

    @Override
    protected void initView() {
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main_calendar);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        // The header is the year, 年, the month and 月 with no padding, so month 3 shows as 3 rather
        // than 03.
        tvYearMonth.setText(mYear + "年" + mMonth + "月");
        new GetWeatherTask().execute();
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        tvYearMonth.setText(mYear + "年" + mMonth + "月");
        // Each call starts a new task; AsyncTask.execute runs them one after another on a single
        // background thread, so quick taps queue fetches in tap order.
        new GetWeatherTask().execute();

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {


    }


    @Override
    public void onMonthChange(int year, int month) {
        // Reads the view's selected calendar instead of the year and month passed in, so the
        // fetched day is whatever day the calendar reports as selected.
        Calendar calendar = mCalendarView.getSelectedCalendar();
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();
        tvYearMonth.setText(mYear + "年" + mMonth + "月");
        new GetWeatherTask().execute();
    }

    public void toFinish(View view) {
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                mCalendarView.scrollToPre();
                break;

            case R.id.ll_right:
                mCalendarView.scrollToNext();
                break;
        }
    }

    public class GetWeatherTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // The fetch blocks and runs here, off the main thread; a null result skips initUI
                // and leaves the previous details on screen.
                riLi = WeatherDefine.getInstance().getRiLi(mYear, mMonth, mDay);

                if (riLi != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initUI();
                        }
                    });
                }
            } catch (Exception e) {
                // Exceptions from the fetch are only printed, and the task returns null either
                // way, so a failure leaves the screen unchanged.
                e.printStackTrace();
            }
            return null;
        }
    }

    private void initUI() {
        // Drops the first seven characters of the lunar text; a value shorter than seven throws
        // here on the UI thread, outside the task's try block.
        tvNongli.setText("农历    " + riLi.getResult().getNongli().substring(7, riLi.getResult().getNongli().length()));
        List<String> suici = riLi.getResult().getSuici();
        tvSuiciShengxiaoWeek.setText(MyAppUtil.listToString1(suici) + "    [" + riLi.getResult().getShengxiao() + "]" + "   周" + riLi.getResult().getWeek());
        tvYi.setText(MyAppUtil.listToString1(riLi.getResult().getYi()));
        tvJi.setText(MyAppUtil.listToString1(riLi.getResult().getJi()));
        tvWuxing.setText(riLi.getResult().getWuxing());
        tvChongSha.setText(riLi.getResult().getChong() + "    " + riLi.getResult().getSha());
        tvZhiri.setText(riLi.getResult().getZhiri());
        tvJishenyiqu.setText(riLi.getResult().getJishenyiqu());
        tvXiongshen.setText(riLi.getResult().getXiongshen());
        tvTaishen.setText(riLi.getResult().getTaishen());

        // Visibility is set only here, after a successful fetch has filled every field.
        nestedScrollView.setVisibility(View.VISIBLE);
    }
}
