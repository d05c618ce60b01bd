package com.selrelin.weather.feedback.tool;

import android.Manifest;
import android.app.Activity;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.zhihu.matisse.Matisse;

/**
 * Picks pictures, once the storage permissions are granted.
 */
public class MatisseUtil {
    /**
     * Both are asked for together before the picker opens.
     */
    public static final String[] PICTURE_PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for the permissions with permissionCode, or picks up to max pictures, the result coming
     * back with requestCode.
     */
    public static void GetPhoto(Activity activity, int max, int permissionCode, int requestCode) {
        // The picker opens only through this callback, that is only once the permissions are held.
        PermissionUtils.checkAndRequestMorePermissions(activity, PICTURE_PERMISSION, permissionCode,
                () -> Matisse.from(activity).maxSelectable(max).forResult(requestCode));
    }
}
