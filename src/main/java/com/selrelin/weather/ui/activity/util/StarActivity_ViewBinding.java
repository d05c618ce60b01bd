/*
 * Fills StarActivity's list and empty-view fields by id and nulls both on unbind; it attaches no
 * click listeners. Each lookup throws if its view is missing, so binding must follow
 * setContentView.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class StarActivity_ViewBinding implements Unbinder {
    private StarActivity target;

    @UiThread
    public StarActivity_ViewBinding(StarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarActivity_ViewBinding(StarActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        StarActivity target = this.target;
        // A second unbind throws, so each binding takes exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmpty = null;
    }
}
