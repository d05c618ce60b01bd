/*
 * Lists life questions, with each answer's text placed in tv_qustion and shown or hidden by the
 * item's show flag. Taps on tv_answer are reported to the adapter's child click listener.
 */
package com.selrelin.weather.ui.adapter.util;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.util.QuestionBean;

/**
 * Describe: 生活问答列表适配器
 * 需要注意继承的QuickAdapter<T>中的泛型，相当于JavaBean
 */
public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.ResultBean.ListBean, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_qustion_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.ResultBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_answer);
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_qustion, item.getAnswer());
        TextView mTvAnswer = helper.getView(R.id.tv_qustion);
        // The else branch is needed because a recycled row would otherwise keep an earlier item's
        // answer visible.
        if (item.isShow()){
            mTvAnswer.setVisibility(View.VISIBLE);
        }else {
            mTvAnswer.setVisibility(View.GONE);
        }
    }
}
