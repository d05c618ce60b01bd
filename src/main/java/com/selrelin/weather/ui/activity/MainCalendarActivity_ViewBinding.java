/*
 * Connects MainCalendarActivity's view fields and click handlers to its layout. The constructor
 * looks up each view by id under a root view, writes it into the activity's non-private fields,
 * and attaches click listeners on ll_left and ll_right that forward to onViewClicked. unbind
 * reverses this: it nulls every field, detaches both listeners and drops the target, after which a
 * second call throws. Lookups happen at construction time, so the layout must already be set on
 * the activity.
 */
package com.selrelin.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.selrelin.weather.R;

public class MainCalendarActivity_ViewBinding implements Unbinder {
  private MainCalendarActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View llLeftView;
  private View llRightView;

  @UiThread
  public MainCalendarActivity_ViewBinding(MainCalendarActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs; setRootView binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCalendarActivity_ViewBinding(final MainCalendarActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here; the quoted text names the field in that
    // error.
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // ll_left is first looked up untyped so the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The listener passes the clicked view on, so onViewClicked tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tvNongli'", TextView.class);
    target.tvSuiciShengxiaoWeek = Utils.findRequiredViewAsType(source, R.id.tv_suici_shengxiao_week, "field 'tvSuiciShengxiaoWeek'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.tvWuxing = Utils.findRequiredViewAsType(source, R.id.tv_wuxing, "field 'tvWuxing'", TextView.class);
    target.tvChongSha = Utils.findRequiredViewAsType(source, R.id.tv_chong_sha, "field 'tvChongSha'", TextView.class);
    target.tvZhiri = Utils.findRequiredViewAsType(source, R.id.tv_zhiri, "field 'tvZhiri'", TextView.class);
    target.tvJishenyiqu = Utils.findRequiredViewAsType(source, R.id.tv_jishenyiqu, "field 'tvJishenyiqu'", TextView.class);
    target.tvTaishen = Utils.findRequiredViewAsType(source, R.id.tv_taishen, "field 'tvTaishen'", TextView.class);
    target.tvXiongshen = Utils.findRequiredViewAsType(source, R.id.tv_xiongshen, "field 'tvXiongshen'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCalendarActivity target = this.target;
    // Clearing target before the fields makes a second unbind hit this check and throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYearMonth = null;
    target.mCalendarView = null;
    target.llBack = null;
    target.llLeft = null;
    target.llRight = null;
    target.tvNongli = null;
    target.tvSuiciShengxiaoWeek = null;
    target.tvYi = null;
    target.tvJi = null;
    target.tvWuxing = null;
    target.tvChongSha = null;
    target.tvZhiri = null;
    target.tvJishenyiqu = null;
    target.tvTaishen = null;
    target.tvXiongshen = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;

    // Removing the listeners stops the views holding callbacks that reference the activity after
    // unbinding.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
