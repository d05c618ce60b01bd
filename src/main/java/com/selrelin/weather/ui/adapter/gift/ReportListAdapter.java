/*
 * Draws a daily sign-in strip from a shared ReportBean, using each row's adapter position as the
 * day index. Positions below the number of signed days are marked as done.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.ReportBean;

public class ReportListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    ReportBean dataBean;

    public ReportListAdapter( ReportBean dataBean) {
        super(R.layout.item_report_list);
        this.dataBean = dataBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //已签到日期集合长度
        int size = dataBean.getDays().size();
        View view = helper.getView(R.id.view);
        LinearLayout llBackground = helper.getView(R.id.ll_background);
        ImageView ivIcon = helper.getView(R.id.iv_icon);

        // Position 0 is labelled as day 1.
        helper.setText(R.id.tv_day, "第" + (helper.getAdapterPosition() + 1) + "天");

        // Day 1 shows getA() and every later day shows getA() + getB(), so values 10 and 5 give
        // +10 and then +15 on each following day.
        if(helper.getAdapterPosition()==0){
            helper.setText(R.id.tv_count, "+" + dataBean.getA());
        }else {
            helper.setText(R.id.tv_count, "+" + (dataBean.getA() + dataBean.getB()));
        }


        // The extra view is shown only from the fourth position onward.
        if (helper.getAdapterPosition() > 2) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }


        // Positions below the signed-day count are greyed out and take no click. With 2 signed
        // days, positions 0 and 1 are greyed.
        if (helper.getAdapterPosition() < size) {
            //已签到
            llBackground.setBackgroundResource(R.mipmap.fuli_qiandao2hui);
            ivIcon.setBackgroundResource(R.mipmap.fuli_jifenxiaohui);

        } else {
            //未签到
            helper.addOnClickListener(R.id.ll_background);

            ivIcon.setBackgroundResource(R.mipmap.fuli_jifenxiao);
            if (helper.getAdapterPosition() == 0) {
                llBackground.setBackgroundResource(R.mipmap.fuli_qiandao1);
            } else {
                llBackground.setBackgroundResource(R.mipmap.fuli_qiandao2);
            }
        }


    }
}
