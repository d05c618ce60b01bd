/*
 * Binds weatherNewFragment's main weather screen. The constructor looks up 64 views by resource id
 * and writes them into the fragment's fields. Six of them get debounced click listeners that all
 * call the fragment's onViewClicked with the clicked view: the air-quality label, the 15-day list
 * link, the current-weather row, the 40-day row, the voice icon and the GIF view. unbind nulls
 * every bound field and detaches the six listeners; a second call throws.
 */
package com.selrelin.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.view.HorizontalRecyclerView;
import com.selrelin.weather.view.chat.day.WeatherView;
import com.selrelin.weather.view.chat.hour.HourWeatherView;

import pl.droidsonroids.gif.GifImageView;

public class weatherNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind nulls it first so a repeated call is detected.
   */
  private weatherNewFragment target;

  /**
   * The six clickable views are held here only so unbind can remove their listeners. gifImageView
   * holds the view that is also bound to the fragment's gifView field.
   */
  private View curQualityView;

  private View list15View;

  private View nowWeatherView;

  private View ll40WeatherView;

  private View voiceView;

  private View gifImageView;

  @UiThread
  public weatherNewFragment_ViewBinding(final weatherNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is not an instance of the
    // requested class, so the layout must provide every id below with a matching type.
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayText'", TextView.class);
    target.mMonthText = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthText'", TextView.class);
    target.mLunarText = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mLunarText'", TextView.class);
    // The type comes from the class argument, not the name: ll_bg is bound as an ImageView.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", ImageView.class);
    target.rl_mainAll = Utils.findRequiredViewAsType(source, R.id.rl_mainAll, "field 'rl_mainAll'", RelativeLayout.class);
    target.tvCurWd = Utils.findRequiredViewAsType(source, R.id.tv_cur_wd, "field 'tvCurWd'", TextView.class);
    target.tvCurFx = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx, "field 'tvCurFx'", TextView.class);
    target.tvCurFxDj = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx_dj, "field 'tvCurFxDj'", TextView.class);
    target.tvCurSd = Utils.findRequiredViewAsType(source, R.id.tv_cur_sd, "field 'tvCurSd'", TextView.class);
    // The description names both the field and onViewClicked, so a missing view reports both uses
    // in its error.
    view = Utils.findRequiredView(source, R.id.tv_cur_quality, "field 'tvCurQuality' and method 'onViewClicked'");
    target.tvCurQuality = Utils.castView(view, R.id.tv_cur_quality, "field 'tvCurQuality'", TextView.class);
    curQualityView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurWeather = Utils.findRequiredViewAsType(source, R.id.tv_cur_weather, "field 'tvCurWeather'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.iv_today_weather = Utils.findRequiredViewAsType(source, R.id.iv_today_weather, "field 'iv_today_weather'", ImageView.class);
    target.iv_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_weather, "field 'iv_tomorrow_weather'", ImageView.class);
    target.tv_today_wd = Utils.findRequiredViewAsType(source, R.id.tv_today_wd, "field 'tv_today_wd'", TextView.class);
    target.tv_today_weather = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'tv_today_weather'", TextView.class);
    target.tv_today_weather2 = Utils.findRequiredViewAsType(source, R.id.tv_today_weather2, "field 'tv_today_weather2'", TextView.class);
    target.tv_tomorrow_wd = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_wd, "field 'tv_tomorrow_wd'", TextView.class);
    target.tv_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_weather, "field 'tv_tomorrow_weather'", TextView.class);
    target.tv_rc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tv_rc'", TextView.class);
    target.tv_rl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tv_rl'", TextView.class);
    // recycler24 and recyclerViewType are bound as HorizontalRecyclerView. A plain RecyclerView at
    // those ids fails the cast, while the 15-day, life and news lists accept any RecyclerView.
    target.recycler24 = Utils.findRequiredViewAsType(source, R.id.recycler_24, "field 'recycler24'", HorizontalRecyclerView.class);
    target.recycler_15day = Utils.findRequiredViewAsType(source, R.id.recycler_15day, "field 'recycler_15day'", RecyclerView.class);
    target.recyclerView_life = Utils.findRequiredViewAsType(source, R.id.recyclerView_life, "field 'recyclerView_life'", RecyclerView.class);
    // refreshLayout must be a SmartRefreshLayout, and myNestedScrollview below must be a
    // NestedScrollView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These four ids are also used by weatherDetailFragment's layout. Each binding searches only
    // its own source view, so the lookups do not interfere.
    target.tvLunar2 = Utils.findRequiredViewAsType(source, R.id.tv_lunar2, "field 'tvLunar2'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvMonthDayweek = Utils.findRequiredViewAsType(source, R.id.tv_monthDayweek, "field 'tvMonthDayweek'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.tvHttpInfo = Utils.findRequiredViewAsType(source, R.id.tv_httpInfo, "field 'tvHttpInfo'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", ImageView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", HorizontalRecyclerView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.myNestedScrollview = Utils.findRequiredViewAsType(source, R.id.myNestedScrollview, "field 'myNestedScrollview'", NestedScrollView.class);
    target.tvLifeName = Utils.findRequiredViewAsType(source, R.id.tv_lifeName, "field 'tvLifeName'", TextView.class);
    target.tvLifeInfo = Utils.findRequiredViewAsType(source, R.id.tv_lifeInfo, "field 'tvLifeInfo'", TextView.class);
    // The day and hour chart views must be WeatherView and HourWeatherView or subclasses of them.
    target.weatherView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'weatherView'", WeatherView.class);
    target.weatherHourView = Utils.findRequiredViewAsType(source, R.id.weather_hour_view, "field 'weatherHourView'", HourWeatherView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llLife = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'llLife'", LinearLayout.class);
    target.mFlContainer1 = Utils.findRequiredViewAsType(source, R.id.m_flContainer1, "field 'mFlContainer1'", FrameLayout.class);
    // view1 to view4 use findRequiredView without a cast, so any View type is accepted. They are
    // looked up in turn with the four FrameLayout containers.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.mFlContainer2 = Utils.findRequiredViewAsType(source, R.id.m_flContainer2, "field 'mFlContainer2'", FrameLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mFlContainer3 = Utils.findRequiredViewAsType(source, R.id.m_flContainer3, "field 'mFlContainer3'", FrameLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.mFlContainer4 = Utils.findRequiredViewAsType(source, R.id.m_flContainer4, "field 'mFlContainer4'", FrameLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // tv_15_list follows the same pattern as tv_cur_quality: one lookup, a typed cast into the
    // fragment field, a saved reference and a listener.
    view = Utils.findRequiredView(source, R.id.tv_15_list, "field 'tv_15_list' and method 'onViewClicked'");
    target.tv_15_list = Utils.castView(view, R.id.tv_15_list, "field 'tv_15_list'", TextView.class);
    list15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole LinearLayout is the click target here, not a single child view.
    view = Utils.findRequiredView(source, R.id.ll_nowWeather, "field 'llNowWeather' and method 'onViewClicked'");
    target.llNowWeather = Utils.castView(view, R.id.ll_nowWeather, "field 'llNowWeather'", LinearLayout.class);
    nowWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRainNum = Utils.findRequiredViewAsType(source, R.id.tv_rain_num, "field 'tvRainNum'", TextView.class);
    // The three rain-date labels must be PressedTextView instances from the imported widget
    // package, not plain TextViews.
    target.tvRainDate1 = Utils.findRequiredViewAsType(source, R.id.tv_rain_date_1, "field 'tvRainDate1'", PressedTextView.class);
    target.tvRainDate2 = Utils.findRequiredViewAsType(source, R.id.tv_rain_date_2, "field 'tvRainDate2'", PressedTextView.class);
    target.tvRainDate3 = Utils.findRequiredViewAsType(source, R.id.tv_rain_date_3, "field 'tvRainDate3'", PressedTextView.class);
    // Like the current-weather row, the 40-day section is bound as a LinearLayout and is clickable
    // as a whole.
    view = Utils.findRequiredView(source, R.id.ll_40_weather, "field 'll40Weather' and method 'onViewClicked'");
    target.ll40Weather = Utils.castView(view, R.id.ll_40_weather, "field 'll40Weather'", LinearLayout.class);
    ll40WeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Voice, "field 'ivVoice' and method 'onViewClicked'");
    // ivVoice is cast to PressedImageView, which is stricter than ImageView, so a plain ImageView
    // at iv_Voice fails the cast.
    target.ivVoice = Utils.castView(view, R.id.iv_Voice, "field 'ivVoice'", PressedImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gifView, "field 'gifView' and method 'onViewClicked'");
    // gifView must be a GifImageView. Its saved reference goes into gifImageView, not a field
    // named after the id.
    target.gifView = Utils.castView(view, R.id.gifView, "field 'gifView'", GifImageView.class);
    gifImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six views get no listener, so this class does not route clicks on them.
    target.tvFunnyMore = Utils.findRequiredViewAsType(source, R.id.tv_funny_more, "field 'tvFunnyMore'", TextView.class);
    target.ivAstrPic = Utils.findRequiredViewAsType(source, R.id.iv_astrPic, "field 'ivAstrPic'", ImageView.class);
    target.tvAstroname = Utils.findRequiredViewAsType(source, R.id.tv_astroname, "field 'tvAstroname'", TextView.class);
    target.tvStarDate = Utils.findRequiredViewAsType(source, R.id.tv_star_date, "field 'tvStarDate'", TextView.class);
    target.tvStarToday = Utils.findRequiredViewAsType(source, R.id.tv_star_today, "field 'tvStarToday'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the method clear this.target first while still reaching the
    // fragment's fields.
    weatherNewFragment target = this.target;
    // The first call leaves target null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old view hierarchy. Fragment code
    // that reads these fields after unbind gets null.
    target.mDayText = null;
    target.mMonthText = null;
    target.mLunarText = null;
    target.ll_bg = null;
    target.rl_mainAll = null;
    target.tvCurWd = null;
    target.tvCurFx = null;
    target.tvCurFxDj = null;
    target.tvCurSd = null;
    target.tvCurQuality = null;
    target.tvCurWeather = null;
    target.tv_max = null;
    target.tvNotice = null;
    target.iv_today_weather = null;
    target.iv_tomorrow_weather = null;
    target.tv_today_wd = null;
    target.tv_today_weather = null;
    target.tv_today_weather2 = null;
    target.tv_tomorrow_wd = null;
    target.tv_tomorrow_weather = null;
    target.tv_rc = null;
    target.tv_rl = null;
    target.recycler24 = null;
    target.recycler_15day = null;
    target.recyclerView_life = null;
    target.refreshLayout = null;
    target.tvLunar2 = null;
    target.tvYi = null;
    target.tvMonthDayweek = null;
    target.tvJi = null;
    target.tvHttpInfo = null;
    target.rlBg = null;
    target.recyclerViewType = null;
    target.recyclerViewNews = null;
    target.myNestedScrollview = null;
    target.tvLifeName = null;
    target.tvLifeInfo = null;
    target.weatherView = null;
    target.weatherHourView = null;
    target.llDate = null;
    target.llLife = null;
    target.mFlContainer1 = null;
    target.view1 = null;
    target.mFlContainer2 = null;
    target.view2 = null;
    target.mFlContainer3 = null;
    target.view3 = null;
    target.mFlContainer4 = null;
    target.view4 = null;
    target.tv_15_list = null;
    target.llNowWeather = null;
    target.tvRainNum = null;
    target.tvRainDate1 = null;
    target.tvRainDate2 = null;
    target.tvRainDate3 = null;
    target.ll40Weather = null;
    target.ivVoice = null;
    target.gifView = null;
    target.tvFunnyMore = null;
    target.ivAstrPic = null;
    target.tvAstroname = null;
    target.tvStarDate = null;
    target.tvStarToday = null;
    target.llStar = null;

    // Listeners are removed through the saved references, because the matching fragment fields are
    // already null at this point. Each saved reference is then dropped as well.
    curQualityView.setOnClickListener(null);
    curQualityView = null;
    list15View.setOnClickListener(null);
    list15View = null;
    nowWeatherView.setOnClickListener(null);
    nowWeatherView = null;
    ll40WeatherView.setOnClickListener(null);
    ll40WeatherView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    gifImageView.setOnClickListener(null);
    gifImageView = null;
  }
}
