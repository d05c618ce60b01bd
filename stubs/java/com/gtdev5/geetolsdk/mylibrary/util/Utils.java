// Stand-in for the vendor SDK class Utils, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;

/**
 * String checks, and the picture storage the update info names.
 */
public class Utils {

    private Utils() {
    }

    /** True for a non-null, non-empty string other than the text "null". */
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0 && !"null".equals(s);
    }

    public static boolean isEmpty(String s) {
        return !isNotEmpty(s);
    }

    /** The picture storage of the kept update info; null when there is none. */
    public static AliOssBean getAliOssParam() {
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        return update == null ? null : update.getAlioss();
    }
}
