package com.selrelin.weather.bean.util;

/**
 * 简繁火星文转换: a text converted; status 0 is success, otherwise msg says why.
 */
public class SelectTextBean {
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
     * The converted text (rcontent).
     */
    public static class ResultBean {
        /**
         * The whole converted text, which replaces the input as one piece.
         */
        private String rcontent;

        public String getRcontent() {
            return rcontent;
        }
    }
}
