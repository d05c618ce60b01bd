/*
 * Draws a multi-day air quality forecast as cells that join into one line chart. Each cell shows
 * an AQI badge, the weekday, the month and day, and the day's max value. It also sets up its
 * NewLineView with the shared min and max scale and the max values of its neighbors, so the
 * segments of adjacent cells meet. The list field holds the same list given to the base adapter,
 * which lets a cell read the items on either side of it.
 */
package com.selrelin.weather.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nlf.calendar.Solar;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.AirPredictionData;
import com.selrelin.weather.view.NewLineView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherQualityFiveAdapter extends BaseQuickAdapter<AirPredictionData, BaseViewHolder> {
    List<AirPredictionData> list = new ArrayList<>();
    private int mMinValue;
    private int mMaxValue;

    public WeatherQualityFiveAdapter(List<AirPredictionData> data, int min, int max) {
        super(R.layout.item_weather_quality_five_new_list, data);
        this.list = data;
        this.mMinValue = min;
        this.mMaxValue = max;
    }

    @Override
    protected void convert(BaseViewHolder holder, AirPredictionData item) {

        TextView tvAqi = holder.getView(R.id.tv_cur_quality);
        tvAqi.setBackgroundResource(item.getAirQualityIcon(item.getAqi()));
        tvAqi.setText(item.getAqi());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd");
        try {
            Date date = simpleDateFormat.parse(item.date);
            Solar solar = Solar.fromDate(date);
            // If the date fails to parse, the weekday text is left as it was.
            holder.setText(R.id.tv_week, "星期" + solar.getWeekInChinese());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Dropping five characters removes the year and its separator, so "yyyy年MM月dd日" becomes
        // "MM/dd".
        String monthDay = item.date.substring(5).replace("月", "/").replace("日", "");
        holder.setText(R.id.tv_date, monthDay)
                .setText(R.id.tv_max, item.max + "");

        holder.setTextColor(R.id.tv_max, item.getAqiColor());

        NewLineView lineView = holder.getView(R.id.lineView);

        // The first cell has no left neighbor, so it draws no left segment; the last cell likewise
        // draws no right segment.
        if (holder.getAdapterPosition() == 0) {
            lineView.setDrawLeftLine(false);
        } else {
            lineView.setDrawLeftLine(true);
            lineView.setlastValue(list.get(holder.getAdapterPosition() - 1).max);
        }
        lineView.setMaxValue(mMaxValue);
        lineView.setMinValue(mMinValue);
        lineView.setCurrentValue(item.max);
        lineView.setTextcolor(R.color.transparent);
        lineView.setLineclolor(item.getAqiColor());
        if (holder.getAdapterPosition() == list.size() - 1) {
            lineView.setDrawRightLine(false);
        } else {
            lineView.setDrawRightLine(true);
            lineView.setNextValue(list.get(holder.getAdapterPosition() + 1).max);
        }

    }
}
