/*
 * Holds four top-level fragments in a fixed list and shows one at a time in R.id.fl_content,
 * chosen by the checked tab of R.id.rg_tab. initView must fill the list before showTab runs, and
 * initData opens tab 0 unless no city is stored yet.
 */
package com.selrelin.weather;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.ui.activity.LocationActivity;
import com.selrelin.weather.ui.fragment.CalendarFragment;
import com.selrelin.weather.ui.fragment.UtilFragment;
import com.selrelin.weather.ui.fragment.WallpaperFragment;
import com.selrelin.weather.ui.fragment.WeatherPagerNewFragment;
import com.selrelin.weather.util.SpDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: one tab a top-level fragment, switched by show and hide.
 */
public class MainActivity extends BaseActivity {
    /**
     * Indexed by tab position, so its order must match the order of the radio buttons in
     * R.id.rg_tab.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private Fragment current;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void initView() {
        fragments.add(new WeatherPagerNewFragment());
        fragments.add(new CalendarFragment());
        fragments.add(new UtilFragment());
        fragments.add(new WallpaperFragment());
        RadioGroup tabs = findViewById(R.id.rg_tab);
        // The index is the checked button's position among the group's children, which maps it
        // straight onto the fragments list.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
    }

    @Override
    public void initData() {
        // A first run has no city yet: the location flow picks one and opens this screen again.
        if (SpDefine.getNowCityNumber() == null) {
            startActivity(new Intent(this, LocationActivity.class));
            finish();
            return;
        }
        showTab(0);
    }

    private void showTab(int index) {
        Fragment fragment = fragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added on its first visit and only shown after that, so switching from tab
        // 2 back to tab 0 keeps tab 0's views and state.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
        current = fragment;
    }
}
