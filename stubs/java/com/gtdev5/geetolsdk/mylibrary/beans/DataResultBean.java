// Stand-in for the vendor SDK class DataResultBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Reply of the vendor's server carrying one data object.
 */
public class DataResultBean<T> {

    private boolean issucc;
    private T data;

    public boolean getIssucc() {
        return issucc;
    }

    public T getData() {
        return data;
    }
}
