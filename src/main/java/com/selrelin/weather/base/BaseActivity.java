/*
 * Provides the shared lifecycle and helper behaviour that screens build on. onCreate registers the
 * activity with AppManagerUtil, lets the subclass set its layout, binds ButterKnife views, creates
 * the loading dialog, wires the optional title bar and styles the status bar. Only after all that
 * does it call the subclass hooks initTitle, initView and initData, in that order. Back presses
 * and destruction go through AppManagerUtil, and finish hides the keyboard first. Two dialog
 * helpers show a confirm prompt and a points reward that also updates the stored user info.
 */
package com.selrelin.weather.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.util.AppManagerUtil;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.dialog.FullCenterDialog;
import com.selrelin.weather.util.dialog.MyDeleteLoadingDialog;
import com.selrelin.weather.view.TitleView;

public abstract class BaseActivity extends BaseGTActivity implements View.OnClickListener {
    public Bundle save;
    protected TitleView title;
    public MyDeleteLoadingDialog dialog;
    private boolean showStatusBar = true;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the argument-less init hooks can still read the restored state.
        this.save = savedInstanceState;
        AppManagerUtil.instance().addActivity(this);
        // Must run before ButterKnife.bind and findViewById, which need the content view; it also
        // runs before the status bar check, so a subclass may call setShowStatusBar here.
        setRootView();
        ButterKnife.bind(this);
        getLoadingDailog();
        title = findViewById(R.id.title);
        // Layouts without R.id.title simply get no back-button handler.
        if (title != null) {
            title.setLeftButton(new TitleView.OnLeftButtonClickListener() {
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }
        // With the flag on, the status bar is white with dark icons and content fits system
        // windows; otherwise only dark status icons are set and full-screen mode stays off.
        if (showStatusBar) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .navigationBarDarkIcon(false).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).fullScreen(false).init();
        }

        // Subclass hooks come last so they can rely on bound views, the loading dialog and the
        // title bar.
        initTitle();
        initView();
        initData();
    }
    public void getLoadingDailog() {
        dialog = new MyDeleteLoadingDialog(this, "正在加载中");
    }
    //显示弹窗
    public void ShowTipDialog(String title, String text, String okText, OnDialogClickListener listener) {
        int dialogID = R.layout.dialog_show_tips;
        int[] dialogBtn = {R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        CenterDialog tipDialog = new CenterDialog(this, dialogID, dialogBtn, false);
        // OK calls the listener before dismissing, while cancel dismisses first and then calls the
        // listener; dismiss is skipped once the activity is finishing.
        tipDialog.setOnCenterClickListener((dlg, view) ->
        {
            if (view.getId() == R.id.dialog_bt_ok) {
                listener.OnDialogOK();
                if (!isFinishing()) {
                    tipDialog.dismiss();
                }
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                if (!isFinishing()) {
                    tipDialog.dismiss();
                }
                listener.OnDialogExit();
            }
        });
        // Nothing is shown for a finishing activity; the three texts are applied only after show.
        if (!isFinishing()) {
            tipDialog.show();
            tipDialog.setText(R.id.dialog_tv_title, title);
            tipDialog.setText(R.id.dialog_tv_text, text);
            tipDialog.setText(R.id.dialog_bt_ok, okText);
        }
    }

    /**
     * 布局信息
     **/
    public abstract void setRootView();

    /**
     * 初始化头部
     **/
    public abstract void initTitle();

    /**
     * 初始化控件信息
     **/
    protected abstract void initView();

    /**
     * 初始化数据
     **/
    public abstract void initData();

    /**
     * Takes effect only if called before the status bar check in onCreate, for example from
     * setRootView or before super.onCreate.
     */
    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    /**
     * 打印日志
     */
    protected final void logShow(String str) {
        Log.e("weather", str);
    }

    public void onClick(View v) {
    }

    /**
     * 获取输入框中数据
     */
    protected final String getTextByEditText(EditText str) {
        return str.getText().toString().trim();
    }

    /**
     * 重写返回事件
     **/
    public void onBackPressed() {
        // Super is not called, so back handling is left entirely to AppManagerUtil.finishActivity.
        AppManagerUtil.instance().finishActivity(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        AppManagerUtil.instance().finishActivity(this);
    }

    public void finish() {
        hideSoftInputFromWindow(this);
        super.finish();
    }

    private static final int DEFAULT_TIMEOUT = 6;

    private void hideSoftInputFromWindow(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // caught and printed so finish still proceeds.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds integral to the stored user points and shows both values; with stored 100 and integral
     * 20 the dialog shows 20 and 120, and 120 is saved through SpDefine. Only the close icon
     * reacts to clicks.
     */
    public void showMoneyDialog(final int integral) {
        MyInfoBean myInfo = SpDefine.getMyInfo();
        int[] btnArray = {R.id.iv_close, R.id.tv_integral, R.id.tv_total_integral, R.id.frameLayout};
        FullCenterDialog moneyDialog = new FullCenterDialog(this, R.layout.dialog_jb_ad, btnArray, false);
        moneyDialog.setOnCenterClickListener((dlg, view) -> {
            if (view.getId() == R.id.iv_close) {
                if (!isFinishing()) {
                    moneyDialog.dismiss();
                }
            }
        });
        if (!isFinishing()) {
            moneyDialog.show();
            moneyDialog.setText(R.id.tv_integral, integral + "");
            FrameLayout frameLayout = moneyDialog.findViewById(R.id.frameLayout);
            // The stored total changes only when the dialog is shown and saved info exists;
            // without saved info only the earned amount appears.
            if (myInfo != null) {
                int value = myInfo.getIntegral() + integral;
                myInfo.setIntegral(value);
                SpDefine.setMyInfo(myInfo);
                moneyDialog.setText(R.id.tv_total_integral, value + "");
            }

        }
    }
}
