/*
 * Connects MainCityAddActivity to its layout. It looks up two RecyclerViews and the address
 * TextView into the activity's fields. It routes clicks on the search text, the address row and
 * the to-location text to the activity's single onViewClicked handler, which must tell them apart
 * by view id. unbind reverses all of this and may run only once.
 */
package com.selrelin.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class MainCityAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private MainCityAddActivity target;

    /**
     * Held only so unbind can detach their click listeners later.
     */
    private View viewTvSearch;
    private View viewLlAddress;
    private View viewTvToLocation;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's current content.
     */
    public MainCityAddActivity_ViewBinding(MainCityAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainCityAddActivity_ViewBinding(final MainCityAddActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw when the id is absent or the view has another
        // type; the quoted text names the field in that error.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.recycler_province = Utils.findRequiredViewAsType(source, R.id.recycler_province, "field 'recycler_province'", RecyclerView.class);
        viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat clicks before forwarding the view to the
        // activity.
        viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewLlAddress = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        viewLlAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewTvToLocation = Utils.findRequiredView(source, R.id.tv_toLocation, "method 'onViewClicked'");
        viewTvToLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainCityAddActivity target = this.target;
        // Clearing target before any other step makes a second unbind throw here instead of
        // touching already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.tvAddress = null;
        target.recycler_province = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewTvToLocation.setOnClickListener(null);
        viewTvToLocation = null;
    }
}
