/*
 * Converts the text typed into an input box according to one of three selectable modes, then shows
 * the result with a copy option. onViewClicked handles every click. Three options act as a radio
 * group that sets the shared type string, the convert button starts a background task, and copy
 * puts the shown result on the clipboard. The task calls the conversion service off the main
 * thread and hands either the response or a failure marker to myHandler. The handler then updates
 * the result view or shows a toast on the main thread. The view fields are package-private because
 * a separate binding class assigns them.
 */
package com.selrelin.weather.ui.activity.util;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.util.SelectTextBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;

public class TextToTextActivity extends BaseActivity {
    LinearLayout llMyBack;
    EditText etBeforeText;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    PressedTextView tvSelect;
    TextView tvAfterText;
    ImageView ivCopy;
    /**
     * Mode sent with each conversion. The default matches the first option, whose branch sets the
     * same value. The task reads it when it runs, so the mode selected at that moment is used.
     */
    private String type = "2h";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_text_to_text);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    /**
     * Dispatches on view id; an id with no case is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                finish();
                break;
            case R.id.tv_1:
                // Each option branch sets the mode. It then marks its own label dark with the
                // selected icon and the other two grey with the unselected icon, so exactly one
                // option looks selected.
                type = "2h";
                tv1.setTextColor(Color.parseColor("#333333"));
                tv2.setTextColor(Color.parseColor("#999999"));
                tv3.setTextColor(Color.parseColor("#999999"));
                tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_select,0,0,0);
                tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_unselect,0,0,0);
                tv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_unselect,0,0,0);
                break;
            case R.id.tv_2:
                type = "2t";
                tv1.setTextColor(Color.parseColor("#999999"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tv3.setTextColor(Color.parseColor("#999999"));
                tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_unselect,0,0,0);
                tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_select,0,0,0);
                tv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_unselect,0,0,0);
                break;
            case R.id.tv_3:
                type = "2s";
                tv1.setTextColor(Color.parseColor("#999999"));
                tv2.setTextColor(Color.parseColor("#999999"));
                tv3.setTextColor(Color.parseColor("#333333"));
                tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_unselect,0,0,0);
                tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_unselect,0,0,0);
                tv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.radio_select,0,0,0);
                break;
            case R.id.iv_select:
                // Empty input stops here with a toast and sends no request.
                if (TextUtils.isEmpty(getTextByEditText(etBeforeText))){
                    MyAppUtil.showCenterToast("请输入要转换的内容");
                    return;
                }
                // A new task is created per click, since an AsyncTask instance can run only once.
                new QualityFiveTask().execute();
                break;
            case R.id.iv_copy:
                // Only a non-blank result is copied; the trimmed text goes to the clipboard with a
                // confirmation toast.
                if (!TextUtils.isEmpty(tvAfterText.getText().toString().trim())){
                    MyAppUtil.setPrimaryClip(this,tvAfterText.getText().toString().trim(),"已复制到剪切板");
                }
                break;
        }
    }
    /**
     * Returns nothing through AsyncTask's result; the outcome travels only through myHandler
     * messages.
     */
    public class QualityFiveTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            try {
                // Any exception from the request, including a runtime one, lands in the catch and
                // becomes message 2.
                SelectTextBean  bean = WeatherDefine.getInstance().fontconvert(getTextByEditText(etBeforeText),type);
                Message message = new Message();
                // what 1 carries the response bean; what 2 carries no object and marks a failed
                // request.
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
    /**
     * Created on the main thread during construction with the no-argument constructor, so it is
     * bound to that thread's looper and its handleMessage can touch views.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SelectTextBean bean = (SelectTextBean) msg.obj;
                    // Status 0 is taken as success and shows the converted text. Any other status
                    // shows the bean's message, where concatenating "" turns a null message into
                    // the text "null".
                    if (bean.getStatus()==0){
                        tvAfterText.setText(bean.getResult().getRcontent());
                    }else {
                        MyAppUtil.showCenterToast(bean.getMsg()+"");
                    }
                    break;
                case 2:
                    MyAppUtil.showCenterToast("转换有误，请稍后重试噢~");
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
