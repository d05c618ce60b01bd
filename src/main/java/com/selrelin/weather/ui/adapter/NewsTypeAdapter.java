/*
 * Renders a row of category tabs from plain strings and marks one of them as selected by its
 * position. setSelect stores the index and rebinds every row, so the old tab goes back to the
 * unselected style and the new one gets the larger, colored style.
 */
package com.selrelin.weather.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;

import java.util.List;

public class NewsTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int pos = 0;

    public NewsTypeAdapter(List<String> data) {
        super(R.layout.item_new_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.ll_all);

        helper.setText(R.id.tv_type, item);
        TextView tv = helper.getView(R.id.tv_type);

        // The selected tab gets 16sp text in the accent color and a matching indicator; the others
        // get 14sp grey text and a white indicator.
        if (helper.getAdapterPosition() == pos) {
            helper.setTextColor(R.id.tv_type, Color.parseColor("#3BADF3"));
            helper.setBackgroundColor(R.id.tv_view, Color.parseColor("#3BADF3"));
            tv.setTextSize(16);
        } else {
            helper.setTextColor(R.id.tv_type, Color.parseColor("#999999"));
            helper.setBackgroundColor(R.id.tv_view, Color.parseColor("#ffffff"));
            tv.setTextSize(14);
        }
    }

    public void setSelect(int position) {
        this.pos = position;
        notifyDataSetChanged();
    }

}
