/*
 * Shows one wallet record per row: the creation time cut to its first ten characters, the remark,
 * and the integral value with a leading plus sign.
 */
package com.selrelin.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.WalletRecoudBean;

public class WalletRecoudAdapter extends BaseQuickAdapter<WalletRecoudBean, BaseViewHolder> {
    public WalletRecoudAdapter() {
        super(R.layout.item_wallet_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecoudBean item) {
        // A ctime shorter than ten characters makes substring throw.
        helper.setText(R.id.tv_ctime, item.getCtime().substring(0, 10));
        helper.setText(R.id.tv_remarks, item.getRemarks());
        helper.setText(R.id.tv_integral, "+" + item.getIntegral());
    }
}
