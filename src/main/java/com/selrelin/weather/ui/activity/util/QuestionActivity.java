/*
 * Shows a pull-to-refresh list of question items fetched ten per page. GetNewInfoTask chooses the
 * page from isRefresh, makes a blocking request and posts the result to myHandler with what 4. The
 * handler stops both refresh indicators, then replaces the list on a refresh or appends to it on
 * load-more. It shows a toast when a page comes back empty. Tapping an item's answer view sets the
 * show flag on that item only.
 */
package com.selrelin.weather.ui.activity.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.QuestionBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.util.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity {
    LinearLayout llMyBack;
    RecyclerView recyclerViewNews;
    PullToRefreshLayout pullToRefresh;
    TextView tvEmpty;
    QuestionAdapter newsAdapter;
    /**
     * Holds the same item objects as the adapter's list. A shallow copy shares the elements, so
     * show flags set here reach the adapter's rows.
     */
    List<QuestionBean.ResultBean.ListBean> newsList = new ArrayList<>();
    /**
     * The refresh listener writes this before each task starts, and both the task and the handler
     * read it. It starts as false, so the first load from initData goes down the load-more path.
     */
    boolean isRefresh;
    /**
     * Page numbers start at 1. A refresh resets this to 1 and each load-more adds 1.
     */
    private int mCurrentPage = 0;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_qustion);
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void initView() {
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new QuestionAdapter();
        recyclerViewNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into newsList. This works because newsList and the
                // adapter's list are filled with the same items in the same order.
                switch (view.getId()) {
                    case R.id.tv_answer:
                        // All flags are cleared first, so at most one item shows its answer.
                        // Tapping a second item hides the first one.
                        for (int i = 0; i < newsList.size(); i++) {
                            newsList.get(i).setShow(false);
                        }
                        newsList.get(position).setShow(true);

                        // The full redraw is needed because two rows can change on one tap: the
                        // one that closes and the one that opens.
                        newsAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // Pulling down reloads from page 1. Pulling up asks for the next page after the last one
        // requested.
        pullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isRefresh = true;
                new GetNewInfoTask().execute();
            }

            @Override
            public void loadMore() {
                isRefresh = false;
                new GetNewInfoTask().execute();
            }
        });
    }

    @Override
    public void initData() {
        new GetNewInfoTask().execute();
    }

    public void onViewClicked() {
        finish();
    }

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // Both indicators are stopped on every response, because this handler cannot
                    // tell which gesture started the request.
                    pullToRefresh.finishRefresh();
                    pullToRefresh.finishLoadMore();
                    QuestionBean bean = (QuestionBean) msg.obj;
                    // Needs a non-null bean with a non-empty list. Anything else, including a last
                    // page with zero items, only shows the toast and leaves the current list as it
                    // is.
                    if (bean != null && bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                        if (isRefresh) {
                            newsList.clear();
                            // The field is swapped for the response's own list; the adapter gets a
                            // copy, so later appends through newsList and addData each fill one.
                            newsList = bean.getResult().getList();
                            newsAdapter.setNewData(new ArrayList<>(newsList));
                        } else {
                            newsList.addAll(bean.getResult().getList());
                            // The same page is appended to both lists so they keep the same length
                            // and order for the answer click.
                            newsAdapter.addData(bean.getResult().getList());
                        }
                    } else {
                        ToastUtils.showShortToast("没有更多数据了");
                    }

                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... arg0) {
            // The page number changes on the background thread before the request. The first load
            // adds 1 to 0, so it asks for page 1.
            if (isRefresh) {
                mCurrentPage = 1;

            } else {
                mCurrentPage += 1;
            }
            try {
                // Asks for page mCurrentPage with a page size of 10. For example, after a refresh
                // and two pulls up, the third request is page 3.
                QuestionBean jzw = WeatherDefine.getInstance().getJzw(mCurrentPage, 10);
                Message msgMessage = new Message();
                msgMessage.what = 4;
                msgMessage.obj = jzw;
                myHandler.sendMessage(msgMessage);
            } catch (Exception e) {
                e.printStackTrace();
                // views may only be touched on the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefresh.finishRefresh();
                        pullToRefresh.finishLoadMore();
                        pullToRefresh.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
            }
            return null;
        }
    }
}
