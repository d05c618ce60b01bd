package com.selrelin.weather.bean;

/**
 * The user's record on the maker's server: points, the cash that can be withdrawn, and the
 * profile.
 */
public class MyInfoBean {
    private int integral;
    /**
     * Kept as text, as the server sends it. Nothing here derives it from integral.
     */
    private String withdrawable;
    private String headimg;
    private String nickname;
    private int sex; // 1 男, 2 女
    private String profession;

    public int getIntegral() {
        return integral;
    }

    /**
     * Also written locally when points are earned, so the stored total can run ahead of the server
     * until the next fetch.
     */
    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getWithdrawable() {
        return withdrawable;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
