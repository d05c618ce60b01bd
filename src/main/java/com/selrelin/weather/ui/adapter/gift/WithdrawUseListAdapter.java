/*
 * Renders each withdrawal option row from a WithdrawUseBean, showing its money and points amounts
 * and styling the row by the bean's select flag; taps anywhere on the row are reported as child
 * clicks on ll_all.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.WithdrawUseBean;

/**
 * Describe: 提现选择数据列表适配器
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class WithdrawUseListAdapter extends BaseQuickAdapter<WithdrawUseBean, BaseViewHolder> {

    public WithdrawUseListAdapter() {
        super(R.layout.item_withdraw_use_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawUseBean item) {
        // Registering ll_all here sends row taps to the item-child click listener that the caller
        // sets on the adapter.
        helper.addOnClickListener(R.id.ll_all);
        helper.setText(R.id.tv_money, item.getMoney() + "元");
        helper.setText(R.id.tv_integral, item.getIntegral() + "积分");
        // Both branches set both text colors and the border drawable, so a recycled row never
        // keeps the previous item's selected look.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_money, Color.parseColor("#48D9BB"));
            helper.setTextColor(R.id.tv_integral, Color.parseColor("#48D9BB"));
            helper.setBackgroundRes(R.id.ll_all, R.drawable.biankuang_withdraw_use);
        } else {
            helper.setTextColor(R.id.tv_money, Color.parseColor("#222222"));
            helper.setTextColor(R.id.tv_integral, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.ll_all, R.drawable.biankuang_withdraw_unuse);
        }

    }
}
