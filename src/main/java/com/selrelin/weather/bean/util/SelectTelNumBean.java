package com.selrelin.weather.bean.util;

/**
 * 手机号码归属地: a mobile number looked up by itself; status 0 is found, otherwise msg says why
 * (such as 没有找到该号码的归属地).
 */
public class SelectTelNumBean {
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
     * Where the number is from (province such as 广东, city such as 广州) and its carrier (company:
     * 移动, 联通 or 电信).
     */
    public static class ResultBean {
        private String province;
        private String city;
        /**
         * Carrier name as display text, shown as given.
         */
        private String company;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }
    }
}
