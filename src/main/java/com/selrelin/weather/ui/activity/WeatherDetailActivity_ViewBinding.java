/*
 * Binds WeatherDetailActivity's view fields from a source view by resource id, and routes taps on
 * the back area to the activity's onViewClicked. The back view is looked up once and used twice:
 * it is stored in the llMyBack field and receives a click listener. The binding keeps its own
 * reference to that view so unbind can detach the listener after clearing all the fields.
 */
package com.selrelin.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;
import com.selrelin.weather.view.SunAnimationView;

public class WeatherDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, null after unbind; a second unbind uses that null to fail.
   */
  private WeatherDetailActivity target;

  /**
   * The view that got the click listener, kept only so unbind can remove that listener.
   */
  private View view2131296568;

  @UiThread
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDetailActivity_ViewBinding(final WeatherDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is missing or the view has the wrong class. The
    // quoted text only feeds that error message.
    target.tvCurWd = Utils.findRequiredViewAsType(source, R.id.tv_cur_wd, "field 'tvCurWd'", TextView.class);
    target.ivTodayWeather = Utils.findRequiredViewAsType(source, R.id.iv_today_weather, "field 'ivTodayWeather'", ImageView.class);
    target.tvTodayWeather = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'tvTodayWeather'", TextView.class);
    target.tvWeatherInfo = Utils.findRequiredViewAsType(source, R.id.tv_weatherInfo, "field 'tvWeatherInfo'", TextView.class);
    target.tvWendu = Utils.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.tvZiwaixian = Utils.findRequiredViewAsType(source, R.id.tv_ziwaixian, "field 'tvZiwaixian'", TextView.class);
    target.tvSD = Utils.findRequiredViewAsType(source, R.id.tv_SD, "field 'tvSD'", TextView.class);
    target.tvWS = Utils.findRequiredViewAsType(source, R.id.tv_WS, "field 'tvWS'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
    target.tvNjd = Utils.findRequiredViewAsType(source, R.id.tv_njd, "field 'tvNjd'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.sunView = Utils.findRequiredViewAsType(source, R.id.sunView, "field 'sunView'", SunAnimationView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    // The back view is looked up and cast in two steps because it serves both as the llMyBack
    // field and as the click target. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    view2131296568 = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so finish is not triggered several times by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured constructor parameter, not this.target, so it still reaches the
        // activity until unbind removes the listener.
        target.onViewClicked();
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rlMyTitle = Utils.findRequiredViewAsType(source, R.id.rl_my_title, "field 'rlMyTitle'", RelativeLayout.class);
    target.ll_rc = Utils.findRequiredViewAsType(source, R.id.ll_rc, "field 'll_rc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException.
    target.tvCurWd = null;
    target.ivTodayWeather = null;
    target.tvTodayWeather = null;
    target.tvWeatherInfo = null;
    target.tvWendu = null;
    target.tvZiwaixian = null;
    target.tvSD = null;
    target.tvWS = null;
    target.tvPressure = null;
    target.tvNjd = null;
    target.tvStartTime = null;
    target.sunView = null;
    target.tvEndTime = null;
    target.llMyBack = null;
    target.tvCity = null;
    target.rlMyTitle = null;
    target.ll_rc = null;

    // Removing the listener drops its reference to the activity, and clearing the field finishes
    // the cleanup.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
