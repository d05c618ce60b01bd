/*
 * Binds each lottery round to a row with its round number, prize points, winner count and start
 * and end times. It sets the submit button's state by comparing those times with the current
 * date-time. All comparisons use yyyy-MM-dd HH:mm:ss, so the bean's times must be in that form.
 * For an open round, the item's number field further chooses between signing up, raising the odds
 * and waiting for the draw. Row and button clicks are registered with the adapter only in the
 * states that take them.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.LuckdrawBean;
import com.selrelin.weather.util.DateUtils;

public class LuckdrawListAdapter extends BaseQuickAdapter<LuckdrawBean, BaseViewHolder> {

    public LuckdrawListAdapter() {
        super(R.layout.item_luckdraw_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckdrawBean item) {
        helper.setText(R.id.tv_id,"第"+item.getId()+"期")
                .setText(R.id.tv_jifen,"奖品："+item.getTotal_integral()+"积分")
                .setText(R.id.tv_count,"数量："+item.getWin_number())
                .setText(R.id.tv_startTime,"开始时间："+item.getTime_start())
                .setText(R.id.tv_endTime,"结束时间："+item.getTime_end());
        LinearLayout submitLayout = helper.getView(R.id.ll_submit);
        TextView submitTitle = helper.getView(R.id.tv_submit);
        // 当前时间
        long currentTime = System.currentTimeMillis();

        String timeFormat = DateUtils.getDateToString(currentTime, "yyyy-MM-dd HH:mm:ss");
        // Here the item's time is the first argument and the current time the second, and the
        // branches below read the codes in that order.
        int startResult = DateUtils.timeCompare(item.getTime_start(),timeFormat,"yyyy-MM-dd HH:mm:ss");
        int endResult = DateUtils.timeCompare(item.getTime_end(),timeFormat,"yyyy-MM-dd HH:mm:ss");

        // A start result of 3 together with an end result of 1 counts as an open round. The button
        // defaults to the sign-up label, and a click on the whole row (ll_all) is registered.
        if (startResult == 3&&endResult == 1) {
            submitLayout.setBackgroundResource(R.mipmap.fulidafangsong_red_button);
            submitTitle.setText("立即报名");
            submitTitle.setTextColor(Color.parseColor("#ffffff"));
            helper.addOnClickListener(R.id.ll_all);

            // 已经报名了
            if(item.getNumber()>0){
                if(item.getNumber()==1){
                    submitLayout.setBackgroundResource(R.mipmap.fulidafangsong_red_button);
                    submitTitle.setText("提高中奖率");
                    submitTitle.setTextColor(Color.parseColor("#ffffff"));
                    helper.addOnClickListener(R.id.ll_submit);
                } else if(item.getNumber()==2){
                    // 待开奖
                    submitLayout.setBackgroundResource(R.mipmap.fulidafangsong_red_button);
                    submitTitle.setText("待开奖");
                    submitTitle.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }else if(startResult==1){
            // 未开始
            submitLayout.setBackgroundResource(R.mipmap.fulidafangsong_gary_button);
            submitTitle.setText("未开始");
            submitTitle.setTextColor(Color.parseColor("#666666"));
        }else if(endResult==3){
            // 已经结束
            submitLayout.setBackgroundResource(R.mipmap.fulidafangsong_gary_button);
            submitTitle.setText("已结束");
            submitTitle.setTextColor(Color.parseColor("#666666"));
            helper.addOnClickListener(R.id.ll_all);
        }



    }
}
