/*
 * Draws a sign-in strip in which each position gets a day label, a points amount that grows with
 * the position, and a selected or unselected background taken from the shared ReportBean. How many
 * positions are highlighted depends on whether the first entry of getDays() equals today's
 * yyyy-MM-dd date.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.ReportBean;
import com.selrelin.weather.util.DateUtils;

public class ReportListNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    ReportBean dataBean;
    Context context;

    public ReportListNewAdapter( Context context,ReportBean dataBean) {
        super(R.layout.item_report_new_list);
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //已签到日期集合长度
        int size = dataBean.getDays().size();
        LinearLayout llBackground = helper.getView(R.id.ll_background);

        // When getD() is above 7, the labels shift with it. With getD() at 10, position 0 reads
        // 4day and position 6 reads 10day.
        if(dataBean.getD()>7){
            helper.setText(R.id.tv_day, (dataBean.getD()-6+helper.getAdapterPosition()) + "day");
        }else {
            helper.setText(R.id.tv_day, (helper.getAdapterPosition() + 1) + "day");
        }
        // Points grow linearly as getA() plus getB() times the position, so values 10 and 5 give
        // +10, +15, +20.
        helper.setText(R.id.tv_count, "+" + (dataBean.getA() + dataBean.getB() * helper.getAdapterPosition()));
        if(size>0){
            // Only the first entry of getDays() is compared with today's date.
            if(dataBean.getDays().get(0).equals(DateUtils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd"))){
                // When the first entry matches today, exactly the first size positions are
                // selected.
                if (helper.getAdapterPosition() < size) {
                    //已签到
                    llBackground.setBackgroundResource(R.drawable.four_report_select);

                } else {
                    //未签到
                    llBackground.setBackgroundResource(R.drawable.four_report_unselect);

                }
            }else {
                // Here <= also selects position size, one past the signed days, so with 3 days
                // positions 0 to 3 are selected.
                if (helper.getAdapterPosition() <= size) {
                    llBackground.setBackgroundResource(R.drawable.four_report_select);

                } else {
                    //未签到
                    llBackground.setBackgroundResource(R.drawable.four_report_unselect);
                }
            }
        }else {
            // With no signed days, only the first position is selected.
            if(helper.getAdapterPosition() ==0 ){
                llBackground.setBackgroundResource(R.drawable.four_report_select);

            } else {
                //未签到
                llBackground.setBackgroundResource(R.drawable.four_report_unselect);
            }
        }


    }
}
