package com.selrelin.weather.base;

import android.Manifest;
import android.os.Bundle;

import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The splash: shows getLayoutID(), and on initData() or getUpdateInfo() fetches the update info
 * from the maker's server, keeps it, and moves on with jumpToNext(), also when the server can't be
 * reached.
 */
public abstract class BaseSplashActivity extends BaseGTActivity {

    protected abstract int getLayoutID();

    protected abstract void jumpToNext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
    }

    protected void initData() {
        getUpdateInfo();
    }

    protected void getUpdateInfo() {
        HttpUtils.post("update", new HashMap<>(), new BaseCallback<DataResultBean<UpdateBean>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                jumpToNext();
            }

            @Override
            public void onSuccess(Response response, DataResultBean<UpdateBean> result) {
                if (result != null && result.getIssucc() && result.getData() != null) {
                    DataSaveUtils.getInstance().saveUpdate(result.getData());
                }
                jumpToNext();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                jumpToNext();
            }
        });
    }

    protected String[] getPermissions28() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    protected String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }
}
