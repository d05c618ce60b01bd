/*
 * Binds each two-part saying's content and answer into two TextViews per row. No click targets are
 * registered, so rows only display text.
 */
package com.selrelin.weather.ui.adapter.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.XiehouyuBean;

/**
 * Describe: 歇后语列表适配器
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class XieHouYuAdapter extends BaseQuickAdapter<XiehouyuBean.ResultBean.ListBean, BaseViewHolder> {

    public XieHouYuAdapter() {
        super(R.layout.item_util_xiehouyu_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, XiehouyuBean.ResultBean.ListBean item) {

        // Both texts are set on every bind, so a recycled row always shows the new item's pair.
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_answer, item.getAnswer());
    }
}
