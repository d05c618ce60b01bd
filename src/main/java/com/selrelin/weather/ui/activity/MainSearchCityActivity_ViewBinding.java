/*
 * Connects MainSearchCityActivity to its layout by binding the result list and the search box.
 * Clicks on tv_cancel are forwarded to onViewClicked, which closes the screen. unbind releases all
 * of them and may run only once.
 */
package com.selrelin.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class MainSearchCityActivity_ViewBinding implements Unbinder {
    private MainSearchCityActivity target;

    private View viewTvCancel;

    public MainSearchCityActivity_ViewBinding(MainSearchCityActivity target) {
        // Looks up every view under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainSearchCityActivity_ViewBinding(final MainSearchCityActivity target, View source) {
        this.target = target;

        target.recycler_city = Utils.findRequiredViewAsType(source, R.id.recycler_city, "field 'recycler_city'", RecyclerView.class);
        // Required lookups throw if an id is missing or has another type, so a layout without
        // et_search fails at bind time rather than later.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        viewTvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        // The debounced click is forwarded with the clicked view so onViewClicked can switch on
        // its id.
        viewTvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainSearchCityActivity target = this.target;
        // target is set to null before cleanup so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_city = null;
        target.et_search = null;

        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
