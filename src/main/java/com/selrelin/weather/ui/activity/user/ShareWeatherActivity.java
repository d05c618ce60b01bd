/*
 * Shows the current weather passed in by the caller together with today's lunar date, and lets the
 * user share that card as an image. The share button first checks the storage permissions under
 * request code 3. If the permission check passes, share() draws llBackground to a bitmap, saves it
 * and opens the chooser under request code 1. A cancelled chooser result reports the share task to
 * the server. Denied permissions lead to a tip dialog that asks again, or, if the user chose not
 * to be asked again, to the app settings screen; returning from settings checks the permissions
 * once more.
 */
package com.selrelin.weather.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogClickListener;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.nlf.calendar.Lunar;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.TaskGetBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.FileUtils;
import com.selrelin.weather.util.MyAppUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

public class ShareWeatherActivity extends BaseActivity {

    TextView tvAddress;
    TextView tvDateDay;
    TextView tvLunar;
    TextView tvCurWd;
    TextView tvCurWeather;
    TextView tvCurFx;
    TextView tvCurFxDj;
    TextView tvCurSd;
    LinearLayout llBackground;
    PressedTextView ivShareFriend;

    /**
     * Read from the "data" intent extra in initView; it is null if the caller passed none.
     */
    WeatherDefine.CurWeatherBean weatherBean;
    /**
     * Storage permissions requested before sharing, picked in initView by platform version.
     */
    private String[] Permissions;

    /**
     * Used on Android P and below; it holds the same write and read storage permissions as
     * getPermissions, so either branch asks for the same thing.
     */
    public String[] getPermissions28() {
        String[] permissions = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        return permissions;
    }

    public String[] getPermissions() {
        String[] permissions = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        return permissions;
    }

    @Override
    protected void initView() {
        // The extra has to be a serialized WeatherDefine.CurWeatherBean, otherwise the cast
        // throws.
        weatherBean = (WeatherDefine.CurWeatherBean) getIntent().getSerializableExtra("data");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Permissions = getPermissions28();
        } else {
            Permissions = getPermissions();
        }
        // Any exception, including a null weatherBean, is swallowed; the views filled before it
        // keep their new values and the rest keep the layout's defaults.
        try {
            llBackground.setBackgroundResource(weatherBean.getBigBg());
            ivShareFriend.setBackgroundResource(weatherBean.getSmallBg());
            tvAddress.setText(weatherBean.cityname);
            tvDateDay.setText(weatherBean.date);
            // The lunar text uses the device's current date, not the date string inside
            // weatherBean.
            Lunar lunar = Lunar.fromDate(new Date());
            tvLunar.setText("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
            // The temperature gets a degree sign; humidity below gets a fixed label in front.
            tvCurWd.setText(weatherBean.temp + "°");
            tvCurWeather.setText(weatherBean.weather);
            tvCurFx.setText(weatherBean.WD);
            tvCurFxDj.setText(weatherBean.WS);
            tvCurSd.setText("湿度 " + weatherBean.SD);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        title.setTitle("分享时亚天气");

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_share_weather);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shareFriend:
                // Request code 3 ties this check to onRequestPermissionsResult and to the return
                // from the settings screen; share runs through the callback.
                PermissionUtils.checkAndRequestMorePermissions(this, Permissions, 3, () -> share());
                break;
        }
    }

    /**
     * Sharing only starts here after a permission check succeeds. A null file or failed media
     * store copy ends in a share-failed toast.
     */
    private void share() {
        Bitmap bitmap = MyAppUtil.createViewBitmap(llBackground);
        File file = FileUtils.saveImageToGallery(this, bitmap);
        try {
            ShareImage(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MyAppUtil.showCenterToast("分享失败");
        }
    }

    /**
     * Works like the share-money version: a content URI from the media store on Android N and
     * later, a file URI before that, and chooser request code 1.
     */
    private void ShareImage(File file) throws FileNotFoundException {
        // A snapshot that was not saved, or that the media store did not take, is a missing file.
        if (file == null) {
            throw new FileNotFoundException("snapshot not saved");
        }
        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri uri;
        if ((getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The media store title adds the current time's text form, so repeated shares get
            // different titles.
            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "weather" + Calendar.getInstance().getTime(), null);
            if (inserted == null) {
                throw new FileNotFoundException(file.getAbsolutePath());
            }
            uri = Uri.parse(inserted);
        } else {
            uri = Uri.fromFile(file);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(shareIntent, "分享到："), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser result with request code 1 reports this activity's share task code.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            Accomplished("MRTQFX");
        }
        // Code 3 here means the user came back from the app settings screen, so the permissions
        // are checked again and, once granted, sharing starts.
        if (requestCode == 3){
            PermissionUtils.checkAndRequestMorePermissions(this, getPermissions(), 3, () -> share());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            // The library sorts the outcome into three cases: granted, denied, or denied with
            // "don't ask again".
            PermissionUtils.onRequestMorePermissionsResult(this, permissions,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            share();
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ShowTipDialog("温馨提示", "授予存储权限才能分享图片哦", "确定", new OnDialogClickListener() {
                                @Override
                                public void OnDialogOK() {
                                    // Asks again for the same permission array that came in with
                                    // this result.
                                    PermissionUtils.requestMorePermissions(ShareWeatherActivity.this, permissions, 3);
                                }

                                @Override
                                public void OnDialogExit() {
                                }
                            });
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ShowTipDialog("温馨提示", "授予存储权限才能分享图片哦，请到设置中允许权限", "确定", new OnDialogClickListener() {
                                @Override
                                public void OnDialogOK() {
                                    // Opens this app's details page in system settings; starting
                                    // it with code 3 makes the return go to the re-check in
                                    // onActivityResult.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(intent, 3);

                                }

                                @Override
                                public void OnDialogExit() {
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Reports the task code; only a successful reply has an effect, which is the reward dialog
     * with the returned integral.
     */
    private void Accomplished(String tocode) {
        HttpDefine.Accomplished(tocode, new BaseCallback<DataResultBean<TaskGetBean>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, DataResultBean<TaskGetBean> taskGetBeanDataResultBean) {
                if (taskGetBeanDataResultBean.getIssucc()) {
                    showMoneyDialog(taskGetBeanDataResultBean.getData().getIntegral());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
