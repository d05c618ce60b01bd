package com.selrelin.weather.bean;

/**
 * Details of one lucky-draw period; the user's own tickets are {@link MynumberBean}s.
 */
public class LuckdrawDetailBean {

    /**
     * One of the user's tickets.
     */
    public static class MynumberBean {
        private String number;
        /**
         * 0 or 3 待开奖, 1 中奖, 2 未中奖.
         */
        private int state;

        public String getNumber() {
            return number;
        }

        /**
         * Two values mean waiting, so a check for a pending draw must test both 0 and 3.
         */
        public int getState() {
            return state;
        }
    }
}
