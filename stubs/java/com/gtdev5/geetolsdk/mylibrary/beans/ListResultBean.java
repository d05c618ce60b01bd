// Stand-in for the vendor SDK class ListResultBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Reply of the vendor's server carrying a list of items.
 */
public class ListResultBean<T> {

    private boolean issucc;
    private String msg;
    private List<T> items;

    public ListResultBean() {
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

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
