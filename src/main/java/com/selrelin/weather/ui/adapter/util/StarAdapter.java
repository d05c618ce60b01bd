/*
 * Shows each star-sign entry as a single background image, which Glide loads from the bean's bg
 * value into iv_background.
 */
package com.selrelin.weather.ui.adapter.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.StarBean;

/**
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class StarAdapter extends BaseQuickAdapter<StarBean.ResultBean, BaseViewHolder> {
    /**
     * Context passed to Glide.with for every load; the constructor supplies it and nothing
     * replaces it.
     */
    Context context;

    public StarAdapter(Context context) {
        super(R.layout.item_util_star_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarBean.ResultBean item) {

        Glide.with(context).load(item.getBg()).into((ImageView) helper.getView(R.id.iv_background));

    }
}
