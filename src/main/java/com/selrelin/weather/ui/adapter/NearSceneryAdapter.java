/*
 * Fills a nearby-scenery card from one periphery data item with a weather icon, name, temperature
 * label and background. The constructor takes no list, so the data is given to the base adapter
 * later.
 */
package com.selrelin.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

public class NearSceneryAdapter extends BaseQuickAdapter<WeatherDefine.WeatherBean.PeripheryInfo.Data, BaseViewHolder> {
    public NearSceneryAdapter() {
        super(R.layout.item_near_scenery);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDefine.WeatherBean.PeripheryInfo.Data item) {
        helper.setImageResource(R.id.iv_icon, item.getWeatherIcon(item.d_weather));
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_max, item.min_wd + "℃/-" + item.max_wd + "℃/");
        RoundedImageView rl_near_bg = helper.getView(R.id.rl_near_bg);
        // The background is set again on every bind, so a recycled card doesn't keep the previous
        // item's background.
        rl_near_bg.setBackgroundResource(item.getBg());
    }
}
