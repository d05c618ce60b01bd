/*
 * Shows a past lottery round as its prize points and its round number, each built from a bean
 * field with a fixed Chinese label.
 */
package com.selrelin.weather.ui.adapter.gift;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.LuckdrawBean;

public class LuckdrawRecoudListAdapter extends BaseQuickAdapter<LuckdrawBean, BaseViewHolder> {

    public LuckdrawRecoudListAdapter() {
        super(R.layout.item_luckdraw_recoud_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckdrawBean item) {
        // The points are followed by the points suffix and the id is wrapped as a round label, so
        // id 12 reads as 第12期.
        helper.setText(R.id.tv_integral,item.getTotal_integral()+"积分")
                .setText(R.id.tv_number,"第"+item.getId()+"期");

    }
}
