/*
 * Looks up a mobile number, either passed in as the "tel" intent extra or typed by the user, and
 * shows its province, city and company. A click on the search view checks the text with
 * judgePhoneQual, hides the keyboard and starts a QualityFiveTask. The task reads the number from
 * the edit text itself, queries WeatherDefine in the background and posts the result to myHandler.
 * Message what 1 carries the bean and what 2 reports a thrown lookup.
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
import com.selrelin.weather.bean.util.SelectTelNumBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;

public class SelectTelActivity extends BaseActivity {
    EditText etTel;
    PressedTextView tvSelect;
    TextView tvTelNum;
    TextView tvTelProvince;
    TextView tvTelCity;
    TextView tvTelCompany;
    LinearLayout llMyBack;

    private String tel;

    @Override
    protected void initView() {
        // A prefilled number is searched at once, without the judgePhoneQual check that a click
        // applies.
        tel = getIntent().getStringExtra("tel");
        if (!TextUtils.isEmpty(tel)) {
            etTel.setText(tel);
            // Uses the extra's length, which equals the field's length right after setText, to
            // place the cursor at the end.
            etTel.setSelection(tel.length());
            new QualityFiveTask().execute();
        }
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_select_tel);
    }

    @Override
    public void initData() {
    }

    /**
     * Created on the main thread with the activity, so the view updates in handleMessage run
     * there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SelectTelNumBean bean = (SelectTelNumBean) msg.obj;
                    // Status 0 counts as success, and anything else shows the bean's message. The
                    // number view shows the field's text at handling time, not necessarily the
                    // text that was queried.
                    if (bean.getStatus() == 0) {
                        tvTelNum.setText(getTextByEditText(etTel));
                        tvTelProvince.setText(bean.getResult().getProvince());
                        tvTelCity.setText(bean.getResult().getCity());
                        tvTelCompany.setText(bean.getResult().getCompany());
                    } else {
                        // Appending "" turns a null message into the text "null".
                        MyAppUtil.showCenterToast(bean.getMsg() + "");
                    }
                    break;
                case 2:
                    // Reached only when the background lookup threw.
                    MyAppUtil.showCenterToast("没有找到该手机号码的信息噢~");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                if (TextUtils.isEmpty(getTextByEditText(etTel))) {
                    MyAppUtil.showCenterToast("请输入手机号码");
                    return;
                }
                // Runs after the empty check, so empty input gets its own toast.
                if (!MyAppUtil.judgePhoneQual(getTextByEditText(etTel))) {
                    MyAppUtil.showCenterToast("请输入格式正确的手机号码");
                    return;
                }
                MyAppUtil.hideSoftInputFromWindow(SelectTelActivity.this);
                QualityFiveTask task = new QualityFiveTask();
                task.execute();
                break;
            case R.id.ll_my_back:
                finish();
                break;
        }
    }

    /**
     * Takes no parameters; the number to query is whatever etTel holds when doInBackground runs.
     */
    public class QualityFiveTask extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                // The text is read here, after the click, so an edit made between the click and
                // this line changes the query.
                SelectTelNumBean bean = WeatherDefine.getInstance().getTelNum(getTextByEditText(etTel));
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
