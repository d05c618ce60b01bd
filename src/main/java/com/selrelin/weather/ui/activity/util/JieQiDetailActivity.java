/*
 * Shows the details of one solar term. The list entry arrives as the "data" extra, GetNewInfoTask
 * fetches its details by id through WeatherDefine, and the result is posted to myHandler with what
 * 4. On the main thread initUI fills the texts and background, reveals the content block and
 * closes the loading dialog. The date shown comes from the list entry, not from the detail
 * response.
 */
package com.selrelin.weather.ui.activity.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.JieQiBean;
import com.selrelin.weather.bean.util.JieQiDetailBean;
import com.selrelin.weather.https.WeatherDefine;

public class JieQiDetailActivity extends BaseActivity {


    @BindView(R.id.ll_my_back)
    LinearLayout llMyBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_yangsheng)
    TextView tvYangsheng;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_youlai)
    TextView tvYoulai;
    @BindView(R.id.tv_xisu)
    TextView tvXisu;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_background)
    RelativeLayout llBackground;

    @Override
    public void initTitle() {

    }

    @Override
    protected void initView() {
        // Must be set before the task starts, because doInBackground reads this entry's id.
        listBean = (JieQiBean.ResultBean.ListBean) getIntent().getSerializableExtra("data");
        // The dialog stays up until initUI succeeds or the fetch fails. If the result is null, it
        // is never dismissed.
        dialog.show();
        new GetNewInfoTask().execute();
    }

    @Override
    public void setRootView() {
        setShowStatusBar(false);
        setContentView(R.layout.activity_jie_qi_detail);
    }

    @Override
    public void initData() {

    }


    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    final JieQiDetailBean data = (JieQiDetailBean) msg.obj;
                    // llAll is made visible only inside initUI, so a response without a result
                    // shows no content.
                    if (data.getResult() != null) {
                        initUI(data.getResult());
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick(R.id.ll_my_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * List entry passed in from the list screen; it supplies the id for the fetch and the date
     * text.
     */
    JieQiBean.ResultBean.ListBean listBean;

    private void initUI(JieQiDetailBean.ResultBean result) {
        tvName.setText(result.getName());
        tvDate.setText(listBean.getTime());
        // replace removes every ASCII space, not only those at the ends, so "a b c" becomes "abc";
        // the same applies to the next three fields.
        tvJianjie.setText(result.getJianjie().replace(" ", ""));
        tvYangsheng.setText(result.getYangsheng().replace(" ", ""));
        tvYoulai.setText(result.getYoulai().replace(" ", ""));
        tvXisu.setText(result.getXisu().replace(" ", ""));
        llAll.setVisibility(View.VISIBLE);
        // getBg is used here as a drawable resource id.
        llBackground.setBackgroundResource(result.getBg());
        // Dismissing here, after the views are filled, keeps the dialog up for the whole load.
        dialog.dismiss();
    }


    public class GetNewInfoTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            try {
                // On any exception the loading dialog is closed and the failure shown.
                JieQiDetailBean data = WeatherDefine.getInstance().getJieQiDetail(listBean.getJieqiid());
                Message msg = new Message();
                msg.what = 4;
                msg.obj = data;
                myHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // views may only be touched on the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ToastUtils.showShortToast("加载失败");
                    }
                });
            }
            return null;
        }
    }
}
