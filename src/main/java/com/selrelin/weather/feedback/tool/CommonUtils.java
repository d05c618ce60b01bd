package com.selrelin.weather.feedback.tool;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * Where uploaded pictures can be read.
 */
public class CommonUtils {

    /**
     * The address of an object of the bucket on the picture storage.
     */
    public static String getImgUrl(String bucketName, String objectName) {
        // The endpoint is used as given, so for bucket b and object x.jpg the result is endpoint +
        // "/b/x.jpg".
        return Utils.getAliOssParam().getEndpoint() + "/" + bucketName + "/" + objectName;
    }
}
