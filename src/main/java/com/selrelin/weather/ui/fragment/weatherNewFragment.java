/*
 * Shows the weather, almanac, horoscope and news blocks for the city whose id arrives in the
 * "cityNumber" argument. initView lays out the static date views and starts getWeatherBean, which
 * decodes a server-cached Base64 JSON copy and renders it through initUI when it is under an hour
 * old. Otherwise GetWeatherTask fetches live data on a background thread and posts message 1
 * (success) or 2 (failure) to myHandler; message 1 uploads the fresh data and then renders it. The
 * news row follows the same pattern: GetNewTypeTask posts message 3, which leads to initTabLayout,
 * GetNewInfoTask, message 4 and initNewInfo. Text-to-speech reads the notice line, with
 * TtsProgress swapping the speaker icon and the playing animation.
 */
package com.selrelin.weather.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.nlf.calendar.Lunar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selrelin.weather.R;
import com.selrelin.weather.WebViewActivity;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.bean.CloudDataBean;
import com.selrelin.weather.bean.HourInfoBean;
import com.selrelin.weather.bean.JSWeatherBean;
import com.selrelin.weather.bean.NewTypeBean;
import com.selrelin.weather.bean.NewsBean;
import com.selrelin.weather.bean.WeatherBean;
import com.selrelin.weather.bean.util.FunnyJokeBean;
import com.selrelin.weather.bean.util.JZWBean;
import com.selrelin.weather.bean.util.StarDetailBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.https.WeatherDefine.CurWeatherBean;
import com.selrelin.weather.https.WeatherDefine.Weather40DayData;
import com.selrelin.weather.https.WeatherDefine.WeatherBean.LifeIndex;
import com.selrelin.weather.https.WeatherDefine.WeatherWarning;
import com.selrelin.weather.ui.activity.MainCalendarActivity;
import com.selrelin.weather.ui.activity.NewsInfoActivity;
import com.selrelin.weather.ui.activity.Weather15DeatilActivity;
import com.selrelin.weather.ui.activity.Weather40Activity;
import com.selrelin.weather.ui.activity.WeatherDetailActivity;
import com.selrelin.weather.ui.activity.util.FunnyActivity;
import com.selrelin.weather.ui.activity.util.StarDetailActivity;
import com.selrelin.weather.ui.adapter.Main15WeatherAdapter;
import com.selrelin.weather.ui.adapter.MainLifeAdapter;
import com.selrelin.weather.ui.adapter.NewsAdapter;
import com.selrelin.weather.ui.adapter.NewsTypeAdapter;
import com.selrelin.weather.util.DateUtils;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.TimeUtils;
import com.selrelin.weather.util.dialog.MyLoadingDialog;
import com.selrelin.weather.util.dialog.WeatherWarningDialog;
import com.selrelin.weather.view.HorizontalRecyclerView;
import com.selrelin.weather.view.chat.day.WeatherView;
import com.selrelin.weather.view.chat.hour.HourWeatherView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import pl.droidsonroids.gif.GifImageView;

/**
 * BaseFragment takes the layout id from setLayoutResourceID and the load flag from isLoadData; all
 * setup happens in initView, and lazyLoad only flips that flag.
 */
public class weatherNewFragment extends BaseFragment {

