/*
 * Shows the national air-quality ranking next to the current city's AQI. initView fills the header
 * from the "data" extra, and initData requests the ranking. A successful response stores the list
 * and calls initAdapter, which builds the RecyclerView adapter and fills the best and worst
 * labels. Tapping the order control reverses the list and flips od, then rebuilds through
 * initAdapter. Because the list and od flip together, the best and worst labels keep showing the
 * same two cities; only the list order and the sort icon change.
 */
package com.selrelin.weather.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.AllCityQualityBean;
import com.selrelin.weather.bean.GiftListResultBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.ui.adapter.WeatherQualityCityVsAdapter;
import com.selrelin.weather.util.MyAppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class WeatherQualityAllCityActivity extends BaseActivity {
    TextView tvBadApi;
    TextView tvBadCity;
    TextView tvGoodCity;
    TextView tvGoodApi;
    RecyclerView recyclerView;
    TextView tvOd;
    TextView tvCityName;
    TextView tvCurQuality;
    TextView tvAqi;
    /**
     * Starts empty, so a tap on the order control before a successful response returns early.
     */
    List<AllCityQualityBean> rankList = new ArrayList<>();
    AllCityQualityBean allCityQualityBean;
    WeatherQualityCityVsAdapter weatherQualityCityVsAdapter;
    /**
     * 1 means the list is in the order received, shown with ic_zhengxu. 0 means it is reversed,
     * shown with ic_daoxu.
     */
    private int od = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_weather_quality_all_city);
    }

    @Override
    public void initTitle() {
        title.setTitle("全国空气质量排名");
    }

    @Override
    public void initData() {
        getRK_AQI();
    }

    @Override
    protected void initView() {
        // The "data" extra must be present; a null value throws NullPointerException on the next
        // line.
        allCityQualityBean = (AllCityQualityBean) getIntent().getSerializableExtra("data");
        tvCityName.setText(allCityQualityBean.getCityname());
        // Concatenating with "" passes a String to setText, so the value is shown as text and not
        // treated as a resource id.
        tvAqi.setText(allCityQualityBean.getAqi() + "");
        tvCurQuality.setBackgroundResource(allCityQualityBean.getAirQualityIcon(allCityQualityBean.getAqiText()));
        tvCurQuality.setText(allCityQualityBean.getAqiText());
    }

    /**
     * A new adapter is built on every call so the reversed list gets shown. rankList must be
     * non-empty, otherwise get(0) throws; with one entry the same city is both best and worst.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        weatherQualityCityVsAdapter = new WeatherQualityCityVsAdapter(rankList);
        recyclerView.setAdapter(weatherQualityCityVsAdapter);
        // Example with list [A, B, C]: with od 1, best is A and worst is C. After a tap the list
        // is [C, B, A] and od is 0, so best is still the last entry, A, and worst is the first, C.
        if (od == 1) {
            tvOd.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_zhengxu, 0);
            tvGoodCity.setText(rankList.get(0).getCityname());
            // The AQI number and its text are joined with no separator, e.g. 35 followed directly
            // by the text.
            tvGoodApi.setText(rankList.get(0).getAqi() + "" + rankList.get(0).getAqiText());
            tvGoodApi.setBackgroundResource(rankList.get(0).getAirQualityIcon(rankList.get(0).getAqiText()));
            tvBadCity.setText(rankList.get(rankList.size() - 1).getCityname());
            tvBadApi.setText(rankList.get(rankList.size() - 1).getAqi() + "" + rankList.get(rankList.size() - 1).getAqiText());
            tvBadApi.setBackgroundResource(rankList.get(rankList.size() - 1).getAirQualityIcon(rankList.get(rankList.size() - 1).getAqiText()));

        } else {
            tvOd.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_daoxu, 0);
            tvGoodCity.setText(rankList.get(rankList.size() - 1).getCityname());
            tvGoodApi.setText(rankList.get(rankList.size() - 1).getAqi() + "" + rankList.get(rankList.size() - 1).getAqiText());
            tvGoodApi.setBackgroundResource(rankList.get(rankList.size() - 1).getAirQualityIcon(rankList.get(rankList.size() - 1).getAqiText()));
            tvBadCity.setText(rankList.get(0).getCityname());
            tvBadApi.setText(rankList.get(0).getAqi() + "" + rankList.get(0).getAqiText());
            tvBadApi.setBackgroundResource(rankList.get(0).getAirQualityIcon(rankList.get(0).getAqiText()));
        }
    }

    /**
     * Flips the order flag and the list together so the two stay consistent. A tap before the data
     * arrives, or after the request failed, changes nothing.
     */
    public void onViewClicked() {
        // Guards the get(0) and size() - 1 lookups in initAdapter against an empty list.
        if (rankList.isEmpty()) {
            return;
        }
        if (od == 1) {
            od = 0;
        } else {
            od = 1;
        }
        // Reverses the list in place; the adapter rebuilt next shows the new order.
        Collections.reverse(rankList);
        initAdapter();
    }

    /**
     * 获取全国AQI排名
     */
    private void getRK_AQI() {
        HttpDefine.getRK_AQI(1, new BaseCallback<GiftListResultBean<AllCityQualityBean>>() {

            @Override
            public void onRequestBefore() {

            }

            // Failure and error are ignored, so rankList stays empty and the best/worst labels
            // keep their layout text.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, GiftListResultBean<AllCityQualityBean> data) {
                // Only a null list is rejected. The list's size is not checked before initAdapter.
                if (data.getData() != null) {
                    // The list object is replaced rather than filled, so any earlier reference to
                    // rankList keeps the old contents.
                    rankList = data.getData();
                    initAdapter();
                } else {
                    // response.message() is the HTTP status message of the OkHttp response.
                    MyAppUtil.showCenterToast(response.message());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }
}
