/*
 * Connects UtilFragment to its inflated layout. The constructor looks up the container and the
 * nine tool rows. It gives each row a debouncing click listener that passes the clicked view to
 * target.onViewClicked, and keeps each row in a field. unbind reverses this: it clears the
 * fragment's field, detaches every listener and drops the row references. It works once per
 * binding, and a second call throws.
 */
package com.selrelin.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class UtilFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings were
   * already cleared.
   */
  private UtilFragment target;

  /**
   * This field and the eight that follow each hold one clickable row, so that unbind can remove
   * that row's listener later.
   */
  private View view7f0800f9;

  private View view7f0800ff;

  private View view7f080100;

  private View view7f0800f8;

  private View view7f0800f6;

  private View view7f0800f4;

  private View view7f0800fe;

  private View view7f0800fb;

  private View view7f0800fa;

  @UiThread
  public UtilFragment_ViewBinding(final UtilFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field or method when the layout lacks
    // the id, so layout ids and bindings must be changed together.
    target.mFlContainer4 = Utils.findRequiredViewAsType(source, R.id.m_flContainer4, "field 'mFlContainer4'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jieqi, "method 'onViewClicked'");
    view7f0800f9 = view;
    // The debouncing listener ignores a click that comes in right after the previous one, so a
    // quick double tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, and its id is what the fragment's switch uses to choose an
        // activity.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xingzuo, "method 'onViewClicked'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_naojinjizhuanwan, "method 'onViewClicked'");
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daxiaoxie, "method 'onViewClicked'");
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chengyu, "method 'onViewClicked'");
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daanzhishu, "method 'onViewClicked'");
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiehouyu, "method 'onViewClicked'");
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_miyu, "method 'onViewClicked'");
    view7f0800fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinfanyici, "method 'onViewClicked'");
    view7f0800fa = view;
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
    UtilFragment target = this.target;
    // Guards against a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call to unbind hits the guard above.
    this.target = null;

    target.mFlContainer4 = null;

    // Removing each listener breaks the link from the row view back to the fragment, which the
    // anonymous listener holds through target.
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0800fa.setOnClickListener(null);
    view7f0800fa = null;
  }
}
