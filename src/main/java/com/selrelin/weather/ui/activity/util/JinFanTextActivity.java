/*
 * Looks up the entered word through WeatherDefine.getJinFan and shows the returned word, pinyin,
 * content and two word lists. The keyboard's search action and the iv_select button do the same
 * work: they reject empty input, hide the keyboard and start a QualityFiveTask. The task posts
 * what 1 with the response, or what 2 if the fetch threw. myHandler runs on the main thread; it
 * fills the views when status is 0 and otherwise shows the returned message in a toast.
 */
package com.selrelin.weather.ui.activity.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.JinFanTextBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;

public class JinFanTextActivity extends BaseActivity {


    @BindView(R.id.ll_my_back)
    LinearLayout llMyBack;
    @BindView(R.id.et_fourText)
    EditText etFourText;
    @BindView(R.id.iv_select)
    PressedImageView ivSelect;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_jin)
    TextView tvJin;
    @BindView(R.id.tv_fan)
    TextView tvFan;

    @Override
    public void initTitle() {

    }

    @Override
    protected void initView() {
        // Reacts only to the keyboard's search action; other editor actions do nothing here.
        etFourText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(getTextByEditText(etFourText))) {
                        MyAppUtil.showCenterToast("请输入成语");
                    } else {
                        MyAppUtil.hideSoftInputFromWindow(JinFanTextActivity.this);
                        new QualityFiveTask().execute();
                    }
                }

                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_jin_fan_text);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_my_back, R.id.iv_select})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the clicked view's id chooses the action.
        switch (view.getId()) {
            case R.id.ll_my_back:
                finish();
                break;
            case R.id.iv_select:
                // Same check as the search key: empty text shows a toast and starts no request.
                if (TextUtils.isEmpty(getTextByEditText(etFourText))) {
                    MyAppUtil.showCenterToast("请输入成语");
                } else {
                    MyAppUtil.hideSoftInputFromWindow(this);
                    new QualityFiveTask().execute();
                }
                break;
        }
    }


    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    final JinFanTextBean data = (JinFanTextBean) msg.obj;
                    // Status 0 is treated as success; any other value shows the response's
                    // message.
                    if (data.getStatus() == 0) {
                        tvWord.setText(data.getResult().getWord());
                        tvPinyin.setText(data.getResult().getPinyin());
                        // Strips only these five literal tags, so "<p>a<br>b</p>" becomes "ab",
                        // while a tag with attributes such as "<p class=x>" stays.
                        tvContent.setText(data.getResult().getContent()
                                .replace("<li>", "")
                                .replace("</li>", "")
                                .replace("<p>", "")
                                .replace("</p>", "")
                                .replace("<br>", ""));
                        tvJin.setText(MyAppUtil.listToString1(data.getResult().getJin()));
                        tvFan.setText(MyAppUtil.listToString1(data.getResult().getFan()));
                        // The result block is shown and the empty text hidden only after a
                        // successful response.
                        llAll.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        // Concatenating "" turns the message into a String, which reads "null"
                        // when the message is absent.
                        MyAppUtil.showCenterToast(data.getMsg() + "");
                    }
                    break;
                // what 2 is sent only from the task's exception path.
                case 2:
                    MyAppUtil.showCenterToast("没有找到该词语的信息噢~");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    public class QualityFiveTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            try {
                JinFanTextBean data = WeatherDefine.getInstance()
                        .getJinFan(getTextByEditText(etFourText));
                // what tells the handler whether this is a result (1) or a failure (2).
                Message msg = new Message();
                msg.what = 1;
                msg.obj = data;
                myHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed fetch sends what 2 with no payload and leaves the views to the handler
                // on the main thread.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = null;
                myHandler.sendMessage(msg);
            }
            return null;
        }
    }
}
