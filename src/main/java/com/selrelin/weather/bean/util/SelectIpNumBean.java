package com.selrelin.weather.bean.util;

/**
 * IP地址归属地: an IPv4 address looked up by itself; status 0 is found, otherwise msg says why
 * (such as 没有找到该IP地址的归属地).
 */
public class SelectIpNumBean {
    private int status;
    private String msg;
    /**
     * Read result only when status is 0; msg carries the reason otherwise.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Where the address is (area such as 广东省广州市, or 局域网 / 本机地址) and its type (the carrier
     * such as 电信, or 局域网 / 本机地址).
     */
    public static class ResultBean {
        /**
         * For local or loopback addresses area and type hold the same words, so showing both
         * repeats them.
         */
        private String area;
        private String type;

        public String getArea() {
            return area;
        }

        public String getType() {
            return type;
        }
    }
}
