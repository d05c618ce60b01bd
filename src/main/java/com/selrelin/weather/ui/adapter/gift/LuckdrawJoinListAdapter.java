/*
 * Shows each lottery entrant's avatar through Glide with disk caching, and shows a bundled default
 * avatar when the URL is empty.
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

public class LuckdrawJoinListAdapter extends BaseQuickAdapter<LuckdrawJoinBean, BaseViewHolder> {

    /**
     * Used as the Glide request context for every row.
     */
    Context context;

    public LuckdrawJoinListAdapter(Context context) {
        super(R.layout.item_join_luckdraw_list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckdrawJoinBean item) {

        RoundedImageView ivPic = helper.getView(R.id.iv_pic);
        // With an empty avatar URL the default avatar is shown, so a recycled row does not keep
        // the previous user's image.
        if(!TextUtils.isEmpty(item.getHeadimg())){
            // DiskCacheStrategy.ALL stores both the source and the transformed image on disk, so a
            // row that is shown again can load from the cache.
            Glide.with(context).load(item.getHeadimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPic);
        }else {
            // Clearing first cancels any pending load into this view, so a late request for an
            // earlier item cannot overwrite the default avatar.
            Glide.with(context).clear(ivPic);
            ivPic.setImageResource(R.mipmap.feed_wo);
        }

    }
}
