/*
 * Loads the solar-term list on a background task and shows it as a three-column grid, where
 * tapping an item opens its detail screen. initData starts GetNewInfoTask, which fetches through
 * WeatherDefine and posts the result to myHandler with what 4. The handler runs on the main thread
 * and builds the adapter only for a non-empty list. If the fetch throws, the grid is hidden and
 * the empty text is shown instead.
 */
package com.selrelin.weather.ui.activity.util;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.JieQiBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.util.JieQiAdapter;

import java.util.List;

public class JieQiActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created anew in initAdapter on each successful load and null until then.
     */
    JieQiAdapter adapter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public void initTitle() {
        title.setTitle("二十四节气");
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_jie_qi);
    }

    @Override
    public void initData() {
        new GetNewInfoTask().execute();
    }

    /**
     * Created by a field initializer while the activity is built on the main thread, so the
     * no-argument Handler uses the main looper and handleMessage may touch views.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
                            switch (msg.what) {
                case 4:
                    final JieQiBean data = (JieQiBean) msg.obj;
                    if (data != null) {
                        // A null or empty list builds no adapter, so the grid stays without items
                        // and the empty text is not switched on either.
                        if(data.getResult().getList()!=null&&data.getResult().getList().size()>0) {
                            initAdapter(data);
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void initAdapter(final JieQiBean data) {
        // Captured so the click listener maps a position to the same list passed to setNewData. In
        // the three-column grid, position 5 is the second row, third column, and opens the sixth
        // entry.
        final List<JieQiBean.ResultBean.ListBean> newsList = data.getResult().getList();
        adapter = new JieQiAdapter(this, data.getResult());
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(newsList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(JieQiActivity.this, JieQiDetailActivity.class)
                .putExtra("data", newsList.get(position)));
                // Zero for both resources turns off the enter and exit animations for this switch.
                overridePendingTransition(0,0);
            }
        });
    }


    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            try {
                JieQiBean data = WeatherDefine.getInstance().getJieQi();
                Message msg = new Message();
                msg.what = 4;
                msg.obj = data;
                myHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // Views may only be touched on the main thread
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
}
