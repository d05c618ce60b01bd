/*
 * Shows a pull-to-refresh list of tongue twisters, fetched in batches of pages. initData loads the
 * first batch. The refresh listener restarts from page zero and clears the list, while load-more
 * continues from the current page. Each GetNewInfoTask fetches on a background thread and posts
 * the combined items to myHandler. The handler ends both loading indicators and either replaces or
 * appends the adapter data, depending on isRefresh. mCurrentPage, isRefresh and newsList are
 * shared between the listener, the task and the handler.
 */
package com.selrelin.weather.ui.activity.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.TongueTwisterBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.util.TongueTwisterAdapter;

import java.util.ArrayList;
import java.util.List;

public class TongueTwisterActivity extends BaseActivity {

    LinearLayout llMyBack;
    RecyclerView recyclerViewNews;
    PullToRefreshLayout pullToRefresh;



    TongueTwisterAdapter newsAdapter;
    /**
     * Activity-side list of every item shown; on refresh it is rebuilt and a copy is handed to the
     * adapter.
     */
    List<TongueTwisterBean.ResultBean.ListBean> newsList = new ArrayList<>();
    /**
     * Last page requested. The task advances it before each request, so it ends five higher after
     * every complete batch.
     */
    private int mCurrentPage = 0;
    /**
     * Set by the listener before each task and read by the handler when that task's result
     * arrives. initData leaves it false, so the first load appends.
     */
    boolean isRefresh;

    @Override
    protected void initView() {
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new TongueTwisterAdapter();
        recyclerViewNews.setAdapter(newsAdapter);
        pullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // With the counter reset, the next task requests pages 1 to 5 again.
                mCurrentPage = 0;
                isRefresh = true;
                // Clearing before the task completes leaves the list empty until the handler
                // refills it and passes a copy to the adapter.
                newsList.clear();
                new GetNewInfoTask().execute();
            }

            @Override
            public void loadMore() {
                // The counter is left alone, so after a first batch of pages 1 to 5 this requests
                // pages 6 to 10.
                isRefresh = false;
                new GetNewInfoTask().execute();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_tongue_twister);
    }

    @Override
    public void initData() {
        new GetNewInfoTask().execute();
    }

    @Override
    public void initTitle() {

    }

    /**
     * Called by the binding for the back button; it takes no view because only one view is wired
     * to it.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches pages mCurrentPage+1 through mCurrentPage+5, two items each; from page 0 that is
     * pages 1 to 5, at most ten items.
     */
    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            try {
                List<TongueTwisterBean.ResultBean.ListBean> searchInfo = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    // The counter advances before each request. If the request for page 3 throws,
                    // mCurrentPage stays at 3 and the items already gathered are dropped, so the
                    // next load-more requests pages 4 to 8.
                    mCurrentPage = mCurrentPage + 1;
                    searchInfo.addAll(WeatherDefine.getInstance().getTongueTwister(mCurrentPage,2).getResult().getList());
                }
                Message message = new Message();
                // what 4 is the only case the handler acts on.
                message.what = 4;
                message.obj = searchInfo;
                myHandler.sendMessage(message);

            } catch (Exception e) {
                e.printStackTrace();
                // views may only be touched on the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefresh.finishRefresh();
                        pullToRefresh.finishLoadMore();
                    }
                });
            }
            return null;
        }
    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // Both indicators are stopped, whichever action started the load.
                    pullToRefresh.finishRefresh();
                    pullToRefresh.finishLoadMore();
                    List<TongueTwisterBean.ResultBean.ListBean> searchInfo = (List<TongueTwisterBean.ResultBean.ListBean>) msg.obj;
                    // An empty batch leaves the list and the adapter untouched and shows a toast.
                    if (searchInfo != null && searchInfo.size() > 0) {
                        if (isRefresh) {
                            newsList.addAll(searchInfo);
                            // On refresh the adapter gets a copy of the whole list; otherwise only
                            // the new batch is appended to each.
                            newsAdapter.setNewData(new ArrayList<>(newsList));
                        } else {
                            // Appending to both keeps newsList and the adapter's data in step.
                            newsList.addAll(searchInfo);
                            newsAdapter.addData(searchInfo);
                        }
                    } else {
                        ToastUtils.showShortToast("没有更多数据了");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
