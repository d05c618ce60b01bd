package com.selrelin.weather.bean.util;

/**
 * 身份证信息: an ID card number looked up by itself; status 0 is found, otherwise msg says why
 * (such as 没有找到该身份证号码的归属地).
 */
public class SelectCardNumBean {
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
     * The region of the number's first six digits (province and city without 省/市, such as 广东 and
     * 广州; town such as 天河区), the sex (男 or 女) and the birth date (such as 1990年01月01日).
     */
    public static class ResultBean {
        private String province;
        private String city;
        private String town;
        /**
         * Display text 男 or 女, not a code.
         */
        private String sex;
        /**
         * Display text such as 1990年01月01日, not an ISO date; parse it with the pattern yyyy年MM月dd日
         * if a date is needed.
         */
        private String birth;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }
    }
}
