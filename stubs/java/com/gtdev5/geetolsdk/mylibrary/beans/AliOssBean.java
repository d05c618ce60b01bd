// Stand-in for the vendor SDK class AliOssBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Where and how the app stores pictures: the object storage's endpoint, bucket and access key.
 */
public class AliOssBean {

    private String endpoint;
    private String bucketName;
    private String keyId;
    private String keySecret;

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeySecret() {
        return keySecret;
    }
}
