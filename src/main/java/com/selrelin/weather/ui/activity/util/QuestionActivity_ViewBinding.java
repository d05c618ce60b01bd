/*
 * Connects QuestionActivity's back row, list, pull-to-refresh layout and empty text to the views
 * in its layout by id, and routes clicks on the back row to onViewClicked. unbind clears the four
 * fields and the listener. The one-argument constructor searches the window's decor view. Each
 * required lookup throws when the id is missing or the view has another type, and the quoted field
 * name appears in the error message.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;
    private View llMyBackView;

    public QuestionActivity_ViewBinding(QuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        // The back row is found once because it both fills llMyBack and takes the click listener.
        // The cast checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
        target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
        // Kept so unbind can remove the listener even after the activity's own field has been set
        // to null.
        llMyBackView = view;
        // Debounced, so a fast double tap on the back row calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionActivity target = this.target;
        // target is set to null at the end of unbind, so a second call fails here and does not
        // touch stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llMyBack = null;
        target.recyclerViewNews = null;
        target.pullToRefresh = null;
        target.tvEmpty = null;

        llMyBackView.setOnClickListener(null);
        llMyBackView = null;

        this.target = null;
    }
}
