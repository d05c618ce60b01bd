/*
 * Binds each early-rise check-in round to a row with its round number, total pool, participant
 * count and points earned. It styles a status badge from the item's clock value, and values 0 to 3
 * each have their own label.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.MorningClockBean;

public class MorningClockListAdapter extends BaseQuickAdapter<MorningClockBean, BaseViewHolder> {

    Context context;
    public MorningClockListAdapter(Context context) {
        super(R.layout.item_morning_clock_list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MorningClockBean item) {
        // Each number is concatenated with an empty string so setText receives text and not a
        // resource id. Round 5 reads as 早起打卡-5期.
        helper.setText(R.id.tv_clock_number,"早起打卡-"+item.getClock_number()+"期")
                .setText(R.id.tv_total_integral,""+item.getTotal_integral())
                .setText(R.id.tv_clock_people,""+item.getClock_people())
                .setText(R.id.tv_obtain_integral,""+item.getObtain_integral());

        TextView tvClock = helper.getView(R.id.tv_clock);
        // Each row starts from the plain white text without background, so a recycled view
        // carries no styling across states; case 0 then greys the text, the others set a
        // background.
        tvClock.setBackgroundResource(0);
        tvClock.setTextColor(Color.WHITE);
        switch (item.getClock()){
            // Not taking part is the only state without a background, since the reset left it at
            // 0, and its text is greyed.
            case 0:
                tvClock.setTextColor(Color.parseColor("#a2a2a2"));
                tvClock.setText("未参与");
                break;

            // States 1 to 3 keep the white text from the reset and differ only in their background
            // drawable and label.
            case 1:
                tvClock.setBackgroundResource(R.drawable.moning_bg_weidaka);
                tvClock.setText("未打卡");
                break;

            case 2:
                tvClock.setBackgroundResource(R.drawable.moning_bg_jinxingzhong);
                tvClock.setText("进行中");
                break;

            case 3:
                tvClock.setBackgroundResource(R.drawable.moning_bg_yidaka);
                tvClock.setText("已打卡");
                break;

        }


    }
}
