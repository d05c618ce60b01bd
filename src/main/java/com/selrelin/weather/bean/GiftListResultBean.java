package com.selrelin.weather.bean;

import java.util.List;

/**
 * A list reply of the maker's server: issucc, msg and the items under data.
 */
public class GiftListResultBean<T> {
    private boolean issucc;
    private String msg;
    /**
     * Stays null when the reply has no data. Check issucc first.
     */
    private List<T> data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
