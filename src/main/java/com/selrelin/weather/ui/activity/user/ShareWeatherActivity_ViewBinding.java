/*
 * Connects ShareWeatherActivity to its layout: each text view, the background container and the
 * share button are looked up by id and written into the activity's fields. Only the share button
 * gets a click listener, which forwards to onViewClicked. unbind clears the fields and that
 * listener.
 */
package com.selrelin.weather.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;

public class ShareWeatherActivity_ViewBinding implements Unbinder {
  private ShareWeatherActivity target;

  private View ivShareFriendView;

  public ShareWeatherActivity_ViewBinding(ShareWeatherActivity target) {
    // The decor view is used as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWeatherActivity_ViewBinding(final ShareWeatherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if its id is missing or the
    // view has a different type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_dateDay, "field 'tvDateDay'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.tvCurWd = Utils.findRequiredViewAsType(source, R.id.tv_cur_wd, "field 'tvCurWd'", TextView.class);
    target.tvCurWeather = Utils.findRequiredViewAsType(source, R.id.tv_cur_weather, "field 'tvCurWeather'", TextView.class);
    target.tvCurFx = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx, "field 'tvCurFx'", TextView.class);
    target.tvCurFxDj = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx_dj, "field 'tvCurFxDj'", TextView.class);
    target.tvCurSd = Utils.findRequiredViewAsType(source, R.id.tv_cur_sd, "field 'tvCurSd'", TextView.class);
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    // The share button is looked up as a plain View first, so the same reference can hold the
    // listener and later be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.iv_shareFriend, "field 'ivShareFriend' and method 'onViewClicked'");
    target.ivShareFriend = Utils.castView(view, R.id.iv_shareFriend, "field 'ivShareFriend'", PressedTextView.class);
    ivShareFriendView = view;
    // Repeat clicks that come before the first one is handled are ignored, so one tap cannot start
    // two permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWeatherActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvDateDay = null;
    target.tvLunar = null;
    target.tvCurWd = null;
    target.tvCurWeather = null;
    target.tvCurFx = null;
    target.tvCurFxDj = null;
    target.tvCurSd = null;
    target.llBackground = null;
    target.ivShareFriend = null;

    // Removing the listener breaks the share button's reference back to the activity.
    ivShareFriendView.setOnClickListener(null);
    ivShareFriendView = null;
  }
}
