package com.selrelin.weather.bean.util;

import java.util.List;

/**
 * 近反义词: a word looked up by itself; status 0 is found, otherwise msg says why (such as
 * 没有找到该词语).
 */
public class JinFanTextBean {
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
     * The word, its pinyin, its meaning (content, may hold &lt;p&gt; and &lt;br&gt; tags), 近义词
     * (jin) and 反义词 (fan).
     */
    public static class ResultBean {
        private String word;
        private String pinyin;
        /**
         * Holds markup tags, so render it as HTML rather than as plain text.
         */
        private String content;
        private List<String> jin;
        /**
         * Antonyms sit in fan and synonyms in jin; keep the two lists apart when showing them.
         */
        private List<String> fan;

        public String getWord() {
            return word;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getContent() {
            return content;
        }

        public List<String> getJin() {
            return jin;
        }

        public List<String> getFan() {
            return fan;
        }
    }
}
