/*
 * Routes the first screen by device location. initView starts the city-table download and the
 * fine-location request together, and every grant path leads into toLocation. toLocation cannot
 * resolve a place until SpDefine holds the table. If the permission arrives first, it raises
 * waitingForCities and returns, and getAllCity's success callback calls it again once the table is
 * stored. Permission outcomes come back through onRequestPermissionsResult and onActivityResult,
 * both keyed on request code 200.
 */
package com.selrelin.weather.ui.activity;

import android.Manifest;
import android.content.Intent;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogClickListener;
import com.selrelin.weather.MainActivity;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.bean.ListDataBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.util.MyAppUtil;
import com.selrelin.weather.util.SpDefine;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks for fine location on open. Once it is granted, the device's place becomes the current city
 * and MainActivity follows. Any refusal, or no place to be had, leads to MainCityAddActivity with
 * "location" set, so the user picks a city by hand.
 */
public class LocationActivity extends BaseActivity {

    /**
     * Set only by toLocation when the city table is still null; read in getAllCity's success
     * callback to resume the pending location step.
     */
    private boolean waitingForCities;

    @Override
    protected void initView() {
        // The download starts before the permission check, so by the time a grant lands the table
        // may already be stored and toLocation can finish without waiting.
        getAllCity();
        initLocationClient();
        // Request code 200 ties this request to the branches in onRequestPermissionsResult and
        // onActivityResult; toLocation is passed as the action for when the permission is held.
        PermissionUtils.checkAndRequestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, 200, this::toLocation);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_location);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
    }

    private void initLocationClient() {
        // The platform's LocationManager needs no client set up: the position is read once the
        // permission is granted (toLocation).
    }

    private void toLocation() {
        // The place is matched to its station through the city table, so it waits for the table.
        if (SpDefine.getAllCityNumbers() == null) {
            waitingForCities = true;
            return;
        }
        CityNumberBean place = MyAppUtil.getLocationCity(this);
        // A null place sends the user to the manual picker with the location flag, the same target
        // the refusal branches use.
        if (place == null) {
            startActivity(new Intent(this, MainCityAddActivity.class).putExtra("location", true));
        } else {
            SpDefine.setNowCityNumber(place);
            startActivity(new Intent(this, MainActivity.class));
        }
        // Both outcomes finish this screen, so it does not stay behind the next one.
        finish();
    }

    private void getAllCity() {
        // Downloads only when nothing is stored; an empty stored list also counts as missing.
        if (SpDefine.getAllCityNumbers() == null || SpDefine.getAllCityNumbers().size() == 0) {
            HttpDefine.getAllCityNumber(new BaseCallback<ListDataBean<CityNumberBean>>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, ListDataBean<CityNumberBean> cityNumberBeanListDataBean) {
                    // Only a non-empty list is stored, and only then is a waiting toLocation
                    // resumed; an empty reply, an error or a failure leaves waitingForCities set
                    // and does nothing more here.
                    if (cityNumberBeanListDataBean != null && cityNumberBeanListDataBean.getData() != null && cityNumberBeanListDataBean.getData().size() > 0) {
                        SpDefine.setAllCityNumber(cityNumberBeanListDataBean.getData());
                        if (waitingForCities) {
                            toLocation();
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            //requestCode是否是你自己申请的
            PermissionUtils.onRequestPermissionResult(this, Manifest.permission.ACCESS_FINE_LOCATION, grantResults, new PermissionUtils.PermissionCheckCallBack() {

                @Override
                public void onHasPermission() {
                    // A grant re-enters toLocation, which may still have to wait for the city
                    // table.
                    toLocation();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(final String... permission) {
                    // After a refusal that can still be asked again, a dialog explains that
                    // location is needed. OK re-requests the outer permissions array under code
                    // 200, so the result comes back through this same method, while exit falls
                    // back to the manual picker.
                    ShowTipDialog("温馨提示", "授予定位权限才能获取当前位置的天气哦，点击确定继续授权", "确定", new OnDialogClickListener() {
                        @Override
                        public void OnDialogOK() {
                            PermissionUtils.requestMorePermissions(LocationActivity.this, permissions, 200);
                        }

                        @Override
                        public void OnDialogExit() {
                            startActivity(new Intent(LocationActivity.this, MainCityAddActivity.class).putExtra("location", true));
                            finish();
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Once the system no longer asks, the manual picker is the only way on.
                    startActivity(new Intent(LocationActivity.this, MainCityAddActivity.class).putExtra("location", true));
                    finish();
                }

            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从权限设置界面返回时，接着申请刚刚没有申请完的权限
        if (requestCode == 200) {
            PermissionUtils.checkAndRequestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, 200, this::toLocation);
        }
    }
}
