/*
 * Binds saved-city weather entries to rows that show the temperature, the name and a small weather
 * icon, and sends each row's delete button to a listener the caller supplies. Taps on the whole
 * row go through the base adapter's child-click mechanism instead. The caller has to set the
 * listener with setOnItemClickLitener before any delete button is tapped.
 */
package com.selrelin.weather.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

public class MyCityAdapter extends BaseQuickAdapter<WeatherDefine.CurWeatherBean, BaseViewHolder> {
    public MyCityAdapter() {
        super(R.layout.item_my_city_list);
    }

    private OnItemClickLitener mOnItemClickLitener;


    //列表点击事件
    public interface OnItemClickLitener {
        void onDeleteClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherDefine.CurWeatherBean item) {
        helper.addOnClickListener(R.id.ll_all);
        helper.setText(R.id.tv_max, item.temp  + "℃");
        // A non-empty town name wins over the city name.
        if (!TextUtils.isEmpty(item.town)) {
            helper.setText(R.id.tv_cityName,  item.town);
        } else {
            helper.setText(R.id.tv_cityName,  item.cityname);
        }
        helper.setImageResource(R.id.iv_weather,  item.getWeatherSmallIcon());
        // Only the first row shows the location marker.
        helper.setVisible(R.id.iv_location,  helper.getAdapterPosition() == 0);

        LinearLayout mDelete = helper.getView(R.id.tv_menu1);
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, not when the row was bound, so
                // it stays correct after rows above it are removed.
                mOnItemClickLitener.onDeleteClick(v, helper.getAdapterPosition());
            }
        });
    }
}
