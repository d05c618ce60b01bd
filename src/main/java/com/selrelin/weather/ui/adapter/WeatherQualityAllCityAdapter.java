/*
 * Lists cities with their air quality. Each item's air_info JSON is parsed with Gson into a
 * quality bean: its AQI picks the badge background and text, and the T1 value of its second data
 * entry fills the AQI number. Items without air_info, or whose T1 is empty, show only the city
 * name.
 */
package com.selrelin.weather.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.AllCityAqiBean;
import com.selrelin.weather.bean.HttpQualityBean;

import java.util.List;

public class WeatherQualityAllCityAdapter extends BaseQuickAdapter<AllCityAqiBean, BaseViewHolder> {
    public WeatherQualityAllCityAdapter(List<AllCityAqiBean> data) {
        super(R.layout.item_weather_quality_allcity_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityAqiBean item) {
        // A recycled row keeps no badge or AQI of the city it showed before.
        helper.setText(R.id.tv_aqi, "")
                .setText(R.id.tv_cur_quality, "")
                .setBackgroundRes(R.id.tv_cur_quality, 0);
        if (!TextUtils.isEmpty(item.air_info)) {
            HttpQualityBean httpQualityBean = new Gson().fromJson(item.air_info, HttpQualityBean.class);
            TextView tv_cur_quality = helper.getView(R.id.tv_cur_quality);
            // Index 1 is read here, so the data list needs at least two entries.
            if (!TextUtils.isEmpty(httpQualityBean.getData().get(1).getT1())) {
                tv_cur_quality.setBackgroundResource(httpQualityBean.getAirQualityIcon(httpQualityBean.getAqi()));
                tv_cur_quality.setText(httpQualityBean.getAqi());
                helper.setText(R.id.tv_aqi, httpQualityBean.getData().get(1).getT1());
            }
        }
        // The name is set in every case, whether or not there is quality data.
        helper.setText(R.id.tv_address, item.air_name);

    }
}
