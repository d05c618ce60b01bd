/*
 * Binds CityNumberBean rows to item_search_city, showing one shortened place name per row and
 * registering tv_cityName for child clicks. The type given to the constructor picks which name
 * field is shown. Every branch strips the same fixed set of substrings from that name and then
 * applies the same five-character truncation.
 */
package com.selrelin.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.CityNumberBean;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<CityNumberBean, BaseViewHolder> {
    /**
     * 1 shows city, 2 shows province, 3 shows county; any other value leaves tv_cityName
     * untouched.
     */
    private int type;

    public HotCityAdapter(List<CityNumberBean> data,int type) {
        super(R.layout.item_search_city, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityNumberBean item) {
        helper.addOnClickListener(R.id.tv_cityName);

        String str="";
        if(type==1){
            str= item.city.replace("维吾尔", "").replace("壮族", "").
                    replace("回族", "").replace("自治区", "")
                    .replace("特别行政区", "");
            // Names longer than five characters keep the first three characters, two dots and the
            // last character, so a seven-character name ABCDEFG shows as ABC..G; names of five or
            // fewer characters show whole.
            helper.setText(R.id.tv_cityName, str.length() > 5 ? str.substring(0,3)+".."
                    +str.substring(str.length()-1) : str);
        }else if(type==2){
            str= item.province.replace("维吾尔", "").replace("壮族", "").
                    replace("回族", "").replace("自治区", "")
                    .replace("特别行政区", "");
            helper.setText(R.id.tv_cityName, str.length() > 5 ? str.substring(0,3)+".."
                    +str.substring(str.length()-1) : str);
        }else if(type==3){
            // When county equals city, the city field is read instead, which yields the same text.
            if(item.county.equals(item.city)){
                str= item.city.replace("维吾尔", "").replace("壮族", "").
                        replace("回族", "").replace("自治区", "")
                        .replace("特别行政区", "");
                helper.setText(R.id.tv_cityName, str.length() > 5 ? str.substring(0,3)+".."
                        +str.substring(str.length()-1) : str);
            }else{
                str= item.county.replace("维吾尔", "").replace("壮族", "").
                        replace("回族", "").replace("自治区", "")
                        .replace("特别行政区", "");
                helper.setText(R.id.tv_cityName, str.length() > 5 ? str.substring(0,3)+".."
                        +str.substring(str.length()-1) : str);
            }
        }

    }
}
