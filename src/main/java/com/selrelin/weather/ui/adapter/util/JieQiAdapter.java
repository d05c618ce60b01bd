/*
 * Lists solar terms with their name, date and head image, and colors the entry whose name matches
 * the current term of the result object. The constructor supplies that result object and the
 * context Glide uses for image loading.
 */
package com.selrelin.weather.ui.adapter.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.JieQiBean;

/**
 * Describe: 节气列表适配器
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class JieQiAdapter extends BaseQuickAdapter<JieQiBean.ResultBean.ListBean, BaseViewHolder> {
    Context context;
    JieQiBean.ResultBean resultBean;
    public JieQiAdapter(Context context, JieQiBean.ResultBean resultBean) {
        super(R.layout.item_util_jieqi_type);
        this.context = context;
        this.resultBean=resultBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, JieQiBean.ResultBean.ListBean item) {

        helper.setText(R.id.tv_info, item.getName());
        // Keeps only the first ten characters of the time, and a shorter string throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_time, item.getTime().substring(0, 10));

        // Needs resultBean and its getNow() to be non-null, since the name comparison runs for
        // every row.
        if (resultBean.getNow().getName().equals(item.getName())){
            helper.setTextColor(R.id.tv_info,Color.parseColor("#ce3637"));
        }else{
            helper.setTextColor(R.id.tv_info,Color.parseColor("#333333"));
        }


        Glide.with(context).load(item.getHead()).into((ImageView) helper.getView(R.id.iv_head));

    }
}
