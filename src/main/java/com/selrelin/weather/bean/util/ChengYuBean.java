package com.selrelin.weather.bean.util;

import java.util.List;

/**
 * 成语: an idiom looked up by name; status 0 is found, otherwise msg says why (such as
 * 没有找到该成语).
 */
public class ChengYuBean {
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

    /**
     * The idiom, its pinyin, origin, meaning, an example (may be empty), 近义词 (thesaurus) and
     * 反义词 (antonym).
     */
    public static class ResultBean {
        private String name;
        private String pronounce;
        private String comefrom;
        private String content;
        /**
         * May be empty, so test it before showing a heading for it.
         */
        private String example;
        /**
         * Either list stays null when the reply has none, and may also be empty.
         */
        private List<String> thesaurus;
        private List<String> antonym;

        public String getName() {
            return name;
        }

        public String getPronounce() {
            return pronounce;
        }

        public String getComefrom() {
            return comefrom;
        }

        public String getContent() {
            return content;
        }

        public String getExample() {
            return example;
        }

        public List<String> getThesaurus() {
            return thesaurus;
        }

        public List<String> getAntonym() {
            return antonym;
        }
    }
}
