// Stand-in for the vendor SDK class Utils, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.util;

/**
 * String checks.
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
}
