package com.selrelin.weather.bean;

/**
 * The points task list; each task is a {@link DataBean}.
 */
public class GiftListBean {

    /**
     * One task: name, remark, reward, icon, how often it can be done and how often it was done,
     * and its task code (e.g. "KSPZJB").
     */
    public static class DataBean {
        private String name;
        private String remarks;
        /**
         * Points given each time the task is done.
         */
        private int integral;
        private String img;
        private int number;
        private int complete;
        private String code;

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getIntegral() {
            return integral;
        }

        public String getImg() {
            return img;
        }

        public int getNumber() {
            return number;
        }

        public int getComplete() {
            return complete;
        }

        public String getCode() {
            return code;
        }
    }
}
