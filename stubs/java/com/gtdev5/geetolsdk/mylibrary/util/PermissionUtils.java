// Stand-in for the vendor SDK class PermissionUtils, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests. Requests need the context to be an Activity; with
 * any other context they are not made.
 */
public class PermissionUtils {

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted: cb.onHasPermission() (if cb is not null). Otherwise asks for it. */
    public static void checkAndRequestPermission(Context context, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack cb) {
        if (checkPermission(context, permission)) {
            if (cb != null) {
                cb.onHasPermission();
            }
        } else {
            requestMorePermissions(context, new String[]{permission}, requestCode);
        }
    }

    /** All granted: cb.onHasPermission() (if cb is not null). Otherwise asks for the missing ones. */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack cb) {
        String[] missing = deniedPermissions(context, permissions);
        if (missing.length == 0) {
            if (cb != null) {
                cb.onHasPermission();
            }
        } else {
            requestMorePermissions(context, missing, requestCode);
        }
    }

    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    /**
     * For the result of a request for one permission: granted → onHasPermission; denied but the
     * system would still ask → onUserHasAlreadyTurnedDown; denied otherwise →
     * onUserHasAlreadyTurnedDownAndDontAsk. An empty result (request cut short) counts as denied.
     */
    public static void onRequestPermissionResult(Context context, String permission, int[] grantResults,
                                                 PermissionCheckCallBack cb) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            cb.onHasPermission();
        } else if (shouldShowRationale(context, permission)) {
            cb.onUserHasAlreadyTurnedDown(permission);
        } else {
            cb.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    /**
     * Checks the permissions again now: all granted → onHasPermission; some denied of which one
     * the system would still ask for → onUserHasAlreadyTurnedDown(denied); otherwise
     * onUserHasAlreadyTurnedDownAndDontAsk(denied).
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions,
                                                      PermissionCheckCallBack cb) {
        String[] denied = deniedPermissions(context, permissions);
        if (denied.length == 0) {
            cb.onHasPermission();
            return;
        }
        boolean rationale = false;
        for (String permission : denied) {
            if (shouldShowRationale(context, permission)) {
                rationale = true;
                break;
            }
        }
        if (rationale) {
            cb.onUserHasAlreadyTurnedDown(denied);
        } else {
            cb.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        }
    }

    /** Opens the system's detail settings screen of this app. */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String[] deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!checkPermission(context, permission)) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    private static boolean shouldShowRationale(Context context, String permission) {
        return context instanceof Activity
                && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }
}
