/*
 * Lists withdrawal records with the points withdrawn, the cash amount, the time and a coloured
 * status label.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.WithdrawRecordBean;

public class WithdrawRecordListAdapter extends BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> {
    public WithdrawRecordListAdapter() {
        super(R.layout.item_withdraw_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordBean item) {
        // getCtime() is concatenated with an empty string so that setText receives text whatever
        // type it returns.
        helper.setText(R.id.tv_integral,"提现"+item.getIntegral()+"积分")
                .setText(R.id.tv_money,"+"+item.getAmount())
                .setText(R.id.tv_time,item.getCtime()+"");

        TextView tvState = helper.getView(R.id.tv_state);
        // State 0 shows pending in red, 1 shows done in green and 2 shows failed in dark grey. Any
        // other value leaves the label unchanged.
        switch (item.getState()){
            case 0:
                tvState.setTextColor(Color.parseColor("#B6132B"));
                tvState.setText("审核中");
                break;
            case 1:
                tvState.setTextColor(Color.parseColor("#0C8F28"));
                tvState.setText("已完成");
                break;
            case 2:
                tvState.setTextColor(Color.parseColor("#4F4F4F"));
                tvState.setText("已失败");
                break;

        }


    }
}
