/*
 * Binds JieQiDetailActivity's back row, six text views, content block and background layout from
 * the given root, which is the whole window by default, and sends back-row clicks to
 * onViewClicked. Each lookup is required, so a missing id or a wrong view type throws during
 * construction. unbind nulls every field and detaches the listener.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class JieQiDetailActivity_ViewBinding implements Unbinder {
  private JieQiDetailActivity target;

  /**
   * Held only so unbind can remove the listener, which captures the activity.
   */
  private View llMyBackView;

  @UiThread
  public JieQiDetailActivity_ViewBinding(JieQiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieQiDetailActivity_ViewBinding(final JieQiDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    llMyBackView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
    // double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvYangsheng = Utils.findRequiredViewAsType(source, R.id.tv_yangsheng, "field 'tvYangsheng'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvYoulai = Utils.findRequiredViewAsType(source, R.id.tv_youlai, "field 'tvYoulai'", TextView.class);
    target.tvXisu = Utils.findRequiredViewAsType(source, R.id.tv_xisu, "field 'tvXisu'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JieQiDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyBack = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvYangsheng = null;
    target.tvJianjie = null;
    target.tvYoulai = null;
    target.tvXisu = null;
    target.llAll = null;
    target.llBackground = null;

    // Removing the listener drops its reference to the activity.
    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
  }
}
