package com.selrelin.weather.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.base.BaseApplication;
import com.selrelin.weather.bean.CityNumberBean;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers the screens share.
 */
public class MyAppUtil {

    public static void showCenterToast(String text) {
        // Uses the application context, so this can be called with no activity at hand.
        Toast toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Whether the switch of this code is open in the update info the start-up kept.
     */
    public static boolean isSwtOpen(String code) {
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        if (update == null || update.getSwt() == null) {
            return false;
        }
        // The first switch with a matching code decides, and later duplicates are ignored. Only
        // the value "1" counts as open.
        for (UpdateBean.Swt swt : update.getSwt()) {
            if (code.equals(swt.getCode())) {
                return "1".equals(swt.getVal());
            }
        }
        return false;
    }

    /**
     * The device's place from its last known position, through the Geocoder: province, city,
     * county (the district) and town, each "" where the address has none. Null when no position
     * or address can be had. Needs the location permission.
     */
    @SuppressLint("MissingPermission")
    public static CityNumberBean getLocationCity(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Providers come in the order the manager gives them. The first one with a position the
        // Geocoder can name wins.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            try {
                // Only the nearest address is asked for. The Geocoder lookup blocks, so this
                // belongs off the main thread.
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    CityNumberBean place = new CityNumberBean();
                    place.province = orEmpty(address.getAdminArea());
                    place.city = orEmpty(address.getLocality());
                    place.county = orEmpty(address.getSubLocality());
                    place.town = orEmpty(address.getThoroughfare());
                    return place;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Joins the items with a space, e.g. the 宜/忌 lines; null or empty gives "".
     */
    public static String listToString1(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // The space goes only between items, so ["a", "b"] gives "a b" with nothing trailing.
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * A picture of the view as it is laid out now.
     */
    public static Bitmap createViewBitmap(View view) {
        // Zero width or height, as before the first layout, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Hides the soft keyboard of the view that has the focus, if any.
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A mainland mobile number: 11 digits, 1 then 3-9.
     */
    public static boolean judgePhoneQual(String phone) {
        // matches needs the whole string to fit. 13812345678 passes, but +8613812345678 and
        // 12812345678 fail.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * An IPv4 address in dotted form, each part 0-255.
     */
    public static boolean isIP(String ip) {
        // A part is 250-255, 200-249, 100-199 or 0-99 with no leading zero, so "01" fails.
        String part = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
        return ip.matches(part + "(\\." + part + "){3}");
    }

    /**
     * Checks an 18-digit ID card number: its form, its region's province, its birth date and its
     * check digit. "" when it is valid, otherwise what is wrong with it.
     */
    public static String IDCardValidate(String idCard) {
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return "身份证号码应为18位数字，最后一位可以是X";
        }
        // The first two digits must lie within 11..82.
        int province = Integer.parseInt(idCard.substring(0, 2));
        if (province < 11 || province > 82) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing, so a day such as the 30th of February is refused instead of rolling into
        // March.
        format.setLenient(false);
        try {
            // The 7th to 14th digits hold the birth date as yyyyMMdd.
            Date birth = format.parse(idCard.substring(6, 14));
            // Refused as well when it lies in the future or the year is before 1900.
            if (birth.after(new Date()) || Integer.parseInt(idCard.substring(6, 10)) < 1900) {
                return "身份证生日无效";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        // Each of the first 17 digits is weighted, and the sum mod 11 picks the check character
        // from "10X98765432". A remainder of 0 needs '1' and 2 needs 'X'.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // A lowercase x is accepted, since the last character is upper-cased before the compare.
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
            return "身份证校验码错误，不是合法的身份证号码";
        }
        return "";
    }

    /**
     * Puts the text on the clipboard and says so.
     */
    public static void setPrimaryClip(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        showCenterToast(toast);
    }

    /**
     * Whether today's sign-in is done: the date of the last one is kept as report_date.
     */
    public static boolean isTodayReport(Context context) {
        // A plain string compare, so report_date has to be stored in this same yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return today.equals(SpUtils.getInstance().getString("report_date"));
    }
}
