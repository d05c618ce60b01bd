// Stand-in for the vendor SDK class ResultBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Reply of the vendor's server without data: success flag and message.
 */
public class ResultBean {

    private boolean issucc;
    private String msg;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }
}
