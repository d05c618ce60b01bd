/*
 * Supplies ad identifiers as strings: an app id, a splash id, a location code, five fixed banner
 * codes, and two methods that each pick one code at random from a fixed list.
 */
package com.selrelin.weather.adset;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdCode {

    /**
     * 穿山甲AppID
     */
    public static String getAdAppId() {
        return "YOUR_AD_APP_ID";
    }

    /**
     * 穿山甲Splash点位Id
     */
    public static String getSplashId() {
        return "887440077";
    }

    /**
     * SWT LocationId
     */
    public static String getAdSwtCode() {
        return "S2871422";
    }

    /**
     * 穿山甲Code
     */
    public static String getAdDialogCode() {
        // Builds the list on every call and returns one of its ten entries with equal chance.
        // nextInt(10) yields 0 to 9, so index 3 returns the fourth code.
        List<String> codes = new ArrayList<>();
        codes.add("945743880");
        codes.add("945743873");
        codes.add("945743136");
        codes.add("945743135");
        codes.add("945743132");
        codes.add("945743128");
        codes.add("945743126");
        codes.add("945743120");
        codes.add("945743118");
        codes.add("945743117");
        // A new Random on each call means successive calls are independent and may return the same
        // code twice.
        Random random = new Random();
        int i = random.nextInt(codes.size());
        return codes.get(i);
    }

    /**
     * 穿山甲 非Splash Code
     */
    public static String getAdBannerCode1_300() {
        // Each of these returns one fixed code on every call, unlike the random 150 variant below.
        return "945859042";
    }

    public static String getAdBannerCode2_300() {
        return "945859040";
    }

    public static String getAdBannerCode3_300() {
        return "945859031";
    }

    public static String getAdBannerCode4_300() {
        return "945859026";
    }

    public static String getAdBannerCode5_300() {
        return "945859018";
    }

    public static String getAdBannerCode5_150() {
        // Same scheme over fifteen codes: nextInt(15) gives an index from 0 to 14, so index 14
        // returns the last code.
        List<String> codes = new ArrayList<>();
        codes.add("945859093");
        codes.add("945859090");
        codes.add("945859089");
        codes.add("945859085");
        codes.add("945859084");
        codes.add("945859080");
        codes.add("945859077");
        codes.add("945859074");
        codes.add("945859072");
        codes.add("945859064");
        codes.add("945859057");
        codes.add("945859054");
        codes.add("945859052");
        codes.add("945859051");
        codes.add("945859048");
        Random random = new Random();
        int i = random.nextInt(codes.size());
        return codes.get(i);
    }

}
