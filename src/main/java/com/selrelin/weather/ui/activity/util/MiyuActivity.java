/*
 * Shows riddle categories as a horizontal tab strip above a pager that holds one UtilMiyuFragment
 * per category. initData starts GetNewInfoTask, which fetches the category list off the main
 * thread and posts it to myHandler with what 4. If the fetch fails, the task hides the strip and
 * the pager and shows the empty text instead. The handler builds the strip and the pager only when
 * the result has at least one category. Tapping the strip moves the pager, and each page change
 * scrolls and highlights the strip, so both stay on the same index.
 */
package com.selrelin.weather.ui.activity.util;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.bean.util.MiyuTypeBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.util.MiyuTypeAdapter;
import com.selrelin.weather.ui.fragment.UtilMiyuFragment;
import com.selrelin.weather.view.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：谜语
 */
public class MiyuActivity extends BaseActivity {

    /**
     * These four views are filled in by MiyuActivity_ViewBinding from the layout and set back to
     * null by its unbind.
     */
    HorizontalRecyclerView recyclerViewTime;
    ViewPager viewpager;
    LinearLayout llMyBack;
    TextView tvEmpty;

    private ListFragmentPagerAdapter mPagerAdapter;
    /**
     * A drag sets this false; settling or going idle sets it true. Only the idle branch of the
     * page listener reads it.
     */
    private boolean misScrolled = false;
    /**
     * ListFragmentPagerAdapter keeps this same list object, so the pager's page count follows
     * whatever initAdapter appends here.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    MiyuTypeAdapter adapter;
    List<MiyuTypeBean.ResultBean> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_miyu);
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        new GetNewInfoTask().execute();
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there and
     * may touch views. A null bean, a null result or an empty result leaves the screen as it is.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    MiyuTypeBean bean = (MiyuTypeBean) msg.obj;
                    if (bean!=null && bean.getResult()!=null && bean.getResult().size()>0){
                        initAdapter(bean);
                    }

                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Always returns null and has no post-execute step. The result reaches the screen only through
     * myHandler or runOnUiThread.
     */
    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... arg0) {
            try {
                // This request blocks, so it has to run here and not on the main thread. Any
                // exception it throws falls into the catch below.
                MiyuTypeBean miyuType = WeatherDefine.getInstance().getMiyuType();
                Message msgMessage = new Message();
                msgMessage.what = 4;
                msgMessage.obj = miyuType;
                myHandler.sendMessage(msgMessage);
            } catch (Exception e) {
                e.printStackTrace();
                // views may only be touched on the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvEmpty.setVisibility(View.VISIBLE);
                        recyclerViewTime.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                    }
                });
            }
            return null;
        }
    }

    /**
     * Works on the category list from the response. For example, 3 categories give 3 strip
     * entries, 3 fragments and an off-screen limit of 2.
     */
    private void initAdapter(MiyuTypeBean bean) {
        List<MiyuTypeBean.ResultBean> list = bean.getResult();
        adapter = new MiyuTypeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTime.setLayoutManager(manager);
        recyclerViewTime.setAdapter(adapter);
        adapter.setNewData(list);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                viewpager.setCurrentItem(position);
            }
        });
        // Keeping size minus one pages off screen keeps every page alive. With 5 categories, the 4
        // pages beside the current one are kept, so no fragment is recreated while swiping.
        viewpager.setOffscreenPageLimit(list.size()-1);
        for (int i = 0; i < list.size(); i++) {
            UtilMiyuFragment fragment = new UtilMiyuFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its own category's classid in its arguments under the key
            // "classid", in the same order as the strip, so strip position i matches page i.
            bundle.putSerializable("classid", list.get(i).getClassid());
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        mPagerAdapter = new MiyuActivity.ListFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(mPagerAdapter);
        // The page listener is added only after this point, so selecting page 0 here does not
        // reach onPageSelected. That is why the strip is highlighted and scrolled by hand just
        // below.
        viewpager.setCurrentItem(0);
        adapter.setSelect(0);
        recyclerViewTime.smoothScrollToPosition(0);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                recyclerViewTime.smoothScrollToPosition(position);
                adapter.setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 && !misScrolled) {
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

    /**
     * Serves pages straight from the shared fragment list by index. Returning POSITION_NONE makes
     * the pager treat every page as removed whenever the adapter is notified, so it recreates all
     * pages.
     */
    public class ListFragmentPagerAdapter extends FragmentStatePagerAdapter {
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

}
