package com.selrelin.weather.bean.util;

import com.selrelin.weather.https.WeatherDefine;

/**
 * 星座运势; status 0 is success, otherwise msg says why.
 */
public class StarDetailBean {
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
     * One sign's fortune of a day (date is yyyy-MM-dd); also saved as 我的运势 by SpDefine.
     */
    public static class ResultBean {
        /**
         * Text "1" to "12", the key for getStarPic, and the only thing a saved sign needs to find
         * its picture.
         */
        private String astroid;
        private String astroname;
        /**
         * Format yyyy-MM-dd, such as 2000-01-31.
         */
        private String date;
        private DayBean today;
        private DayBean tomorrow;
        private PeriodBean week;
        private PeriodBean month;

        public String getAstroid() {
            return astroid;
        }

        public String getAstroname() {
            return astroname;
        }

        public String getDate() {
            return date;
        }

        /**
         * The sign's picture, a drawable id mapped from astroid on the device (so a saved sign
         * never keeps an old id).
         */
        public int getPic() {
            return WeatherDefine.getStarPic(astroid);
        }

        public DayBean getToday() {
            return today;
        }

        public DayBean getTomorrow() {
            return tomorrow;
        }

        public PeriodBean getWeek() {
            return week;
        }

        public PeriodBean getMonth() {
            return month;
        }
    }

    /**
     * 今日/明日运势: the four ratings are numbers 0-5 as text; star is 贵人星座.
     */
    public static class DayBean {
        private String summary;
        /**
         * The four ratings are text; parse them with Integer.parseInt before drawing, so "4" means
         * four out of five.
         */
        private String love;
        private String career;
        private String money;
        private String health;
        /**
         * A sign name, not a rating.
         */
        private String star;
        private String number;
        private String color;
        private String presummary;

        public String getSummary() {
            return summary;
        }

        public String getLove() {
            return love;
        }

        public String getCareer() {
            return career;
        }

        public String getMoney() {
            return money;
        }

        public String getHealth() {
            return health;
        }

        public String getStar() {
            return star;
        }

        public String getNumber() {
            return number;
        }

        public String getColor() {
            return color;
        }

        /**
         * 运势简评
         */
        public String getPresummary() {
            return presummary;
        }
    }

    /**
     * 本周/本月运势: money is the 财运 text.
     */
    public static class PeriodBean {
        /**
         * The only field kept for week and month; other period texts are dropped when Gson reads
         * the reply.
         */
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
