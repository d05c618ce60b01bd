/*
 * Looks up an identity card number and shows the region, sex and birth date that come back. A
 * number can arrive as the "card" intent extra, which fills the field and starts a query at once.
 * It can also be typed and sent with the search view, after a check for empty input and a check by
 * MyAppUtil.IDCardValidate. QualityFiveTask posts what 1 with the response, or what 2 on any
 * exception. myHandler fills the text views when the status is 0 and shows a toast otherwise.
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
import com.selrelin.weather.bean.util.SelectCardNumBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.MyAppUtil;

/**
 * 描述：身份证查询
 */
public class SelectCardActivity extends BaseActivity {

    LinearLayout llMyBack;
    EditText etCardNum;
    PressedTextView tvSelect;
    TextView tvCardNum;
    TextView tvCardAddress;
    TextView tvCardSex;
    TextView tvCardBirth;
    /**
     * The number passed in as the "card" intent extra. It is only read in initView.
     */
    private String card;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_select_card);
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void initView() {
        // When the extra is present, the query starts straight away without the IDCardValidate
        // check that the search click applies. The cursor is placed after the last digit.
        card = getIntent().getStringExtra("card");
        if (!TextUtils.isEmpty(card)) {
            etCardNum.setText(card);
            etCardNum.setSelection(card.length());
            new QualityFiveTask().execute();
        }
    }


    @Override
    public void initData() {

    }


    /**
     * The binding routes both the back row and the search view here and passes the clicked view,
     * so the case is chosen by its id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back:
                finish();
                break;
            case R.id.iv_select:
                if (TextUtils.isEmpty(getTextByEditText(etCardNum))) {
                    MyAppUtil.showCenterToast("请输入身份证号码");
                    return;
                }
                // An empty or null return lets the query run. Any other text is taken as the error
                // message and shown in place of the query.
                String validate = MyAppUtil.IDCardValidate(getTextByEditText(etCardNum));
                if (!TextUtils.isEmpty(validate)) {
                    MyAppUtil.showCenterToast(validate);
                    return;
                }
                // The keyboard is hidden before the query so it does not cover the result fields.
                MyAppUtil.hideSoftInputFromWindow(this);
                new QualityFiveTask().execute();
                break;
            default:
                break;
        }
    }


    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    SelectCardNumBean bean = (SelectCardNumBean) msg.obj;
                    // Status 0 fills the fields. The number shown is the field's text when the
                    // response arrives.
                    if (bean.getStatus() == 0) {
                        tvCardNum.setText(getTextByEditText(etCardNum));
                        // The address is built as province plus "省 ", city plus "市 ", then town.
                        // For example, parts P, C and T give "P省 C市 T".
                        tvCardAddress.setText(bean.getResult().getProvince() + "省 "
                                + bean.getResult().getCity() + "市 " + bean.getResult().getTown());
                        tvCardSex.setText(bean.getResult().getSex());
                        tvCardBirth.setText(bean.getResult().getBirth());
                    } else {
                        // Adding "" makes a null message show as the text null and not as a null
                        // value.
                        MyAppUtil.showCenterToast(bean.getMsg() + "");
                    }
                    break;
                case 2:
                    // Any exception in the task ends up here with a fixed toast, so network and
                    // parsing errors look the same.
                    MyAppUtil.showCenterToast("没有找到该身份证号码的信息噢~");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    public class QualityFiveTask extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... arg0) {
            try {
                // A blocking request for the number currently in the input field. Its result is
                // passed to the handler as it is, with no check.
                SelectCardNumBean bean = WeatherDefine.getInstance().getCardNum(getTextByEditText(etCardNum));
                Message msgMessage = new Message();
                msgMessage.what = 1;
                msgMessage.obj = bean;
                myHandler.sendMessage(msgMessage);
            } catch (Exception e) {
                e.printStackTrace();
                Message msgMessage = new Message();
                msgMessage.what = 2;
                msgMessage.obj = null;
                myHandler.sendMessage(msgMessage);
            }
            return null;
        }
    }
}
