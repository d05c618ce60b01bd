/*
 * Holds one day's almanac reply, read through result. Every value is a string or a list of
 * strings, and its getter returns it as stored.
 */
package com.selrelin.weather.bean;

import java.util.List;

/**
 * 黄历 of one day.
 */
public class RiLiBean {
    /**
     * With no setter or constructor, it is set only by reflection-based parsing and stays null if
     * the reply has no result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String nongli; // 农历二〇二〇年五月初一
        private List<String> suici; // 岁次: 年、月、日的干支
        private String shengxiao;
        private String week;
        /**
         * The getters return these lists themselves, not copies, so a caller that changes one
         * changes this bean.
         */
        private List<String> yi;
        private List<String> ji;
        private String wuxing;
        /**
         * This field and those below it are null when the reply leaves them out, since none has a
         * default.
         */
        private String chong;
        private String sha;
        private String zhiri;
        private String jishenyiqu;
        private String xiongshen;
        private String taishen;

        public String getNongli() {
            return nongli;
        }

        public List<String> getSuici() {
            return suici;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public String getWeek() {
            return week;
        }

        public List<String> getYi() {
            return yi;
        }

        public List<String> getJi() {
            return ji;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getChong() {
            return chong;
        }

        public String getSha() {
            return sha;
        }

        public String getZhiri() {
            return zhiri;
        }

        public String getJishenyiqu() {
            return jishenyiqu;
        }

        public String getXiongshen() {
            return xiongshen;
        }

        public String getTaishen() {
            return taishen;
        }
    }
}
