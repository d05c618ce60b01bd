// Stand-in for the vendor SDK class ResultBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Reply of the vendor's server without data: success flag, message and code.
 */
public class ResultBean {

    private boolean issucc;
    private String msg;
    private int code;

    public ResultBean() {
    }

    public boolean isIssucc() {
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
}
