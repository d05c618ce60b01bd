/*
 * Renders riddle category tabs and highlights the one at the stored position. That position starts
 * at 0, so the first tab is selected before any choice is made.
 */
package com.selrelin.weather.ui.adapter.util;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.MiyuTypeBean;

/**
 * Describe: 每日谜语类型列表适配器
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class MiyuTypeAdapter extends BaseQuickAdapter<MiyuTypeBean.ResultBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted tab, which convert compares against each row's position.
     */
    private int pos = 0;

    public MiyuTypeAdapter() {
        super(R.layout.item_util_miyu_type_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiyuTypeBean.ResultBean item) {
        helper.addOnClickListener(R.id.tv_typeName);
        helper.setText(R.id.tv_typeName, item.getName());
        TextView mTvTypeName = helper.getView(R.id.tv_typeName);
        if (helper.getAdapterPosition() == pos) {
            helper.setTextColor(R.id.tv_typeName, Color.parseColor("#ffffff"));
            helper.setBackgroundRes(R.id.tv_typeName, R.drawable.bg_miyu_type_blue);
        } else {
            helper.setTextColor(R.id.tv_typeName, Color.parseColor("#CCCCCC"));
            helper.setBackgroundRes(R.id.tv_typeName, R.drawable.bg_miyu_type_trans);
        }
    }

    /**
     * Redraws every row rather than one, because both the old and the new highlighted tab must
     * repaint. A caller has to invoke this after a tab click, since convert only reads pos.
     */
    public void setSelect(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
