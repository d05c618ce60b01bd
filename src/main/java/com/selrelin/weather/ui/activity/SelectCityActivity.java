/*
 * Lists, in a four-column grid, each saved city entry whose province equals the "provinceName"
 * extra, and uses that same extra as the title. Tapping an entry is refused with a toast when
 * SpDefine.isCanAdd returns true for its site number. Otherwise the entry becomes the current
 * city, an "update_weather" event is posted, result 3 is set and the page closes.
 */
package com.selrelin.weather.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.ui.adapter.HotCityAdapter;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities and counties of the province given as "provinceName". Choosing one makes it the
 * current city and returns result 3.
 */
public class SelectCityActivity extends BaseActivity {
    private final List<CityNumberBean> cityList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_select_city);
    }

    @Override
    public void initTitle() {
        title.setTitle(getIntent().getStringExtra("provinceName"));
    }

    @Override
    protected void initView() {
        String province = getIntent().getStringExtra("provinceName");
        for (CityNumberBean bean : SpDefine.getAllCityNumbers()) {
            // Keeps the order of getAllCityNumbers. A missing extra is null here, which matches no
            // entry and leaves the grid empty.
            if (bean.province.equals(province)) {
                cityList.add(bean);
            }
        }
        RecyclerView recycler_city = findViewById(R.id.recycler_city);
        recycler_city.setLayoutManager(new GridLayoutManager(this, 4));
        HotCityAdapter adapter = new HotCityAdapter(cityList, 3);
        recycler_city.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // A true result blocks the choice: the limit toast shows and the page stays open.
            if (SpDefine.isCanAdd(cityList.get(position).site_number)) {
                MyAppUtil.showCenterToast("只能添加9个城市");
                return;
            }
            SpDefine.setNowCityNumber(cityList.get(position));
            // Posted before finishing so subscribers reload the weather for the new city.
            EventBus.getDefault().post(new MessageEvent("update_weather"));
            setResult(3);
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
