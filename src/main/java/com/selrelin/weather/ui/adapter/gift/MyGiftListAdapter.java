/*
 * Binds each gift task to a row with its name, remarks, reward points and icon, plus either an
 * action button or a countdown. Tasks with a count above one show their progress in the name. For
 * the task with code KSPZJB, a start time saved in SpUtils under countdown_time drives a
 * five-minute cooldown. While the cooldown runs, a CountdownView replaces the button; when it
 * ends, the stored time is reset to 0 and the whole list is rebound. Every other row shows either
 * a done label or a clickable complete button.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.GiftListBean;

import java.util.Calendar;

public class MyGiftListAdapter extends BaseQuickAdapter<GiftListBean.DataBean, BaseViewHolder> {

    Context context;

    public MyGiftListAdapter( Context context) {
        super(R.layout.item_gift_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.DataBean item) {
        // If the remarks are empty, the name set below replaces them.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_remarks, item.getRemarks())
                .setText(R.id.tv_integral, "+" + item.getIntegral());
        RoundedImageView ivHead = helper.getView(R.id.iv_head);
        if (TextUtils.isEmpty(item.getRemarks())) {
            helper.setText(R.id.tv_remarks, item.getName());
        }

        if (!TextUtils.isEmpty(item.getImg())) {
            Glide.with(context).load(item.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);
        }else {
            Glide.with(context).clear(ivHead);
        }

        // With number 3 and complete 1 the name reads as Name(1/3). A single-step task keeps the
        // plain name.
        if (item.getNumber() > 1) {
            helper.setText(R.id.tv_name, item.getName() + "(" + item.getComplete() + "/" + item.getNumber() + ")");
        }

        PressedTextView tvGet = helper.getView(R.id.tv_get);
        CountdownView countdownView = helper.getView(R.id.tv_time);
        // Calling equals on the code means the bean's code must not be null.
        if(item.getCode().equals("KSPZJB")){
                long countdownTime = SpUtils.getInstance().getLong("countdown_time", 0);
                long timeDifferenceMillis = Calendar.getInstance().getTimeInMillis() - countdownTime;
                // The remaining time is five minutes minus the time since the stored start. A
                // start 2 minutes ago gives 300000 - 120000 = 180000 ms.
                long time=5*60*1000-timeDifferenceMillis;
                // The countdown shows only when a start time is stored, less than five minutes
                // have passed and the task is still unfinished. A stored 0 means there is no
                // cooldown.
                if(countdownTime>0&&timeDifferenceMillis<5*60*1000&& item.getComplete() < item.getNumber()){
                    // 显示倒计时按钮
                    tvGet.setVisibility(View.GONE);
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.start(time);
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // Resetting the stored time to 0 sends the next bind into the button
                            // branch, and notifyDataSetChanged rebinds every row so the button
                            // appears.
                            SpUtils.getInstance().putLong("countdown_time",0);
                            notifyDataSetChanged();
                        }
                    });
                }else
                {
                    // 显示完成按钮
                    countdownView.setVisibility(View.GONE);
                    tvGet.setVisibility(View.VISIBLE);
                    // The task counts as done only when number equals complete. The tv_get click
                    // is registered only while the task is unfinished.
                    if (item.getNumber() == item.getComplete()) {
                        tvGet.setText("已完成");
                        tvGet.setBackgroundResource(R.mipmap.button_hui);
                    } else {
                        tvGet.setText("立即完成");
                        tvGet.setBackgroundResource(R.mipmap.fuli_anniu1);
                        helper.addOnClickListener(R.id.tv_get);
                    }

                }
        }else {
            // 显示完成按钮
            countdownView.setVisibility(View.GONE);
            tvGet.setVisibility(View.VISIBLE);

            // Makes the same done-or-complete choice as the KSPZJB branch outside its cooldown.
            if (item.getNumber() == item.getComplete()) {
                tvGet.setText("已完成");
                tvGet.setBackgroundResource(R.mipmap.button_hui);
            } else {
                tvGet.setText("立即完成");
                tvGet.setBackgroundResource(R.mipmap.fuli_anniu1);
                helper.addOnClickListener(R.id.tv_get);
            }
        }


    }
}
