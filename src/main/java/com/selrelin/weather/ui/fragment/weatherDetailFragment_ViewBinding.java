/*
 * Binds the eleven views of weatherDetailFragment's layout to its fields by resource id and clears
 * them again. No click listeners are attached, so unbind only nulls fields.
 */
package com.selrelin.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrelin.weather.R;
import com.selrelin.weather.view.SunAnimationView;

public class weatherDetailFragment_ViewBinding implements Unbinder {
  private weatherDetailFragment target;

  @UiThread
  public weatherDetailFragment_ViewBinding(weatherDetailFragment target, View source) {
    this.target = target;

    target.tvLunar2 = Utils.findRequiredViewAsType(source, R.id.tv_lunar2, "field 'tvLunar2'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvMonthDayweek = Utils.findRequiredViewAsType(source, R.id.tv_monthDayweek, "field 'tvMonthDayweek'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.tvDayWeather = Utils.findRequiredViewAsType(source, R.id.tv_day_weather, "field 'tvDayWeather'", TextView.class);
    target.tvMinMax = Utils.findRequiredViewAsType(source, R.id.tv_min_max, "field 'tvMinMax'", TextView.class);
    target.tvHgl = Utils.findRequiredViewAsType(source, R.id.tv_hgl, "field 'tvHgl'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    // sunView must be a SunAnimationView, because initView calls startAnimator on it.
    target.sunView = Utils.findRequiredViewAsType(source, R.id.sunView, "field 'sunView'", SunAnimationView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.ivRichu = Utils.findRequiredViewAsType(source, R.id.iv_richu, "field 'ivRichu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    weatherDetailFragment target = this.target;
    // Repeated unbind calls throw instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tvLunar2 = null;
    target.tvYi = null;
    target.tvMonthDayweek = null;
    target.tvJi = null;
    target.tvDayWeather = null;
    target.tvMinMax = null;
    target.tvHgl = null;
    target.tvStartTime = null;
    target.sunView = null;
    target.tvEndTime = null;
    target.ivRichu = null;
  }
}
