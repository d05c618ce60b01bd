/*
 * Connects MyLunarActivity to its layout by filling the activity's text and image fields. Clicks
 * on the date title, the left and right arrows and the back row go to onViewClicked. A view that
 * is both a field and a click target is found once with findRequiredView, cast with castView, and
 * kept in a view field for unbind. Field-only views use findRequiredViewAsType, and the back row
 * only gets a listener. unbind nulls every field, detaches the four listeners, and may run only
 * once.
 */
package com.selrelin.weather.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrelin.weather.R;

public class MyLunarActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null means this binding was already released.
     */
    private MyLunarActivity target;

    /**
     * Held so unbind can remove the listeners; the back row has no activity field, so viewLlMyBack
     * is the only reference kept for it.
     */
    private View viewTvYearMonthDay;
    private View viewIvLeft;
    private View viewIvRight;
    private View viewLlMyBack;

    public MyLunarActivity_ViewBinding(MyLunarActivity target) {
        // Uses the decor view as the lookup root, so all ids must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public MyLunarActivity_ViewBinding(final MyLunarActivity target, View source) {
        this.target = target;

        // Reused for each lookup that needs both a cast and a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_year_month_day, "field 'tvYearMonthDay' and method 'onViewClicked'");
        // castView throws if tv_year_month_day is not a TextView; the description string names the
        // field in that error.
        target.tvYearMonthDay = Utils.castView(view, R.id.tv_year_month_day, "field 'tvYearMonthDay'", TextView.class);
        viewTvYearMonthDay = view;
        // Debounced clicks go to onViewClicked, which switches on the id; for this view it opens
        // the date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click on iv_left makes the activity step the shown day back by one.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only fields need no listener, so one typed lookup covers each of them.
        target.tvNongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tvNongli'", TextView.class);
        target.tvSuiciShengxiaoWeek = Utils.findRequiredViewAsType(source, R.id.tv_suici_shengxiao_week, "field 'tvSuiciShengxiaoWeek'", TextView.class);
        // A click on iv_right steps the shown day forward by one.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
        target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
        target.tvCaishen = Utils.findRequiredViewAsType(source, R.id.tv_caishen, "field 'tvCaishen'", TextView.class);
        target.tvFushen = Utils.findRequiredViewAsType(source, R.id.tv_fushen, "field 'tvFushen'", TextView.class);
        target.tvXishen = Utils.findRequiredViewAsType(source, R.id.tv_xishen, "field 'tvXishen'", TextView.class);
        target.tvGuishen = Utils.findRequiredViewAsType(source, R.id.tv_guishen, "field 'tvGuishen'", TextView.class);
        target.tvHuangdaojiri = Utils.findRequiredViewAsType(source, R.id.tv_huangdaojiri, "field 'tvHuangdaojiri'", TextView.class);
        target.tvChongsha = Utils.findRequiredViewAsType(source, R.id.tv_chongsha, "field 'tvChongsha'", TextView.class);
        target.tvWuxing = Utils.findRequiredViewAsType(source, R.id.tv_wuxing, "field 'tvWuxing'", TextView.class);
        target.tvJishenyiqu = Utils.findRequiredViewAsType(source, R.id.tv_jishenyiqu, "field 'tvJishenyiqu'", TextView.class);
        target.tvPengzubaiji = Utils.findRequiredViewAsType(source, R.id.tv_pengzubaiji, "field 'tvPengzubaiji'", TextView.class);
        target.tvXiongshen = Utils.findRequiredViewAsType(source, R.id.tv_xiongshen, "field 'tvXiongshen'", TextView.class);
        target.tvErshibaxingsu = Utils.findRequiredViewAsType(source, R.id.tv_ershibaxingsu, "field 'tvErshibaxingsu'", TextView.class);
        target.tvTaishen = Utils.findRequiredViewAsType(source, R.id.tv_taishen, "field 'tvTaishen'", TextView.class);
        target.tvZhiri = Utils.findRequiredViewAsType(source, R.id.tv_zhiri, "field 'tvZhiri'", TextView.class);
        // ll_my_back is only a click target, and its click closes the activity.
        view = Utils.findRequiredView(source, R.id.ll_my_back, "method 'onViewClicked'");
        viewLlMyBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyLunarActivity target = this.target;
        // Setting target to null first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field means the activity no longer holds these views after unbind.
        target.tvYearMonthDay = null;
        target.ivLeft = null;
        target.tvNongli = null;
        target.tvSuiciShengxiaoWeek = null;
        target.ivRight = null;
        target.tvYi = null;
        target.tvJi = null;
        target.tvCaishen = null;
        target.tvFushen = null;
        target.tvXishen = null;
        target.tvGuishen = null;
        target.tvHuangdaojiri = null;
        target.tvChongsha = null;
        target.tvWuxing = null;
        target.tvJishenyiqu = null;
        target.tvPengzubaiji = null;
        target.tvXiongshen = null;
        target.tvErshibaxingsu = null;
        target.tvTaishen = null;
        target.tvZhiri = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        viewTvYearMonthDay.setOnClickListener(null);
        viewTvYearMonthDay = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewLlMyBack.setOnClickListener(null);
        viewLlMyBack = null;
    }
}
