/*
 * Connects a WeatherPagerNewFragment to its inflated layout. The constructor looks up the city
 * label, ViewPager, CircleIndicator and background image by resource id and writes them into the
 * fragment's fields. It also sends clicks on the city label, share icon and add-city icon to the
 * fragment's single onViewClicked handler. unbind undoes all of this and may run only once.
 */
package com.selrelin.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

import me.relex.circleindicator.CircleIndicator;

public class WeatherPagerNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private WeatherPagerNewFragment target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners; the share
   * and add-city views have no matching field on the fragment.
   */
  private View cityView;

  private View shareWeatherView;

  private View addCityView;

  @UiThread
  public WeatherPagerNewFragment_ViewBinding(final WeatherPagerNewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCityText' and method 'onViewClicked'");
    target.mCityText = Utils.castView(view, R.id.tv_city, "field 'mCityText'", TextView.class);
    cityView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched. All three listeners pass the clicked view, so one handler serves all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shareWeather, "method 'onViewClicked'");
    shareWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addCity, "method 'onViewClicked'");
    addCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherPagerNewFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityText = null;
    target.viewpager = null;
    target.indicator = null;
    target.rlBg = null;

    cityView.setOnClickListener(null);
    cityView = null;
    shareWeatherView.setOnClickListener(null);
    shareWeatherView = null;
    addCityView.setOnClickListener(null);
    addCityView = null;
  }
}
