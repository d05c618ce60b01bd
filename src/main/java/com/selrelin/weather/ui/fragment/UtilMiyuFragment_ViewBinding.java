/*
 * Connects UtilMiyuFragment to its inflated layout by assigning the list and pull-to-refresh views
 * at construction and nulling them in unbind. Both lookups are required and fail with an exception
 * when the layout lacks the id. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.selrelin.weather.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;

public class UtilMiyuFragment_ViewBinding implements Unbinder {
  private UtilMiyuFragment target;

  @UiThread
  public UtilMiyuFragment_ViewBinding(UtilMiyuFragment target, View source) {
    this.target = target;

    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UtilMiyuFragment target = this.target;
    // target is null once unbind has run, so the guard stops the fields from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNews = null;
    target.pullToRefresh = null;
  }
}
