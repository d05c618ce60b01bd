/*
 * Loads the star-sign list through WeatherDefine on a background thread and shows it in a
 * RecyclerView. Tapping a row opens StarDetailActivity with that sign's astroid. initData starts
 * GetNewInfoTask, which posts the result to myHandler as what 4, and the handler builds the
 * adapter only for a non-empty result. A thrown fetch swaps the list for the empty view, while a
 * null or empty result leaves the layout as it is.
 */
package com.selrelin.weather.ui.activity.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.StarBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.util.StarAdapter;

import java.util.List;

public class StarActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView tvEmpty;

    int type;
    StarAdapter adapter;

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initTitle() {
        title.setTitle("选择星座");
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_star);
    }

    @Override
    public void initData() {
        // The list is fetched once per initData call, with no retry after a failure.
        GetNewInfoTask task = new GetNewInfoTask();
        task.execute();
    }

    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                StarBean info = WeatherDefine.getInstance().getStar();
                Message message = new Message();
                message.what = 4;
                message.obj = info;
                myHandler.sendMessage(message);

            } catch (Exception e) {
                e.printStackTrace();
                // views may only be touched on the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
            }
            return null;
        }
    }

    /**
     * Created on the main thread with the activity, so initAdapter runs there and may touch views.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    StarBean info = (StarBean) msg.obj;
                    // A null bean, a null result or an empty list each skip initAdapter, leaving
                    // the list without an adapter and tvEmpty unchanged.
                    if (info != null) {
                        if (info.getResult() != null) {
                            if (info.getResult().size() > 0) {
                                initAdapter(info);
                            }
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Creates a new adapter on each call and attaches it with a vertical LinearLayoutManager.
     */
    private void initAdapter(StarBean info) {
        List<StarBean.ResultBean> newsList = info.getResult();
        adapter = new StarAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(newsList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes newsList, the same list given to the adapter, so tapping row 2
                // opens the sign at index 2. The zero animations passed next turn off the
                // transition.
                startActivity(new Intent(StarActivity.this, StarDetailActivity.class)
                        .putExtra("astroid", newsList.get(position).getAstroid()));
                overridePendingTransition(0, 0);
            }
        });
    }
}
