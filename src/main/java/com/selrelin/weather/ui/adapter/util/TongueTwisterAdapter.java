/*
 * BaseQuickAdapter inflates item_util_tongue_twister_list for each row and calls convert, which
 * writes the bound item's title and content into the row's two text views.
 */
package com.selrelin.weather.ui.adapter.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.TongueTwisterBean;

/**
 * Describe: 绕口令列表适配器
 */
public class TongueTwisterAdapter extends BaseQuickAdapter<TongueTwisterBean.ResultBean.ListBean, BaseViewHolder> {

    public TongueTwisterAdapter() {
        super(R.layout.item_util_tongue_twister_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TongueTwisterBean.ResultBean.ListBean item) {
        // Both texts are set on every bind, so a recycled row keeps no text from its previous
        // item.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
