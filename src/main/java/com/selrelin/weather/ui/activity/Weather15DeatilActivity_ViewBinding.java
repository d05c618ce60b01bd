/*
 * Butter Knife binding for Weather15DeatilActivity: it looks up the city label, day strip and
 * pager by id and assigns them to the activity's package-visible fields. It also puts a debounced
 * click listener on the back layout that forwards to onViewClicked. unbind reverses this exactly
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.selrelin.weather.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;
import com.selrelin.weather.view.HorizontalRecyclerView;

public class Weather15DeatilActivity_ViewBinding implements Unbinder {
  private Weather15DeatilActivity target;

  private View llMyBackView;

  public Weather15DeatilActivity_ViewBinding(Weather15DeatilActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Weather15DeatilActivity_ViewBinding(final Weather15DeatilActivity target, View source) {
    this.target = target;

    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", PressedTextView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", HorizontalRecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_my_back, "method 'onViewClicked'");
    llMyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Weather15DeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.recyclerViewTime = null;
    target.viewpager = null;

    llMyBackView.setOnClickListener(null);
    llMyBackView = null;
  }
}
