/*
 * Shows a horizontal strip of news channels above the news list of the selected channel. initData
 * starts GetNewTypeTask, which fetches the channels off the main thread, fills typeList and then
 * starts GetNewInfoTask for the first channel. Each tap on a channel starts another
 * GetNewInfoTask. The tasks change the same two lists the adapters were built with, then call
 * notifyDataSetChanged. Tapping a news row opens WebViewActivity with that item's url, and every
 * way out goes through finish, which sets the result code.
 */
package com.selrelin.weather.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrelin.weather.R;
import com.selrelin.weather.WebViewActivity;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.NewTypeBean;
import com.selrelin.weather.bean.NewsBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.NewsAdapter;
import com.selrelin.weather.ui.adapter.NewsTypeAdapter;
import com.selrelin.weather.view.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: the news channels and ten news of the chosen one. Leaving returns result 2, which lets the
 * weather page open it again.
 */
public class NewsInfoActivity extends BaseActivity {
    private HorizontalRecyclerView recyclerViewType;
    private NewsTypeAdapter newsTypeAdapter;
    private NewsAdapter newsAdapter;
    /**
     * Backs newsTypeAdapter, and click positions index into it. Only GetNewTypeTask fills it, and
     * that task runs once per initData.
     */
    private final List<String> typeList = new ArrayList<>();
    /**
     * Rebuilt by each successful GetNewInfoTask. The item click listener reads the url from it by
     * position, so it must stay in step with what newsAdapter shows.
     */
    private final List<NewsBean.ResultBean.ListBean> newsList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_news_info);
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_my_back).setOnClickListener(v -> finish());
        recyclerViewType = findViewById(R.id.recycler_view_type);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        newsTypeAdapter = new NewsTypeAdapter(typeList);
        recyclerViewType.setAdapter(newsTypeAdapter);
        newsTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The highlight moves at once, but the list below changes only when the fetch for that
            // channel returns data.
            newsTypeAdapter.setSelect(position);
            new GetNewInfoTask().execute(typeList.get(position));
        });
        RecyclerView recyclerViewNews = findViewById(R.id.recycler_view_news);
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(this));
        newsAdapter = new NewsAdapter(this);
        recyclerViewNews.setAdapter(newsAdapter);
        newsAdapter.setNewData(newsList);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", newsList.get(position).getUrl()).putExtra("title", "资讯")));
    }

    @Override
    public void initData() {
        new GetNewTypeTask().execute();
    }

    @Override
    public void finish() {
        // The result must be set before super.finish() to reach the caller. The back row and the
        // system back key both end up here.
        setResult(2);
        super.finish();
    }

    private class GetNewTypeTask extends AsyncTask<Void, Void, NewTypeBean> {
        @Override
        protected NewTypeBean doInBackground(Void... voids) {
            try {
                // Any failure becomes null, which onPostExecute treats as nothing to show.
                return WeatherDefine.getInstance().getNewType();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(NewTypeBean newTypeBean) {
            // With no channels nothing more is loaded and both lists stay empty.
            if (newTypeBean != null && newTypeBean.getResult() != null && newTypeBean.getResult().size() > 0) {
                typeList.addAll(newTypeBean.getResult());
                newsTypeAdapter.notifyDataSetChanged();
                // Loads the first channel without calling setSelect, so the strip shows no
                // highlight until a tap.
                new GetNewInfoTask().execute(typeList.get(0));
            }
        }
    }

    private class GetNewInfoTask extends AsyncTask<String, Void, NewsBean> {
        @Override
        protected NewsBean doInBackground(String... channel) {
            try {
                // The fixed arguments 0 and 10 always ask for the same first ten items of the
                // channel.
                return WeatherDefine.getInstance().getNewInfo(channel[0], 0, 10);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(NewsBean newsBean) {
            if (newsBean != null && newsBean.getResult() != null) {
                // Clearing before addAll replaces the previous channel's items instead of
                // appending to them.
                newsList.clear();
                newsList.addAll(newsBean.getResult().getList());
                newsAdapter.notifyDataSetChanged();
            }
        }
    }
}
