/*
 * Binds FunnyActivity's recycler view, pull-to-refresh layout and back row to its fields, and
 * routes back-row clicks to onViewClicked; unbind undoes all of this. The constructor needs the
 * activity's content view to be set already, because each lookup is required and throws if the id
 * is absent or the view has another type.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;

public class FunnyActivity_ViewBinding implements Unbinder {
  private FunnyActivity target;

  /**
   * Held only so unbind can detach the click listener, whose anonymous class captures the
   * activity.
   */
  private View llMyBackView;

  @UiThread
  public FunnyActivity_ViewBinding(FunnyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunnyActivity_ViewBinding(final FunnyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    llMyBackView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread runs, so a fast double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FunnyActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.llMyBack = null;

    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
  }
}
