package com.selrelin.weather.bean;

/**
 * One cash-out record: the points spent, the cash amount, the request time and the review state.
 */
public class WithdrawRecordBean {
    private int integral;
    /**
     * The cash amount as text, as sent. Nothing here computes it from integral.
     */
    private String amount;
    private String ctime;
    /**
     * 0 审核中, 1 已完成, 2 已失败.
     */
    private int state;

    public int getIntegral() {
        return integral;
    }

    public String getAmount() {
        return amount;
    }

    public String getCtime() {
        return ctime;
    }

    public int getState() {
        return state;
    }
}
