/*
 * Shows an almanac page for one day by converting a Solar date to its Lunar form and copying the
 * lunar names, zodiac, favorable and unfavorable activities, deity directions and related values
 * into TextViews. initView starts at today and lazyLoad draws the page the first time. The arrows
 * step one day back or forward, and the date text opens a picker. Every change replaces solar,
 * recomputes lunar from it and calls initUI again, so both fields describe the same day.
 */
package com.selrelin.weather.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.util.MyAppUtil;

import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 老黄历
 */
public class CalendarFragment extends BaseFragment {
    @BindView(R.id.tv_year_month_day)
    TextView tvYearMonthDay;
    @BindView(R.id.tv_nongli)
    TextView tvNongli;
    @BindView(R.id.tv_suici_shengxiao_week)
    TextView tvSuiciShengxiaoWeek;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_ji)
    TextView tvJi;
    @BindView(R.id.tv_caishen)
    TextView tvCaishen;
    @BindView(R.id.tv_fushen)
    TextView tvFushen;
    @BindView(R.id.tv_xishen)
    TextView tvXishen;
    @BindView(R.id.tv_guishen)
    TextView tvGuishen;
    @BindView(R.id.tv_huangdaojiri)
    TextView tvHuangdaojiri;
    @BindView(R.id.tv_chongsha)
    TextView tvChongsha;
    @BindView(R.id.tv_wuxing)
    TextView tvWuxing;
    @BindView(R.id.tv_jishenyiqu)
    TextView tvJishenyiqu;
    @BindView(R.id.tv_pengzubaiji)
    TextView tvPengzubaiji;
    @BindView(R.id.tv_xiongshen)
    TextView tvXiongshen;
    @BindView(R.id.tv_ershibaxingsu)
    TextView tvErshibaxingsu;
    @BindView(R.id.tv_taishen)
    TextView tvTaishen;
    @BindView(R.id.tv_zhiri)
    TextView tvZhiri;
    @BindView(R.id.m_flContainer4)
    FrameLayout mFlContainer4;
    /**
     * Stays false until lazyLoad has drawn the page once, and the overridden isLoadData reports
     * it.
     */
    private boolean isLoadData = false;
    /**
     * Rebuilt on every tap of the date text, so each picker is a fresh instance.
     */
    TimePickerView pvTime;

    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void initView() {
        // initUI reads both fields, so they have to be set before lazyLoad runs.
        solar = Solar.fromDate(new Date());
        lunar = solar.getLunar();


    }

    Solar solar;
    Lunar lunar;

    @Override
    protected void lazyLoad() {
        initUI();
        // Set after initUI, so the flag turns true only once the views are filled.
        isLoadData = true;
    }

    private void initUI() {
        tvYearMonthDay.setText(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay()+"日");
        tvNongli.setText("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        tvSuiciShengxiaoWeek.setText(lunar.getYearInGanZhi() + "年" + lunar.getMonthInGanZhi() + "月" + lunar.getDayInGanZhi() + "日  [" + lunar.getYearShengXiao() + "]  周" + lunar.getWeekInChinese());

        // The day's lists of suitable and unsuitable activities are each joined into one string by
        // MyAppUtil.listToString1.
        tvYi.setText(MyAppUtil.listToString1(lunar.getDayYi()));
        tvJi.setText(MyAppUtil.listToString1(lunar.getDayJi()));

        tvCaishen.setText(lunar.getDayPositionCaiDesc());
        tvFushen.setText(lunar.getDayPositionFuDesc());
        tvXishen.setText(lunar.getDayPositionXiDesc());
        tvGuishen.setText(lunar.getDayPositionYangGuiDesc());

        // Puts the clashing zodiac after 冲 on one line and getDaySha after 煞 on a second line.
        tvChongsha.setText("冲" + lunar.getDayChongShengXiao() + "\n煞" + lunar.getDaySha());
        tvWuxing.setText(lunar.getDayNaYin());
        tvJishenyiqu.setText(MyAppUtil.listToString1(lunar.getDayJiShen()));
        tvPengzubaiji.setText(lunar.getPengZuGan() + "\n" + lunar.getPengZuZhi());
        tvXiongshen.setText(MyAppUtil.listToString1(lunar.getDayXiongSha()));
        // Joins mansion, animal and luck into one string, then appends 星宿 as a suffix.
        tvErshibaxingsu.setText(lunar.getXiu() + lunar.getAnimal() + lunar.getXiuLuck() + "星宿");
        tvTaishen.setText(lunar.getDayPositionTai());
        tvZhiri.setText(lunar.getDayTianShen());
        tvHuangdaojiri.setText(lunar.getDayTianShenType() + lunar.getDayTianShenLuck() + "日");
    }


    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_year_month_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_year_month_day:
                showTime();
                break;
            case R.id.iv_left:
                // Solar.next(days) returns a new Solar shifted by that many days, so -1 moves back
                // across month and year ends. lunar is recomputed because it does not follow the
                // new solar.
                solar = solar.next(-1);
                lunar = solar.getLunar();
                initUI();
                break;
            case R.id.iv_right:
                solar = solar.next(1);
                lunar = solar.getLunar();
                initUI();
                break;
        }
    }

    private void showTime() {
        // Builds a dialog picker whose six setType flags stand for year, month, day, hour, minute
        // and second. Only the date wheels show, so the hour, minute and second labels never
        // appear, and outside taps do not dismiss the picker.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked Date replaces solar, and the page is redrawn the same way as with the
                // arrow buttons.
                solar = Solar.fromDate(date);
                lunar = solar.getLunar();
                initUI();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#C94536"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .build();
        pvTime.show();
    }

}
