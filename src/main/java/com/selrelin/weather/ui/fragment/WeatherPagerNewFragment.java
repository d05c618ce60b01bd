/*
 * Shows one weatherNewFragment page per saved city in a ViewPager with a dot indicator. It keeps
 * the header (city name and background) and the stored "weather_index" in step with the visible
 * page. initView builds the pages from SpDefine's city list, and lazyLoad adds the
 * current-location city when that list is empty. EventBus messages "update_weather",
 * "delete_weather" and "update_bg" jump to, add or remove pages or refresh the background, and
 * each change to the page set sets a new adapter over the shared mFragments list. The header reads
 * weatherBeans at the pager's current item, so that list and mFragments have to stay in the same
 * order.
 */
package com.selrelin.weather.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.activity.MainMyCityListActivity;
import com.selrelin.weather.ui.activity.user.ShareWeatherActivity;
import com.selrelin.weather.util.SpDefine;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherPagerNewFragment extends BaseFragment {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_city)
    TextView mCityText;
    @BindView(R.id.rl_bg)
    ImageView rlBg;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Reloaded from SpDefine at the start of each add, delete and event handler, so it reflects
     * the stored list rather than only the pages built here.
     */
    private List<WeatherDefine.CurWeatherBean> weatherBeans;
    private ListFragmentPagerAdapter mPagerAdapter;
    private String cityNumber = "";
    /**
     * Set false while a finger drags and true on settling or idle. When it is true after a state
     * change, the header and index are refreshed. One swipe therefore refreshes twice (SETTLING,
     * then IDLE) and never during the drag itself.
     */
    private boolean misScrolled = false;
    /**
     * The adapter keeps this same list object, so pages added or removed here are what the next
     * adapter built over it will show.
     */
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    /**
     * Starts false and becomes true at the end of the first lazyLoad. It is reported through
     * isLoadData().
     */
    private boolean isLoadData = false;
    boolean isHas = true;

    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            EventBus.getDefault().post(new MessageEvent("stop_voice"));
        }
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so initView must not run again without onDestroyView in between.
        EventBus.getDefault().register(this);
        initViewPager();
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {   //判断viewpager
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && misScrolled) {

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
                if (misScrolled) {
                    SpUtils.getInstance().putInt("weather_index", viewpager.getCurrentItem());
                    // A non-empty town name is preferred over cityname for the header, and the
                    // same rule is applied everywhere the header is set.
                    if (!TextUtils.isEmpty(weatherBeans.get(viewpager.getCurrentItem()).town)) {
                        mCityText.setText(weatherBeans.get(viewpager.getCurrentItem()).town);
                    } else {
                        mCityText.setText(weatherBeans.get(viewpager.getCurrentItem()).cityname);
                    }
                    rlBg.setImageResource(weatherBeans.get(viewpager.getCurrentItem()).getBigBg());
                    EventBus.getDefault().post(new MessageEvent("stop_voice"));
                }
            }
        });
    }

    private void initViewPager() {
        weatherBeans = SpDefine.getMyCityList();
        if (weatherBeans != null && weatherBeans.size() > 0) {
            // Keeps every page alive. For example, 4 cities give a limit of 3, so all four pages
            // stay built. With one city the value 0 falls below ViewPager's minimum of 1, and
            // ViewPager uses 1 instead.
            viewpager.setOffscreenPageLimit(weatherBeans.size() - 1);
            for (int i = 0; i < weatherBeans.size(); i++) {
                weatherNewFragment fragment = new weatherNewFragment();
                Bundle bundle = new Bundle();
                // Each page receives its city's number under "cityNumber", so page i matches
                // weatherBeans entry i.
                bundle.putSerializable("cityNumber", weatherBeans.get(i).city);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
            SpUtils.getInstance().putInt("weather_index", 0);

            mPagerAdapter = new ListFragmentPagerAdapter(getChildFragmentManager(), mFragments);
            viewpager.setAdapter(mPagerAdapter);
            indicator.setViewPager(viewpager);
            // Lets the indicator redraw its dots when the page count changes.
            mPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            // A single page shows no indicator; two or more show it.
            if (mFragments.size() == 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(weatherBeans.get(0).town)) {
                mCityText.setText(weatherBeans.get(0).town);
            } else {
                mCityText.setText(weatherBeans.get(0).cityname);
            }
            rlBg.setImageResource(weatherBeans.get(0).getBigBg());
            viewpager.setCurrentItem(0); //跳转到第一页
            SpUtils.getInstance().putInt("weather_index", 0);
        }

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void lazyLoad() {
        // Only when no city is saved does it create the first page from the current location.
        // isLoadData is set true either way.
        if ((weatherBeans == null) || (weatherBeans != null && weatherBeans.size() == 0)) {
            addFistFragment(true);
        }
        isLoadData = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOtherWeather(MessageEvent msg) {
        // Reloaded before any branch, so the "update_bg" branch also reads the latest stored list.
        weatherBeans = SpDefine.getMyCityList();
        if (msg != null && msg.data.equals("update_weather")) {
            int index = -1;
            CityNumberBean nowCityNumber = SpDefine.getNowCityNumber();
            // When the current location has no site number, one is derived from the location and
            // saved back, so the comparison below has a value to match.
            if (nowCityNumber.site_number == null || TextUtils.isEmpty(nowCityNumber.site_number)) {
                nowCityNumber.site_number = cityNumber = SpDefine.getSiteNumberByLoc(nowCityNumber);
                SpDefine.setNowCityNumber(nowCityNumber);
            }

            // The loop does not stop early, so with duplicate entries the last matching index
            // wins.
            for (int i = 0; i < weatherBeans.size(); i++) {
                if (weatherBeans.get(i).city.equals(nowCityNumber.site_number)) {
                    index = i;
                }
            }
            if (index != -1) {  //说明列表中有这个城市
                viewpager.setCurrentItem(index);
                SpUtils.getInstance().putInt("weather_index", index);
            } else {
                addFistFragment(false);
            }
        }
        if (msg != null && msg.data.equals("delete_weather")) {
            // msg.index must be a valid position in mFragments at the time the event arrives.
            deleteFragment(msg.index);
        }
        if (msg != null && msg.data.equals("update_bg")) { //刷新背景
            rlBg.setImageResource(weatherBeans.get(viewpager.getCurrentItem()).getBigBg());
        }
    }


    /**
     * Builds a city entry from the current location and saves it. For the name, county is
     * preferred over city, and town is set only when non-empty. It then rebuilds the pages and
     * moves the header to the first page (isFirst) or the last page.
     */
    private void addFistFragment(boolean isFirst) {
        CityNumberBean nowCityNumber = SpDefine.getNowCityNumber();
        if (nowCityNumber.site_number == null || TextUtils.isEmpty(nowCityNumber.site_number)) {
            nowCityNumber.site_number = cityNumber = SpDefine.getSiteNumberByLoc(nowCityNumber);
            SpDefine.setNowCityNumber(nowCityNumber);
        }
        WeatherDefine.CurWeatherBean newCity = new WeatherDefine.CurWeatherBean();
        newCity.city = nowCityNumber.site_number;
        newCity.cityname = nowCityNumber.city;
        if (nowCityNumber.county != null && !TextUtils.isEmpty(nowCityNumber.county)) {
            newCity.cityname = nowCityNumber.county;
        }
        if (nowCityNumber.town != null && !TextUtils.isEmpty(nowCityNumber.town)) {
            newCity.town = nowCityNumber.town;
        }
        SpDefine.saveMyCity(newCity);
        weatherBeans = SpDefine.getMyCityList();
        viewpager.setOffscreenPageLimit(weatherBeans.size() - 1);
        // The isFirst path builds a page for every stored city, which assumes mFragments is still
        // empty. Otherwise only the new city's page is appended, and the code treats the new city
        // as the last entry in the reloaded list.
        if (isFirst) { //因懒加载
            for (int i = 0; i < weatherBeans.size(); i++) {
                weatherNewFragment fragment = new weatherNewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityNumber", weatherBeans.get(i).city);
                fragment.setArguments(bundle);
                mFragments.add(fragment);
            }
        } else {
            weatherNewFragment fragment = new weatherNewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cityNumber", newCity.city);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // A fresh adapter is set rather than notifying the old one.
        mPagerAdapter = new ListFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        viewpager.setAdapter(mPagerAdapter);
        indicator.setViewPager(viewpager);
        if (mFragments.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        if (isFirst) {
            mPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            if (!TextUtils.isEmpty(weatherBeans.get(0).town)) {
                mCityText.setText(weatherBeans.get(0).town);
            } else {
                mCityText.setText(weatherBeans.get(0).cityname);
            }
            viewpager.setCurrentItem(0);
            SpUtils.getInstance().putInt("weather_index", 0);
            rlBg.setImageResource(weatherBeans.get(0).getBigBg());
        } else {
            if (!TextUtils.isEmpty(weatherBeans.get(weatherBeans.size() - 1).town)) {
                mCityText.setText(weatherBeans.get(weatherBeans.size() - 1).town);
            } else {
                mCityText.setText(weatherBeans.get(weatherBeans.size() - 1).cityname);
            }
            viewpager.setCurrentItem(weatherBeans.size() - 1); //跳转到最后一页
            SpUtils.getInstance().putInt("weather_index", weatherBeans.size() - 1);
            rlBg.setImageResource(weatherBeans.get(weatherBeans.size() - 1).getBigBg());
        }

    }

    @OnClick({R.id.tv_city, R.id.iv_addCity, R.id.iv_shareWeather})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shareWeather:
                startActivity(new Intent(getActivity(), ShareWeatherActivity.class).putExtra("data", weatherBeans.get(viewpager.getCurrentItem())));
                break;
            case R.id.iv_addCity:
            case R.id.tv_city:
                startActivity(new Intent(getActivity(), MainMyCityListActivity.class));
                break;
        }
    }

    /**
     * Expects the stored list to be already shortened by whoever posted "delete_weather". It drops
     * the page at the same index, rebuilds the pager and shows the last remaining city.
     */
    private void deleteFragment(int index) {
        weatherBeans = SpDefine.getMyCityList();
        viewpager.setOffscreenPageLimit(weatherBeans.size() - 1);
        mFragments.remove(index);
        // A fresh adapter rebuilds the pages from the shortened list; the old one keeps each
        // page's saved state by position, so a later page would take the state of the one before.
        mPagerAdapter = new ListFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        viewpager.setAdapter(mPagerAdapter);
        indicator.setViewPager(viewpager);
        if (mFragments.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(weatherBeans.get(weatherBeans.size() - 1).town)) {
            mCityText.setText(weatherBeans.get(weatherBeans.size() - 1).town);
        } else {
            mCityText.setText(weatherBeans.get(weatherBeans.size() - 1).cityname);
        }
        viewpager.setCurrentItem(weatherBeans.size() - 1); //跳转到最后一页
        SpUtils.getInstance().putInt("weather_index", weatherBeans.size() - 1);
        rlBg.setImageResource(weatherBeans.get(weatherBeans.size() - 1).getBigBg());
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_weather_pager;
    }


    /**
     * Pages come from the caller's list rather than being created on demand, so the same fragment
     * instances are handed out each time.
     */
    public class ListFragmentPagerAdapter extends FragmentStatePagerAdapter {


        private List<BaseFragment> mFragments;

        public ListFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> mFragments) {
            super(fm);
            // Keeps a reference to the caller's list, not a copy, so getCount and getItem follow
            // later additions and removals.
            this.mFragments = mFragments;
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
            // Tells ViewPager to rebuild its pages from the list when the data set changes, so a
            // removed city's page goes with it.
            return POSITION_NONE;
        }

    }
}
