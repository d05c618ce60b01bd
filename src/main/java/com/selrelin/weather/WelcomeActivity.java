/*
 * Runs the splash screen. Until the user accepts the agreements, it shows two linked dialogs;
 * after that it hands off to the inherited initData or getUpdateInfo. The accepted flag lives in
 * shared preferences, so once it is set, later launches skip the dialogs. Dialog one's confirm
 * saves the flag and continues, and its cancel opens dialog two. Dialog two's confirm returns to
 * dialog one, and its cancel finishes this activity. jumpToNext opens MainActivity after one
 * second and finishes the splash.
 */
package com.selrelin.weather;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.selrelin.weather.base.BaseSplashActivity;
import com.selrelin.weather.util.dialog.AgreementDialog;

public class WelcomeActivity extends BaseSplashActivity {

    private AgreementDialog mDialogOne;//协议弹框
    private AgreementDialog mDialogTwo;//协议弹框
    //开屏广告，在这里进行配置  如果广告为开屏广告，isShowAd=true ,如果广告非开屏请isShowAd=false
    private boolean isShowAd = false;
    private FrameLayout launcher_splash;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher_splash = findViewById(R.id.launcher_splash);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .fullScreen(isShowAd)
                .init();
        // The saved flag skips the agreement dialogs on later launches; agreeing in the first
        // dialog sets it.
        if (!SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false)) {
            showDialogOne();
        } else {
            // With the agreement already accepted, a saved update record that has a vip value
            // sends startup through getUpdateInfo. A missing record or vip value goes straight to
            // initData.
            UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
            if (updateBean != null && updateBean.getVip() != null) {
                getUpdateInfo();
            } else {
                initData();
            }
        }
    }

    @Override
    protected void jumpToNext() {

        toMainActivity(1000);

    }


    /**
     * 跳转到activity
     */
    private void toMainActivity(long delayMillis) {
        // The no-argument Handler posts to the current thread's looper. finish removes the splash,
        // so Back from MainActivity does not return here.
        new Handler().postDelayed(() -> {
            this.startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        }, delayMillis);
    }

    /**
     * 判断权限
     */
    private boolean isGetPermissions() {
        // Picks the permission list by platform level: up to API 28 it uses getPermissions28,
        // later levels use getPermissions.
        String[] permissions;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissions = getPermissions28();
        } else {
            permissions = getPermissions();
        }
        // Returns false at the first permission not granted, and true when every one is granted or
        // the list is empty.
        for (String permission : permissions) {
            if (!PermissionUtils.checkPermission(this, permission)) {
                return false;
            }
        }
        return true;
    }


    private void showDialogOne() {
        if (mDialogOne == null) {
            // Created once and kept, so coming back from dialog two reshows the same instance with
            // the same listener.
            mDialogOne = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
                    initData();
                }

                @Override
                public void onCancel() {
                    showDialogTwo();
                }
            });
        }

        // The checks stop a second show of a dialog already on screen and avoid showing one while
        // the activity is finishing.
        if (!mDialogOne.isShowing() && !isFinishing()) {
            mDialogOne.show();
        }
    }


    private void showDialogTwo() {
        if (mDialogTwo == null) {
            mDialogTwo = new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
                @Override
                public void onConfirm() {
                    showDialogOne();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }

        if (!mDialogTwo.isShowing() && !isFinishing()) {
            mDialogTwo.show();
            // Relabels dialog two's buttons and message after showing it, telling the user the app
            // cannot be used without agreeing.
            mDialogTwo.setButtonText("关闭应用", "查看协议", false, "十分抱歉，若您不同意本应用的《隐私政策》和《用户协议》,我们将无法为您提供服务。");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen and drops both references.
        if (mDialogOne != null) {
            if (!isFinishing() && mDialogOne.isShowing()) {
                mDialogOne.dismiss();
            }
            mDialogOne = null;
        }

        if (mDialogTwo != null) {
            if (!isFinishing() && mDialogTwo.isShowing()) {
                mDialogTwo.dismiss();
            }
            mDialogTwo = null;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the Back key, so the splash and its dialogs cannot be left with Back; other
        // keys get the default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);
    }
}
