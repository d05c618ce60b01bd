/*
 * Binds the tongue twister screen's back button, list and refresh layout onto the activity. Only
 * the back button gets a debounced listener, which calls the activity's no-argument onViewClicked.
 * unbind runs once, nulling the fields and detaching that listener.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;

public class TongueTwisterActivity_ViewBinding implements Unbinder {
  private TongueTwisterActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View view2131296568;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set.
   */
  public TongueTwisterActivity_ViewBinding(TongueTwisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TongueTwisterActivity_ViewBinding(final TongueTwisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
    target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the activity just closes itself.
        target.onViewClicked();
      }
    });
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TongueTwisterActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyBack = null;
    target.recyclerViewNews = null;
    target.pullToRefresh = null;

    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
