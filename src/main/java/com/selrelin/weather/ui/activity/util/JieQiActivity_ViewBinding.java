/*
 * Finds JieQiActivity's recycler view and empty-state text in the given root, which is the whole
 * window by default, and stores them in its fields; unbind nulls them. Both lookups are required,
 * so a layout lacking either id fails at construction.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class JieQiActivity_ViewBinding implements Unbinder {
  private JieQiActivity target;

  @UiThread
  public JieQiActivity_ViewBinding(JieQiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieQiActivity_ViewBinding(JieQiActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    JieQiActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
