/*
 * Opens each lookup screen with AppTest.open, often passing the query as an intent extra so the
 * screen asks the server as soon as it starts. A test waits for a result view to fill, checks the
 * values, then types bad input and checks the refusal toast. The list screens are checked by
 * paging: a first page of rows, then a pull at the end, with the distinct row texts counted to
 * show that pages don't repeat. setUp starts the servers without keeping them, and tearDown calls
 * AppTest.closeAll.
 */
package com.selrelin.weather;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selrelin.weather.ui.activity.util.FunnyActivity;
import com.selrelin.weather.ui.activity.util.SelectCardActivity;
import com.selrelin.weather.ui.activity.util.SelectIpActivity;
import com.selrelin.weather.ui.activity.util.SelectTelActivity;
import com.selrelin.weather.ui.activity.util.TextToTextActivity;
import com.selrelin.weather.ui.activity.util.TongueTwisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static com.selrelin.weather.WeatherTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools the host or the weather page starts: jokes, phone number, IP, ID card, text
 * conversion, tongue twisters.
 */
@RunWith(RobolectricTestRunner.class)
public class LookupToolsTest {

    @Before
    public void setUp() {
        AppTest.servers();
    }

    @After
    public void tearDown() {
        AppTest.closeAll();
    }

    /**
     * The list's adapter must already be set; unlike the helper in ToolsTest, a null adapter here
     * throws.
     */
    private static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        return adapter.getItemCount();
    }

    /** The texts of the list's rows, each once, after pulling it up at its end for more. */
    private static Set<String> loadMore(Activity activity, int recyclerId, int expected) {
        // The list is scrolled to its last row and idled so the pull happens at the end; the
        // awaited count must reach expected exactly.
        RecyclerView list = activity.findViewById(recyclerId);
        list.scrollToPosition(count(activity, recyclerId) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.drag(activity.findViewById(R.id.pullToRefresh), 400, 0);
        AppTest.await(() -> count(activity, recyclerId) == expected);
        Set<String> seen = new HashSet<>();
        // Each row is scrolled into view and idled before reading, since off-screen positions have
        // no bound holder; the set drops repeated texts, so 10 + 10 distinct rows give 20 and any
        // repeat gives less.
        for (int i = 0; i < expected; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            seen.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content)).getText().toString());
        }
        return seen;
    }

    /**
     * Replaces the field's text and presses the search icon, the path a user takes for a second
     * lookup.
     */
    private static void query(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
        AppTest.click(activity.findViewById(R.id.iv_select));
    }

    @Test
    public void jokesOpenFromTheWeatherPageAndPageOn() {
        MainActivity main = WeatherTest.weatherTab("深圳", "101280601");
        AppTest.click(main.findViewById(R.id.tv_funny_more));
        // The started intent is only recorded by the shadow, so the jokes screen is then opened
        // from it explicitly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FunnyActivity.class.getName(), intent.getComponent().getClassName());
        FunnyActivity jokes = AppTest.open(FunnyActivity.class, intent);
        // The first page must hold 10 rows, and one more page must bring 20 distinct ones.
        AppTest.await(() -> count(jokes, R.id.recycler_view) == 10);
        assertEquals(20, loadMore(jokes, R.id.recycler_view, 20).size());
    }

    @Test
    public void phoneNumberGivesItsRegionAndCarrierAndABadOneIsRefused() {
        // The number comes in through the "tel" extra, so the lookup starts on open; the carrier
        // field filling is the signal that the answer arrived.
        SelectTelActivity tel = AppTest.open(SelectTelActivity.class, new Intent().putExtra("tel", "13800138000"));
        AppTest.await(() -> text(tel, R.id.tv_telCompany).length() > 0);
        assertEquals("北京", text(tel, R.id.tv_telProvince));
        assertEquals("移动", text(tel, R.id.tv_telCompany));
        // A five-digit number is refused; the toast is checked straight after the click, so the
        // refusal happens without a request.
        query(tel, R.id.et_tel, "12345");
        assertEquals("请输入格式正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ipGivesItsAreaAndTypeAndABadOneIsRefused() {
        SelectIpActivity ip = AppTest.open(SelectIpActivity.class, new Intent().putExtra("ip", "202.96.134.133"));
        AppTest.await(() -> text(ip, R.id.tv_ipType).length() > 0);
        assertEquals("广东省广州市", text(ip, R.id.tv_ipArea));
        assertEquals("电信", text(ip, R.id.tv_ipType));
        // An octet of 300 is out of range for IPv4, so the address is refused.
        query(ip, R.id.et_ipNum, "300.1.1.1");
        assertEquals("请输入格式正确的ip地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idCardGivesRegionSexAndBirthAndABadCheckDigitIsRefused() {
        SelectCardActivity card = AppTest.open(SelectCardActivity.class, new Intent().putExtra("card", "440106199001010013"));
        AppTest.await(() -> text(card, R.id.tv_cardSex).length() > 0);
        assertEquals("男", text(card, R.id.tv_cardSex));
        assertEquals("1990年01月01日", text(card, R.id.tv_cardBirth));
        assertEquals(true, text(card, R.id.tv_cardAddress).startsWith("广东省 广州市"));
        // Only the last digit differs from the valid number above, so the refusal comes from the
        // check digit alone (3 is correct, 4 is not).
        query(card, R.id.et_cardNum, "440106199001010014");
        assertEquals("身份证校验码错误，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textConvertsToTraditionalAndIsCopied() {
        TextToTextActivity convert = AppTest.open(TextToTextActivity.class, null);
        // Pressing convert with an empty field must give the prompt toast.
        AppTest.click(convert.findViewById(R.id.iv_select));
        assertEquals("请输入要转换的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) convert.findViewById(R.id.et_beforeText)).setText("简体中文的天气");
        // tv_2 is pressed before converting to pick the direction; the expected output is the
        // traditional form of the input.
        AppTest.click(convert.findViewById(R.id.tv_2));
        AppTest.click(convert.findViewById(R.id.iv_select));
        AppTest.await(() -> text(convert, R.id.tv_afterText).length() > 0);
        assertEquals("簡體中文的天氣", text(convert, R.id.tv_afterText));
        AppTest.click(convert.findViewById(R.id.iv_copy));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        // The copy button must put exactly the converted text on the system clipboard.
        ClipboardManager clipboard = (ClipboardManager) convert.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("簡體中文的天氣", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tongueTwistersStartAtPageOneAndPageOnWithoutRepeats() {
        TongueTwisterActivity twisters = AppTest.open(TongueTwisterActivity.class, null);
        // The first page holds 10 rows and the next only 2, so 12 distinct texts show both pages
        // came back without overlap.
        AppTest.await(() -> count(twisters, R.id.recycler_view_news) == 10);
        assertEquals(12, loadMore(twisters, R.id.recycler_view_news, 12).size());

        // Pointing weather.base_url at port 1 of the loopback address makes the next page request
        // fail.
        System.setProperty("weather.base_url", "http://127.0.0.1:1/weather/");
        RecyclerView list = twisters.findViewById(R.id.recycler_view_news);
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.drag(twisters.findViewById(R.id.pullToRefresh), 400, 0);
        // With the request failing, the only check is that the list's translation returns to 0,
        // meaning the pull gesture is released.
        AppTest.await(() -> list.getTranslationY() == 0);
    }
}
