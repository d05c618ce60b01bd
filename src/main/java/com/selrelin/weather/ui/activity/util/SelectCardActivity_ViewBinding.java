/*
 * Connects SelectCardActivity's seven view fields to the views in its layout by id, and sends
 * clicks on both the back row and the search view to onViewClicked with the clicked view. The
 * one-argument constructor searches the window's decor view. Each required lookup throws when the
 * id is missing or the view has another type, and the quoted text names the field in the error.
 * unbind sets every field to null and removes both listeners.
 */
package com.selrelin.weather.ui.activity.util;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;

public class SelectCardActivity_ViewBinding implements Unbinder {
    private SelectCardActivity target;
    private View llMyBackView;
    /**
     * The search view is kept here, apart from the tvSelect field, so its listener can be removed
     * in unbind.
     */
    private View ivSelectView;

    public SelectCardActivity_ViewBinding(SelectCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCardActivity_ViewBinding(final SelectCardActivity target, View source) {
        this.target = target;

        // The back row is found once because it both fills llMyBack and takes a click listener.
        // The cast checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.ll_my_back, "field 'llMyBack' and method 'onViewClicked'");
        target.llMyBack = Utils.castView(view, R.id.ll_my_back, "field 'llMyBack'", LinearLayout.class);
        llMyBackView = view;
        // Passes the clicked view through, so onViewClicked can tell the back row from the search
        // view by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_cardNum, "field 'etCardNum'", EditText.class);
        // view is reused for the search view. The field is named tvSelect but the layout id is
        // iv_select, and the cast checks that it is a PressedTextView.
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.iv_select, "field 'tvSelect'", PressedTextView.class);
        ivSelectView = view;
        // Debounced like the back row, so a fast double tap on search starts one query and not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
        target.tvCardAddress = Utils.findRequiredViewAsType(source, R.id.tv_cardAddress, "field 'tvCardAddress'", TextView.class);
        target.tvCardSex = Utils.findRequiredViewAsType(source, R.id.tv_cardSex, "field 'tvCardSex'", TextView.class);
        target.tvCardBirth = Utils.findRequiredViewAsType(source, R.id.tv_cardBirth, "field 'tvCardBirth'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCardActivity target = this.target;
        // target is set to null at the end of unbind, so a second call throws here and does not
        // clear fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llMyBack = null;
        target.etCardNum = null;
        target.tvSelect = null;
        target.tvCardNum = null;
        target.tvCardAddress = null;
        target.tvCardSex = null;
        target.tvCardBirth = null;

        // Both listeners are removed and their views dropped, so neither clickable view keeps a
        // reference to the activity through its listener.
        llMyBackView.setOnClickListener(null);
        llMyBackView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;

        this.target = null;
    }
}
