package com.selrelin.weather.bean.util;

import java.util.List;

/**
 * 绕口令: one page of tongue twisters.
 */
public class TongueTwisterBean {
    /**
     * This reply has no status or msg, so check result and its list for null instead.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The page's tongue twisters; empty past the last page.
     */
    public static class ResultBean {
        /**
         * An empty list marks the end of paging.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A tongue twister: its title and its text (content, whose lines are parted by line breaks).
         */
        public static class ListBean {
            private String title;
            /**
             * Split on line breaks to show one line per row.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
