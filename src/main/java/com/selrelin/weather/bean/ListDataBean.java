package com.selrelin.weather.bean;

import java.util.List;

/**
 * A list reply of the maker's server.
 */
public class ListDataBean<T> {
    /**
     * Stays null when the reply has no data field.
     */
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
