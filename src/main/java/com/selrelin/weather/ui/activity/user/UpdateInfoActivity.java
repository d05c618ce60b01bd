/*
 * Edits one profile field chosen by the "type" extra: 1 edits the nickname and 3 the profession
 * through a text field, and 2 the sex through two selectable rows. initTitle reads the extras and
 * installs the right-hand "完成" button. initView lays out the screen for the type, and the button
 * sends only the edited field through setInfo. After the server accepts it, the cached profile is
 * updated, the result code is set to 2 and the screen closes.
 */
package com.selrelin.weather.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.view.TitleView;

import okhttp3.Request;
import okhttp3.Response;

public class UpdateInfoActivity extends BaseActivity {
    EditText etInfo;
    ImageView ivMan;
    ImageView ivWoman;
    RelativeLayout rlMan;
    RelativeLayout rlWoman;
    LinearLayout llSex;
    /**
     * Filled from the intent extras in initTitle. sex holds 1 for the man row and 2 for the woman
     * row, and starts at 1.
     */
    private String updateTitle;
    private int type;
    private String info;
    private int sex = 1;

    @Override
    protected void initView() {
        // type and info are only set in initTitle; if that has not run yet, type is 0 and info is
        // null, so the plain text field is shown empty. The cursor is placed after the prefilled
        // text.
        if (!TextUtils.isEmpty(info)) {
            etInfo.setText(info);
            etInfo.setSelection(info.length());
        }
        if (type == 2) {
            etInfo.setVisibility(View.GONE);
            llSex.setVisibility(View.VISIBLE);
            // Only the exact string "2" selects the woman row; null or any other value falls to
            // the man row.
            if ("2".equals(info)) {
                sex = 2;
                ivMan.setVisibility(View.GONE);
                ivWoman.setVisibility(View.VISIBLE);
            } else {
                //默认选择男人
                sex = 1;
                ivMan.setVisibility(View.VISIBLE);
                ivWoman.setVisibility(View.GONE);
            }
        } else {
            etInfo.setVisibility(View.VISIBLE);
            llSex.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        updateTitle = getIntent().getStringExtra("updateTitle");
        // A missing type extra gives 0, which matches no case in the button handler, so pressing
        // it then does nothing after the empty check.
        type = getIntent().getIntExtra("type", 0);
        info = getIntent().getStringExtra("info");
        title.setTitle(updateTitle);
        title.setRightButton("完成", new TitleView.OnRightButtonClickListener() {
            @Override
            public void onClick(View v) {
                // The text field has to be non-empty for every type; for type 2 it holds the info
                // extra that initView copied into the now-hidden field.
                if (TextUtils.isEmpty(getTextByEditText(etInfo))) {
                    MyAppUtil.showCenterToast("请输入信息");
                    return;
                }
                switch (type) {
                    case 1:
                        setInfo(null, getTextByEditText(etInfo),
                                null, null, null, null);
                        break;
                    case 2:
                        // The selected sex goes as "1" or "2"; the other fields are null.
                        setInfo(null, null,
                                sex + "", null, null, null);
                        break;
                    case 3:
                        setInfo(null, null, null,
                                null, null, getTextByEditText(etInfo));
                        break;
                }
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_update_info);
    }

    /**
     * Tapping a row updates both sex and the check marks, so the value saved always matches what
     * is shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_man:
                sex = 1;
                ivMan.setVisibility(View.VISIBLE);
                ivWoman.setVisibility(View.GONE);
                break;
            case R.id.rl_woman:
                sex = 2;
                ivMan.setVisibility(View.GONE);
                ivWoman.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A null argument means that field is not changed; the calls in this file always pass null for
     * avatar, age and birthday. Inside this method sex is the String parameter, which hides the
     * int field of the same name.
     */
    private void setInfo(String avatar, String nickname, String sex, String age, String birthday, String profession) {
        HttpDefine.setInfo(avatar, nickname, sex, age, birthday, profession, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                MyAppUtil.showCenterToast("保存失败，请稍后重试噢~");
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.isIssucc()) {
                    // Only the non-null fields are copied into the cached profile, which is then
                    // written back, so the other cached values stay as they were.
                    MyInfoBean info = SpDefine.getMyInfo();
                    if (nickname != null) {
                        info.setNickname(nickname);
                    }
                    if (profession != null) {
                        info.setProfession(profession);
                    }
                    if (sex != null) {
                        // parseInt is safe with the "1" or "2" built from the int field.
                        info.setSex(Integer.parseInt(sex));
                    }
                    SpDefine.setMyInfo(info);
                    // Result code 2 tells the caller the profile changed; on failure or a
                    // non-success reply the screen stays open with a toast, the server message in
                    // the latter case.
                    setResult(2);
                    finish();
                } else {
                    MyAppUtil.showCenterToast(resultBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                MyAppUtil.showCenterToast("保存失败，请稍后重试噢~");
            }
        });
    }
}
