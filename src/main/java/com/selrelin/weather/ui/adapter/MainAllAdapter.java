/*
 * Binds one WeatherBean into a full forecast page: current conditions from weather_sk, today's and
 * tomorrow's summary from weather_day and weather_day40, a horizontal hourly strip and a
 * collapsible daily list. The hourly strip is built by running weather_day.prediction.d1 through
 * WeatherDefine.getHourInfo, and it is scaled by getMinHourTemp and getMaxHourTemp. The daily list
 * is a MainDayWeatherAdapter that starts on seven days and switches to fifteen when tv_more is
 * tapped. Each section is skipped when its source object is null, so its views keep whatever they
 * last held.
 */
package com.selrelin.weather.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.HourInfoBean;
import com.selrelin.weather.bean.WeatherBean;
import com.selrelin.weather.https.WeatherDefine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainAllAdapter extends BaseQuickAdapter<WeatherBean, BaseViewHolder> {
    public MainAllAdapter(List<WeatherBean> data) {
        super(R.layout.item_weather, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherBean item) {
        // A null row binds nothing at all.
        if (item == null) {
            return;
        }

        // The background, current readings and notice depend on weather_sk; when it is null none
        // of them are set.
        if (item.weather_sk != null) {
            helper.setBackgroundRes(R.id.ll_bg, R.mipmap.tianqi_beijing);

            setText(helper, R.id.tv_cur_wd, item.weather_sk.temp);

            setText(helper, R.id.tv_cur_weather, item.weather_sk.weather);

            // Shows the air-quality label from getAqi() followed by the raw aqi value, with the
            // matching getAqiImg() icon on the left.
            setText(helper, R.id.tv_cur_quality, item.weather_sk.getAqi() + " " + item.weather_sk.aqi);
            TextView tv_cur_quality = helper.getView(R.id.tv_cur_quality);
            Drawable drawable_quality = mContext.getResources().getDrawable(item.weather_sk.getAqiImg());
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with unset bounds the icon would have zero size.
            drawable_quality.setBounds(0, 0, drawable_quality.getMinimumWidth(), drawable_quality.getMinimumHeight());
            tv_cur_quality.setCompoundDrawables(drawable_quality, null, null, null);
            setText(helper, R.id.tv_cur_fx, item.weather_sk.WD);
            setText(helper, R.id.tv_cur_fx_dj, item.weather_sk.WS);
            setText(helper, R.id.tv_cur_sd, item.weather_sk.SD);

            // Only the first warning's w9 text is shown; a null or empty array shows a fixed
            // placeholder.
            if (item.warnings != null && item.warnings.length > 0) {
                setText(helper, R.id.tv_notice, item.warnings[0].w9);
            }else {
                setText(helper, R.id.tv_notice,"暂无预警信息");
            }

        }


        if (item.weather_day != null) {
            // Today's line and tv_max both read max℃/min℃, high first.
            setText(helper, R.id.tv_today_wd, item.weather_day.max_wd + "℃/" + item.weather_day.min_wd + "℃");
            setText(helper, R.id.tv_max, item.weather_day.max_wd + "℃/" + item.weather_day.min_wd + "℃");


            // Today's text and icon read weather_sk, not weather_day, so they are bound only when
            // weather_sk is present too.
            if (item.weather_sk != null) {
                setText(helper, R.id.tv_today_weather, item.weather_sk.weather);
                helper.setImageResource(R.id.iv_today_weather, item.weather_sk.getWeatherSmallIcon());
            }
            // Entry 1 fills the tomorrow slots, so at least two entries are needed; tomorrow's
            // temperature is written high/low with a single ℃.
            if (item.weather_day40 != null && item.weather_day40.size() >= 2) {
                WeatherDefine.Weather40DayData weather40DayData = item.weather_day40.get(1);
                setText(helper, R.id.tv_tomorrow_wd, weather40DayData.max + "/"+weather40DayData.min + "℃");
                setText(helper, R.id.tv_tomorrow_weather, weather40DayData.getDayWeather());
                helper.setImageResource(R.id.iv_tomorrow_weather, weather40DayData.getDayIcon());
            }


            // These read daytime and night without a check, so weather_day must carry both
            // objects.
            setText(helper, R.id.tv_rc, item.weather_day.daytime.sun);
            setText(helper, R.id.tv_rl, item.weather_day.night.sun);


            //24小时
            RecyclerView rv_24 = helper.getView(R.id.recycler_24);
            // The layout manager is set on every bind, but the adapter only when d1 has entries,
            // so without hourly data the strip keeps whatever adapter it already had.
            rv_24.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            if (item.weather_day != null && item.weather_day.prediction != null && item.weather_day.prediction.d1 != null && item.weather_day.prediction.d1.size() > 0) {
                List<HourInfoBean> beans = new ArrayList<>();
                // Hours for which getHourInfo returns null are dropped, so beans can be shorter
                // than d1.
                for (String hour : item.weather_day.prediction.d1) {
                    if (WeatherDefine.getHourInfo(hour) != null) {
                        beans.add(WeatherDefine.getHourInfo(hour));
                    }
                }

                // The strip scales its line between the min and max of the kept hours; with every
                // hour rejected, beans is empty and both helpers give 0.
                MainHourWeatherAdapter mainHourWeatherAdapter = new MainHourWeatherAdapter(beans,getMinHourTemp(beans),getMaxHourTemp(beans));
                rv_24.setAdapter(mainHourWeatherAdapter);
            }


            RecyclerView rv_15 = helper.getView(R.id.recycler_15day);
            rv_15.setLayoutManager(new LinearLayoutManager(mContext));

            // list15 takes the first fifteen days and list7 the first seven: with 10 entries,
            // list15 holds 10 and list7 holds 7; with 4, both hold 4.
            if (item.weather_day40 != null && item.weather_day40.size() > 0) {
                List<WeatherDefine.Weather40DayData> list15 = new ArrayList<>();
                List<WeatherDefine.Weather40DayData> list7 = new ArrayList<>();
                // Reads up to 15 entries; a shorter weather_day40 gives the days it has.
                for (int i=0;i<15 && i<item.weather_day40.size();i++){
                    list15.add(item.weather_day40.get(i));
                    if(i<7){
                        list7.add(item.weather_day40.get(i));
                    }
                }
                     // A new adapter is made on every bind and starts collapsed on list7, and
                     // tv_more is reset to its expand label to match.
                     final MainDayWeatherAdapter dayWeatherAdapter = new MainDayWeatherAdapter();
                rv_15.setAdapter(dayWeatherAdapter);
                dayWeatherAdapter.setHideList(list7);

                TextView tv_more=helper.getView(R.id.tv_more);
                tv_more.setText("查看更多天气预报");

                tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The expanded state lives only in tv_more's text: the expand label
                        // switches the list to list15, and any other label switches it back to
                        // list7.
                        if (tv_more.getText().toString().equals("查看更多天气预报")) {

                            tv_more.setText("点击收起");
                            dayWeatherAdapter.setOpenList(list15);
                        } else {

                            tv_more.setText("查看更多天气预报");
                            dayWeatherAdapter.setHideList(list7);
                        }


                    }
                });
            }
        }

    }



    private int getMinTemp(List<WeatherDefine.Weather40DayData> list ){
        List<WeatherDefine.Weather40DayData> list24 = new ArrayList<>(list);
        Collections.sort(list24, (o1, o2) -> getTemp(o1.min) - getTemp(o2.min));
        int min = getTemp(list24.get(0).min);
       return min;
    }

    private int getMaxTemp(List<WeatherDefine.Weather40DayData> list){
        List<WeatherDefine.Weather40DayData> list24 = new ArrayList<>(list);
        Collections.sort(list24, (o1, o2) -> getTemp(o2.max) - getTemp(o1.max));
        int max = getTemp(list24.get(0).max);
        return max;
    }

    /**
     * Sorts a copy ascending by temp, each temp turned into a string and parsed back by getTemp,
     * and returns the first; temps 18, 12 and 21 give 12, and an empty list gives 0.
     */
    private int getMinHourTemp(List<HourInfoBean> list ){
        List<HourInfoBean> list24 = new ArrayList<>(list);
        Collections.sort(list24, (o1, o2) -> getTemp(o1.temp+"")-getTemp(o2.temp+""));
        int min = list24.isEmpty() ? 0 : getTemp(list24.get(0).temp+"");
        return min;
    }


    /**
     * Same sort descending, so 18, 12 and 21 give 21; empty gives 0.
     */
    private int getMaxHourTemp(List<HourInfoBean> list){
        List<HourInfoBean> list24 = new ArrayList<>(list);
        Collections.sort(list24, (o1, o2) -> getTemp(o2.temp+"")-getTemp(o1.temp+""));
        int max = list24.isEmpty() ? 0 : getTemp(list24.get(0).temp+"");
        return max;
    }


    /**
     * Parses a whole-number string; empty text, or text parseInt rejects such as 12.5, yields 0
     * after the stack trace is printed.
     */
    private int getTemp(String temp) {
        int tempSrt = 0;
        if (Utils.isNotEmpty(temp)) {
            try {
                tempSrt =  Integer.parseInt(temp);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return tempSrt;
    }

    /**
     * Text rejected by Utils.isNotEmpty is written as an empty string, so a recycled row never
     * keeps an earlier value.
     */
    private void setText(BaseViewHolder helper, int viewId, String text) {
        if (Utils.isNotEmpty(text)) {
            helper.setText(viewId, text);
        } else {
            helper.setText(viewId, "");
        }
    }

}
