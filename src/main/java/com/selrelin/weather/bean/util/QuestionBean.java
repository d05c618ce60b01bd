package com.selrelin.weather.bean.util;

import java.util.List;

/**
 * 脑筋急转弯: one page of brain teasers; status 0 is success, otherwise msg says why.
 */
public class QuestionBean {
    private int status;
    private String msg;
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
     * The page's questions (Gson's list, so the screen may add to it); empty past the last page.
     */
    public static class ResultBean {
        /**
         * Gson fills this with an ArrayList, which is why items of later pages can be appended to
         * it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A question and its answer; show is whether the list shows the answer.
         */
        public static class ListBean {
            private String content;
            private String answer;
            /**
             * Transient, so Gson neither reads nor writes it; every question of a new page starts
             * with its answer hidden (false).
             */
            private transient boolean show;

            public String getContent() {
                return content;
            }

            public String getAnswer() {
                return answer;
            }

            public boolean isShow() {
                return show;
            }

            /**
             * Flip this and redraw the row to reveal or hide the answer.
             */
            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
