/*
 * Wires CalendarFragment's views and click handlers. The constructor finds each required view in
 * the inflated layout, stores it in the fragment's field and hooks the three clickable views to
 * onViewClicked, and unbind reverses all of it once. The three click views are also kept in this
 * object's own fields, because unbind needs them to remove the listeners after the fragment's
 * fields are cleared.
 */
package com.selrelin.weather.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound, which unbind sets to null before clearing anything.
   */
  private CalendarFragment target;

  /**
   * Kept only so unbind can detach this view's listener, and the two fields below serve the same
   * purpose.
   */
  private View tvYearMonthDayView;

  private View ivLeftView;

  private View ivRightView;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description text when the id is
    // absent, and castView then checks the TextView type. This one view serves as both a field and
    // a click source.
    view = Utils.findRequiredView(source, R.id.tv_year_month_day, "field 'tvYearMonthDay' and method 'onViewClicked'");
    target.tvYearMonthDay = Utils.castView(view, R.id.tv_year_month_day, "field 'tvYearMonthDay'", TextView.class);
    tvYearMonthDayView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is looked up and type-checked in one call, and any missing id stops
    // binding with an exception.
    target.tvNongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tvNongli'", TextView.class);
    target.tvSuiciShengxiaoWeek = Utils.findRequiredViewAsType(source, R.id.tv_suici_shengxiao_week, "field 'tvSuiciShengxiaoWeek'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.tvCaishen = Utils.findRequiredViewAsType(source, R.id.tv_caishen, "field 'tvCaishen'", TextView.class);
    target.tvFushen = Utils.findRequiredViewAsType(source, R.id.tv_fushen, "field 'tvFushen'", TextView.class);
    target.tvXishen = Utils.findRequiredViewAsType(source, R.id.tv_xishen, "field 'tvXishen'", TextView.class);
    target.tvGuishen = Utils.findRequiredViewAsType(source, R.id.tv_guishen, "field 'tvGuishen'", TextView.class);
    target.tvHuangdaojiri = Utils.findRequiredViewAsType(source, R.id.tv_huangdaojiri, "field 'tvHuangdaojiri'", TextView.class);
    target.tvChongsha = Utils.findRequiredViewAsType(source, R.id.tv_chongsha, "field 'tvChongsha'", TextView.class);
    target.tvWuxing = Utils.findRequiredViewAsType(source, R.id.tv_wuxing, "field 'tvWuxing'", TextView.class);
    target.tvJishenyiqu = Utils.findRequiredViewAsType(source, R.id.tv_jishenyiqu, "field 'tvJishenyiqu'", TextView.class);
    target.tvPengzubaiji = Utils.findRequiredViewAsType(source, R.id.tv_pengzubaiji, "field 'tvPengzubaiji'", TextView.class);
    target.tvXiongshen = Utils.findRequiredViewAsType(source, R.id.tv_xiongshen, "field 'tvXiongshen'", TextView.class);
    target.tvErshibaxingsu = Utils.findRequiredViewAsType(source, R.id.tv_ershibaxingsu, "field 'tvErshibaxingsu'", TextView.class);
    target.tvTaishen = Utils.findRequiredViewAsType(source, R.id.tv_taishen, "field 'tvTaishen'", TextView.class);
    target.tvZhiri = Utils.findRequiredViewAsType(source, R.id.tv_zhiri, "field 'tvZhiri'", TextView.class);
    target.mFlContainer4 = Utils.findRequiredViewAsType(source, R.id.m_flContainer4, "field 'mFlContainer4'", FrameLayout.class);
    // iv_left and iv_right get no fragment field and are kept only here, since they act only as
    // click sources.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views of the destroyed layout.
    target.tvYearMonthDay = null;
    target.tvNongli = null;
    target.tvSuiciShengxiaoWeek = null;
    target.tvYi = null;
    target.tvJi = null;
    target.tvCaishen = null;
    target.tvFushen = null;
    target.tvXishen = null;
    target.tvGuishen = null;
    target.tvHuangdaojiri = null;
    target.tvChongsha = null;
    target.tvWuxing = null;
    target.tvJishenyiqu = null;
    target.tvPengzubaiji = null;
    target.tvXiongshen = null;
    target.tvErshibaxingsu = null;
    target.tvTaishen = null;
    target.tvZhiri = null;
    target.mFlContainer4 = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the fragment.
    tvYearMonthDayView.setOnClickListener(null);
    tvYearMonthDayView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
