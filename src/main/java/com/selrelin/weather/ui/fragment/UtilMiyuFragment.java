/*
 * Shows a paged list for the category id passed as "classid" in the fragment's arguments, with
 * pull-to-refresh and load-more. The first lazy load, a refresh and a load-more each start
 * GetNewInfoTask, which fetches five pages off the main thread and posts the combined items to
 * myHandler. On the main thread the handler stops the refresh and load-more indicators, then
 * replaces or appends the rows in both newsList and the adapter. The choice depends on isRefresh,
 * which is set before the task starts. mCurrentPage is shared between the task and the listeners
 * and holds the last page requested. Tapping an item's child view makes that item the only one
 * shown.
 */
package com.selrelin.weather.ui.fragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.bean.util.MiyuBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.util.MiyuAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class UtilMiyuFragment extends BaseFragment {
    /**
     * Holds the same rows as the adapter, because adapter click positions are used to index it;
     * every change must reach both lists.
     */
    List<MiyuBean.ResultBean.ListBean> newsList = new ArrayList<>();
    MiyuAdapter newsAdapter;
    @BindView(R.id.recycler_view_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.pullToRefresh)
    PullToRefreshLayout pullToRefresh;
    /**
     * Last page requested, with 0 meaning none yet; the task raises it before each request.
     */
    private int mCurrentPage = 0;
    private String classid;
    private boolean isLoadData = false;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_util_miyu;
    }

    @Override
    protected boolean isLoadData() {
        return isLoadData;
    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments bundle, because getArguments() returns
        // null when none was set, and this line would then throw.
        classid = getArguments().getString("classid");
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsAdapter = new MiyuAdapter();
        recyclerViewNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one means at most one item is shown at a
                // time.
                for (int i = 0; i < newsList.size(); i++) {
                    newsList.get(i).setShow(false);
                }
                newsList.get(position).setShow(true);
                newsAdapter.notifyDataSetChanged();
            }
        });
        pullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh resets the page before fetching; the handler empties the list only when
                // new items arrive, so after a failed fetch it still matches the rows shown.
                mCurrentPage = 0;
                isRefresh = true;
                GetNewInfoTask getNewInfoTask = new GetNewInfoTask();
                getNewInfoTask.execute();
            }

            @Override
            public void loadMore() {
                // The page is not reset, so loading continues after the last page fetched: after a
                // first run of pages 1 to 5, load-more requests 6 to 10.
                isRefresh = false;
                GetNewInfoTask getNewInfoTask = new GetNewInfoTask();
                getNewInfoTask.execute();
            }
        });
    }

    /**
     * Read by the handler when results arrive. It defaults to false, so the first lazy load
     * appends to the empty list and does not replace it.
     */
    boolean isRefresh;

    @Override
    protected void lazyLoad() {
        // mCurrentPage is not reset here, so the first run starts from its initial 0.
        GetNewInfoTask getNewInfoTask = new GetNewInfoTask();
        getNewInfoTask.execute();
        isLoadData = true;
    }

    /**
     * Always returns null, so its result is ignored; the outcome reaches the UI only through
     * myHandler.
     */
    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            try {
                List<MiyuBean.ResultBean.ListBean> listBeanList = new ArrayList<>();
                // Five requests are gathered into one list, so the handler receives one batch per
                // run.
                for (int i = 0; i < 5; i++) {
                    // The page is incremented before each request, so a run starting at 0 requests
                    // pages 1 to 5, and the next run starts after those.
                    mCurrentPage++;
                    // If any request throws, the items gathered so far in this run are dropped,
                    // and mCurrentPage keeps the increments already made.
                    listBeanList.addAll(WeatherDefine.getInstance().getMiyu(classid, mCurrentPage, 2).getResult().getList());
                }
                Message message = new Message();
                // 4 is the only message code the handler acts on.
                message.what = 4;
                message.obj = listBeanList;
                myHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                // views may only be touched on the main thread, where myHandler runs
                myHandler.post(new Runnable() {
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

    // Receives the loaded items from GetNewInfoTask and updates the list on the main thread
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code go straight to the superclass.
            if (msg.what == 4) {
                // The indicators are stopped before the result is checked, so an empty batch still
                // ends the spinner.
                pullToRefresh.finishRefresh();
                pullToRefresh.finishLoadMore();
                List<MiyuBean.ResultBean.ListBean> listBeanList = (List<MiyuBean.ResultBean.ListBean>) msg.obj;
                // An empty batch after a refresh shows the same toast and leaves the current rows
                // unchanged.
                if (listBeanList != null && listBeanList.size() > 0) {
                    if (isRefresh) {
                        newsList.clear();
                        newsList.addAll(listBeanList);
                        // newsList is emptied first, so it holds only the new items; the
                        // adapter gets a copy, so later appends through newsList and addData each
                        // fill one.
                        newsAdapter.setNewData(new ArrayList<>(newsList));
                    } else {
                        // The same items go to both lists, so newsList and the adapter stay the
                        // same length and positions keep matching.
                        newsList.addAll(listBeanList);
                        newsAdapter.addData(listBeanList);
                    }
                } else {
                    ToastUtils.showShortToast("没有更多数据了");
                }
            }
            super.handleMessage(msg);
        }
    };
}
