package com.selrelin.weather.bean;

/**
 * One cash-out choice: the cash amount, the points it costs, and whether it is the selected tile.
 */
public class WithdrawUseBean {
    private String money;
    private int integral;
    /**
     * Read-only here, so which tile starts selected comes from the reply.
     */
    private boolean select;

    public String getMoney() {
        return money;
    }

    public int getIntegral() {
        return integral;
    }

    public boolean isSelect() {
        return select;
    }
}
