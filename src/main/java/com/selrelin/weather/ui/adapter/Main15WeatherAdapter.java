/*
 * Binds daily forecast entries to item_weather_15_list rows, showing the weekday with its date,
 * the day icon and weather, and the low/high pair, and registers ll_all for child clicks.
 */
package com.selrelin.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

import java.util.List;

public class Main15WeatherAdapter extends BaseQuickAdapter<WeatherDefine.Weather40DayData, BaseViewHolder> {

    public Main15WeatherAdapter(List<WeatherDefine.Weather40DayData> data) {
        super(R.layout.item_weather_15_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDefine.Weather40DayData item) {
        helper.addOnClickListener(R.id.ll_all);
        helper.setText(R.id.tv_week,"周" + item.wk);
        // The weekday-only label stays when date is empty or shorter than eight characters;
        // otherwise the label adds the fifth and sixth characters, a slash and everything from the
        // seventh on.
        if (Utils.isNotEmpty(item.date) && item.date.length() >= 8) {
            helper.setText(R.id.tv_week,"周" + item.wk + " (" + item.date.substring(4, 6) + "/" + item.date.substring(6) + ")");
        }

        helper.setImageResource(R.id.iv_weather,item.getDayIcon());
        helper.setText(R.id.tv_weather, item.getDayWeather());
        // The low comes first here, as min/max℃.
        helper.setText(R.id.tv_temp,  item.min + "/" +item.max + "℃");


    }




}
