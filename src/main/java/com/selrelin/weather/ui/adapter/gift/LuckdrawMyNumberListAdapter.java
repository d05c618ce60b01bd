/*
 * Lists the user's own lottery numbers, and the state value of each number chooses its label, text
 * colour and ticket background.
 */
package com.selrelin.weather.ui.adapter.gift;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.LuckdrawDetailBean;

public class LuckdrawMyNumberListAdapter extends BaseQuickAdapter<LuckdrawDetailBean.MynumberBean, BaseViewHolder> {

    public LuckdrawMyNumberListAdapter() {
        super(R.layout.item_my_luckdraw_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, LuckdrawDetailBean.MynumberBean item) {
        LinearLayout llBackground = helper.getView(R.id.ll_background);
        TextView tvInfo = helper.getView(R.id.tv_info);
        // Concatenating with an empty string passes a String, so setText uses the text overload
        // instead of reading the value as a string resource id.
        helper.setText(R.id.tv_number,item.getNumber()+"");

        // States 0 and 3 share the awaiting label. State 1 shows a two-line win message in the
        // same red. State 2 greys the text and uses a different background. Any other value
        // changes neither view.
        switch (item.getState()){
            case 0:
            case 3:
                //待开奖
                tvInfo.setText("待开奖");
                tvInfo.setTextColor(Color.parseColor("#fd4b63"));
                llBackground.setBackgroundResource(R.mipmap.fulidafangsong_youhuiquanbeijing);
                break;

            case 1:
                tvInfo.setText("恭喜\n中奖");
                tvInfo.setTextColor(Color.parseColor("#fd4b63"));
                llBackground.setBackgroundResource(R.mipmap.fulidafangsong_youhuiquanbeijing);
                break;

            case 2:
                tvInfo.setText("未中奖");
                tvInfo.setTextColor(Color.parseColor("#a0a0a0"));
                llBackground.setBackgroundResource(R.mipmap.fulidafangsong_shoujiangquan_bj);
                break;

        }


    }
}
