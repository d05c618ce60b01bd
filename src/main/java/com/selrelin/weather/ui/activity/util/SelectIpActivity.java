/*
 * Looks up an IP address, either passed in as the "ip" intent extra or typed by the user, and
 * shows the area and type returned for it. A click on the search view validates the text, hides
 * the keyboard and starts a QualityFiveTask with the current text. The task runs the lookup
 * through WeatherDefine on a background thread and posts the outcome to myHandler, which updates
 * the views on the main thread. Message what 1 carries the response bean and what 2 signals that
 * the lookup threw.
 */
package com.selrelin.weather.ui.activity.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.SelectIpNumBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;

public class SelectIpActivity extends BaseActivity {
    EditText etIpNum;
    PressedTextView tvSelect;
    TextView tvIpNum;
    TextView tvIpArea;
    TextView tvIpType;
    LinearLayout llMyBack;

    private String ip;

    @Override
    protected void initView() {
        // The extra is optional: when it is missing or empty the screen waits for a manual search,
        // and a prefilled value skips the isIP format check that a click applies.
        ip = getIntent().getStringExtra("ip");
        if (!TextUtils.isEmpty(ip)) {
            etIpNum.setText(ip);
            // Places the cursor after the prefilled text.
            etIpNum.setSelection(etIpNum.length());
            new QualityFiveTask().execute(getTextByEditText(etIpNum));
        }
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_select_ip);
    }

    @Override
    public void initData() {
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * update views.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SelectIpNumBean bean = (SelectIpNumBean) msg.obj;
                    // Status 0 counts as success, and any other status shows the bean's message
                    // instead. The number field shows the edit text at handling time, which can
                    // differ from the queried text if the user edited it meanwhile.
                    if (bean.getStatus() == 0) {
                        tvIpNum.setText(getTextByEditText(etIpNum));
                        tvIpArea.setText(bean.getResult().getArea());
                        tvIpType.setText(bean.getResult().getType());

                    } else {
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null.
                        MyAppUtil.showCenterToast(bean.getMsg() + "");
                    }
                    break;
                case 2:
                    // Reached only when the background lookup threw.
                    MyAppUtil.showCenterToast("没有找到该ip地址的信息噢~");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Single click handler that the binding class attaches to both the search view and the back
     * layout.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                if (TextUtils.isEmpty(getTextByEditText(etIpNum))) {
                    MyAppUtil.showCenterToast("请输入ip地址");
                    return;
                }
                // The empty check comes first so empty input gets its own toast rather than the
                // format one.
                if (!MyAppUtil.isIP(getTextByEditText(etIpNum))) {
                    MyAppUtil.showCenterToast("请输入格式正确的ip地址");
                    return;
                }
                MyAppUtil.hideSoftInputFromWindow(SelectIpActivity.this);
                QualityFiveTask task = new QualityFiveTask();
                task.execute(getTextByEditText(etIpNum));
                break;
            case R.id.ll_my_back:
                finish();
                break;
        }
    }

    /**
     * Each search creates a new task because an AsyncTask instance can be executed only once.
     */
    public class QualityFiveTask extends AsyncTask<String, Void, Object> {

        @Override
        protected Object doInBackground(String... params) {
            // The field is read on the main thread when the task starts and passed in, so the
            // query uses the text present then.
            try {
                SelectIpNumBean bean = WeatherDefine.getInstance().getIpdNum(params[0]);
                Message message = new Message();
                message.what = 1;
                message.obj = bean;
                myHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
                Message message = new Message();
                message.what = 2;
                message.obj = null;
                myHandler.sendMessage(message);
            }
            return null;
        }
    }

}
