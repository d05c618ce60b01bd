/*
 * Connects MiyuActivity's four view fields to the views in its layout by id, and routes clicks on
 * the back row to onViewClicked. unbind undoes all of this. The one-argument constructor searches
 * the window's decor view. Each lookup throws when the id is missing or the view has another type,
 * and the quoted field name appears in the error message.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;
import com.selrelin.weather.view.HorizontalRecyclerView;

public class MiyuActivity_ViewBinding implements Unbinder {
    private MiyuActivity target;
    private View llMyBackView;

    public MiyuActivity_ViewBinding(MiyuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MiyuActivity_ViewBinding(final MiyuActivity target, View source) {
        this.target = target;

        target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", HorizontalRecyclerView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The back row both fills a field and takes a listener, so it is found once and cast
        // separately. llMyBackView keeps it so unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
        target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
        llMyBackView = view;
        // The debouncing listener drops a click that comes right after one it has just handled, so
        // a double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        MiyuActivity target = this.target;
        // target is set to null at the end of unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerViewTime = null;
        target.viewpager = null;
        target.llMyBack = null;
        target.tvEmpty = null;

        llMyBackView.setOnClickListener(null);
        llMyBackView = null;

        this.target = null;
    }
}
