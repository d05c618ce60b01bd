/*
 * Binds HourInfoBean entries to item_hour_weather_list rows and draws one linked temperature curve
 * across them. Each row's NewLineView gets its own temp, its neighbours' temps read from list by
 * adapter position, and the shared range mMinTemp to mMaxTemp. MainAllAdapter computes that range
 * from the same beans, so every segment uses one scale.
 */
package com.selrelin.weather.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.HourInfoBean;
import com.selrelin.weather.view.NewLineView;

import java.util.ArrayList;
import java.util.List;

public class MainHourWeatherAdapter  extends BaseQuickAdapter<HourInfoBean, BaseViewHolder> {

    /**
     * Holds the list given to super so convert can reach neighbouring hours.
     */
    List<HourInfoBean> list=new ArrayList<>();


    /**
     * The range passed to setMinValue and setMaxValue on every row; both are 0 when MainAllAdapter
     * built it from an empty list.
     */
    private int mMinTemp;
    private int mMaxTemp;

    public MainHourWeatherAdapter(List<HourInfoBean> data,int minTemp,int maxTemp) {
        super(R.layout.item_hour_weather_list, data);

        this.list=data;

        this.mMinTemp=minTemp;
        this.mMaxTemp=maxTemp;
    }

    @Override
    protected void convert(BaseViewHolder holder, HourInfoBean item) {



        setText(holder, R.id.tv_hour,item.hour);
        holder.setImageResource(R.id.iv_wea,item.weatherIcon);
        setText(holder, R.id.tv_wea,item.weather);
        // temp is joined with ℃, so this text is never empty.
        setText(holder, R.id.tv_wd,item.temp+"℃");
        setText(holder, R.id.tv_wind,item.wind);
        setText(holder, R.id.tv_wind_level,item.wind_level);




        //自定义View绘制温度数值
        NewLineView line_view = holder.getView(R.id.lineView);
        //为第1个，不用绘制左边的线
        if(holder.getAdapterPosition()==0){
            line_view.setDrawLeftLine(false);
        }else{
            line_view.setDrawLeftLine(true);//绘制左边的线
            //获取上一个项的温度值，即可绘制到上一个
            line_view.setlastValue(list.get(holder.getAdapterPosition() - 1).temp);
        }
        line_view.setMaxValue(mMaxTemp);
        line_view.setMinValue(mMinTemp);
        line_view.setCurrentValue(item.temp);
        line_view.setTextcolor(Color.parseColor("#ffffff"));
        line_view.setLineclolor(Color.parseColor("#1977FF"));//深蓝色

        //为最后一个，不用绘制右边的线
        if(holder.getAdapterPosition()==list.size()-1){
            // A one-hour list reaches both this branch and the first-row branch, so the row draws
            // no side lines.
            line_view.setDrawRightLine(false);
        }else{
            line_view.setDrawRightLine(true);//绘制右边的线
            //获取下一个项的温度值，即可绘制到下一个
            line_view.setNextValue(list.get(holder.getAdapterPosition() + 1).temp);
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
