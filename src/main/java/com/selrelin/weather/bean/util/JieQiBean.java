package com.selrelin.weather.bean.util;

import com.selrelin.weather.https.WeatherDefine;

import java.io.Serializable;
import java.util.List;

/**
 * 二十四节气: this year's terms in date order and the current one; status 0 is success, otherwise
 * msg says why.
 */
public class JieQiBean {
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

    public static class ResultBean {
        private List<ListBean> list;
        private ListBean now;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The current term: the latest one that has begun by today.
         */
        public ListBean getNow() {
            return now;
        }

        /**
         * One term: jieqiid "1" (立春) to "24" (大寒), its name and when it begins,
         * yyyy-MM-dd HH:mm:ss.
         */
        public static class ListBean implements Serializable {
            /**
             * Kept as text and passed unchanged to WeatherDefine by getHead.
             */
            private String jieqiid;
            private String name;
            private String time;

            public String getJieqiid() {
                return jieqiid;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            /**
             * The term's picture, a drawable id mapped from jieqiid on the device.
             */
            public Integer getHead() {
                return WeatherDefine.getJieQiPic(jieqiid);
            }
        }
    }
}
