// Stand-in for the vendor SDK class DataSaveUtils, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

/**
 * Keeps the SDK's data, stored as Gson JSON in SpUtils.
 */
public class DataSaveUtils {

    private static final String KEY_UPDATE = "update_bean";

    private static final DataSaveUtils INSTANCE = new DataSaveUtils();

    private final Gson gson = new Gson();

    private DataSaveUtils() {
    }

    public static DataSaveUtils getInstance() {
        return INSTANCE;
    }

    /** The stored update info, or null when nothing (readable) is stored. */
    public UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString(KEY_UPDATE);
        if (Utils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, UpdateBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void saveUpdate(UpdateBean bean) {
        SpUtils.getInstance().putString(KEY_UPDATE, bean == null ? "" : gson.toJson(bean));
    }
}
