/*
 * Shows each city search result as one "county-city-province" label. The label, the item's search
 * string and a color are passed to the custom text view's setSpecifiedTextsColor. Taps on the
 * label reach the caller through the base adapter's child-click listener.
 */
package com.selrelin.weather.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.view.MyColorTextView;

public class SearchCityAdapter extends BaseQuickAdapter<CityNumberBean, BaseViewHolder> {
    public SearchCityAdapter() {
        super(R.layout.item_search_all_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityNumberBean item) {
        helper.addOnClickListener(R.id.tv_cityName);
        MyColorTextView tv_cityName = helper.getView(R.id.tv_cityName);
        String str = item.county + "-" + item.city + "-" + item.province;
        String color = "#06ADEF";
        tv_cityName.setSpecifiedTextsColor(str, item.searchStr, Color.parseColor(color));
    }
}
