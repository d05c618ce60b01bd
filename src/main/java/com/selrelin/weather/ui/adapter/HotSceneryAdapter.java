/*
 * Lists CityNumberBean rows with item_search_scenery and only registers tv_cityName for child
 * clicks; convert binds no text, so each row shows whatever the layout itself holds.
 */
package com.selrelin.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.CityNumberBean;

import java.util.List;

public class HotSceneryAdapter extends BaseQuickAdapter<CityNumberBean, BaseViewHolder> {

    public HotSceneryAdapter(List<CityNumberBean> data) {
        super(R.layout.item_search_scenery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityNumberBean item) {
        helper.addOnClickListener(R.id.tv_cityName);
    }
}
