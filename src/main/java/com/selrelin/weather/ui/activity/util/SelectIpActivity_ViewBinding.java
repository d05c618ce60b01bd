/*
 * Fills SelectIpActivity's view fields from its layout and routes clicks on the search view and
 * the back layout to onViewClicked. The constructor must run after the content view is set,
 * because each required lookup throws when its id is missing or has another type. unbind clears
 * the fields and listeners and may be called only once.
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

public class SelectIpActivity_ViewBinding implements Unbinder {
    private SelectIpActivity target;

    /**
     * Holds the clickable views so unbind can still remove their listeners after the activity
     * fields are cleared.
     */
    private View view2131296509;
    private View view2131296568;

    @UiThread
    public SelectIpActivity_ViewBinding(SelectIpActivity target) {
        // Searches from the window's decor view, so every view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectIpActivity_ViewBinding(final SelectIpActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field name in the message if the id is absent or not an EditText.
        target.etIpNum = Utils.findRequiredViewAsType(source, R.id.et_ipNum, "field 'etIpNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.iv_select, "field 'tvSelect'", PressedTextView.class);
        view2131296509 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIpNum = Utils.findRequiredViewAsType(source, R.id.tv_ipNum, "field 'tvIpNum'", TextView.class);
        target.tvIpArea = Utils.findRequiredViewAsType(source, R.id.tv_ipArea, "field 'tvIpArea'", TextView.class);
        target.tvIpType = Utils.findRequiredViewAsType(source, R.id.tv_ipType, "field 'tvIpType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
        target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectIpActivity target = this.target;
        // A second unbind throws, so each binding must be paired with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etIpNum = null;
        target.tvSelect = null;
        target.tvIpNum = null;
        target.tvIpArea = null;
        target.tvIpType = null;
        target.llMyBack = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
    }
}
