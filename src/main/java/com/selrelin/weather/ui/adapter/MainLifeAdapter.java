/*
 * Binds life-index entries to item_life rows: an icon from getLifeIcon, the name and the target
 * value.
 */
package com.selrelin.weather.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

import java.util.List;

public class MainLifeAdapter extends BaseQuickAdapter<WeatherDefine.WeatherBean.LifeIndex, BaseViewHolder> {
    public MainLifeAdapter(List<WeatherDefine.WeatherBean.LifeIndex> data) {
        super(R.layout.item_life, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDefine.WeatherBean.LifeIndex item) {
        helper.setImageResource(R.id.iv_image, item.getLifeIcon());
        // replace removes every occurrence of the literal, not just a trailing one; names without
        // it are shown as they are.
        if (item.name.contains("指数")) {
            helper.setText(R.id.tv_text, item.name.replace("指数", ""));
        } else {
            helper.setText(R.id.tv_text, item.name);
        }

        // An empty target blanks tv_info, so recycled rows do not show an old value.
        if (!TextUtils.isEmpty(item.target)) {
            helper.setText(R.id.tv_info, item.target);
        } else {
            helper.setText(R.id.tv_info, "");
        }
    }
}
