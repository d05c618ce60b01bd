/*
 * Shows each FeedType as a text cell of the item_feed_type layout, styled by its checked flag. The
 * adapter only reads that flag, so code that toggles it must also refresh the adapter before the
 * colours change.
 */
package com.selrelin.weather.feedback.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.feedback.tool.FeedType;

import java.util.List;

/**
 * Grid of feedback types; the checked type is drawn white on blue, the others dark on grey.
 */
public class FeedTypeAdapter extends BaseQuickAdapter<FeedType, BaseViewHolder> {

    public FeedTypeAdapter(List<FeedType> data) {
        super(R.layout.item_feed_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedType item) {
        helper.setText(R.id.tv_type, item.getType());
        // Both branches set the text colour and the background, so a recycled cell never keeps the
        // look of the type it drew before.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_type, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_feed_type_checked);
        } else {
            helper.setTextColor(R.id.tv_type, Color.parseColor("#333333"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.bg_city_label);
        }
    }
}
