/*
 * Binds daily entries to item_day_weather_new rows that show day and night weather and draw two
 * linked temperature curves, one for highs and one for lows. Each row's NewLineView draws only its
 * own segment. It is given its own value, the previous and next day's values from list, and the
 * fixed range passed to the constructor, so neighbouring rows meet and the curve reads as one line
 * across the list.
 */
package com.selrelin.weather.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.view.NewLineView;

import java.util.ArrayList;
import java.util.List;

public class MainDayWeatherNewAdapter extends BaseQuickAdapter<WeatherDefine.Weather40DayData, BaseViewHolder> {

    /**
     * The same list passed to super, kept so convert can read neighbouring days by adapter
     * position.
     */
    List<WeatherDefine.Weather40DayData> list=new ArrayList<>();


    /**
     * The upper and lower bounds of the high curve, then of the low curve; each pair goes to
     * setMaxValue and setMinValue of the matching line.
     */
    int maxMax;
    int maxMin;
    int minMax;
    int minMin;

    public MainDayWeatherNewAdapter(List<WeatherDefine.Weather40DayData> data,int maxMax, int maxMin, int minMax, int minMin) {
        super(R.layout.item_day_weather_new, data);

        this.list=data;
        this.maxMax = maxMax;
        this.maxMin = maxMin;
        this.minMax = minMax;
        this.minMin = minMin;
    }

    @Override
    protected void convert(BaseViewHolder holder, WeatherDefine.Weather40DayData item) {


        holder.addOnClickListener(R.id.ll_all);

        // The date is written only for eight or more characters: the fifth and sixth characters, a
        // slash and the rest.
        setText(holder, R.id.tv_wk, "周" + item.wk);
        if (Utils.isNotEmpty(item.date) && item.date.length() >= 8) {
            setText(holder, R.id.tv_date, item.date.substring(4, 6) + "/" + item.date.substring(6));
        }

        holder.setImageResource(R.id.iv_day_wea, item.getDayIcon());
        setText(holder, R.id.tv_day_weather, item.getDayWeather());

        setText(holder, R.id.tv_max, item.max + "℃");
        setText(holder, R.id.tv_min, item.min + "℃");

        setText(holder, R.id.tv_night_weather, item.getNightWeather());
        holder.setImageResource(R.id.iv_night_wea, item.getNightIcon());

        setText(holder, R.id.tv_wind, item.getWDirect());
        setText(holder, R.id.tv_wind_level, item.getWPower());


        //自定义View绘制最高温和最低温
        NewLineView line_view_max = holder.getView(R.id.lineView_max);
        NewLineView line_view_min = holder.getView(R.id.lineView_min);

        //为第1个，不用绘制左边的线
        if(holder.getAdapterPosition()==0){
            line_view_max.setDrawLeftLine(false);
            line_view_min.setDrawLeftLine(false);
        }else{
            line_view_max.setDrawLeftLine(true);//需要绘制左边的线
            //获取上一天的相应项的值，即可绘制缩进线条
            line_view_max.setlastValue(Integer.parseInt(list.get(holder.getAdapterPosition() - 1).max));
            line_view_min.setDrawLeftLine(true);//需要绘制左边的线
            //获取上一天的相应项的值，即可绘制缩进线条
            line_view_min.setlastValue(Integer.parseInt(list.get(holder.getAdapterPosition() - 1).min));
        }

        line_view_max.setMaxValue(maxMax);
        line_view_max.setMinValue(maxMin);
        // max and min, here and for neighbours, go through Integer.parseInt, so every entry in
        // list must hold whole-number strings.
        line_view_max.setCurrentValue(Integer.parseInt(item.max));
        line_view_max.setTextcolor(Color.parseColor("#ffffff"));
        line_view_max.setLineclolor(Color.parseColor("#FFC303"));

        line_view_min.setMaxValue(minMax);
        line_view_min.setMinValue(minMin);
        line_view_min.setCurrentValue(Integer.parseInt(item.min));
        line_view_min.setTextcolor(Color.parseColor("#ffffff"));
        line_view_min.setLineclolor(Color.parseColor("#1977FF"));

        //为最后一天，不用绘制右边的线
        if(holder.getAdapterPosition()==list.size()-1){
            // A one-day list reaches both this branch and the first-row branch, so neither side
            // line is drawn.
            line_view_max.setDrawRightLine(false);
            line_view_min.setDrawRightLine(false);
        }else{
            line_view_max.setDrawRightLine(true);//绘制右边的线
            //获取下一天的相应项的值，即可绘制缩进线条
            line_view_max.setNextValue(Integer.parseInt(list.get(holder.getAdapterPosition() + 1).max));
            line_view_min.setDrawRightLine(true);//绘制右边的线
            //获取下一天的相应项的值，即可绘制缩进线条
            line_view_min.setNextValue(Integer.parseInt(list.get(holder.getAdapterPosition() + 1).min));
        }
    }


    private float getTemp(String temp) {
        float tempSrt = 0;
        if (Utils.isNotEmpty(temp)) {
            try {
                tempSrt =  Float.parseFloat(temp);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return tempSrt;
    }

    private void setText(BaseViewHolder helper, int viewId, String text) {
        if (Utils.isNotEmpty(text)) {
            helper.setText(viewId, text);
        } else {
            helper.setText(viewId, "");
        }
    }

}
