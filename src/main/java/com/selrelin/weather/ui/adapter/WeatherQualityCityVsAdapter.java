/*
 * Shows one row per city for comparing air quality: the city name, the numeric AQI, and a badge
 * whose background and text both come from the item's AQI description.
 */
package com.selrelin.weather.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.AllCityQualityBean;

import java.util.List;

public class WeatherQualityCityVsAdapter extends BaseQuickAdapter<AllCityQualityBean, BaseViewHolder> {
    public WeatherQualityCityVsAdapter(List<AllCityQualityBean> data) {
        super(R.layout.item_weather_quality_city_vs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityQualityBean item) {
        helper.setText(R.id.tv_cityName, item.getCityname());
        // Appending an empty string turns the AQI value into a string before it is passed to
        // setText.
        helper.setText(R.id.tv_aqi, item.getAqi() + "");

        TextView tv_cur_quality = helper.getView(R.id.tv_cur_quality);
        tv_cur_quality.setBackgroundResource(item.getAirQualityIcon(item.getAqiText()));
        tv_cur_quality.setText(item.getAqiText());
    }
}
