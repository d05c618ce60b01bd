package com.selrelin.weather.bean.util;

import java.util.List;

/**
 * 谜语分类; status 0 is success, otherwise msg says why.
 */
public class MiyuTypeBean {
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
     * One category: its classid ("1", "2", …) and name.
     */
    public static class ResultBean {
        /**
         * Kept as text ("1", "2", …); compare it as a string, not as an int.
         */
        private String classid;
        /**
         * The category title to show in the list of categories.
         */
        private String name;

        public String getClassid() {
            return classid;
        }

        public String getName() {
            return name;
        }
    }
}
