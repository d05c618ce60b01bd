/*
 * Chooses the city whose weather is shown. initView fills a current-place row, a four-column grid
 * of hot cities filtered from the stored city table, and a grid with one entry per province. Each
 * pick is saved with SpDefine.setNowCityNumber and announced with an update_weather event on
 * EventBus. The screen then either opens MainActivity, when launched with the location extra, or
 * returns result code 2. Search (request 1) and province drill-down (request 3) come back through
 * onActivityResult, and initLocationClient fills province, city, district and town for the address
 * row.
 */
package com.selrelin.weather.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.selrelin.weather.MainActivity;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.HotCityAdapter;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainCityAddActivity extends BaseActivity {

    RecyclerView recycler_view;
    TextView tvAddress;
    RecyclerView recycler_province;
    List<CityNumberBean> allCityList = new ArrayList<>();
    List<CityNumberBean> hotList = new ArrayList<>();
    List<CityNumberBean> provinceList = new ArrayList<>();
    HotCityAdapter hotCityAdapter;
    HotCityAdapter provinceAdapter;
    WeatherDefine.CurWeatherBean curWeatherBean;
    /**
     * Filled only by initLocationClient; a non-null province tells the address-row click to use
     * these instead of curWeatherBean.
     */
    String city;
    String province;
    String district;
    String town;
    /**
     * True when the launcher set the location extra; on every exit path it chooses between opening
     * MainActivity and returning result 2.
     */
    private boolean location;

    @Override
    protected void initView() {

        // The first saved city, if any, seeds the row, preferring its town over its city name when
        // town is non-empty.
        List<WeatherDefine.CurWeatherBean> myCityList = SpDefine.getMyCityList();
        if (myCityList != null && myCityList.size() > 0) {
            curWeatherBean = myCityList.get(0);
            if (!TextUtils.isEmpty(curWeatherBean.town)) {
                tvAddress.setText("当前位置:" + curWeatherBean.town);
            } else {
                tvAddress.setText("当前位置:" + curWeatherBean.cityname);
            }
        }
        // The device's position, where the permission is already granted, replaces that row.
        if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocationClient();
        }
        location = getIntent().getBooleanExtra("location", false);
        // The hot list below is built before the province pruning, so it scans the table before
        // any row is removed from provinceList.
        allCityList = SpDefine.getAllCityNumbers();
        provinceList = SpDefine.getAllCityNumbers();
        if (allCityList != null && allCityList.size() > 0) {
            for (int i = 0; i < allCityList.size(); i++) {
                // A row counts as hot when its city contains one of twelve fixed names and its
                // county equals its city, so district rows of those cities are skipped and only
                // the city-level row is added.
                if (allCityList.get(i).city.contains("北京") || allCityList.get(i).city.contains("上海") || allCityList.get(i).city.contains("天津") ||
                        allCityList.get(i).city.contains("重庆") || allCityList.get(i).city.contains("广州") || allCityList.get(i).city.contains("成都") ||
                        allCityList.get(i).city.contains("深圳") || allCityList.get(i).city.contains("武汉") || allCityList.get(i).city.contains("长沙") ||
                        allCityList.get(i).city.contains("南昌") || allCityList.get(i).city.contains("沈阳") || allCityList.get(i).city.contains("西安")) {
                    if (allCityList.get(i).county.equals(allCityList.get(i).city)) {
                        hotList.add(allCityList.get(i));
                    }
                }
            }
        }

        // 每个省份只保留一条记录
        for (int i = 0; i < provinceList.size(); i++) {
            for (int j = provinceList.size() - 1; j > i; j--) {
                if (provinceList.get(i).province.equals(provinceList.get(j).province)) {
                    provinceList.remove(j);
                }
            }
        }

        // Both grids show their rows in reverse table order, so A, B, C is listed as C, B, A.
        Collections.reverse(hotList);
        Collections.reverse(provinceList);

        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        hotCityAdapter = new HotCityAdapter(hotList, 1);
        recycler_view.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A true result from SpDefine.isCanAdd for the row's site number blocks the pick
                // with the nine-city limit toast and leaves the screen open.
                if (SpDefine.isCanAdd(hotList.get(position).site_number)) {
                    MyAppUtil.showCenterToast("只能添加9个城市");
                    return;
                }
                if (hotList.get(position).county.equals(hotList.get(position).city))
                    hotList.get(position).county = hotList.get(position).city;
                SpDefine.setNowCityNumber(hotList.get(position));
                // The event is posted before this screen finishes, so listeners reload weather for
                // the newly saved city.
                EventBus.getDefault().post(new MessageEvent("update_weather"));
                if (location) {
                    startActivity(new Intent(MainCityAddActivity.this, MainActivity.class));
                    finish();
                } else {
                    setResult(2);
                    finish();
                }
            }
        });

        recycler_province.setLayoutManager(new GridLayoutManager(this, 4));
        provinceAdapter = new HotCityAdapter(provinceList, 2);
        recycler_province.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The province name goes to SelectCityActivity under request code 3; this screen
                // only finishes when that returns result code 3.
                startActivityForResult(new Intent(MainCityAddActivity.this, SelectCityActivity.class).putExtra("provinceName", provinceList.get(position).province), 3);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initTitle() {
        title.setTitle("添加城市");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main_city_add);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Request code 1 pairs with the result-code-2 branch in onActivityResult.
                startActivityForResult(new Intent(this, MainSearchCityActivity.class), 1);
                break;
            case R.id.tv_toLocation:
                // Request code 200 also routes the outcome through onRequestPermissionsResult,
                // which fills the row once the permission is held.
                PermissionUtils.checkAndRequestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, 200, this::initLocationClient);
                break;
            case R.id.ll_address:
                // Clicks are ignored while the row still shows the no-location text, so nothing is
                // saved from it.
                if (tvAddress.getText().toString().contains("暂无定位")) {
                    return;
                }
                CityNumberBean cityNumberBean = new CityNumberBean();
                // Uses province, city, district and town when the position gave them
                // (initLocationClient); otherwise falls back to curWeatherBean. That is null if no
                // city is saved.
                if (province != null) {
                    cityNumberBean.province = province;
                    cityNumberBean.city = city;
                    cityNumberBean.county = district;
                    // Town stores district and town joined, the same text the row shows;
                    // site_number is left unset on this branch.
                    cityNumberBean.town = district + town;
                } else {
                    cityNumberBean.city = curWeatherBean.cityname;
                    cityNumberBean.town = curWeatherBean.town;
                    cityNumberBean.site_number = curWeatherBean.city;
                }
                SpDefine.setNowCityNumber(cityNumberBean);
                // Both branches save first; only the non-location branch posts the event with the
                // extra -1 and returns result 2.
                if (location) {
                    startActivity(new Intent(MainCityAddActivity.this, MainActivity.class));
                    EventBus.getDefault().post(new MessageEvent("update_weather"));
                    finish();
                } else {
                    EventBus.getDefault().post(new MessageEvent("update_weather", -1));
                    setResult(2);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                String cityCode = data.getStringExtra("cityCode");
                // An empty code shows a toast and returns before any finish, so the user stays
                // here and can search again.
                if (cityCode == null || TextUtils.isEmpty(cityCode)) {
                    ToastUtils.showShortToast("请选择市区或者县城");
                    return;
                }

                CityNumberBean cityNumberBean = new CityNumberBean();
                List<CityNumberBean> allCity = SpDefine.getAllCityNumbers();

                // Scans the table by site number; the last matching row wins, and with no match
                // the blank bean is saved.
                for (int i = 0; i < allCity.size(); i++) {
                    if (cityCode.equals(allCity.get(i).site_number)) {
                        cityNumberBean = allCity.get(i);
                    }
                }
                SpDefine.setNowCityNumber(cityNumberBean);
                EventBus.getDefault().post(new MessageEvent("update_weather"));
            }
            // Reached even when data is null, so a missing result still closes this screen.
            if (location) {
                startActivity(new Intent(MainCityAddActivity.this, MainActivity.class));
                finish();
            } else {
                setResult(2);
                finish();
            }
        }
        // Nothing is saved on this path; this screen only finishes after the province pick
        // completes.
        if (requestCode == 3 && resultCode == 3) {
            if (location) {
                startActivity(new Intent(MainCityAddActivity.this, MainActivity.class));
                finish();
            } else {
                setResult(2);
                finish();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission itself rather than grantResults, so any result with code 200 fills
        // the row whenever the permission is now held.
        if (requestCode == 200 && PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocationClient();
        }
    }

    /** Fills province, city, district and town from the device's position and shows it in the row. */
    private void initLocationClient() {
        // A null place leaves the fields and the row as they were.
        CityNumberBean place = MyAppUtil.getLocationCity(this);
        if (place != null) {
            province = place.province;
            city = place.city;
            district = place.county;
            town = place.town;
            tvAddress.setText("当前位置:" + district + town);
        }
    }

}
