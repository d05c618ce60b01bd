package com.selrelin.weather.bean;

import java.util.List;

/**
 * 新闻频道: the names of the channels; status 0 is success, otherwise msg says why.
 */
public class NewTypeBean {
    private int status;
    private String msg;
    /**
     * Left null when the reply has no result. Read it only when status is 0.
     */
    private List<String> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getResult() {
        return result;
    }
}
