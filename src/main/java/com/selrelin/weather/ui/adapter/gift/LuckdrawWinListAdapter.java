/*
 * Lists lottery winners with their avatar, nickname and winning number. Every row shows the same
 * prize, which comes from the constructor and not from the item.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.LuckdrawJoinBean;

public class LuckdrawWinListAdapter extends BaseQuickAdapter<LuckdrawJoinBean, BaseViewHolder> {

    Context context;
    /**
     * Prize points shown on every row, fixed for the adapter's lifetime.
     */
    int totalIntegral;

    public LuckdrawWinListAdapter(Context context,int totalIntegral) {
        super(R.layout.item_win_luckdraw_list);
        this.context=context;
        this.totalIntegral=totalIntegral;
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckdrawJoinBean item) {
        RoundedImageView ivPic =helper.getView(R.id.iv_pic);
        // For an empty URL, any pending Glide load is cleared before the default avatar is set, so
        // a recycled row does not show another winner's picture.
        if(!TextUtils.isEmpty(item.getHeadimg())){
            Glide.with(context).load(item.getHeadimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPic);
        }else {
            Glide.with(context).clear(ivPic);
            ivPic.setImageResource(R.mipmap.feed_wo);
        }

        // Concatenating with an empty string turns a null nickname into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.tv_userId,""+item.getNickname())
                .setText(R.id.tv_number,"中奖号码:"+item.getNumber())
                .setText(R.id.tv_totalIntegral,"+"+totalIntegral+"积分");


    }
}
