/*
 * Pages through wallpaper images at full size on top of the shared pager base class, one zoomable
 * PhotoView per page. Each page holder finds its PhotoView in initView. In bindDada it loads the
 * image path into that view with Glide and caches both the original and the transformed data on
 * disk.
 */
package com.selrelin.weather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.selrelin.weather.R;
import com.selrelin.weather.base.EjBasePagerAdapter;

import java.util.List;

public class WallpaperBigImageAdapter extends EjBasePagerAdapter<ImageBean> {
    private List<ImageBean> datas;
    private Context context;

    public WallpaperBigImageAdapter(List<ImageBean> datas, Context context) {
        super(datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected EjBasePagerHolder<ImageBean> onBundHolder(ViewGroup parent) {
        // Because the parent passed to inflate is null, the layout parameters of the layout's root
        // are dropped.
        return new EjBasePagerHolder<ImageBean>(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_big_list, null)) {
            private PhotoView photoview;

            @Override
            public void initView() {
                // bindDada uses this field, so initView has to run before it.
                photoview = (PhotoView) findViewById(R.id.photoview);
            }

            @Override
            public void bindDada(ImageBean bean, int poisition) {
                Glide.with(context)
                        .load(bean.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(photoview);
            }
        };
    }
}
