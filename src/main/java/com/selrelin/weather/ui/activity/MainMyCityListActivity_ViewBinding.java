/*
 * Connects MainMyCityListActivity to its layout by binding recycler_city and forwarding clicks on
 * the tv_addCity view to the activity's onViewClicked. unbind clears both and may run only once.
 */
package com.selrelin.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class MainMyCityListActivity_ViewBinding implements Unbinder {
    private MainMyCityListActivity target;

    private View viewTvAddCity;

    public MainMyCityListActivity_ViewBinding(MainMyCityListActivity target) {
        // Searches under the window's decor view, so the ids must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public MainMyCityListActivity_ViewBinding(final MainMyCityListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.recycler_city = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recycler_city'", RecyclerView.class);
        viewTvAddCity = Utils.findRequiredView(source, R.id.tv_addCity, "method 'onViewClicked'");
        // The debounced click reaches onViewClicked, which opens the add screen for the tv_addCity
        // id.
        viewTvAddCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainMyCityListActivity target = this.target;
        // A second call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_city = null;

        viewTvAddCity.setOnClickListener(null);
        viewTvAddCity = null;
    }
}
