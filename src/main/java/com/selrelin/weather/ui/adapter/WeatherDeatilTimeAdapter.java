/*
 * Renders a strip of daily forecast cells, each with a date and a weekday, and highlights the
 * selected cell. setSelect records the selected position and rebinds every cell, so only that cell
 * uses the white text colors.
 */
package com.selrelin.weather.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

import java.util.List;

public class WeatherDeatilTimeAdapter extends BaseQuickAdapter<WeatherDefine.Weather40DayData, BaseViewHolder> {
    private int pos = 0;

    public WeatherDeatilTimeAdapter(List<WeatherDefine.Weather40DayData> data) {
        super(R.layout.item_weather_detail_time_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDefine.Weather40DayData item) {
        helper.addOnClickListener(R.id.ll_all);

        if (Utils.isNotEmpty(item.date) && item.date.length() >= 8) {
            // A yyyyMMdd value becomes "MM/dd". A shorter or empty date leaves the text view with
            // whatever it held before.
            String date = item.date.substring(4, 6) + "/" + item.date.substring(6);
            helper.setText(R.id.tv_time, date);
        }
        helper.setText(R.id.tv_week, "周" + item.wk);

        if (helper.getAdapterPosition() == pos) {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_week, Color.parseColor("#ffffff"));
        } else {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#B1DAF9"));
            helper.setTextColor(R.id.tv_week, Color.parseColor("#B1DAF9"));
        }
        // This runs after the weekday is set, so the first cell reads as today instead of showing
        // its weekday.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_week, "今天");
        }

    }

    public void setSelect(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }
}
