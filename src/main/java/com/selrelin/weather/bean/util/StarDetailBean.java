package com.selrelin.weather.bean.util;

/**
 * 星座运势
 */
public class StarDetailBean {

    public static class ResultBean {
    }
}
