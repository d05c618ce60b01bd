/*
 * Shows riddle cards whose answer stays hidden until the item's show flag is set, swapping the
 * answer text with the tv_select button. Each card is tinted by its position, so four styles
 * repeat down the list. Taps on tv_select go to the adapter's child click listener, and this class
 * only reads the show flag.
 */
package com.selrelin.weather.ui.adapter.util;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.MiyuBean;

/**
 * Describe: 每日谜语列表适配器
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class MiyuAdapter extends BaseQuickAdapter<MiyuBean.ResultBean.ListBean, BaseViewHolder> {

    public MiyuAdapter() {
        super(R.layout.item_util_miyu_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MiyuBean.ResultBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_select);
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_answer, item.getAnswer());
        TextView mTvAnswer = helper.getView(R.id.tv_answer);
        TextView mTvSelect = helper.getView(R.id.tv_select);
        // Exactly one of the answer and the button is visible, and setting both every time keeps a
        // recycled card from showing a stale state.
        if (item.isShow()) {
            mTvAnswer.setVisibility(View.VISIBLE);
            mTvSelect.setVisibility(View.GONE);
        } else {
            mTvAnswer.setVisibility(View.GONE);
            mTvSelect.setVisibility(View.VISIBLE);
        }
        // Position modulo 4 picks the style, so positions 0, 4 and 8 are orange, and position 5
        // gives 1, which is blue.
        if (helper.getAdapterPosition() % 4 == 0) {
            helper.setBackgroundRes(R.id.ll_background, R.drawable.bg_miyu_orange);
            helper.setImageResource(R.id.iv_icon, R.mipmap.miyu_orange);
        } else if (helper.getAdapterPosition() % 4 == 1) {
            helper.setBackgroundRes(R.id.ll_background, R.drawable.bg_miyu_blue);
            helper.setImageResource(R.id.iv_icon, R.mipmap.miyu_blue);
        } else if (helper.getAdapterPosition() % 4 == 2) {
            helper.setBackgroundRes(R.id.ll_background, R.drawable.bg_miyu_pink);
            helper.setImageResource(R.id.iv_icon, R.mipmap.miyu_pink);
        } else if (helper.getAdapterPosition() % 4 == 3) {
            helper.setBackgroundRes(R.id.ll_background, R.drawable.bg_miyu_green);
            helper.setImageResource(R.id.iv_icon, R.mipmap.miyu_green);
        }


    }
}
