/*
 * Shows proverbs in a pull-to-refresh list, loaded one page of ten at a time. Each GetXiehouyuTask
 * fetches one page number off the main thread. When it returns, it ends both the refresh and
 * load-more indicators, then page 1 replaces the list and a later page is appended. mCurrentPage
 * holds the last page that returned data, and loadMore asks for the page after it.
 */
package com.selrelin.weather.ui.activity.util;

import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.XiehouyuBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.util.XieHouYuAdapter;

import java.util.List;

/**
 * 歇后语: ten a page; pull down for the first page again, up for the next.
 */
public class XieHouYuActivity extends BaseActivity {
    private PullToRefreshLayout pullToRefresh;
    private XieHouYuAdapter adapter;
    /**
     * Starts at 1 to match the first request in initData.
     */
    private int mCurrentPage = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_xie_hou_yu);
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_my_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XieHouYuAdapter();
        recyclerView.setAdapter(adapter);
        pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new GetXiehouyuTask().execute(1);
            }

            @Override
            public void loadMore() {
                // mCurrentPage moves only when a page arrives, so after a failed or empty page the
                // next pull up asks for the same page again.
                new GetXiehouyuTask().execute(mCurrentPage + 1);
            }
        });
    }

    @Override
    public void initData() {
        new GetXiehouyuTask().execute(1);
    }

    private class GetXiehouyuTask extends AsyncTask<Integer, Void, List<XiehouyuBean.ResultBean.ListBean>> {
        /**
         * Set in doInBackground and read in onPostExecute. Each execute uses a new task, so the
         * field belongs to that one request.
         */
        private int page;

        @Override
        protected List<XiehouyuBean.ResultBean.ListBean> doInBackground(Integer... pages) {
            page = pages[0];
            try {
                // A failed call or a missing result or list all end here as null.
                return WeatherDefine.getInstance().getXiehouyu(page, 10).getResult().getList();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<XiehouyuBean.ResultBean.ListBean> list) {
            // One task type serves both gestures, so both indicators are stopped whichever gesture
            // started it.
            pullToRefresh.finishRefresh();
            pullToRefresh.finishLoadMore();
            // A network failure shows the same toast as a real end of data, and leaves the list
            // and mCurrentPage unchanged.
            if (list == null || list.isEmpty()) {
                ToastUtils.showShortToast("没有更多数据了");
            } else if (page == 1) {
                mCurrentPage = 1;
                adapter.setNewData(list);
            } else {
                mCurrentPage = page;
                adapter.addData(list);
            }
        }
    }
}
