/*
 * Fills SelectTelActivity's view fields from its layout and sends clicks on the back layout and
 * the search view to onViewClicked. Each required lookup throws if its id is missing or has the
 * wrong type, so binding must follow setContentView. unbind nulls the fields, detaches both
 * listeners and throws if called twice.
 */
package com.selrelin.weather.ui.activity.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;

public class SelectTelActivity_ViewBinding implements Unbinder {
    private SelectTelActivity target;

    /**
     * Holds the two clickable views so unbind can detach their listeners after the activity fields
     * are cleared.
     */
    private View view2131296568;
    private View view2131296509;

    @UiThread
    public SelectTelActivity_ViewBinding(SelectTelActivity target) {
        // Uses the window's decor view as the search root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTelActivity_ViewBinding(final SelectTelActivity target, View source) {
        this.target = target;

        View view;
        // The fields are bound one by one, so the first absent id stops the binding with an
        // exception.
        view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
        target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
        view2131296568 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Throws, naming 'etTel', if the id is absent or is not an EditText.
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.iv_select, "field 'tvSelect'", PressedTextView.class);
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_telNum, "field 'tvTelNum'", TextView.class);
        target.tvTelProvince = Utils.findRequiredViewAsType(source, R.id.tv_telProvince, "field 'tvTelProvince'", TextView.class);
        target.tvTelCity = Utils.findRequiredViewAsType(source, R.id.tv_telCity, "field 'tvTelCity'", TextView.class);
        target.tvTelCompany = Utils.findRequiredViewAsType(source, R.id.tv_telCompany, "field 'tvTelCompany'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectTelActivity target = this.target;
        // A second unbind throws, so each binding takes exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMyBack = null;
        target.etTel = null;
        target.tvSelect = null;
        target.tvTelNum = null;
        target.tvTelProvince = null;
        target.tvTelCity = null;
        target.tvTelCompany = null;

        // Detaching the listeners releases the anonymous classes' hold on the activity.
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
