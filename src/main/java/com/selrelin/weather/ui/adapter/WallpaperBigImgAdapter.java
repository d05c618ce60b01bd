/*
 * Feeds a ViewPager with zoomable wallpaper pages that are built in code, not inflated. Each page
 * is a PhotoView that also serves as the page key, which is why isViewFromObject compares identity
 * and destroyItem removes the key directly. Image paths containing "oss" load as given; all other
 * paths are joined to a base URL read from shared preferences. The click listener is attached only
 * to pages created after setListener is called.
 */
package com.selrelin.weather.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;

public class WallpaperBigImgAdapter extends PagerAdapter {
    private Context context;
    private List<ImageBean> datas;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick();
    }

    public WallpaperBigImgAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild its pages on notifyDataSetChanged, so a
        // changed list is redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView view = new PhotoView(context);
        if (listener != null) {
            view.setOnClickListener(view1 -> {
                listener.onItemClick();
            });
        }
        String url = datas.get(position).getPath();
        if (Utils.isNotEmpty(url)) {
            if (url.contains("oss")) {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            } else {
                String baseUrl = SpUtils.getInstance().getString("common_url","http://app.appserver.example/app/");
                // Every "app/" in the stored base is removed, so a base of "<host>/app/" plus the
                // path "img/a.jpg" gives "<host>/img/a.jpg".
                baseUrl=baseUrl.replace("app/","");
                String url2 = baseUrl+url;
                Glide.with(context)
                        .load(url2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            }

        }
        container.addView(view);
        return view;
    }

    /**
     * Returns the same count as getCount, including 0 for a null list.
     */
    public int getSize() {
        return datas != null ? datas.size() : 0;
    }
}
