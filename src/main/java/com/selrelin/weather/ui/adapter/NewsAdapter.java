/*
 * Binds news entries and switches each row between a news layout and an ad container. An entry
 * whose title equals a fixed marker string shows only the container, and the container, the marker
 * and the row position are passed to the listener so the caller can fill it. Every other entry
 * shows its title, a trimmed time plus the source, and an image loaded through Glide.
 * setAppendData grows the list for paging. The ad listener must be set before the first marker row
 * is bound.
 */
package com.selrelin.weather.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean.ResultBean.ListBean, BaseViewHolder> {
    Context context;
    private OnAdViewClickListener listener;

    public void setOnAdViewClickListener(OnAdViewClickListener listener) {
        this.listener = listener;
    }

    //ad
    public interface OnAdViewClickListener {
        void onAdViewClick(FrameLayout frameLayout, String title, int pos);
    }

    public NewsAdapter(Context context) {
        super(R.layout.item_news_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.ResultBean.ListBean itemData) {
        FrameLayout m_flContainer6 = helper.getView(R.id.m_flContainer6);
        LinearLayout ll_news = helper.getView(R.id.ll_news);
        if (itemData.getTitle().equals("穿山甲广告显示")) {
            m_flContainer6.setVisibility(View.VISIBLE);
            ll_news.setVisibility(View.GONE);
            // This runs on every bind of the marker row, rebinds after scrolling included, so the
            // listener can be called several times for one position.
            listener.onAdViewClick(m_flContainer6, "穿山甲广告显示", helper.getAdapterPosition());

        } else {
            m_flContainer6.setVisibility(View.GONE);
            ll_news.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, itemData.getTitle());

            if (!TextUtils.isEmpty(itemData.getTime())) {
                // The last three characters are dropped, so a time ending in "12:30:45" shows as
                // "12:30".
                String str = itemData.getTime().substring(0, itemData.getTime().length() - 3);
                helper.setText(R.id.tv_time_from, str + "  " + itemData.getSrc());
            } else {
                helper.setText(R.id.tv_time_from, "");
            }
            RoundedImageView img = helper.getView(R.id.iv_pic);

            if (!TextUtils.isEmpty(itemData.getPic())) {
                Glide.with(context).load(itemData.getPic()).dontAnimate().into(img);
            } else {
                Glide.with(context).clear(img);
            }
        }
    }

    public void setAppendData(List<NewsBean.ResultBean.ListBean> datas) {
        getData().addAll(datas);
        notifyDataSetChanged();
    }
}
