package com.selrelin.weather.bean;

import java.util.List;

/**
 * 新闻列表: one page of a channel's news; status 0 is success, otherwise msg says why.
 */
public class NewsBean {
    private int status;
    private String msg;
    /**
     * Read it only when status is 0. It stays null when the reply has none.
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

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One news item; time is yyyy-MM-dd HH:mm:ss, pic may be empty, url is the item's page.
         */
        public static class ListBean {
            private String title;
            /**
             * Same pattern as WalletRecoudBean.ctime, so its first 10 characters are the date
             * part.
             */
            private String time;
            private String src;
            /**
             * Test for empty before loading a picture.
             */
            private String pic;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getSrc() {
                return src;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
