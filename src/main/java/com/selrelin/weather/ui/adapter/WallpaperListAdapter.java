/*
 * Shows wallpaper thumbnails in a grid, where an item with id 0 swaps the normal tile for a
 * separate first tile. Clicks on that first tile and on the thumbnail image both arrive through
 * the base adapter's child-click listener, so the caller tells them apart by view id. Images load
 * through Glide with the context given to the constructor.
 */
package com.selrelin.weather.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.WallpaperListBean;

public class WallpaperListAdapter extends BaseQuickAdapter<WallpaperListBean, BaseViewHolder> {
    Context context;

    public WallpaperListAdapter(Context context) {
        super(R.layout.item_wallpaper_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WallpaperListBean item) {
        helper.addOnClickListener(R.id.rl_first);
        helper.addOnClickListener(R.id.iv_wallpaper);
        RelativeLayout rl_first = helper.getView(R.id.rl_first);
        RoundedImageView iv_wallpaper = helper.getView(R.id.iv_wallpaper);
        RelativeLayout all = helper.getView(R.id.rl_all);
        // Both layouts are set on every bind because a recycled row may have shown the other kind
        // of item.
        if (item.getId() == 0) {
            rl_first.setVisibility(View.VISIBLE);
            all.setVisibility(View.GONE);
        } else {
            rl_first.setVisibility(View.GONE);
            all.setVisibility(View.VISIBLE);
        }
        // With an empty image URL the tile's earlier load and image are cleared.
        if (!TextUtils.isEmpty(item.getResource_img())) {
            Glide.with(context).load(item.getResource_img()).dontAnimate().into(iv_wallpaper);
        } else {
            Glide.with(context).clear(iv_wallpaper);
        }
    }
}
