/*
 * Connects a WeatherFragment to its inflated layout. The constructor finds each required view
 * under the source view, casts it to the declared widget type and stores it in the fragment's
 * field. It also puts debounced click listeners on the city text and the date row, and both
 * forward to the fragment's onViewClicked. unbind undoes this: it drops the target reference, sets
 * each of those fields back to null and detaches both listeners. unbind works once after
 * construction; a second call throws IllegalStateException.
 */
package com.selrelin.weather.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.view.HorizontalRecyclerView;

/**
 * Implements Unbinder, so the fragment can hold only the interface and call unbind when its views
 * go away.
 */
public class WeatherFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null and later uses that null as
     * the "already cleared" marker.
     */
    private WeatherFragment target;
    /**
     * Keeps the raw city text view so unbind can still remove its click listener after the
     * fragment's mCityText field has been nulled.
     */
    private View view2131296871;
    /**
     * The date row has no field on the fragment, so this reference is the only handle unbind has
     * for detaching its listener.
     */
    private View view2131296556;

    /**
     * source must be the root of the fragment's inflated layout, because every lookup below
     * searches by id inside it.
     */
    public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws IllegalStateException if the id is missing or the view is of another
        // type. The quoted description names the field in that message, so a layout change fails
        // here at bind time rather than later as a null.
        target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mBgLayout'", ImageView.class);
        // The city text needs both a field and a listener, so finding and casting are separate
        // steps. The uncast view is kept for the listener and the cast one is stored in the field.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCityText' and method 'onViewClicked'");
        target.mCityText = Utils.castView(view, R.id.tv_city, "field 'mCityText'", TextView.class);
        view2131296871 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDayText = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayText'", TextView.class);
        target.mMonthText = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthText'", TextView.class);
        target.mLunarText = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mLunarText'", TextView.class);
        target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", PressedTextView.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        target.rl_mainAll = Utils.findRequiredViewAsType(source, R.id.rl_mainAll, "field 'rl_mainAll'", RelativeLayout.class);
        target.tv_cur_wd = Utils.findRequiredViewAsType(source, R.id.tv_cur_wd, "field 'tv_cur_wd'", TextView.class);
        target.tv_cur_fx = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx, "field 'tv_cur_fx'", TextView.class);
        target.tv_cur_fx_dj = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx_dj, "field 'tv_cur_fx_dj'", TextView.class);
        target.tv_cur_sd = Utils.findRequiredViewAsType(source, R.id.tv_cur_sd, "field 'tv_cur_sd'", TextView.class);
        target.tv_cur_quality = Utils.findRequiredViewAsType(source, R.id.tv_cur_quality, "field 'tv_cur_quality'", TextView.class);
        target.tv_cur_weather = Utils.findRequiredViewAsType(source, R.id.tv_cur_weather, "field 'tv_cur_weather'", TextView.class);
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.iv_today_weather = Utils.findRequiredViewAsType(source, R.id.iv_today_weather, "field 'iv_today_weather'", ImageView.class);
        target.iv_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_weather, "field 'iv_tomorrow_weather'", ImageView.class);
        target.tv_today_wd = Utils.findRequiredViewAsType(source, R.id.tv_today_wd, "field 'tv_today_wd'", TextView.class);
        target.tv_today_weather = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'tv_today_weather'", TextView.class);
        target.tv_tomorrow_wd = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_wd, "field 'tv_tomorrow_wd'", TextView.class);
        target.tv_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_weather, "field 'tv_tomorrow_weather'", TextView.class);
        target.tv_rc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tv_rc'", TextView.class);
        target.tv_rl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tv_rl'", TextView.class);
        // The cast checks against the app's HorizontalRecyclerView subclass, so the layout must
        // declare that exact class for recycler_24, not a plain RecyclerView.
        target.recycler_24 = Utils.findRequiredViewAsType(source, R.id.recycler_24, "field 'recycler_24'", HorizontalRecyclerView.class);
        target.recycler_15day = Utils.findRequiredViewAsType(source, R.id.recycler_15day, "field 'recycler_15day'", RecyclerView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.recyclerView_life = Utils.findRequiredViewAsType(source, R.id.recyclerView_life, "field 'recyclerView_life'", RecyclerView.class);
        target.tv_pm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tv_pm10'", TextView.class);
        target.tv_pm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tv_pm25'", TextView.class);
        target.tv_NO2 = Utils.findRequiredViewAsType(source, R.id.tv_NO2, "field 'tv_NO2'", TextView.class);
        target.tv_api = Utils.findRequiredViewAsType(source, R.id.tv_api, "field 'tv_api'", TextView.class);
        target.tv_SO2 = Utils.findRequiredViewAsType(source, R.id.tv_SO2, "field 'tv_SO2'", TextView.class);
        target.tv_O3 = Utils.findRequiredViewAsType(source, R.id.tv_O3, "field 'tv_O3'", TextView.class);
        target.tv_CO = Utils.findRequiredViewAsType(source, R.id.tv_CO, "field 'tv_CO'", TextView.class);
        target.tv_rain = Utils.findRequiredViewAsType(source, R.id.tv_rain, "field 'tv_rain'", TextView.class);
        target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
        target.tv_aqi_pm25 = Utils.findRequiredViewAsType(source, R.id.tv_aqi_pm25, "field 'tv_aqi_pm25'", TextView.class);
        target.tv_wse = Utils.findRequiredViewAsType(source, R.id.tv_wse, "field 'tv_wse'", TextView.class);
        target.tv_WD = Utils.findRequiredViewAsType(source, R.id.tv_WD, "field 'tv_WD'", TextView.class);
        target.tv_aqi = Utils.findRequiredViewAsType(source, R.id.tv_aqi, "field 'tv_aqi'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The date row is bound only for its click handler. Its description mentions just the
        // method, so a missing view is reported against onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeatherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgLayout = null;
        target.mCityText = null;
        target.mDayText = null;
        target.mMonthText = null;
        target.mLunarText = null;
        target.tv_gift = null;
        target.ll_bg = null;
        target.rl_mainAll = null;
        target.tv_cur_wd = null;
        target.tv_cur_fx = null;
        target.tv_cur_fx_dj = null;
        target.tv_cur_sd = null;
        target.tv_cur_quality = null;
        target.tv_cur_weather = null;
        target.tv_max = null;
        target.tv_notice = null;
        target.iv_today_weather = null;
        target.iv_tomorrow_weather = null;
        target.tv_today_wd = null;
        target.tv_today_weather = null;
        target.tv_tomorrow_wd = null;
        target.tv_tomorrow_weather = null;
        target.tv_rc = null;
        target.tv_rl = null;
        target.recycler_24 = null;
        target.recycler_15day = null;
        target.tv_more = null;
        target.recyclerView_life = null;
        target.tv_pm10 = null;
        target.tv_pm25 = null;
        target.tv_NO2 = null;
        target.tv_api = null;
        target.tv_SO2 = null;
        target.tv_O3 = null;
        target.tv_CO = null;
        target.tv_rain = null;
        target.tv_sd = null;
        target.tv_aqi_pm25 = null;
        target.tv_wse = null;
        target.tv_WD = null;
        target.tv_aqi = null;
        target.refreshLayout = null;

        // The listeners are removed through this class's own view references, because nulling the
        // fragment's fields does not detach anything from the views themselves.
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
    }
}
