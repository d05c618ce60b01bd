/*
 * Saves remote pictures as PNG files in a wallpaper folder under the external pictures directory
 * and lists what is there. A download is queued on a shared OkHttp client; its callback streams
 * the body to "<imageId>.png" and posts a toast back to the main thread. The listing reads the
 * same folder, so each saved id comes back as a file name with its extension.
 */
package com.selrelin.weather.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves wallpapers into the pictures folder, each under its own id.
 */
public class DonwloadSaveImg {
    /**
     * One client shared by every download, so its threads and connections are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Both the save path and the listing resolve this same folder, which keeps saved and listed
     * names in step.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/wallpaper");
    }

    /**
     * Downloads the picture at url and saves it as imageId.png; a toast tells how it went.
     */
    public static void donwloadImg(Context context, String url, String imageId) {
        // enqueue returns at once, and the callbacks run on OkHttp's own threads rather than the
        // caller's.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast("保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = folder();
                // Creates the folder on the first save; when it already exists nothing changes.
                dir.mkdirs();
                // Both streams are closed on leaving the block, including when reading or writing
                // throws.
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(new File(dir, imageId + ".png"))) {
                    byte[] buffer = new byte[8192];
                    // read gives -1 at the end of the body, so the loop stops there.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    // The success toast comes only after every byte has been written.
                    toast("图片已保存到相册");
                } catch (IOException e) {
                    toast("保存失败");
                }
            }
        });
    }

    /**
     * The names of the saved pictures.
     */
    public static List<String> getFilesAllName() {
        // list() gives null when the folder is missing or cannot be read; an empty list is
        // returned instead, and each entry looks like "42.png".
        String[] names = folder().list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    private static void toast(String text) {
        // The toast is posted to the main looper because the download callbacks do not run on the
        // UI thread.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showShortToast(text));
    }
}
