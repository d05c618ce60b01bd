/*
 * Lists the user's saved cities and lets the user pick one as the current city or delete one, and
 * opens MainCityAddActivity to add more. initView reads the list from SpDefine once and shows it
 * through MyCityAdapter. Each change is written back to SpDefine and announced over EventBus with
 * a string tag. recycler_city must already be bound by MainMyCityListActivity_ViewBinding when
 * initView runs. Request code 1 links both add entry points to onActivityResult.
 */
package com.selrelin.weather.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.MyCityAdapter;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainMyCityListActivity extends BaseActivity {
    /**
     * Working copy of the saved cities; its indices match adapter positions, which both click
     * handlers rely on.
     */
    List<WeatherDefine.CurWeatherBean> list = new ArrayList<>();
    MyCityAdapter adapter;
    RecyclerView recycler_city;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main_my_city_list);
    }

    @Override
    public void initTitle() {
        title.setTitle("城市管理");
        title.setRightImage(R.mipmap.ic_city_add, new TitleView.OnRightButtonClickListener() {
            @Override
            public void onClick(View rightView) {
                // Uses the same request code 1 as the tv_addCity button, so both paths end in
                // onActivityResult.
                startActivityForResult(new Intent(MainMyCityListActivity.this, MainCityAddActivity.class), 1);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        // Filled only here; later edits change this list and save it back with
        // SpDefine.setMyCityList.
        list.addAll(SpDefine.getMyCityList());
        recycler_city.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCityAdapter();
        recycler_city.setAdapter(adapter);

        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_all:
                        CityNumberBean cityNumberBean = new CityNumberBean();
                        // The new bean's city takes the entry's cityname, and its site_number
                        // takes the entry's city field.
                        cityNumberBean.city = list.get(position).cityname;
                        cityNumberBean.site_number = list.get(position).city;
                        SpDefine.setNowCityNumber(cityNumberBean);
                        // finish only schedules the close, so the event below is still posted from
                        // this handler.
                        finish();
                        EventBus.getDefault().post(new MessageEvent("update_weather"));
                        break;
                }
            }
        });
        adapter.setOnItemClickLitener(new MyCityAdapter.OnItemClickLitener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Position 0 is the default city and is never removed. For example, deleting row 2
                // removes list index 2, saves the shorter list, redraws, and posts index 2 with
                // the delete_weather tag.
                if (position != 0) {
                    list.remove(position);
                    SpDefine.setMyCityList(list);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new MessageEvent("delete_weather", position));
                } else {
                    MyAppUtil.showCenterToast("默认城市不能删除");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addCity:
                startActivityForResult(new Intent(MainMyCityListActivity.this, MainCityAddActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 1 closes this screen too; any other result leaves the
        // list open.
        if (requestCode == 1 && resultCode == 2) {
            finish();
        }
    }
}
