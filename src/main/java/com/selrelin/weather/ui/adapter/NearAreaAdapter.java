/*
 * Fills a nearby-area card from one periphery data item: a weather icon chosen from its d_weather
 * field, the name, a temperature label and a background taken from the item. Unlike the otherwise
 * identical scenery adapter, it receives its list in the constructor.
 */
package com.selrelin.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

import java.util.List;

public class NearAreaAdapter extends BaseQuickAdapter<WeatherDefine.WeatherBean.PeripheryInfo.Data, BaseViewHolder> {
    public NearAreaAdapter(List<WeatherDefine.WeatherBean.PeripheryInfo.Data> data) {
        super(R.layout.item_near_scenery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDefine.WeatherBean.PeripheryInfo.Data item) {
        helper.setImageResource(R.id.iv_icon, item.getWeatherIcon(item.d_weather));
        helper.setText(R.id.tv_name, item.name);
        // With min_wd 10 and max_wd 20 the label reads "10℃/-20℃/".
        helper.setText(R.id.tv_max, item.min_wd + "℃/-" + item.max_wd + "℃/");
        RoundedImageView rl_near_bg = helper.getView(R.id.rl_near_bg);
        rl_near_bg.setBackgroundResource(item.getBg());
    }
}
