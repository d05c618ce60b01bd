// Stand-in for the vendor SDK class DataResultBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Reply of the vendor's server carrying one data object.
 */
public class DataResultBean<T> {

    private boolean issucc;
    private String msg;
    private int code;
    private T data;

    public DataResultBean() {
    }

    public boolean getIssucc() {
        return issucc;
    }

    public void setIssucc(boolean issucc) {
        this.issucc = issucc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