    /**
     * ButterKnife injects these views from the layout returned by setLayoutResourceID, so they can
     * be used only after binding, which initView relies on.
     */
    @BindView(R.id.ll_nowWeather)
    LinearLayout llNowWeather;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.myNestedScrollview)
    NestedScrollView myNestedScrollview;
    @BindView(R.id.tv_cur_wd)
    TextView tvCurWd;
    @BindView(R.id.tv_cur_weather)
    TextView tvCurWeather;
    @BindView(R.id.iv_Voice)
    PressedImageView ivVoice;
    @BindView(R.id.tv_cur_quality)
    TextView tvCurQuality;
    @BindView(R.id.tv_cur_fx)
    TextView tvCurFx;
    @BindView(R.id.tv_cur_fx_dj)
    TextView tvCurFxDj;
    @BindView(R.id.tv_cur_sd)
    TextView tvCurSd;
    /**
     * Gets a horizontal layout manager in initUI on every render, whether or not hourly data
     * exists.
     */
    @BindView(R.id.recycler_24)
    HorizontalRecyclerView recycler24;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_lifeInfo)
    TextView tvLifeInfo;
    @BindView(R.id.tv_lifeName)
    TextView tvLifeName;
    @BindView(R.id.recyclerView_life)
    RecyclerView recyclerView_life;
    @BindView(R.id.ll_40_weather)
    LinearLayout ll40Weather;
    @BindView(R.id.iv_today_weather)
    ImageView iv_today_weather;
    @BindView(R.id.tv_today_weather)
    TextView tv_today_weather;
    @BindView(R.id.tv_today_wd)
    TextView tv_today_wd;
    @BindView(R.id.iv_tomorrow_weather)
    ImageView iv_tomorrow_weather;
    @BindView(R.id.tv_tomorrow_weather)
    TextView tv_tomorrow_weather;
    @BindView(R.id.tv_tomorrow_wd)
    TextView tv_tomorrow_wd;
    @BindView(R.id.tv_rc)
    TextView tv_rc;
    @BindView(R.id.tv_rl)
    TextView tv_rl;
    @BindView(R.id.tv_15_list)
    TextView tv_15_list;
    @BindView(R.id.iv_astrPic)
    ImageView ivAstrPic;
    @BindView(R.id.tv_astroname)
    TextView tvAstroname;
    @BindView(R.id.tv_star_date)
    TextView tvStarDate;
    @BindView(R.id.tv_star_today)
    TextView tvStarToday;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.tv_lunar)
    TextView mLunarText;
    @BindView(R.id.tv_day)
    TextView mDayText;
    @BindView(R.id.tv_month)
    TextView mMonthText;
    @BindView(R.id.m_flContainer1)
    FrameLayout mFlContainer1;
    @BindView(R.id.m_flContainer2)
    FrameLayout mFlContainer2;
    @BindView(R.id.m_flContainer3)
    FrameLayout mFlContainer3;
    @BindView(R.id.m_flContainer4)
    FrameLayout mFlContainer4;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.recycler_view_type)
    HorizontalRecyclerView recyclerViewType;
    @BindView(R.id.recycler_view_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.rl_bg)
    ImageView rlBg;
    @BindView(R.id.ll_bg)
    ImageView ll_bg;
    @BindView(R.id.tv_monthDayweek)
    TextView tvMonthDayweek;
    @BindView(R.id.tv_lunar2)
    TextView tvLunar2;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_ji)
    TextView tvJi;
    @BindView(R.id.ll_life)
    LinearLayout llLife;
    /**
     * Hourly temperature curve, fed with the interpolated list from getHourInfos and highlighted
     * by index as it scrolls.
     */
    @BindView(R.id.weather_hour_view)
    HourWeatherView weatherHourView;
    /**
     * Day-trend curve over the same days as recycler_15day; the tv_15_list click shows one of the
     * two and hides the other.
     */
    @BindView(R.id.weather_view)
    WeatherView weatherView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_rain_num)
    TextView tvRainNum;
    /**
     * Up to three of these show the first rain days that initUI finds; the rest are hidden.
     */
    @BindView(R.id.tv_rain_date_1)
    PressedTextView tvRainDate1;
    @BindView(R.id.tv_rain_date_2)
    PressedTextView tvRainDate2;
    @BindView(R.id.tv_rain_date_3)
    PressedTextView tvRainDate3;
    @BindView(R.id.tv_funny_more)
    TextView tvFunnyMore;
    @BindView(R.id.tv_max)
    TextView tv_max;
    /**
     * Main content container; initUI makes it visible whether rendering succeeds or throws.
     */
    @BindView(R.id.rl_mainAll)
    RelativeLayout rl_mainAll;
    /**
     * Error line, shown when rendering throws or no data can be obtained, and hidden again after a
     * successful load.
     */
    @BindView(R.id.tv_httpInfo)
    TextView tvHttpInfo;
    @BindView(R.id.tv_today_weather2)
    TextView tv_today_weather2;
    /**
     * Data that initUI renders. It is replaced by the cached parse in getWeatherBean, by
     * GetWeatherTask on a background thread, or by oldWeatherData in handler case 2.
     */
    WeatherBean weatherData;
    /**
     * Read once from the fragment arguments; every weather request and the upload are keyed by it.
     */
    private String cityNumber;
    /**
     * Current news channel, written on the main thread by initTabLayout and read by GetNewInfoTask
     * in the background.
     */
    private String channel;
    @BindView(R.id.recycler_15day)
    RecyclerView recycler_15day;
    /**
     * Parsed separately from the same cached JSON, so it is a distinct object graph that edits
     * made to weatherData during rendering do not touch; case 2 falls back to it when the live
     * fetch fails.
     */
    WeatherBean oldWeatherData;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Set only by the TextToSpeech init callback; until that reports success, voice clicks show a
     * toast instead of speaking.
     */
    private boolean isToSpeech;
    /**
     * Created in initTTS and shut down in onDestroyView; onStop, onDestroy and the stop_voice
     * event stop speech in progress.
     */
    TextToSpeech mTextToSpeech;
    NewsAdapter newsAdapter;
    NewsTypeAdapter newsTypeAdapter;
    /**
     * Channel names backing the type row; initTabLayout replaces it, and a click reads the channel
     * at the clicked position from it.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Replaced wholesale by handler case 4; item clicks index into whatever list is current at
     * click time.
     */
    List<NewsBean.ResultBean.ListBean> newsList = new ArrayList<>();
    /**
     * Created before the first request because getWeatherBean's onSuccess dismisses it.
     */
    private MyLoadingDialog loadingDialog;
    /**
     * Stays false until BaseFragment calls lazyLoad.
     */
    private boolean isLoadData = false;

    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_new_weather2;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The fragment has to be created with a "cityNumber" argument; getArguments() is
        // dereferenced directly.
        cityNumber = getArguments().getString("cityNumber");

        // Date header built from TimeUtils: day and month with their unit characters, the lunar
        // date, and a combined month/day/weekday line.
        mDayText.setText(TimeUtils.getLocalDay() + "号");
        mMonthText.setText(TimeUtils.getLocalMonth() + "月");
        mLunarText.setText(TimeUtils.getCurLunar());
        tvMonthDayweek.setText(TimeUtils.getLocalMonth() + "月" + TimeUtils.getLocalDay() + "号" + "  " + TimeUtils.getCurWeek());

        // Lunar date for today from the lunar calendar library; its lists of favourable and
        // unfavourable activities are joined into single strings by MyAppUtil.listToString1.
        Lunar lunar = Lunar.fromDate(new Date());
        tvLunar2.setText(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        tvYi.setText(MyAppUtil.listToString1(lunar.getDayYi()));
        tvJi.setText(MyAppUtil.listToString1(lunar.getDayJi()));
        llDate.setOnClickListener(v -> startActivity(new Intent(getActivity(), MainCalendarActivity.class)));
        tvFunnyMore.setOnClickListener(v -> startActivity(new Intent(getActivity(), FunnyActivity.class)));

        // White accent and small text sizes for the pull-to-refresh header; a pull calls
        // getWeatherBean(false), and the refresh is ended either in onSuccess or in handler cases
        // 1 and 2.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setAccentColor(Color.parseColor("#ffffff")).setTextSizeTime(9).setTextSizeTitle(10));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getWeatherBean(false);
            }
        });
        // Starts the page scrolled to the top.
        myNestedScrollview.fullScroll(ScrollView.FOCUS_UP);
        try {
            // Scrolling down far enough opens the full news screen and then scrolls this page back
            // to the top, so returning shows the top of the weather view.
            myNestedScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // getLocationInWindow fills the array with the x and y of the news type row in
                    // window pixels; only y is used.
                    int[] location = new int[2];
                    recyclerViewType.getLocationInWindow(location); // 获取在整个屏幕内的绝对坐标
                    int x = location[0];
                    int y = location[1];
                    // Fires only while scrolling down, once the row's top is above 250 px, and
                    // while isflag is false. For example, scrollY 400 against 380 with y at 240
                    // opens NewsInfoActivity and sets isflag so later scroll events do nothing.
                    if (scrollY > oldScrollY && y < 250 && !isflag) {
                        isflag = true;
                        // Request code 1 is matched in onActivityResult, which re-arms isflag only
                        // when the result code is 2.
                        startActivityForResult(new Intent(getActivity(), NewsInfoActivity.class), 1);
                        getActivity().overridePendingTransition(0, 0);
                        myNestedScrollview.fullScroll(ScrollView.FOCUS_UP);
                    }

                }
            });
        } catch (Exception e) {

        }
        loadingDialog = new MyLoadingDialog(getActivity());
        getWeatherBean(true);
        // The news row loads only when MyAppUtil.isSwtOpen reports this switch as open; otherwise
        // no news task runs.
        if (MyAppUtil.isSwtOpen("S2871267")) {
            new GetNewTypeTask().execute();
        }
        initTTS();
        // Fills the horoscope card from cached data; the get_star event calls this again.
        initStar();
    }

    /**
     * Guards the scroll-triggered news screen so it opens once; onActivityResult clears it.
     */
    boolean isflag = false;

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // initView makes a new engine for each view, so this one is released with its view.
        mTextToSpeech.shutdown();
        super.onDestroyView();
    }


    @Override
    protected void lazyLoad() {
        // Only marks the fragment as loaded; data loading itself starts in initView.
        isLoadData = true;
    }

    /**
     * TextToSpeech reports progress off the main thread, so each callback posts its view change
     * through runOnUiThread: start hides the speaker icon and shows the playing animation, done
     * reverses it.
     */
    private class TtsProgress extends UtteranceProgressListener {


        @Override
        public void onStart(String utteranceId) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivVoice.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onDone(String utteranceId) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivVoice.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onError(String utteranceId) {
        }
    }

    /**
     * Copies weatherData into every weather view. The whole body sits in one try, so any missing
     * nested field or parse failure jumps to the catch, which still reveals the content together
     * with the error line.
     */
    private void initUI() {
        // Resets the toggle label on every render; the list and trend visibility are left as they
        // were.
        tv_15_list.setText("天气趋势");
        // Other subscribers receive this event; this fragment's own subscriber handles only
        // stop_voice and get_star, so it ignores it.
        EventBus.getDefault().post(new MessageEvent("update_bg"));
        try {
            if (weatherData != null) {
                if (weatherData.weather_sk != null) {
                    // 天气代码无法解析时直接进入异常处理
                    Integer.parseInt(weatherData.weather_sk.weathercode.replaceAll("[a-z]", ""));

                    ll_bg.setImageResource((weatherData.weather_sk.getSmallBg()));

                    tvCurWd.setText(weatherData.weather_sk.temp);
                    tvCurWeather.setText(weatherData.weather_sk.weather);
                    // The air-quality label prefers the separately fetched quality data
                    // (js_weather) and falls back to the current-conditions bean; in both cases
                    // the label is hidden when the level reads "未知", and otherwise it shows the
                    // level, a space and the numeric value with a matching icon.
                    if (weatherData.js_weather != null) {
                        if (weatherData.js_weather.getAqi().equals("未知")) {
                            tvCurQuality.setVisibility(View.GONE);
                        } else {
                            tvCurQuality.setText(weatherData.js_weather.getAqi() + " " + weatherData.js_weather.aqi.aqi);
                            tvCurQuality.setCompoundDrawablesRelativeWithIntrinsicBounds(weatherData.js_weather.getAqiImg(), 0, 0, 0);
                            tvCurQuality.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (weatherData.weather_sk.getAqi().equals("未知")) {
                            tvCurQuality.setVisibility(View.GONE);
                        } else {
                            tvCurQuality.setText(weatherData.weather_sk.getAqi() + " " + weatherData.weather_sk.aqi);
                            tvCurQuality.setCompoundDrawablesRelativeWithIntrinsicBounds(weatherData.weather_sk.getAqiImg(), 0, 0, 0);
                            tvCurQuality.setVisibility(View.VISIBLE);
                        }
                    }
                    tvCurFx.setText(weatherData.weather_sk.WD);
                    tvCurFxDj.setText(weatherData.weather_sk.WS);
                    tvCurSd.setText(weatherData.weather_sk.SD);
                }
                if (weatherData.weather_day != null) {
                    // Both views get the same range text; for example max 30 and min 20 give
                    // "30℃/20℃".
                    tv_today_wd.setText(weatherData.weather_day.max_wd + "℃/" + weatherData.weather_day.min_wd + "℃");
                    tv_max.setText(weatherData.weather_day.max_wd + "℃/" + weatherData.weather_day.min_wd + "℃");
                    // Today's text and icon read weather_sk, so they are set only when it is
                    // present.
                    if (weatherData.weather_sk != null) {
                        tv_today_weather.setText(weatherData.weather_sk.weather);
                        tv_today_weather2.setText(weatherData.weather_sk.weather);

                        iv_today_weather.setImageResource(weatherData.weather_sk.getWeatherSmallIcon());
                    }

                    // Index 1 is tomorrow, so at least two entries are needed; with fewer, the
                    // tomorrow views keep their previous contents.
                    if (weatherData.weather_day40 != null && weatherData.weather_day40.size() >= 2) {
                        Weather40DayData day = weatherData.weather_day40.get(1);
                        tv_tomorrow_wd.setText(day.max + "℃/" + day.min + "℃");
                        tv_tomorrow_weather.setText(day.getDayWeather());
                        iv_tomorrow_weather.setImageResource(day.getDayIcon());
                    }
                    // Computed before the empty check. Result 3 puts the daytime value in tv_rc
                    // and the night value in tv_rl; any other result swaps them.
                    int sunTime = DateUtils.timeCompare(weatherData.weather_day.daytime.sun, weatherData.weather_day.night.sun, "mm:ss");
                    if (!TextUtils.isEmpty(weatherData.weather_day.daytime.sun)) {

                        tv_rc.setVisibility(View.VISIBLE);
                        tv_rl.setVisibility(View.VISIBLE);
                        if (sunTime == 3) {
                            //日出小于日落
                            tv_rc.setText(weatherData.weather_day.daytime.sun);
                            tv_rl.setText(weatherData.weather_day.night.sun);
                        } else {
                            //日出大于日落
                            tv_rc.setText(weatherData.weather_day.night.sun);
                            tv_rl.setText(weatherData.weather_day.daytime.sun);
                        }
                    } else {
                        tv_rc.setVisibility(View.GONE);
                        tv_rl.setVisibility(View.GONE);
                    }
                    LinearLayoutManager manager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    recycler24.setLayoutManager(manager1);
                    // Each hourly string goes through WeatherDefine.getHourInfo twice, once for
                    // the null check and once to add; entries it cannot parse are dropped.
                    if (weatherData.weather_day != null && weatherData.weather_day.prediction != null && weatherData.weather_day.prediction.d1 != null && weatherData.weather_day.prediction.d1.size() > 0) {
                        List<HourInfoBean> hourInfos = new ArrayList<>();
                        for (String s : weatherData.weather_day.prediction.d1) {
                            if (WeatherDefine.getHourInfo(s) != null) {
                                hourInfos.add(WeatherDefine.getHourInfo(s));
                            }
                        }

                        // Expands the readings with two filler hours between each neighbouring
                        // pair before they are drawn.
                        List<HourInfoBean> hourInfosAll = getHourInfos(hourInfos);

                        weatherHourView.setList(hourInfosAll);
                        weatherHourView.smoothScrollTo(0, 0);
                        weatherHourView.setLineType(1);
                        weatherHourView.setLineWidth(2);
                        try {
                            // Wrapped so that a failure to set six visible columns only logs and
                            // the curve is still shown.
                            weatherHourView.setColumnNumber(6);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        weatherHourView.setDayAndNightLineColor(Color.parseColor("#8FC1FE"), Color.parseColor("#00000000"));
                        weatherHourView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                                       int oldScrollY) {
                                // Width per point comes from the "width" preference (default 180)
                                // times the point count, minus the view width, divided back over
                                // the points. For example, 24 points in a 1080 px view give (4320
                                // − 1080) / 24 = 135, so scrollX 540 highlights point 4, and
                                // reaching the far end highlights the last point.
                                int maxWidth = SpUtils.getInstance().getInt("width", 180) * hourInfosAll.size() - weatherHourView.getWidth();
                                int itemWidth = maxWidth / hourInfosAll.size();
                                weatherHourView.setShowBg(Integer.parseInt(String.valueOf(scrollX / itemWidth)));
                                if (scrollX == maxWidth) {
                                    weatherHourView.setShowBg(hourInfosAll.size() - 1);
                                }
                            }
                        });
                    }
                    LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
                    // The 15-day list and the trend curve below are built from the same day slice,
                    // which skips index 0.
                    recycler_15day.setLayoutManager(manager2);
                    if (weatherData.weather_day40 != null && weatherData.weather_day40.size() > 0) {
                        List<Weather40DayData> data = new ArrayList<>();
                        // Takes days 1 through 15 and skips index 0; a shorter list gives the
                        // days it has.
                        for (int i = 1; i < 16 && i < weatherData.weather_day40.size(); i++) {
                            data.add(weatherData.weather_day40.get(i));
                        }

                        Main15WeatherAdapter adapter2 = new Main15WeatherAdapter(data);
                        recycler_15day.setAdapter(adapter2);
                        // The day pager starts at today, so row i (tomorrow first) is its page i + 1.
                        adapter2.setOnItemChildClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), Weather15DeatilActivity.class)
                                .putExtra("data", new ArrayList<>(weatherData.weather_day40.subList(0, Math.min(16, weatherData.weather_day40.size()))))
                                .putExtra("position", position + 1)
                                .putExtra("cityName", weatherData.weather_sk != null ? weatherData.weather_sk.cityname : null)
                                .putExtra("startTime", weatherData.weather_day.daytime.sun)
                                .putExtra("endTime", weatherData.weather_day.night.sun)));

                        // The trend curve shares the list's data; the two colours are used for its
                        // two temperature lines.
                        weatherView.setList(data);
                        weatherView.smoothScrollTo(0, 0);
                        weatherView.setLineType(1);
                        weatherView.setLineWidth(2);
                        try {
                            weatherView.setColumnNumber(6);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        weatherView.setDayAndNightLineColor(Color.parseColor("#E4AE47"), Color.parseColor("#05D2FF"));
                    }
                    // Unlike the 15-day list, this scan includes index 0 and the whole 40-day
                    // range, keeping every day whose day weather text contains 雨.
                    final List<Weather40DayData> rainDays = new ArrayList<>();
                    if (weatherData.weather_day40 != null && weatherData.weather_day40.size() > 0) {
                        for (int i = 0; i < weatherData.weather_day40.size(); i++) {
                            if (weatherData.weather_day40.get(i).getDayWeather().contains("雨")) {
                                rainDays.add(weatherData.weather_day40.get(i));
                            }
                        }
                    }
                    // One or two matches show that many date buttons and hide the rest; three or
                    // more show the first three; none shows the no-rain text and hides all three.
                    if (rainDays.size() > 0) {
                        tvRainNum.setText("未来有" + rainDays.size() + "天降水");
                        if (rainDays.size() >= 3) {
                            tvRainDate1.setVisibility(View.VISIBLE);
                            tvRainDate2.setVisibility(View.VISIBLE);
                            tvRainDate3.setVisibility(View.VISIBLE);
                            // The date is split by position: everything from index 6 gives the day
                            // and characters 4–5 give the month, so an eight-digit yyyyMMdd value
                            // renders as "dd", a newline, then "MM月".
                            tvRainDate1.setText(rainDays.get(0).date.substring(6) + "\n" + rainDays.get(0).date.substring(4, 6) + "月");
                            tvRainDate2.setText(rainDays.get(1).date.substring(6) + "\n" + rainDays.get(1).date.substring(4, 6) + "月");
                            tvRainDate3.setText(rainDays.get(2).date.substring(6) + "\n" + rainDays.get(2).date.substring(4, 6) + "月");
                        } else {
                            if (rainDays.size() == 1) {
                                tvRainDate1.setText(rainDays.get(0).date.substring(6) + "\n" + rainDays.get(0).date.substring(4, 6) + "月");
                                tvRainDate1.setVisibility(View.VISIBLE);
                                tvRainDate2.setVisibility(View.GONE);
                                tvRainDate3.setVisibility(View.GONE);
                            }
                            if (rainDays.size() == 2) {
                                tvRainDate1.setText(rainDays.get(0).date.substring(6) + "\n" + rainDays.get(0).date.substring(4, 6) + "月");
                                tvRainDate1.setVisibility(View.VISIBLE);
                                tvRainDate2.setText(rainDays.get(1).date.substring(6) + "\n" + rainDays.get(1).date.substring(4, 6) + "月");
                                tvRainDate2.setVisibility(View.VISIBLE);
                                tvRainDate3.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tvRainNum.setText("未来都没有下雨天噢");
                        tvRainDate1.setVisibility(View.GONE);
                        tvRainDate2.setVisibility(View.GONE);
                        tvRainDate3.setVisibility(View.GONE);
                    }
                    // Three-column grid for the life indexes that remain after the clothing entry
                    // is taken out.
                    GridLayoutManager grid = new GridLayoutManager(mContext, 3);
                    recyclerView_life.setLayoutManager(grid);
                    // The entry whose name contains 穿衣 is removed from weatherData's own list and
                    // shown in the two life text views, and the grid gets the remaining entries.
                    // If no entry matches, the fresh empty LifeIndex supplies the texts.
                    if (weatherData.weather_day.life_index != null && weatherData.weather_day.life_index.size() > 0) {
                        LifeIndex lifeInfo = new LifeIndex();
                        for (int i = 0; i < weatherData.weather_day.life_index.size(); i++) {
                            if (weatherData.weather_day.life_index.get(i).name.contains("穿衣")) {
                                lifeInfo = weatherData.weather_day.life_index.get(i);
                                weatherData.weather_day.life_index.remove(i);
                            }
                        }
                        tvLifeName.setText(lifeInfo.target);
                        // Captured for the click listener below, so the dialog shows the
                        // description from this render.
                        String str = lifeInfo.desc;
                        tvLifeInfo.setText(lifeInfo.desc);
                        MainLifeAdapter adapter3 = new MainLifeAdapter(weatherData.weather_day.life_index);
                        recyclerView_life.setAdapter(adapter3);
                        // The notice line shows the first warning's w9 text when warnings exist,
                        // otherwise the clothing description; the arrow icon is set in both cases.
                        if (weatherData.warnings != null && weatherData.warnings.length > 0) {
                            tvNotice.setText(weatherData.warnings[0].w9);
                            tvNotice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tianqi_qianwang, 0);
                        } else {
                            tvNotice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tianqi_qianwang, 0);
                            tvNotice.setText(lifeInfo.desc);
                        }
                        // With warnings, the dialog opens in mode 1 with the first warning;
                        // without them, it opens in mode 2 with the clothing description.
                        tvNotice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (weatherData.warnings != null && weatherData.warnings.length > 0) {
                                    new WeatherWarningDialog(getActivity(), 1, weatherData.warnings[0], "").show();
                                } else {
                                    new WeatherWarningDialog(getActivity(), 2, null, str).show();
                                }
                            }
                        });
                    }

                }
                // Reached only when weatherData is non-null; with null data the content stays
                // hidden and no error line is shown.
                rl_mainAll.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception during rendering still reveals the content, with the error line shown
            // on top.
            rl_mainAll.setVisibility(View.VISIBLE);
            tvHttpInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks HttpDefine for the server-cached copy for cityNumber. A response that fails, errors,
     * reports not-successful, has no data, cannot be parsed or is at least an hour old falls
     * through to GetWeatherTask; only a fresh, parseable copy is rendered directly.
     */
    private void getWeatherBean(boolean showLoading) {
        HttpDefine.getWeather(cityNumber, new BaseCallback<DataResultBean<CloudDataBean>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A transport failure goes straight to the live fetch; refresh and dialog state
                // are settled later by the handler.
                new GetWeatherTask().execute();
                Log.e("callback:", "onFailure");
            }

            @Override
            public void onSuccess(Response response, DataResultBean<CloudDataBean> result) {
                // Dismisses the dialog and ends any pull-to-refresh before the payload is even
                // checked, because every later branch either renders or hands off to the task.
                loadingDialog.dismiss();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                if (result.getIssucc()) {
                    if (result.getData() != null) {
                        tvHttpInfo.setVisibility(View.GONE);
                        // The server's "yyyy-MM-dd HH:mm:ss" update time is turned into epoch
                        // milliseconds via DateUtils, for the age check below.
                        long updateTime = Long.parseLong(DateUtils.getStringToDate(result.getData().getUtime(), "yyyy-MM-dd HH:mm:ss"));
                        // A_data holds the weather JSON and B_data the air-quality JSON, both
                        // Base64 encoded; uploadWeather sends data back in the same split.
                        String weatherJson = new String(Base64.decode(result.getData().getA_data(), Base64.DEFAULT));
                        String qualityJson = new String(Base64.decode(result.getData().getB_data(), Base64.DEFAULT));
                        try {
                            // Parsing the same JSON twice gives weatherData and oldWeatherData
                            // separate object graphs, so render-time edits to one leave the other
                            // intact.
                            Gson gson = new Gson();
                            weatherData = gson.fromJson(weatherJson, WeatherBean.class);
                            oldWeatherData = gson.fromJson(weatherJson, WeatherBean.class);
                            JSWeatherBean jsWeatherBean = gson.fromJson(qualityJson, JSWeatherBean.class);
                            // Only the quality bean's result part is kept, attached to both copies
                            // as js_weather.
                            if (jsWeatherBean != null) {
                                weatherData.js_weather = jsWeatherBean.result;
                                oldWeatherData.js_weather = jsWeatherBean.result;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            new GetWeatherTask().execute();
                            return;
                        }
                        // 缓存超过一小时则重新获取
                        if (System.currentTimeMillis() - updateTime >= 3600000L) {
                            new GetWeatherTask().execute();
                        } else {
                            // The current-conditions bean is saved as the user's city before
                            // rendering, matching handler cases 1 and 2.
                            if (weatherData.weather_sk != null) {
                                SpDefine.saveMyCity(weatherData.weather_sk);
                            }
                            initUI();
                        }
                    } else {
                        // A successful response without data is treated as a miss.
                        new GetWeatherTask().execute();
                    }
                } else {
                    // A response that reports failure is also treated as a miss.
                    new GetWeatherTask().execute();
                    Log.e("callback:", "onSuccess" + result.getIssucc());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // HTTP error codes also fall back to the live fetch; the code is only logged.
                new GetWeatherTask().execute();
                e.printStackTrace();
                Log.e("callback:", "onError" + code);
            }
        });
    }

    private ArrayList<FunnyJokeBean> parseFunnyData(String json) {
        ArrayList<FunnyJokeBean> data = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                data.add(gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        FunnyJokeBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private ArrayList<JZWBean> parseData(String json) {
        ArrayList<JZWBean> data = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                data.add(gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        JZWBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Builds a new adapter on each call, so every channel switch replaces the list adapter. Clicks
     * open the item's url in WebViewActivity under a fixed title.
     */
    private void initNewInfo() {
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNews.setLayoutManager(newsLayoutManager);
        newsAdapter = new NewsAdapter(getActivity());
        recyclerViewNews.setAdapter(newsAdapter);
        newsAdapter.setNewData(newsList);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", newsList.get(position).getUrl());
                intent.putExtra("title", "资讯");
                startActivity(intent);
            }
        });
    }

    /**
     * The raw List is cast to strings for the adapter. The first channel is selected and fetched
     * immediately, so the list must not be empty.
     */
    private void initTabLayout(List data) {
        typeList = data;
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewType.setLayoutManager(typeLayoutManager);
        newsTypeAdapter = new NewsTypeAdapter((List<String>) data);
        recyclerViewType.setAdapter(newsTypeAdapter);
        newsTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap stores the channel that GetNewInfoTask will read, moves the highlight, and
                // starts a new fetch.
                channel = typeList.get(position);
                newsTypeAdapter.setSelect(position);
                new GetNewInfoTask().execute();
            }
        });
        channel = typeList.get(0);
        new GetNewInfoTask().execute();
    }

    /**
     * Fetches the channel names off the main thread and posts them to myHandler as message 3; an
     * exception is only logged, so no message is sent and the news row stays empty.
     */
    public class GetNewTypeTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... voids) {
            try {
                NewTypeBean newTypeBean =
                        WeatherDefine.getInstance().getNewType();
                Message message = new Message();
                message.what = 3;
                message.obj = newTypeBean;
                myHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads channel at run time, so the fetch uses whatever channel was set before execute; the
     * result goes to myHandler as message 4, and exceptions only log.
     */
    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... voids) {
            try {
                NewsBean newsBean =
                        WeatherDefine.getInstance().getNewInfo(channel, 0, 10);
                Message message = new Message();
                message.what = 4;
                message.obj = newsBean;
                myHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The four core calls must all succeed before weatherData is replaced; a throw in any of them
     * sends message 2. The quality call has its own try, so its failure still sends message 1 with
     * a null bean and the weather renders without quality data.
     */
    public class GetWeatherTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... voids) {
            logShow("GetWeatherTask:doInBackground");
            try {
                CurWeatherBean curWeatherBean =
                        WeatherDefine.getInstance().getCurWeatherBean(cityNumber);
                WeatherDefine.WeatherBean weatherBean =
                        WeatherDefine.getInstance().getWeatherBean(cityNumber);
                List<Weather40DayData> list =
                        WeatherDefine.getInstance().getFourtydayBean(cityNumber);
                WeatherWarning[] warnings =
                        WeatherDefine.getInstance().getWeatherWarning(cityNumber);
                // Assigned on the background thread and read by the handler on the main thread
                // after message 1; if an earlier call throws, weatherData keeps its previous
                // value.
                weatherData = new WeatherBean();
                weatherData.weather_sk = curWeatherBean;
                weatherData.weather_day = weatherBean;
                weatherData.weather_day40 = list;
                weatherData.warnings = warnings;

                try {
                    JSWeatherBean jsWeatherBean = WeatherDefine.getInstance().getJSWeatherBean(cityNumber);
                    if (jsWeatherBean != null) {
                        if (jsWeatherBean.result != null) {
                            List<LifeIndex> indecies = new ArrayList<>();
                            // Each quality life index is mapped field by field (iname to name,
                            // ivalue to target, detail to desc). The result replaces the life
                            // indexes from weather_day, so initUI shows these instead.
                            for (JSWeatherBean.Weather.LifeIndex index : jsWeatherBean.result.index) {
                                LifeIndex lifeIndex = new LifeIndex();
                                lifeIndex.name = index.iname;
                                lifeIndex.target = index.ivalue;
                                lifeIndex.desc = index.detail;
                                indecies.add(lifeIndex);
                            }
                            weatherData.weather_day.life_index = indecies;
                        }
                    }
                    // The message carries the whole quality bean, which the handler uploads and
                    // then attaches as js_weather.
                    Message message2 = new Message();
                    message2.what = 1;
                    message2.obj = jsWeatherBean;
                    myHandler.sendMessage(message2);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message2 = new Message();
                    message2.what = 1;
                    message2.obj = null;
                    myHandler.sendMessage(message2);

                    logShow("2Exception:" + e.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                logShow("Exception:" + e.getMessage());
                Message message3 = new Message();
                message3.what = 2;
                message3.obj = null;
                myHandler.sendMessage(message3);
            }

            return null;
        }

    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that constructs the
     * fragment; the tasks' messages are handled there. Codes: 1 fresh live data, 2 live fetch
     * failed, 3 channel names, 4 news list.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    JSWeatherBean jsWeatherBean = (JSWeatherBean) msg.obj;
                    // Uploads before js_weather is attached, so the weather JSON and the quality
                    // JSON travel separately, matching the A_data and B_data split that
                    // getWeatherBean decodes.
                    uploadWeather(weatherData, jsWeatherBean);
                    if (jsWeatherBean != null) {
                        weatherData.js_weather = jsWeatherBean.result;
                    }
                    if (weatherData.weather_sk != null) {
                        SpDefine.saveMyCity(weatherData.weather_sk);
                    }
                    initUI();
                    tvHttpInfo.setVisibility(View.GONE);
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh(true);
                    }
                    break;
                case 2:
                    // Falls back to the cached copy parsed in getWeatherBean, even a stale one;
                    // with nothing cached, only the error line is shown.
                    if (oldWeatherData != null) {
                        weatherData = oldWeatherData;
                        if (weatherData.weather_sk != null) {
                            SpDefine.saveMyCity(weatherData.weather_sk);
                        }
                        initUI();
                    } else {
                        tvHttpInfo.setVisibility(View.VISIBLE);
                    }
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh(true);
                    }
                    break;
                case 3:
                    NewTypeBean newTypeBean = (NewTypeBean) msg.obj;
                    // Passes the channel names on to initTabLayout, which selects the first and
                    // starts its fetch.
                    List<String> list = newTypeBean.getResult();
                    initTabLayout(list);
                    break;

                case 4:

                    NewsBean newsBean = (NewsBean) msg.obj;
                    // Replaces newsList before initNewInfo binds it, so item clicks index into the
                    // new list.
                    newsList = newsBean.getResult().getList();
                    initNewInfo();
                    break;
            }
            super.handleMessage(msg);

        }
    };

    /**
     * Serialises the live data with Gson, using an empty string for a missing part, and sends both
     * parts Base64 encoded for this city. Every callback is empty, so an upload failure has no
     * effect on the screen.
     */
    private void uploadWeather(WeatherBean weatherBean, JSWeatherBean quality) {
        Gson gson = new Gson();
        String weatherJson = "";
        String qualityInfo = "";
        if (weatherBean != null) {
            weatherJson = gson.toJson(weatherBean);
        }
        if (quality != null) {
            qualityInfo = gson.toJson(quality);
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android, so the Chinese
        // text survives the round trip through getWeatherBean's decode.
        HttpDefine.uploadWeather(cityNumber, Base64.encodeToString(weatherJson.getBytes(), Base64.DEFAULT), Base64.encodeToString(qualityInfo.getBytes(), Base64.DEFAULT), new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean data) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * The engine initialises asynchronously; until the callback reports success, isToSpeech stays
     * false and voice clicks only toast. On failure the speaker icon is hidden for good.
     */
    private void initTTS() {
        mTextToSpeech = new TextToSpeech(mContext, i -> {

                    //TextToSpeech.ERROR 失败
                    //TextToSpeech.SUCCESS 成功
                    if (i == TextToSpeech.SUCCESS) {
                        //设置音调和语速
                        mTextToSpeech.setPitch(0.8f);//语调，1为正常
                        // Pitch 0.8 and rate 0.9 make speech slightly lower and slower than the
                        // 1.0 defaults.
                        mTextToSpeech.setSpeechRate(0.9f);//语速

                        //开启播放进度监听
                        mTextToSpeech.setOnUtteranceProgressListener(new TtsProgress());
                        //检查语言支持
                        int resultUS = mTextToSpeech.setLanguage(Locale.US);// 英文发音
                        // setLanguage is called twice and the later call wins, so Simplified
                        // Chinese is the active language; both results are only logged.
                        int resultCH = mTextToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);//中文发音
                        Log.i("zhh_tts","US支持否？--》" + (resultUS == TextToSpeech.LANG_MISSING_DATA ||
                                        resultUS == TextToSpeech.LANG_NOT_SUPPORTED) +
                                "\nzh-CN支持否》--》" + (resultCH == TextToSpeech.LANG_MISSING_DATA ||
                                resultCH == TextToSpeech.LANG_NOT_SUPPORTED));
                        isToSpeech = true;
                    } else {
                        Log.e("哈哈", "不支持语音");
                        isToSpeech = false;
                        ivVoice.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * The speaker icon and the playing animation share one handler, so tapping either toggles
     * speech. The other cases open the detail, quality and 40-day pages, or switch between the
     * 15-day list and the trend curve.
     */
    @OnClick({R.id.ll_nowWeather, R.id.ll_40_weather, R.id.tv_cur_quality, R.id.iv_Voice, R.id.gifView, R.id.tv_15_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Voice:
            case R.id.gifView:

                if (!isToSpeech) {
                    MyAppUtil.showCenterToast("语音加载失败,请稍后重试");
                    return;
                } else {
                    // Stopping resets the icons here directly; the onDone callback in TtsProgress
                    // is not relied on after stop.
                    if (mTextToSpeech.isSpeaking()) {
                        mTextToSpeech.stop();
                        ivVoice.setVisibility(View.VISIBLE);
                        gifView.setVisibility(View.GONE);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        // The utterance id in the params map lets TtsProgress get onStart and
                        // onDone for this speech. QUEUE_FLUSH drops anything still queued and
                        // speaks the current notice text.
                        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "333");
                        mTextToSpeech.speak(tvNotice.getText().toString().trim(), TextToSpeech.QUEUE_FLUSH, map);
                    }
                }
                break;
            case R.id.ll_nowWeather:
            case R.id.tv_cur_quality:
                // Dereferences weatherData and its weather_day, so this needs a loaded
                // weatherData; the life text is taken from the view rather than from the data.
                startActivity(new Intent(getActivity(), WeatherDetailActivity.class)
                        .putExtra("jsweatherData", weatherData.js_weather)
                        .putExtra("CurWeatherBean", weatherData.weather_sk)
                        .putExtra("startTime", weatherData.weather_day.daytime.sun)
                        .putExtra("endTime", weatherData.weather_day.night.sun)
                        .putExtra("lifeInfo", tvLifeInfo.getText().toString().trim())
                );
                break;
            case R.id.ll_40_weather:
                startActivity(new Intent(getActivity(), Weather40Activity.class).putExtra("CurWeatherBean", weatherData.weather_sk));
                break;
            case R.id.tv_15_list:
                // Toggles between list and curve and sets the label to name the view a further tap
                // will switch to.
                if (recycler_15day.getVisibility() == View.VISIBLE) {
                    recycler_15day.setVisibility(View.GONE);
                    weatherView.setVisibility(View.VISIBLE);
                    tv_15_list.setText("天气列表");
                } else {
                    recycler_15day.setVisibility(View.VISIBLE);
                    weatherView.setVisibility(View.GONE);
                    tv_15_list.setText("天气趋势");
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Speech is stopped whenever the fragment stops, with the icons reset by hand as in the
        // click handler.
        if (mTextToSpeech.isSpeaking()) {
            mTextToSpeech.stop();
            ivVoice.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks for null before use, unlike onStop, and resets the icons the same way.
        if (mTextToSpeech != null && mTextToSpeech.isSpeaking()) {
            mTextToSpeech.stop();
            ivVoice.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOtherWeather(MessageEvent event) {
        if (event != null && event.data.equals("stop_voice")) {
            if (mTextToSpeech.isSpeaking()) {
                mTextToSpeech.stop();
                ivVoice.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.GONE);
            }
        }
        if (event != null && event.data.equals("get_star")) {
            initStar();
        }
    }

    /**
     * Reads the cached horoscope from SpDefine. The card is shown only when today's summary is
     * non-empty and the switch checked by MyAppUtil.isSwtOpen is open; otherwise it is hidden and
     * nothing else is filled in. The picture value is parsed as an integer resource id for Glide.
     */
    private void initStar() {
        StarDetailBean.ResultBean bean = SpDefine.getStarList();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getToday().getPresummary()) && MyAppUtil.isSwtOpen("S2871455")) {
                llStar.setVisibility(View.VISIBLE);
            } else {
                llStar.setVisibility(View.GONE);
                return;
            }
            tvAstroname.setText(bean.getAstroname());
            tvStarDate.setText(bean.getDate());
            Glide.with(getActivity()).load(Integer.valueOf(bean.getPic())).into(ivAstrPic);
            tvStarToday.setText(bean.getToday().getPresummary());
            llStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page for this sign in mode 1, without a transition
                    // animation.
                    startActivity(new Intent(getActivity(), StarDetailActivity.class)
                            .putExtra("astroid", bean.getAstroid()).putExtra("type", 1)
                    );
                    getActivity().overridePendingTransition(0, 0);
                }
            });

        } else {
            llStar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the scroll-opened news screen; only result code 2 re-arms the scroll
        // trigger, so other results leave it switched off.
        if (requestCode == 1 && resultCode == 2) {
            isflag = false;
        }
    }

    private int getMinHourTemp(List<HourInfoBean> data) {
        if (data == null || data.size() == 0) {
            return 0;
        }
        List<HourInfoBean> sortedList = new ArrayList<>(data);
        Collections.sort(sortedList, (o1, o2) -> getTemp(o1.temp + "") - getTemp(o2.temp + ""));
        return getTemp(sortedList.get(0).temp + "");
    }

    private int getMaxHourTemp(List<HourInfoBean> data) {
        if (data == null || data.size() == 0) {
            return 0;
        }
        List<HourInfoBean> sortedList = new ArrayList<>(data);
        Collections.sort(sortedList, (o1, o2) -> getTemp(o2.temp + "") - getTemp(o1.temp + ""));
        return getTemp(sortedList.get(0).temp + "");
    }

    private int getMaxMinDayTemp(List<Weather40DayData> data) {
        if (data == null || data.size() == 0) {
            return 0;
        }
        List<Weather40DayData> sortedList = new ArrayList<>(data);
        Collections.sort(sortedList, (o1, o2) -> getTemp(o1.max + "") - getTemp(o2.max + ""));
        return getTemp(sortedList.get(0).max + "");
    }

    private int getMaxMaxDayTemp(List<Weather40DayData> data) {
        if (data == null || data.size() == 0) {
            return 0;
        }
        List<Weather40DayData> sortedList = new ArrayList<>(data);
        Collections.sort(sortedList, (o1, o2) -> getTemp(o2.max + "") - getTemp(o1.max + ""));
        return getTemp(sortedList.get(0).max + "");
    }

    private int getMinMinDayTemp(List<Weather40DayData> data) {
        if (data == null || data.size() == 0) {
            return 0;
        }
        List<Weather40DayData> sortedList = new ArrayList<>(data);
        Collections.sort(sortedList, (o1, o2) -> getTemp(o1.min + "") - getTemp(o2.min + ""));
        return getTemp(sortedList.get(0).min + "");
    }

    private int getMinMaxDayTemp(List<Weather40DayData> data) {
        if (data == null || data.size() == 0) {
            return 0;
        }
        List<Weather40DayData> sortedList = new ArrayList<>(data);
        Collections.sort(sortedList, (o1, o2) -> getTemp(o2.min + "") - getTemp(o1.min + ""));
        return getTemp(sortedList.get(0).min + "");
    }

    private int getTemp(String temp) {
        if (Utils.isNotEmpty(temp)) {
            try {
                return Integer.parseInt(temp);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    // 在相邻两个小时数据之间插入两条补全数据
    private List<HourInfoBean> getHourInfos(List<HourInfoBean> weather_day24) {
        List<HourInfoBean> newList = new ArrayList<>();
        for (int i = 0; i < weather_day24.size(); i++) {
            if ((i + 1) < weather_day24.size()) {
                HourInfoBean h1 = weather_day24.get(i);
                HourInfoBean h2 = weather_day24.get(i + 1);
                HourInfoBean h3 = getNewHourInfo1(h1);
                HourInfoBean h4 = getNewHourInfo2(h3, h2);
                if (!newList.contains(h1)) {
                    newList.add(h1);
                }
                if (!newList.contains(h3)) {
                    newList.add(h3);
                }
                if (!newList.contains(h4)) {
                    newList.add(h4);
                }
                if (!newList.contains(h2)) {

                    if (i + 2 != weather_day24.size()) {
                        newList.add(h2);
                    }
                }
            }

        }
        return newList;
    }

    /**
     * Filler for the hour after h1, copying all of h1's values; the hour wraps at midnight, so
     * "09:00" becomes "10:00" and "23:00" becomes "00:00". hour must start with two digits.
     */
    private HourInfoBean getNewHourInfo1(HourInfoBean h1) {
        HourInfoBean h3 = new HourInfoBean();
        if (Integer.parseInt(h1.hour.substring(0, 2)) < 23) {
            h3.hour = get2String(Integer.parseInt(h1.hour.substring(0, 2)) + 1) + ":00";
        } else {
            h3.hour = "00:00";
        }
        h3.temp = h1.temp;
        h3.weather = h1.weather;
        h3.weatherIcon = h1.weatherIcon;
        h3.wind = h1.wind;
        h3.wind_level = h1.wind_level;
        return h3;
    }

    /**
     * Filler for the hour after h3, taking its weather and wind from h2. Its temperature is one
     * below the higher of the two when they differ by more than one, and h2's otherwise: h3 20 and
     * h2 25 give 24, h3 25 and h2 20 give 24, and h3 20 and h2 21 give 21.
     */
    private HourInfoBean getNewHourInfo2(HourInfoBean h3, HourInfoBean h2) {
        HourInfoBean h4 = new HourInfoBean();
        if (Integer.parseInt(h3.hour.substring(0, 2)) < 23) {
            h4.hour = get2String(Integer.parseInt(h3.hour.substring(0, 2)) + 1) + ":00";
        } else {
            h4.hour = "00:00";
        }
        if (h2.temp > h3.temp) {
            //h2的温度比较高
            int h2Chaju = h2.temp - h3.temp;
            if (h2Chaju > 1) {
                h4.temp = h2.temp - 1;
            } else {
                h4.temp = h2.temp;
            }
        } else {
            //h3的温度比较高
            int h3Chaju = h3.temp - h2.temp;
            if (h3Chaju > 1) {
                h4.temp = h3.temp - 1;
            } else {
                h4.temp = h2.temp;
            }
        }

        h4.weather = h2.weather;
        h4.weatherIcon = h2.weatherIcon;
        h4.wind = h2.wind;
        h4.wind_level = h2.wind_level;
        return h4;
    }


    /**
     * Pads single digits to two places for the hour labels, so 7 gives "07" and 12 gives "12".
     */
    private String get2String(int num) {
        if (num < 10) {
            return ("0" + num);
        } else {
            return ("" + num);
        }
    }
}
