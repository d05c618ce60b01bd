/*
 * Binds each joke's content text into one TextView per row.
 */
package com.selrelin.weather.ui.adapter.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.FunnyJokeBean;

/**
 * Describe: 笑话列表适配器
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class FunnyAdapter extends BaseQuickAdapter<FunnyJokeBean, BaseViewHolder> {

    public FunnyAdapter() {
        super(R.layout.item_funny_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunnyJokeBean item) {
        // Turns each literal backslash-n pair in the text into a real line break, so content
        // received as a\nb shows on two lines.
        helper.setText(R.id.tv_content, item.getContent().replace("\\n", "\n"));
    }
}
