package com.selrelin.weather.bean;

/**
 * A lucky-draw participant or winner: avatar, nickname and ticket number.
 */
public class LuckdrawJoinBean {
    private String headimg;
    private String nickname;
    /**
     * The ticket number as text, like MynumberBean.number.
     */
    private String number;

    public String getHeadimg() {
        return headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumber() {
        return number;
    }
}
