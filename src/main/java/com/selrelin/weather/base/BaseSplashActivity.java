/*
 * Runs a fixed chain of two server calls before leaving the splash. initData posts to user/info,
 * and each of its outcomes calls getUpdateInfo; that posts to update, and each of its outcomes
 * calls jumpToNext. A reply is saved only when it reports success and carries data, so a failed or
 * empty call leaves the stored values as they were.
 */
package com.selrelin.weather.base;

import android.Manifest;
import android.os.Bundle;

import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.util.SpDefine;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The splash: shows getLayoutID(); initData() fetches the user's record and getUpdateInfo() the
 * update info from the maker's server, keeps them, and moves on with jumpToNext(), also when the
 * server can't be reached.
 */
public abstract class BaseSplashActivity extends BaseGTActivity {

    protected abstract int getLayoutID();

    protected abstract void jumpToNext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's layout is set right after super.onCreate, so getLayoutID must not rely on
        // anything the subclass sets up later.
        setContentView(getLayoutID());
    }

    /**
     * Fetches the user's record, then the update info.
     */
    protected void initData() {
        // The request sends an empty parameter map. Failure, error and success all go on to
        // getUpdateInfo, so none of the three outcomes stops the chain.
        HttpUtils.post("user/info", new HashMap<>(), new BaseCallback<DataResultBean<MyInfoBean>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                getUpdateInfo();
            }

            @Override
            public void onSuccess(Response response, DataResultBean<MyInfoBean> result) {
                if (result.getIssucc() && result.getData() != null) {
                    SpDefine.setMyInfo(result.getData());
                }
                getUpdateInfo();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                getUpdateInfo();
            }
        });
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
                // The update info is kept only on a successful reply with data; jumpToNext follows
                // in every branch.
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

    /**
     * Each call builds a new array, so callers may change it without affecting later calls.
     */
    protected String[] getPermissions28() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    protected String[] getPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }
}
