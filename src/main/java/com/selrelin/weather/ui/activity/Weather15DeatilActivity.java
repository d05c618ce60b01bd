/*
 * Shows one detail page per day from a list of daily forecasts passed in the Intent, with a
 * horizontal strip of day tabs above a ViewPager. initView builds a weatherDetailFragment for each
 * day, giving it that day's data, the start and end time strings and its index, then links strip
 * and pager so that choosing either one moves the other. The tvCity, recyclerViewTime and
 * viewpager fields are filled by Weather15DeatilActivity_ViewBinding.
 */
package com.selrelin.weather.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.WeatherDeatilTimeAdapter;
import com.selrelin.weather.ui.fragment.weatherDetailFragment;
import com.selrelin.weather.view.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Weather15DeatilActivity extends BaseActivity {
    List<WeatherDefine.Weather40DayData> lists_15;
    private String cityName;
    HorizontalRecyclerView recyclerViewTime;
    ViewPager viewpager;
    PressedTextView tvCity;
    private int position;
    /**
     * False while the user is dragging; true once the pager is settling or idle.
     */
    private boolean misScrolled = false;
    WeatherDeatilTimeAdapter weatherDeatilTimeAdapter;
    private ListFragmentPagerAdapter mPagerAdapter;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private String startTime,endTime;

    @Override
    protected void initView() {
        // The "data" extra decides the page count: one fragment and one tab are made per entry.
        lists_15 = (List<WeatherDefine.Weather40DayData>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position",0);
        cityName = getIntent().getStringExtra("cityName");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        tvCity.setText(cityName);
        weatherDeatilTimeAdapter = new WeatherDeatilTimeAdapter(lists_15);
        recyclerViewTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTime.setAdapter(weatherDeatilTimeAdapter);
        // Tapping a child view in a tab only moves the pager; the highlight and strip scroll then
        // follow through onPageSelected below.
        weatherDeatilTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                viewpager.setCurrentItem(position);
            }
        });
        // A limit of size - 1 keeps every day's fragment alive beside the current one; with 15
        // days the limit is 14.
        viewpager.setOffscreenPageLimit(lists_15.size()-1);
        for (int i = 0; i < lists_15.size(); i++) {
            weatherDetailFragment fragment = new weatherDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", lists_15.get(i));
            bundle.putSerializable("endTime", endTime);
            bundle.putSerializable("startTime", startTime);
            // Each fragment receives its own index i, alongside the shared start and end time
            // strings.
            bundle.putSerializable("position", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mPagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(mPagerAdapter);
        // Pager, tab highlight and strip scroll are all set to the Intent's position so the three
        // agree before any swipe.
        viewpager.setCurrentItem(position);
        weatherDeatilTimeAdapter.setSelect(position);
        recyclerViewTime.smoothScrollToPosition(position);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip scrolled to, and highlighting, the page reached by swiping.
                recyclerViewTime.smoothScrollToPosition(position);
                weatherDeatilTimeAdapter.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount()-1 && !misScrolled) {//滑动到最后一个的时候
                        }
                        misScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        misScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        misScrolled = true;
                        break;
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_weather_15_deatil);
    }

    @Override
    public void initTitle() {

    }

    /**
     * Serves a fixed list of fragments in list order. getItemPosition returning POSITION_NONE
     * makes FragmentStatePagerAdapter drop and rebuild every page whenever notifyDataSetChanged is
     * called.
     */
    public class ListFragmentPagerAdapter extends FragmentStatePagerAdapter {

        // 可以动态的改变ViewPager的getItem的条数
        private List<BaseFragment> mFragments;

        public ListFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Reached through the click listener that Weather15DeatilActivity_ViewBinding puts on
     * ll_my_back; that view closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                finish();
                break;
        }
    }
}
