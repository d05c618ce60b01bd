/*
 * Binds each food entry to a row with its name, points and a start-to-end clock window. It then
 * uses the current time of day to choose whether the row shows that window or an eat button. The
 * current time is formatted as HH:mm:ss and compared with the item's start and end through
 * DateUtils.timeCompare, and the result codes select among three separate checks. Only an uneaten
 * entry inside the window registers the tv_eat click with the adapter.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.EatFoodBean;
import com.selrelin.weather.util.DateUtils;

public class EatFoodListAdapter extends BaseQuickAdapter<EatFoodBean, BaseViewHolder> {
    public EatFoodListAdapter() {
        super(R.layout.item_eat_food_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EatFoodBean item) {
        // The substring calls keep the first five characters, so "08:30:00" and "10:00:00" show as
        // "08:30-10:00". Each time string must have at least five characters or substring throws.
        helper.setText(R.id.tv_info,item.getName())
                .setText(R.id.tv_jifen,""+item.getIntegral())
                .setText(R.id.tv_time,item.getTime_start().substring(0,5)+"-"+item.getTime_end().substring(0,5));

        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvEat = helper.getView(R.id.tv_eat);
        // 当前时间
        long currentTime = System.currentTimeMillis();

        String timeFormat = DateUtils.getDateToString(currentTime, "HH:mm:ss");

        // In both comparisons the current time is the first argument and the item's time is the
        // second.
        int timeResult = DateUtils.timeCompare(timeFormat, item.getTime_start(), "HH:mm:ss");
        int timeEndResult = DateUtils.timeCompare(timeFormat, item.getTime_end(), "HH:mm:ss");

        // The window branch needs a start result of 1 or 2 and an end result of 2 or 3. A clock
        // value of 2 shows the eaten label and gets no click.
        if ( (timeResult == 2 || timeResult == 1) &&(timeEndResult == 3 || timeEndResult == 2) ) {
            tvTime.setVisibility(View.GONE);
            tvEat.setVisibility(View.VISIBLE);

            if(item.getClock()==2) {
                tvEat.setBackgroundResource(R.mipmap.yishiyong_hui);
                tvEat.setText("已食用");
            } else {
                tvEat.setBackgroundResource(R.mipmap.button_shiyong);
                tvEat.setText("食用");

                // The click is reported through the adapter's child-click listener on tv_eat.
                helper.addOnClickListener(R.id.tv_eat);

            }

        }
        // 结束时间已过
        if ( timeEndResult == 1) {
            tvTime.setVisibility(View.GONE);
            tvEat.setVisibility(View.VISIBLE);
            tvEat.setBackgroundResource(R.mipmap.yishiyong_hui);

            if(item.getClock()==2) {
                tvEat.setText("已食用");
            } else {
                tvEat.setText("已过期");
            }

        }

        // 尚未到开始时间
        if(timeResult==3){
            tvTime.setVisibility(View.VISIBLE);
            tvEat.setVisibility(View.GONE);
        }


    }
}
