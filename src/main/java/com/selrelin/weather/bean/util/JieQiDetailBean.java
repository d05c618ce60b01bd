package com.selrelin.weather.bean.util;

import com.selrelin.weather.https.WeatherDefine;

/**
 * 节气详情; status 0 is success, otherwise msg says why.
 */
public class JieQiDetailBean {
    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stays null when the reply has no result. Read it only when status is 0.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * One term's 简介, 由来, 习俗 and 养生.
     */
    public static class ResultBean {
        /**
         * Has no getter. Only getBg() reads it, with the same numbering as JieQiBean's terms.
         */
        private String jieqiid;
        private String name;
        private String jianjie;
        private String youlai;
        private String xisu;
        private String yangsheng;

        public String getName() {
            return name;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getYoulai() {
            return youlai;
        }

        public String getXisu() {
            return xisu;
        }

        public String getYangsheng() {
            return yangsheng;
        }

        /**
         * The background of the term's page, a drawable id mapped from jieqiid on the device.
         */
        public int getBg() {
            return WeatherDefine.getJieQiBg(jieqiid);
        }
    }
}
