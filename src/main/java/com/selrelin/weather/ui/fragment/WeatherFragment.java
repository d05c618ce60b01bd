/*
 * Shows the current, hourly, 15-day and air-quality weather for the saved city, and reloads it on
 * the first lazy load, on pull-to-refresh or on an "update_weather" event. Each load first
 * resolves the station number from SpDefine into cityNumber. It then asks the server through
 * HttpDefine for two Base64 JSON payloads: a primary WeatherBean and a secondary JSWeatherBean. If
 * the server call fails, errors, reports no success, has no data or cannot be parsed,
 * GetWeatherTask fetches the same data from WeatherDefine in the background and hands it to
 * myHandler, which uploads it back to the server. Both paths cache the result in SpDefine and
 * render it through initUI, which ends by posting "update_area".
 */
package com.selrelin.weather.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.bean.CloudDataBean;
import com.selrelin.weather.bean.HourInfoBean;
import com.selrelin.weather.bean.JSWeatherBean;
import com.selrelin.weather.bean.WeatherBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.activity.MainCalendarActivity;
import com.selrelin.weather.ui.activity.MainMyCityListActivity;
import com.selrelin.weather.ui.adapter.MainDayWeatherAdapter;
import com.selrelin.weather.ui.adapter.MainHourWeatherAdapter;
import com.selrelin.weather.ui.adapter.MainLifeAdapter;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.TimeUtils;
import com.selrelin.weather.util.dialog.WeatherWarningDialog;
import com.selrelin.weather.view.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherFragment extends BaseFragment {

    @BindView(R.id.rl_bg)
    ImageView mBgLayout;
    @BindView(R.id.tv_day)
    TextView mDayText;
    @BindView(R.id.tv_month)
    TextView mMonthText;
    @BindView(R.id.tv_city)
    TextView mCityText;
    @BindView(R.id.tv_lunar)
    TextView mLunarText;
    @BindView(R.id.tv_today_weather)
    TextView tv_today_weather;
    @BindView(R.id.tv_today_wd)
    TextView tv_today_wd;
    @BindView(R.id.tv_tomorrow_wd)
    TextView tv_tomorrow_wd;
    @BindView(R.id.tv_tomorrow_weather)
    TextView tv_tomorrow_weather;
    @BindView(R.id.recycler_24)
    HorizontalRecyclerView recycler_24;
    @BindView(R.id.recycler_15day)
    RecyclerView recycler_15day;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_today_weather)
    ImageView iv_today_weather;
    @BindView(R.id.iv_tomorrow_weather)
    ImageView iv_tomorrow_weather;
    @BindView(R.id.recyclerView_life)
    RecyclerView recyclerView_life;
    @BindView(R.id.tv_api)
    TextView tv_api;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_cur_wd)
    TextView tv_cur_wd;
    @BindView(R.id.tv_cur_weather)
    TextView tv_cur_weather;
    @BindView(R.id.tv_cur_quality)
    TextView tv_cur_quality;
    @BindView(R.id.tv_cur_fx)
    TextView tv_cur_fx;
    @BindView(R.id.tv_cur_fx_dj)
    TextView tv_cur_fx_dj;
    @BindView(R.id.rl_mainAll)
    RelativeLayout rl_mainAll;
    @BindView(R.id.tv_cur_sd)
    TextView tv_cur_sd;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_rc)
    TextView tv_rc;
    @BindView(R.id.tv_rl)
    TextView tv_rl;
    @BindView(R.id.tv_sd)
    TextView tv_sd;
    @BindView(R.id.tv_aqi)
    TextView tv_aqi;
    @BindView(R.id.tv_aqi_pm25)
    TextView tv_aqi_pm25;
    @BindView(R.id.tv_wse)
    TextView tv_wse;
    @BindView(R.id.tv_WD)
    TextView tv_WD;
    @BindView(R.id.tv_pm10)
    TextView tv_pm10;
    @BindView(R.id.tv_pm25)
    TextView tv_pm25;
    @BindView(R.id.tv_NO2)
    TextView tv_NO2;
    @BindView(R.id.tv_SO2)
    TextView tv_SO2;
    @BindView(R.id.tv_O3)
    TextView tv_O3;
    @BindView(R.id.tv_CO)
    TextView tv_CO;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_rain)
    TextView tv_rain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_gift)
    PressedTextView tv_gift;


    /**
     * Primary data for the city last loaded. It starts as an empty bean and is replaced by each
     * server parse or by GetWeatherTask. It is what the handler caches and uploads.
     */
    private WeatherBean mWeatherBean = new WeatherBean();
    /**
     * Station number used by every request, fallback fetch and upload. Only setNowCityNumber sets
     * it, so that method must run before getWeatherBean or the task, or they query the previous
     * value.
     */
    private String cityNumber = "";
    /**
     * Set by lazyLoad after the first load; isLoadData reports it to BaseFragment.
     */
    private boolean isLoadData = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so setOtherWeather receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        mDayText.setText(TimeUtils.getLocalDay() + "号");
        // The month label puts its suffix on a second line.
        mMonthText.setText(TimeUtils.getLocalMonth() + "\n月");
        mLunarText.setText(TimeUtils.getCurLunar());
        tv_gift.setText("赚积分");
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                setNowCityNumber();
                getWeatherBean();
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Only refreshes the city label and cityNumber without fetching; the new number is used by
        // the next refresh or "update_weather" event.
        super.onResume();
        setNowCityNumber();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_weather;
    }

    @Override
    protected void lazyLoad() {
        // Resolves the city first because getWeatherBean reads cityNumber. The flag is set at
        // once, before the asynchronous request has finished.
        setNowCityNumber();
        getWeatherBean();
        isLoadData = true;
    }

    /**
     * Secondary data from the last load. It is null when the fallback task could not fetch it, and
     * initUI then skips the pollutant breakdown and the secondary fallbacks.
     */
    private JSWeatherBean mJsWeatherBean;

    /**
     * Does nothing when weatherData is null. Each section has its own null check, so a bean with
     * only some parts still fills what it can. jsWeatherBean is optional and only fills gaps and
     * the pollutant breakdown.
     */
    private void initUI(final WeatherBean weatherData, JSWeatherBean jsWeatherBean) {
        // Resetting the label on every render restarts the day-list toggle in its collapsed state,
        // matching the setHideList call below.
        tv_more.setText("查看更多天气预报");
        if (weatherData != null) {
            if (weatherData.weather_sk != null) {
                mBgLayout.setBackgroundResource(weatherData.weather_sk.getBigBg());
                // Lowercase letters are stripped before parsing, so a code such as "d2" becomes 2
                // and selects the white location icon and white city text; any other number
                // selects the black ones.
                if (Integer.parseInt(weatherData.weather_sk.weathercode.replaceAll("[a-z]", "")) == 2) {
                    mCityText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tianqi_dingwei_baise, 0, 0, 0);
                    mCityText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mCityText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tianqi_dingwei, 0, 0, 0);
                    mCityText.setTextColor(Color.parseColor("#000000"));
                }
                tv_cur_wd.setText(weatherData.weather_sk.temp);
                tv_cur_weather.setText(weatherData.weather_sk.weather);
                if (!TextUtils.isEmpty(weatherData.weather_sk.aqi)) {
                    tv_cur_quality.setText(weatherData.weather_sk.getAqi() + " " + weatherData.weather_sk.aqi);
                    tv_api.setText(weatherData.weather_sk.getAqi());
                } else if (jsWeatherBean != null && jsWeatherBean.result != null) {
                    // Falls back to the secondary source's AQI when the primary one is empty; with
                    // no secondary bean either, the primary's "未知" shows.
                    tv_cur_quality.setText(jsWeatherBean.result.getAqi() + " " + jsWeatherBean.result.aqi.aqi);
                    tv_api.setText(jsWeatherBean.result.getAqi());
                } else {
                    tv_cur_quality.setText(weatherData.weather_sk.getAqi());
                    tv_api.setText(weatherData.weather_sk.getAqi());
                }
                // The icon comes from the primary bean's getAqiImg even when the text came from
                // the secondary source. setBounds is needed because setCompoundDrawables, unlike
                // the WithIntrinsicBounds variant, draws nothing without bounds.
                Drawable drawable = mContext.getResources().getDrawable(weatherData.weather_sk.getAqiImg());
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_cur_quality.setCompoundDrawables(drawable, null, null, null);
                tv_cur_fx.setText(weatherData.weather_sk.WD);
                tv_cur_fx_dj.setText(weatherData.weather_sk.WS);
                tv_cur_sd.setText(weatherData.weather_sk.SD);
                // Only the first warning is shown. The click handler below reads the same final
                // weatherData, so it opens the dialog for that warning and ignores taps when there
                // is none.
                if (weatherData.warnings != null && weatherData.warnings.length > 0) {
                    tv_notice.setText(weatherData.warnings[0].w9);
                    logShow("天气预警：" + weatherData.warnings[0].toString());
                } else {
                    tv_notice.setText("暂无预警信息");
                }

                tv_notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (weatherData.warnings != null && weatherData.warnings.length > 0) {
                            new WeatherWarningDialog(getActivity(), 1, weatherData.warnings[0], "").show();
                        }
                    }
                });
                tv_rain.setText(weatherData.weather_sk.rain + "mm");
                tv_sd.setText(weatherData.weather_sk.sd);
                // PM2.5 follows the same order as the AQI: the primary value, then the secondary
                // aqi.pm2_5, then "未知".
                if (TextUtils.isEmpty(weatherData.weather_sk.aqi_pm25)) {
                    if (jsWeatherBean != null && jsWeatherBean.result != null && !TextUtils.isEmpty(jsWeatherBean.result.aqi.pm2_5)) {
                        tv_aqi_pm25.setText(jsWeatherBean.result.aqi.pm2_5);
                    } else {
                        tv_aqi_pm25.setText("未知");
                    }
                } else {
                    tv_aqi_pm25.setText(weatherData.weather_sk.aqi_pm25);
                }
                // The first four characters of wse are dropped, so a 10-character value shows its
                // last 6; an empty value shows a fixed "12km/h".
                if (!TextUtils.isEmpty(weatherData.weather_sk.wse)) {
                    tv_wse.setText(weatherData.weather_sk.wse.substring(4, weatherData.weather_sk.wse.length()));
                } else {
                    tv_wse.setText("12km/h");
                }
                tv_WD.setText(weatherData.weather_sk.WD);
                // tv_aqi shows only the raw number, from the primary or secondary source, whereas
                // tv_cur_quality above also carries the getAqi text.
                if (TextUtils.isEmpty(weatherData.weather_sk.aqi)) {
                    if (jsWeatherBean != null && jsWeatherBean.result != null && !TextUtils.isEmpty(jsWeatherBean.result.aqi.aqi)) {
                        tv_aqi.setText(jsWeatherBean.result.aqi.aqi);
                    } else {
                        tv_aqi.setText("未知");
                    }
                } else {
                    tv_aqi.setText(weatherData.weather_sk.aqi);
                }
            }
            if (weatherData.weather_day != null) {
                // Today's range appears in two views, formatted as max then min with a degree
                // sign; for example, 30 and 22 give "30℃/22℃".
                tv_today_wd.setText(weatherData.weather_day.max_wd + "℃/" + weatherData.weather_day.min_wd + "℃");
                tv_max.setText(weatherData.weather_day.max_wd + "℃/" + weatherData.weather_day.min_wd + "℃");
                // Today's text and icon read weather_sk, so they are set only when it is present.
                if (weatherData.weather_sk != null) {
                    tv_today_weather.setText(weatherData.weather_sk.weather);
                    iv_today_weather.setImageResource(weatherData.weather_sk.getWeatherSmallIcon());
                }
                // Index 1 is taken as tomorrow, so at least two entries are needed; with fewer,
                // the tomorrow views keep their earlier text.
                if (weatherData.weather_day40 != null && weatherData.weather_day40.size() >= 2) {
                    WeatherDefine.Weather40DayData data = weatherData.weather_day40.get(1);
                    tv_tomorrow_wd.setText(data.max + "℃/" + data.min + "℃");
                    tv_tomorrow_weather.setText(data.getDayWeather());
                    iv_tomorrow_weather.setImageResource(data.getDayIcon());
                }

                // Sunrise and sunset come from the daytime and night parts of weather_day.
                tv_rc.setText(weatherData.weather_day.daytime.sun);
                tv_rl.setText(weatherData.weather_day.night.sun);
                // The layout manager is set on every render even when no hourly data follows; in
                // that case the previously attached adapter stays.
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recycler_24.setLayoutManager(manager);
                if (weatherData.weather_day != null && weatherData.weather_day.prediction != null && weatherData.weather_day.prediction.d1 != null && weatherData.weather_day.prediction.d1.size() > 0) {
                    List<HourInfoBean> list = new ArrayList<>();
                    // Strings for which getHourInfo returns null are skipped, so the list can be
                    // shorter than d1.
                    for (String s : weatherData.weather_day.prediction.d1) {
                        if (WeatherDefine.getHourInfo(s) != null) {
                            list.add(WeatherDefine.getHourInfo(s));
                        }
                    }
                    // The min and max are computed over the parsed list; an empty one gives 0 for
                    // both.
                    MainHourWeatherAdapter adapter = new MainHourWeatherAdapter(list, getMinHourTemp(list), getMaxHourTemp(list));
                    recycler_24.setAdapter(adapter);
                }
                recycler_15day.setLayoutManager(new LinearLayoutManager(mContext));
                if (weatherData.weather_day40 != null && weatherData.weather_day40.size() > 0) {
                    final List<WeatherDefine.Weather40DayData> lists_15 = new ArrayList<WeatherDefine.Weather40DayData>();
                    final List<WeatherDefine.Weather40DayData> lists_7 = new ArrayList<WeatherDefine.Weather40DayData>();
                    // Copies up to 15 days, fewer when weather_day40 holds fewer; the first 7 make
                    // up the collapsed list.
                    for (int i = 0; i < 15 && i < weatherData.weather_day40.size(); i++) {
                        lists_15.add(weatherData.weather_day40.get(i));
                        if (i < 7) {
                            lists_7.add(weatherData.weather_day40.get(i));
                        }
                    }
                    // A new adapter is created on each render and the tv_more listener is
                    // replaced, so the toggle always works on this render's lists.
                    final MainDayWeatherAdapter dayWeatherAdapter = new MainDayWeatherAdapter();
                    recycler_15day.setAdapter(dayWeatherAdapter);
                    dayWeatherAdapter.setHideList(lists_7);
                    // Toggles between the 7-day and the 15-day forecast
                    tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The label text is the toggle state: the collapsed label means 7 days
                            // are showing, so a click expands the list to 15.
                            if (tv_more.getText().toString().equals("查看更多天气预报")) {
                                tv_more.setText("点击收起");
                                dayWeatherAdapter.setOpenList(lists_15);
                            } else {
                                tv_more.setText("查看更多天气预报");
                                dayWeatherAdapter.setHideList(lists_7);
                            }
                        }
                    });
                }
                // Life indices are laid out in a 3-column grid; with no indices, the old adapter
                // is left in place.
                GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
                recyclerView_life.setLayoutManager(manager1);
                if (weatherData.weather_day.life_index != null && weatherData.weather_day.life_index.size() > 0) {
                    MainLifeAdapter adapter = new MainLifeAdapter(weatherData.weather_day.life_index);
                    recyclerView_life.setAdapter(adapter);
                }
                // The pollutant breakdown comes only from the secondary source; without it, the
                // six labels keep their earlier text.
                if (jsWeatherBean != null && jsWeatherBean.result != null) {
                    tv_pm10.setText("可吸颗粒： " + jsWeatherBean.result.aqi.pm10);
                    tv_pm25.setText("细颗粒物： " + jsWeatherBean.result.aqi.pm2_5);
                    tv_NO2.setText("二氧化氮： " + jsWeatherBean.result.aqi.no2);
                    tv_SO2.setText("二氧化硫： " + jsWeatherBean.result.aqi.so2);
                    tv_O3.setText("臭氧气体： " + jsWeatherBean.result.aqi.o3);
                    tv_CO.setText("一氧化碳： " + jsWeatherBean.result.aqi.co);
                }
            }
            // Runs whenever weatherData is non-null, even if both weather_sk and weather_day were
            // null, so listeners get "update_area" after each render.
            rl_mainAll.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new MessageEvent("update_area"));
        }
    }

    /**
     * With no saved city or an empty name, falls back to a fixed station number and says so in the
     * label. A city saved without a station number gets one from SpDefine.getSiteNumberByLoc,
     * which is written back so later calls take the stored value.
     */
    private void setNowCityNumber() {
        CityNumberBean nowCityNumber = SpDefine.getNowCityNumber();
        if (nowCityNumber == null || nowCityNumber.city == null || TextUtils.isEmpty(nowCityNumber.city)) {
            mCityText.setText("定位失败，默认展示北京");
            cityNumber = "101010100";
        } else {
            mCityText.setText(nowCityNumber.city);
            if (nowCityNumber.site_number == null || TextUtils.isEmpty(nowCityNumber.site_number)) {
                cityNumber = SpDefine.getSiteNumberByLoc(nowCityNumber);
                nowCityNumber.site_number = cityNumber;
                SpDefine.setNowCityNumber(nowCityNumber);
            } else {
                cityNumber = nowCityNumber.site_number;
            }
        }
    }

    /**
     * Every failure path starts GetWeatherTask, whose handler later finishes the refresh spinner.
     */
    private void getWeatherBean() {
        HttpDefine.getWeather(cityNumber, new BaseCallback<DataResultBean<CloudDataBean>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The spinner is finished here at once while the fallback task is still running;
                // the handler finishes it again when the task delivers.
                new GetWeatherTask().execute();
                Log.e("callback:", "onFailure");
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onSuccess(Response response, DataResultBean<CloudDataBean> cloudDataBean) {
                if (cloudDataBean.getIssucc()) {
                    if (cloudDataBean.getData() != null) {
                        // Both payloads are Base64-encoded JSON: a_data holds the primary
                        // WeatherBean and b_data the secondary JSWeatherBean, the same layout
                        // uploadWeather produces.
                        String a_data = new String(Base64.decode(cloudDataBean.getData().getA_data(), Base64.DEFAULT));
                        String b_data = new String(Base64.decode(cloudDataBean.getData().getB_data(), Base64.DEFAULT));
                        try {
                            final Gson gson = new Gson();
                            // Gson gives null for empty JSON. A null bean throws inside this try,
                            // at the latest when weather_sk is read, so the catch starts the
                            // fallback.
                            mWeatherBean = gson.fromJson(a_data, WeatherBean.class);
                            mJsWeatherBean = gson.fromJson(b_data, JSWeatherBean.class);
                            SpDefine.setCityWeather(mWeatherBean);
                            if (mWeatherBean.weather_sk != null) {
                                SpDefine.saveMyCity(mWeatherBean.weather_sk);
                            }
                            initUI(mWeatherBean, mJsWeatherBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            new GetWeatherTask().execute();
                        }
                        // Reached after success and after a parse failure alike; after a parse
                        // failure, the task's handler finishes the spinner again later.
                        refreshLayout.finishRefresh(true);
                    } else {
                        // With no data, the spinner stays running until the fallback task's
                        // handler finishes it.
                        new GetWeatherTask().execute();
                    }
                } else {
                    new GetWeatherTask().execute();
                    Log.e("callback:", "onSuccess" + cloudDataBean.getIssucc());
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                new GetWeatherTask().execute();
                e.printStackTrace();
                Log.e("callback:", "onError" + errorNo);
                refreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Sends the data the fallback built back to the server for cityNumber, in the same Base64 JSON
     * shape that getWeatherBean decodes. A null bean becomes an empty string before encoding.
     * Every callback is empty, so nothing waits on or reacts to the upload's result.
     */
    private void uploadWeather(WeatherBean weatherBean, JSWeatherBean jsWeatherBean) {
        final Gson gson = new Gson();
        String a_data = "";
        if (weatherBean != null) {
            a_data = gson.toJson(weatherBean);
        }
        String b_data = "";
        if (jsWeatherBean != null) {
            b_data = gson.toJson(jsWeatherBean);
        }
        HttpDefine.uploadWeather(cityNumber, Base64.encodeToString(a_data.getBytes(),
                Base64.DEFAULT), Base64.encodeToString(b_data.getBytes(), Base64.DEFAULT), new BaseCallback<ResultBean>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {

                    }

                    @Override
                    public void onError(Response response, int errorNo, Exception e) {

                    }
                }

        );
    }

    /**
     * One ButterKnife click handler serves two views: the city label opens the city list and the
     * date block opens the calendar.
     */
    @OnClick({R.id.ll_date, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                startActivity(new Intent(getActivity(), MainMyCityListActivity.class));
                break;
            case R.id.ll_date:
                startActivity(new Intent(getActivity(), MainCalendarActivity.class));
                break;
        }
    }


    /**
     * Fallback that loads the weather directly from WeatherDefine when the server has no data.
     */
    public class GetWeatherTask extends AsyncTask<Void, Void, Object> {
        /**
         * Runs off the main thread and reads cityNumber as it was when execute was called. It
         * assigns mWeatherBean here but leaves all view work to myHandler, reached through a
         * Message whose what is 1. The returned value is unused.
         */
        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // All four pieces are fetched before any field is assigned, so an exception here
                // leaves mWeatherBean untouched; the refresh spinner is then finished below.
                WeatherDefine.CurWeatherBean curWeatherBean = WeatherDefine.getInstance().getCurWeatherBean(cityNumber);
                WeatherDefine.WeatherBean weatherBean = WeatherDefine.getInstance().getWeatherBean(cityNumber);
                List<WeatherDefine.Weather40DayData> weather40DayData = WeatherDefine.getInstance().getFourtydayBean(cityNumber);
                WeatherDefine.WeatherWarning[] weatherWarnings = WeatherDefine.getInstance().getWeatherWarning(cityNumber);
                // A fresh bean, as a cache that parsed to nothing leaves mWeatherBean null.
                mWeatherBean = new WeatherBean();
                mWeatherBean.weather_sk = curWeatherBean;
                mWeatherBean.weather_day = weatherBean;
                mWeatherBean.weather_day40 = weather40DayData;
                mWeatherBean.warnings = weatherWarnings;
                // Secondary data is optional: any exception while fetching it or converting its
                // index still sends the message, with a null bean, so the primary data is rendered
                // anyway.
                try {
                    JSWeatherBean jsWeatherBean = WeatherDefine.getInstance().getJSWeatherBean(cityNumber);
                    if (jsWeatherBean != null && jsWeatherBean.result != null) {
                        // The secondary life indices replace weather_day.life_index, mapping
                        // iname, ivalue and detail to name, target and desc. If weather_day is
                        // null, the assignment throws and the inner catch sends the message with a
                        // null bean.
                        List<WeatherDefine.WeatherBean.LifeIndex> indexList = new ArrayList<>();
                        for (JSWeatherBean.Weather.LifeIndex index : jsWeatherBean.result.index) {
                            WeatherDefine.WeatherBean.LifeIndex lifeIndex = new WeatherDefine.WeatherBean.LifeIndex();
                            lifeIndex.name = index.iname;
                            lifeIndex.target = index.ivalue;
                            lifeIndex.desc = index.detail;
                            indexList.add(lifeIndex);
                        }
                        mWeatherBean.weather_day.life_index = indexList;
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = jsWeatherBean;
                    myHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 1;
                    message.obj = null;
                    myHandler.sendMessage(message);
                }
                Log.e("weather", "当前的站点信息为：" + mWeatherBean.toString());
            } catch (Exception e) {
                e.printStackTrace();
                // Only a failure of the four primary fetches reaches here. The spinner is finished
                // as unsuccessful on the handler's thread, and nothing is rendered.
                myHandler.post(() -> refreshLayout.finishRefresh(false));
            }
            return null;
        }
    }

    /**
     * Opens the city list, the same screen the city label opens.
     */
    public void toMyCity(View view) {
        startActivity(new Intent(getActivity(), MainMyCityListActivity.class));
    }

    // Receives the result of GetWeatherTask on the main thread
    Handler myHandler = new Handler() {
        // Built with no arguments, the handler uses the looper of the thread that creates the
        // fragment. For what 1 it uploads, caches and renders, in that order, using the
        // mWeatherBean the task already filled, then finishes the spinner as successful.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mJsWeatherBean = (JSWeatherBean) msg.obj;
                // Only data from the fallback path is uploaded; the server path never calls
                // uploadWeather.
                uploadWeather(mWeatherBean, mJsWeatherBean);
                SpDefine.setCityWeather(mWeatherBean);
                if (mWeatherBean.weather_sk != null) {
                    SpDefine.saveMyCity(mWeatherBean.weather_sk);
                }
                initUI(mWeatherBean, mJsWeatherBean);
                refreshLayout.finishRefresh(true);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Copies the list so that sorting leaves the adapter's order untouched, sorts it ascending by
     * parsed temperature and returns the first. For example, 18, 25 and 21 give 18; an unparsable
     * temperature counts as 0, so one among positive values makes the minimum 0.
     */
    private int getMinHourTemp(List<HourInfoBean> hourInfoBeans) {
        List<HourInfoBean> minList = new ArrayList<>(hourInfoBeans);
        Collections.sort(minList, (o1, o2) ->
                getTemp(o1.temp + "") - getTemp(o2.temp + ""));
        return minList.isEmpty() ? 0 : getTemp(minList.get(0).temp + "");
    }

    /**
     * The same as getMinHourTemp with the comparator reversed, so the first element is the
     * highest: 18, 25 and 21 give 25, and an empty list gives 0.
     */
    private int getMaxHourTemp(List<HourInfoBean> hourInfoBeans) {
        List<HourInfoBean> maxList = new ArrayList<>(hourInfoBeans);
        Collections.sort(maxList, (o1, o2) ->
                getTemp(o2.temp + "") - getTemp(o1.temp + ""));
        return maxList.isEmpty() ? 0 : getTemp(maxList.get(0).temp + "");
    }

    /**
     * Returns 0 when Utils.isNotEmpty rejects the string or Integer.parseInt throws; for example,
     * "-3" gives -3 and "3°" gives 0.
     */
    private int getTemp(String temp) {
        if (Utils.isNotEmpty(temp)) {
            try {
                return Integer.parseInt(temp);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Only "update_weather" reloads, re-reading the city first so that a changed city is
     * requested. This fragment's own "update_area" post does not match, so rendering does not
     * trigger another load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOtherWeather(MessageEvent event) {
        if (event != null) {
            if (event.data.equals("update_weather")) {
                setNowCityNumber();
                getWeatherBean();
            }
        }
    }
}
