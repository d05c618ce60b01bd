/*
 * Filters the stored city list as the user types and hands the picked city's site number back to
 * the caller. initView loads all cities from SpDefine. Each edit of et_search either reruns
 * toSearchCity or empties the results. Tapping a result child sets result code 2 with a cityCode
 * extra and closes the screen. searchList is shared between filtering and the click handler, so a
 * tapped position indexes into the latest filter result.
 */
package com.selrelin.weather.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.ui.adapter.SearchCityAdapter;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;

import java.util.ArrayList;
import java.util.List;

public class MainSearchCityActivity extends BaseActivity {
    RecyclerView recycler_city;
    EditText et_search;
    /**
     * Replaced by the list from SpDefine.getAllCityNumbers in initView.
     */
    List<CityNumberBean> allCityList = new ArrayList<>();
    List<CityNumberBean> searchList = new ArrayList<>();
    SearchCityAdapter searchCityAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main_search_city);
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initView() {
        allCityList = SpDefine.getAllCityNumbers();
        searchCityAdapter = new SearchCityAdapter();
        recycler_city.setLayoutManager(new LinearLayoutManager(this));
        recycler_city.setAdapter(searchCityAdapter);
        searchCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When isCanAdd returns true for the chosen site number, the add is refused with a
                // toast and the screen stays open.
                if (SpDefine.isCanAdd(searchList.get(position).site_number)) {
                    MyAppUtil.showCenterToast("只能添加9个城市");
                    return;
                }

                Intent mIntent = new Intent();
                mIntent.putExtra("cityCode", searchList.get(position).site_number);
                // Result code 2 is the value MainMyCityListActivity checks for in its
                // onActivityResult.
                setResult(2, mIntent);
                finish();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a query of only spaces count as empty, so it clears the results
                // instead of matching.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    toSearchCity(s.toString().trim());
                } else {
                    searchList.clear();
                    searchCityAdapter.setNewData(searchList);
                }
            }
        });
    }

    /**
     * Performs a case-sensitive substring match on province, city or county. For example, query
     * "an" keeps an entry whose county contains "an" even if its province and city don't. Each
     * match gets the query written into searchStr, and that change lands on the same bean held in
     * allCityList.
     */
    private void toSearchCity(String searchStr) {
        // Cleared first so each keystroke rebuilds results from the full list rather than
        // narrowing the previous result.
        searchList.clear();
        for (int i = 0; i < allCityList.size(); i++) {
            if (allCityList.get(i).province.contains(searchStr) || allCityList.get(i).city.contains(searchStr) || allCityList.get(i).county.contains(searchStr)) {
                allCityList.get(i).searchStr = searchStr;
                searchList.add(allCityList.get(i));
            }
        }
        searchCityAdapter.setNewData(searchList);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
