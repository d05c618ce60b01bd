/*
 * Binds Weather40Activity's view fields to the views in a source view, by resource id, and clears
 * them again on unbind. The constructor fills all seventeen fields in one pass, and unbind nulls
 * the same seventeen fields. The activity's other code can rely on these fields only between
 * construction and unbind.
 */
package com.selrelin.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.selrelin.weather.R;

public class Weather40Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null in unbind, and a second unbind
   * call uses that null to detect that it has already run.
   */
  private Weather40Activity target;

  @UiThread
  public Weather40Activity_ViewBinding(Weather40Activity target) {
    // Uses the window's decor view as the root to search. The activity's layout must already be
    // set, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Weather40Activity_ViewBinding(Weather40Activity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class. The quoted field description only goes into that error message.
    target.mYearMonthText = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mYearMonthText'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mImg1'", ImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mImg2'", ImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mImg3'", ImageView.class);
    target.mMonthDayText = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mMonthDayText'", TextView.class);
    target.mWeekText = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mWeekText'", TextView.class);
    target.mWeaImg = Utils.findRequiredViewAsType(source, R.id.iv_wea, "field 'mWeaImg'", ImageView.class);
    target.mTempText = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTempText'", TextView.class);
    target.mWeaText = Utils.findRequiredViewAsType(source, R.id.tv_wea, "field 'mWeaText'", TextView.class);
    target.mQualityText = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'mQualityText'", TextView.class);
    target.mBannerAd1 = Utils.findRequiredViewAsType(source, R.id.ad_banner1, "field 'mBannerAd1'", FrameLayout.class);
    target.llRl = Utils.findRequiredViewAsType(source, R.id.ll_rl, "field 'llRl'", LinearLayout.class);
    target.tvMonthDayLunar = Utils.findRequiredViewAsType(source, R.id.tv_month_day_lunar, "field 'tvMonthDayLunar'", TextView.class);
    target.tvYearLunar = Utils.findRequiredViewAsType(source, R.id.tv_year_lunar, "field 'tvYearLunar'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Weather40Activity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, using a local copy, so the state reads as unbound before the
    // fields are nulled.
    this.target = null;

    // Nulling each field means the activity no longer holds the views of its layout after
    // unbinding, and any later use of them throws NullPointerException.
    target.mYearMonthText = null;
    target.mCalendarView = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mMonthDayText = null;
    target.mWeekText = null;
    target.mWeaImg = null;
    target.mTempText = null;
    target.mWeaText = null;
    target.mQualityText = null;
    target.mBannerAd1 = null;
    target.llRl = null;
    target.tvMonthDayLunar = null;
    target.tvYearLunar = null;
    target.tvYi = null;
    target.tvJi = null;
  }
}
