/*
 * Keeps one shared uploader that holds the application context. For each batch it builds a storage
 * client from the parameters Utils.getAliOssParam returns, then puts the pictures one by one on a
 * background thread. Once every picture has been tried, it reports the stored ones and the failed
 * ones together on the main thread.
 */
package com.selrelin.weather.feedback.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads pictures, one after the other, to the storage that the update info names.
 */
public class AliOssBatchPicUtils {
    private static AliOssBatchPicUtils instance;
    private final Context context;

    private AliOssBatchPicUtils(Context context) {
        // Keeping the application context rather than the caller's keeps the shared instance from
        // holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static AliOssBatchPicUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliOssBatchPicUtils(context);
        }
        return instance;
    }

    /**
     * Uploads each picture under its name into the bucket; the callback gets, on the main thread,
     * the pictures stored and the paths of those that failed.
     */
    public void uploadBatchFile(String bucketName, List<PicInfo> pictures, OnUploadListener listener) {
        AliOssBean param = Utils.getAliOssParam();
        // A new client is built for each batch, so the endpoint and keys are the ones read at call
        // time.
        OSS oss = new OSSClient(context, param.getEndpoint(), new OSSPlainTextAKSKCredentialProvider(param.getKeyId(), param.getKeySecret()));
        new Thread(() -> {
            List<PicInfo> success = new ArrayList<>();
            List<String> failure = new ArrayList<>();
            // A failed picture is logged and its path recorded, and the loop goes on to the rest;
            // an empty list still leads to one callback with two empty lists.
            for (PicInfo picture : pictures) {
                try {
                    oss.putObject(new PutObjectRequest(bucketName, picture.getName(), picture.getPath()));
                    success.add(picture);
                } catch (Exception e) {
                    e.printStackTrace();
                    failure.add(picture.getPath());
                }
            }
            // The listener is called once per batch, on the main thread, so it may update views
            // directly.
            new Handler(Looper.getMainLooper()).post(() -> listener.onUpload(success, failure));
        }).start();
    }

    public interface OnUploadListener {
        void onUpload(List<PicInfo> success, List<String> failure);
    }
}
