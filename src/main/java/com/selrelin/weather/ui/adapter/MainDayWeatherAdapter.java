/*
 * A plain RecyclerView adapter showing one row per daily entry, with its date, the high/low pair
 * and the night icon. Its whole list is swapped through setHideList or setOpenList, which
 * MainAllAdapter calls to toggle between seven and fifteen days.
 */
package com.selrelin.weather.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

import java.util.List;

public class MainDayWeatherAdapter extends RecyclerView.Adapter<MainDayWeatherAdapter.SeeMoreViewHolder> {
    /**
     * Starts null; one of the setters must run before the RecyclerView asks for getItemCount.
     */
    private List<WeatherDefine.Weather40DayData> mList;

    @Override
    public MainDayWeatherAdapter.SeeMoreViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_weather, parent, false);
        return new MainDayWeatherAdapter.SeeMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MainDayWeatherAdapter.SeeMoreViewHolder holder, int position) {
        final WeatherDefine.Weather40DayData data = mList.get(position);

        // When date is empty or shorter than eight characters, tv_time is not written.
        if (Utils.isNotEmpty(data.date) && data.date.length() >= 8) {
            holder.tv_time.setText(data.date.substring(4, 6) + "/" + data.date.substring(6));
        }
        holder.tv_max.setText(data.max + "℃/" + data.min + "℃");
        // The row uses the night icon, not the day one.
        holder.iv_weather.setImageResource(data.getNightIcon());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

     class SeeMoreViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time, tv_max;
        ImageView iv_weather;

        public SeeMoreViewHolder( View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_max = itemView.findViewById(R.id.tv_max);
            iv_weather = itemView.findViewById(R.id.iv_weather);

        }
    }



    /**
     * Both setters keep the given list reference and redraw every row; they differ only in name.
     */
    public void setHideList(List<WeatherDefine.Weather40DayData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOpenList(List<WeatherDefine.Weather40DayData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
}
