package com.selrelin.weather.bean;

/**
 * One entry of the points wallet history.
 */
public class WalletRecoudBean {
    /**
     * "yyyy-MM-dd HH:mm:ss"; the list shows the first 10 characters.
     */
    private String ctime;
    private String remarks;
    private int integral;

    /**
     * The full timestamp. Cutting it to the date is left to the list.
     */
    public String getCtime() {
        return ctime;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getIntegral() {
        return integral;
    }
}
