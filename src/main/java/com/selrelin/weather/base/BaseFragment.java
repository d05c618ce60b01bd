/*
 * Base for fragments that inflate their layout, bind views and load data lazily when their tab
 * becomes visible. onCreateView inflates the subclass layout, binds ButterKnife, caches the host
 * activity and context, creates the loading dialog and calls initView, then marks the fragment
 * initialised and checks visibility. setUserVisibleHint re-runs the same check, and onDestroyView
 * unbinds and clears both flags so a recreated view loads again. The tip and points dialogs mirror
 * the activity helpers but go through the host activity.
 */
package com.selrelin.weather.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogClickListener;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.dialog.FullCenterDialog;
import com.selrelin.weather.util.dialog.MyDeleteLoadingDialog;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public View mContentView;
    public Unbinder unbinder;
    public Activity mActivity;
    public Context mContext;
    /**
     * isInit is true between view creation and view destruction; isLoad records that the fragment
     * has been visible since then.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = "BaseFragment";
    public MyDeleteLoadingDialog dialog;
    public Bundle savedInstanceState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        mActivity = getActivity();
        mContext = getContext();
        this.savedInstanceState = savedInstanceState;
        getLoadingDailog();
        initView();
        isInit = true;
        // Covers the case where the visibility hint arrived before the view existed and was
        // ignored.
        isCanLoadData();
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before onCreateView; the isInit guard then defers loading until the view
        // exists.
        isCanLoadData();
    }

    /**
     * 多tab切换时 判断是否需要加载数据
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        // lazyLoad runs on every switch to visible while isLoadData returns false; isLoad is set
        // either way, so stopLoad runs on the next switch away.
        if (getUserVisibleHint()) {
            if (!isLoadData()) {
                lazyLoad();
            }
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 获取手机型号
     **/
    public static String getMobileType() {
        // Returns the device manufacturer string.
        return Build.MANUFACTURER;
    }

    public void getLoadingDailog() {
        // Needs an attached fragment, since getActivity is passed to the dialog.
        dialog = new MyDeleteLoadingDialog(getActivity(), "正在加载中");
    }

    protected abstract boolean isLoadData();

    protected abstract int setLayoutResourceID();

    protected abstract void initView();

    protected abstract void lazyLoad();

    /**
     * 停止加載
     **/
    protected void stopLoad() {
    }

    public void onClick(View v) {

    }

    /**
     * 打印日志
     */
    protected final void logShow(String str) {
        Log.e("weather", str);
    }

    /**
     * 登录过期错误
     */
    protected final void LoginOut() {
        // Only shows a short toast; no session state is changed here.
        ToastUtils.showShortToast("身份已过期,请重新登录");
    }

    /**
     * fragment销毁
     **/
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
        isInit = false;
        isLoad = false;
    }

    /**
     * 获取输入框中数据
     */
    protected final String getTextByEditText(EditText str) {
        return str.getText().toString().trim();
    }

    //显示弹窗
    public void ShowTipDialog(String title, String text, String okText, OnDialogClickListener listener) {
        int dialogID = R.layout.dialog_show_tips;
        int[] dialogBtn = {R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        CenterDialog tipDialog = new CenterDialog(getActivity(), dialogID, dialogBtn, false);
        tipDialog.setOnCenterClickListener((dlg, view) ->
        {
            if (view.getId() == R.id.dialog_bt_ok) {
                listener.OnDialogOK();
                if (!getActivity().isFinishing()) {
                    tipDialog.dismiss();
                }
            }
            if (view.getId() == R.id.dialog_bt_dis) {
                if (!getActivity().isFinishing()) {
                    tipDialog.dismiss();
                }
                listener.OnDialogExit();
            }
        });
        // These helpers dereference getActivity, so they must be called while the fragment is
        // attached.
        if (!getActivity().isFinishing()) {
            tipDialog.show();
            tipDialog.setText(R.id.dialog_tv_title, title);
            tipDialog.setText(R.id.dialog_tv_text, text);
            tipDialog.setText(R.id.dialog_bt_ok, okText);
        }
    }

    /**
     * Same as the activity version: stored points grow by integral, and the new total is saved
     * only when the dialog is shown and saved info exists.
     */
    public void showMoneyDialog(final int integral) {
        MyInfoBean myInfo = SpDefine.getMyInfo();
        int[] btnArray = {R.id.iv_close, R.id.tv_integral, R.id.tv_total_integral, R.id.frameLayout};
        FullCenterDialog moneyDialog = new FullCenterDialog(getActivity(), R.layout.dialog_jb_ad, btnArray, false);
        moneyDialog.setOnCenterClickListener((dlg, view) -> {
            if (view.getId() == R.id.iv_close) {
                if (!getActivity().isFinishing()) {
                    moneyDialog.dismiss();
                }
            }
        });
        if (!getActivity().isFinishing()) {
            moneyDialog.show();
            moneyDialog.setText(R.id.tv_integral, integral + "");
            FrameLayout frameLayout = moneyDialog.findViewById(R.id.frameLayout);
            if (myInfo != null) {
                int value = myInfo.getIntegral() + integral;
                myInfo.setIntegral(value);
                SpDefine.setMyInfo(myInfo);
                moneyDialog.setText(R.id.tv_total_integral, value + "");
            }

        }
    }
}
