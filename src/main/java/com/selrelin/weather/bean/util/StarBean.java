package com.selrelin.weather.bean.util;

import com.selrelin.weather.https.WeatherDefine;

import java.util.List;

/**
 * 星座列表: the twelve signs; status 0 is success, otherwise msg says why.
 */
public class StarBean {
    private int status;
    private String msg;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One sign: astroid ("1" 白羊座 … "12" 双鱼座), its name and its date range such as "3.21-4.19".
     */
    public static class ResultBean {
        /**
         * Text "1" to "12"; this is the key that getStarPic maps to a picture.
         */
        private String astroid;
        private String astroname;
        private String date;

        public String getAstroid() {
            return astroid;
        }

        /**
         * The sign's picture, a drawable id mapped from astroid on the device.
         */
        public int getBg() {
            return WeatherDefine.getStarPic(astroid);
        }
    }
}
