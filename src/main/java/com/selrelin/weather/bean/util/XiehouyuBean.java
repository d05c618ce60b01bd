package com.selrelin.weather.bean.util;

import java.util.List;

/**
 * 歇后语: one page of them; status 0 is success, otherwise msg says why.
 */
public class XiehouyuBean {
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
     * The page's 歇后语; empty past the last page.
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
         * The first part (content) and the second (answer).
         */
        public static class ListBean {
            /**
             * content and answer are two halves of one saying; show answer after content.
             */
            private String content;
            private String answer;

            public String getContent() {
                return content;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
