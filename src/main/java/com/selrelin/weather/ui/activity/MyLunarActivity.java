/*
 * Shows almanac details for one day using the com.nlf.calendar Solar and Lunar types, and lets the
 * user step one day back or forward or jump to a picked date. solar and lunar are kept in step:
 * each change sets solar, derives lunar from it, and then calls initUI, which redraws every text
 * view from those two fields. The starting day comes from the "time" intent extra in yyyy-MM-dd
 * form. The text views must already be filled by MyLunarActivity_ViewBinding before initView
 * reaches initUI.
 */
package com.selrelin.weather.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.util.MyAppUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyLunarActivity extends BaseActivity {
    /**
     * Rebuilt on every tap of the date title.
     */
    TimePickerView pvTime;
    /**
     * Current day shown; lunar is recomputed from it before each initUI call.
     */
    Solar solar;
    Lunar lunar;
    TextView tvYearMonthDay;
    ImageView ivLeft;
    TextView tvNongli;
    TextView tvSuiciShengxiaoWeek;
    ImageView ivRight;
    TextView tvYi;
    TextView tvJi;
    TextView tvCaishen;
    TextView tvFushen;
    TextView tvXishen;
    TextView tvGuishen;
    TextView tvHuangdaojiri;
    TextView tvChongsha;
    TextView tvWuxing;
    TextView tvJishenyiqu;
    TextView tvPengzubaiji;
    TextView tvXiongshen;
    TextView tvErshibaxingsu;
    TextView tvTaishen;
    TextView tvZhiri;

    @Override
    public void setRootView() {
        setShowStatusBar(false);
        setContentView(R.layout.activity_my_lunar);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        Date date = null;
        try {
            // The pattern expects a four-digit year, then month and day separated by dashes; on a
            // ParseException only the stack trace is printed and date stays null.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(getIntent().getStringExtra("time"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        solar = Solar.fromDate(date);
        lunar = solar.getLunar();
        // Called only after both solar and lunar are set, since initUI reads both.
        initUI();
    }

    private void initUI() {
        // Month and day are plain ints, so single digits are not zero-padded.
        tvYearMonthDay.setText(solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日");
        tvNongli.setText("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        // Joins the GanZhi year, month and day, the year's ShengXiao in brackets, and the weekday
        // into one line.
        tvSuiciShengxiaoWeek.setText(lunar.getYearInGanZhi() + "年" + lunar.getMonthInGanZhi() + "月" + lunar.getDayInGanZhi() + "日" + "  [" + lunar.getYearShengXiao() + "]" + "  周" + lunar.getWeekInChinese());
        // The yi and ji lists go through MyAppUtil.listToString1 before display, as do the JiShen
        // and XiongSha lists below.
        tvYi.setText(MyAppUtil.listToString1(lunar.getDayYi()));
        tvJi.setText(MyAppUtil.listToString1(lunar.getDayJi()));
        tvCaishen.setText(lunar.getDayPositionCaiDesc());
        tvFushen.setText(lunar.getDayPositionFuDesc());
        tvXishen.setText(lunar.getDayPositionXiDesc());
        tvGuishen.setText(lunar.getDayPositionYangGuiDesc());

        // Two lines joined by a newline: getDayChongShengXiao after 冲, then getDaySha after 煞.
        tvChongsha.setText("冲" + lunar.getDayChongShengXiao() + "\n" + "煞" + lunar.getDaySha());
        tvWuxing.setText(lunar.getDayNaYin());
        tvJishenyiqu.setText(MyAppUtil.listToString1(lunar.getDayJiShen()));
        tvPengzubaiji.setText(lunar.getPengZuGan() + "\n" + lunar.getPengZuZhi());
        tvXiongshen.setText(MyAppUtil.listToString1(lunar.getDayXiongSha()));
        // Concatenates the Xiu, its animal and its luck into one label.
        tvErshibaxingsu.setText(lunar.getXiu() + lunar.getAnimal() + lunar.getXiuLuck() + "星宿");
        tvTaishen.setText(lunar.getDayPositionTai());
        tvZhiri.setText(lunar.getDayTianShen());
        tvHuangdaojiri.setText(lunar.getDayTianShenType() + lunar.getDayTianShenLuck() + "日");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                finish();
                break;
            case R.id.tv_year_month_day:
                showTime();
                break;
            case R.id.iv_left:
                // Steps solar one day back, then refreshes lunar and the screen so the two stay in
                // step.
                solar = solar.next(-1);
                lunar = solar.getLunar();
                initUI();
                break;
            case R.id.iv_right:
                solar = solar.next(1);
                lunar = solar.getLunar();
                initUI();
                break;
            default:
                break;
        }
    }

    private void showTime() {
        // Builds a new picker on each call. The setType flags enable only the first three wheels,
        // so only year, month and day can be picked. The callback replaces solar with the picked
        // date and redraws.
        pvTime = new TimePickerBuilder(MyLunarActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                solar = Solar.fromDate(date);
                lunar = solar.getLunar();
                initUI();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .isCyclic(true)//循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#C94536"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Shown as a dialog that outside taps don't dismiss, per the builder flags above.
        pvTime.show();
    }
}
