/*
 * Binds WeatherQualityAllCityActivity's view fields from a source view by resource id, and routes
 * taps on the order control to onViewClicked. The tv_od view is both stored in the tvOd field and
 * given a debouncing click listener. The binding keeps that view so unbind can clear all nine
 * fields and then detach the listener.
 */
package com.selrelin.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class WeatherQualityAllCityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, null after unbind; a second unbind uses that null to fail.
   */
  private WeatherQualityAllCityActivity target;

  /**
   * The order-control view that got the listener, kept so unbind can remove it.
   */
  private View view2131296962;

  @UiThread
  public WeatherQualityAllCityActivity_ViewBinding(WeatherQualityAllCityActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherQualityAllCityActivity_ViewBinding(final WeatherQualityAllCityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the class does not match.
    target.tvBadApi = Utils.findRequiredViewAsType(source, R.id.tv_bad_api, "field 'tvBadApi'", TextView.class);
    target.tvBadCity = Utils.findRequiredViewAsType(source, R.id.tv_bad_city, "field 'tvBadCity'", TextView.class);
    target.tvGoodCity = Utils.findRequiredViewAsType(source, R.id.tv_good_city, "field 'tvGoodCity'", TextView.class);
    target.tvGoodApi = Utils.findRequiredViewAsType(source, R.id.tv_good_api, "field 'tvGoodApi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Looked up once and cast separately because this view is both the tvOd field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_od, "field 'tvOd' and method 'onViewClicked'");
    target.tvOd = Utils.castView(view, R.id.tv_od, "field 'tvOd'", TextView.class);
    view2131296962 = view;
    // Repeat taps arriving before the previous one is handled are dropped, so one quick double tap
    // does not reverse the list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityName, "field 'tvCityName'", TextView.class);
    target.tvCurQuality = Utils.findRequiredViewAsType(source, R.id.tv_cur_quality, "field 'tvCurQuality'", TextView.class);
    target.tvAqi = Utils.findRequiredViewAsType(source, R.id.tv_aqi, "field 'tvAqi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherQualityAllCityActivity target = this.target;
    // Repeat calls throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBadApi = null;
    target.tvBadCity = null;
    target.tvGoodCity = null;
    target.tvGoodApi = null;
    target.recyclerView = null;
    target.tvOd = null;
    target.tvCityName = null;
    target.tvCurQuality = null;
    target.tvAqi = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
