/*
 * Checks the tool screens reached from the main screen's tools tab, each against the local servers
 * started in setUp and closed in tearDown. Helpers take the next started intent and open it
 * (opened), fetch a bound row after scrolling and idling (row), count rows with a null adapter
 * counted as 0 (count), pull for another page (loadMore) and collect distinct row texts
 * (contents). Expected data is partly fetched straight through WeatherDefine.getInstance(), so a
 * screen is compared with the very answer the server gives. Failure paths point weather.base_url
 * at port 1 of the loopback address and expect the load-failure toast or a released pull.
 */
package com.selrelin.weather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selrelin.weather.bean.util.JieQiBean;
import com.selrelin.weather.bean.util.QuestionBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.activity.util.AnswerBookActivity;
import com.selrelin.weather.ui.activity.util.AnswerShowActivity;
import com.selrelin.weather.ui.activity.util.FourTextActivity;
import com.selrelin.weather.ui.activity.util.JieQiActivity;
import com.selrelin.weather.ui.activity.util.JieQiDetailActivity;
import com.selrelin.weather.ui.activity.util.JinFanTextActivity;
import com.selrelin.weather.ui.activity.util.MiyuActivity;
import com.selrelin.weather.ui.activity.util.QuestionActivity;
import com.selrelin.weather.ui.activity.util.StarActivity;
import com.selrelin.weather.ui.activity.util.StarDetailActivity;
import com.selrelin.weather.ui.activity.util.UpperCaseTransfromActivity;
import com.selrelin.weather.ui.activity.util.XieHouYuActivity;
import com.selrelin.weather.util.SpDefine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import static com.selrelin.weather.WeatherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void setUp() {
        AppTest.servers();
    }

    @After
    public void tearDown() {
        AppTest.closeAll();
    }

    /**
     * Call only after the click that starts the screen; getNextStartedActivity takes the intent
     * off the queue, so a second call for the same click gets no intent.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTest.open(type, intent);
    }

    private static View row(Activity activity, int recyclerId, int position) {
        // The first idle applies pending adapter changes so the position exists; the second binds
        // the row scrolled into view.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity, int recyclerId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        // Counting a missing adapter as 0 lets awaited conditions be checked before the screen has
        // set one.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Scrolls the list to its end and pulls it up, as a user asks for more. */
    private static void loadMore(Activity activity, int recyclerId) {
        // Binding the last row first makes the following drag happen at the end of the list.
        row(activity, recyclerId, count(activity, recyclerId) - 1);
        AppTest.drag(activity.findViewById(R.id.pullToRefresh), 400, 0);
    }

    private static Set<String> contents(Activity activity, int recyclerId) {
        Set<String> seen = new HashSet<>();
        // The count is read again on every pass; the set drops repeats, so a size below the count
        // reveals a repeated row.
        for (int i = 0; i < count(activity, recyclerId); i++) {
            seen.add(((TextView) row(activity, recyclerId, i).findViewById(R.id.tv_content)).getText().toString());
        }
        return seen;
    }

    private static void search(Activity activity, String word) {
        EditText field = activity.findViewById(R.id.et_fourText);
        field.setText(word);
        // Fires the search action as the keyboard's search key would, instead of clicking a
        // button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void eachTileOfTheToolsTabOpensItsTool() {
        // The city from WeatherTest.city is stored as the current one before MainActivity opens.
        SpDefine.setNowCityNumber(WeatherTest.city("深圳", "101280601"));
        MainActivity main = AppTest.open(MainActivity.class, null);
        AppTest.click(main.findViewById(R.id.rb_util));
        // tiles and tools are parallel arrays of nine entries: tile i must start tools[i].
        int[] tiles = {R.id.ll_jieqi, R.id.ll_xingzuo, R.id.ll_naojinjizhuanwan, R.id.ll_daxiaoxie, R.id.ll_chengyu,
                R.id.ll_daanzhishu, R.id.ll_xiehouyu, R.id.ll_miyu, R.id.ll_jinfanyici};
        Class<?>[] tools = {JieQiActivity.class, StarActivity.class, QuestionActivity.class, UpperCaseTransfromActivity.class,
                FourTextActivity.class, AnswerBookActivity.class, XieHouYuActivity.class, MiyuActivity.class, JinFanTextActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            AppTest.click(main.findViewById(tiles[i]));
            // Only the started intent's class is checked; the tool itself is not opened.
            assertEquals(tools[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void solarTermsListTheYearMarkTheCurrentOneAndOpenADetail() throws Exception {
        JieQiActivity terms = AppTest.open(JieQiActivity.class, null);
        AppTest.await(() -> count(terms, R.id.recycler_view) == 24);
        // Fetched directly on the test thread so the marking below is compared with the same "now"
        // term the screen received.
        JieQiBean.ResultBean result = WeatherDefine.getInstance().getJieQi().getResult();
        for (int i = 0; i < 24; i++) {
            TextView name = row(terms, R.id.recycler_view, i).findViewById(R.id.tv_info);
            boolean current = name.getText().toString().equals(result.getNow().getName());
            // Only the row whose name matches the current term is drawn in #ce3637; every other
            // row must be #333333.
            assertEquals(current ? Color.parseColor("#ce3637") : Color.parseColor("#333333"), name.getCurrentTextColor());
        }
        AppTest.click(row(terms, R.id.recycler_view, 0));
        JieQiDetailActivity detail = opened(terms, JieQiDetailActivity.class);
        AppTest.await(() -> text(detail, R.id.tv_jianjie).length() > 0);
        // The detail for row 0 must show the name and time of the first list entry.
        assertEquals(result.getList().get(0).getName(), text(detail, R.id.tv_name));
        assertEquals(result.getList().get(0).getTime(), text(detail, R.id.tv_date));

        System.setProperty("weather.base_url", "http://127.0.0.1:1/weather/");
        AppTest.click(row(terms, R.id.recycler_view, 0));
        JieQiDetailActivity failed = opened(terms, JieQiDetailActivity.class);
        // Under the failing URL the screen's dialog field must close and the load-failure toast
        // must appear.
        AppTest.await(() -> !failed.dialog.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignsFortuneRatesItAndBecomesTheWeatherPagesStarCard() {
        StarActivity signs = AppTest.open(StarActivity.class, null);
        // Twelve signs are listed; row 0 is expected to be the sign whose name is checked next.
        AppTest.await(() -> count(signs, R.id.recycler_view) == 12);
        AppTest.click(row(signs, R.id.recycler_view, 0));
        StarDetailActivity fortune = opened(signs, StarDetailActivity.class);
        AppTest.await(() -> fortune.findViewById(R.id.ll_all).getVisibility() == View.VISIBLE);
        assertEquals("白羊座", text(fortune, R.id.tv_astroname));
        // The summary rating must stay within 1 to 5 stars.
        float summary = ((RatingBar) fortune.findViewById(R.id.rc_rating_summary)).getRating();
        assertTrue(summary >= 1 && summary <= 5);
        assertTrue(text(fortune, R.id.tv_number).startsWith("幸运数字："));

        // After a fortune has been viewed, the weather page must show the star card for that sign.
        MainActivity main = WeatherTest.weatherTab("深圳", "101280601");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_star).getVisibility());
        assertEquals("白羊座", text(main, R.id.tv_astroname));
        AppTest.click(main.findViewById(R.id.ll_star));
        // Opening from the card passes the int extra "type" = 1.
        assertEquals(1, opened(main, StarDetailActivity.class).getIntent().getIntExtra("type", 0));

        System.setProperty("weather.base_url", "http://127.0.0.1:1/weather/");
        // The detail is opened directly with astroid "1" while requests fail.
        StarDetailActivity failed = AppTest.open(StarDetailActivity.class, new Intent().putExtra("astroid", "1"));
        AppTest.await(() -> !failed.dialog.isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brainTeasersStartAtPageOneShowAnAnswerAndPageWithoutRepeats() throws Exception {
        QuestionActivity teasers = AppTest.open(QuestionActivity.class, null);
        AppTest.await(() -> count(teasers, R.id.recycler_view_news) == 10);
        // Page 1 of size 10 is fetched directly, so a matching first row shows the list starts at
        // page one.
        QuestionBean.ResultBean.ListBean first = WeatherDefine.getInstance().getJzw(1, 10).getResult().getList().get(0);
        View row = row(teasers, R.id.recycler_view_news, 0);
        assertEquals(first.getContent(), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        AppTest.click(row.findViewById(R.id.tv_answer));
        TextView answer = row(teasers, R.id.recycler_view_news, 0).findViewById(R.id.tv_qustion);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(first.getAnswer(), answer.getText().toString());

        // After this drag, the list must reload, so row 0's answer is hidden again.
        AppTest.drag(teasers.findViewById(R.id.pullToRefresh), 100, 500);
        AppTest.await(() -> row(teasers, R.id.recycler_view_news, 0).findViewById(R.id.tv_qustion).getVisibility() == View.GONE);
        loadMore(teasers, R.id.recycler_view_news);
        AppTest.await(() -> count(teasers, R.id.recycler_view_news) > 10);
        // One more page must bring exactly 20 rows, all with distinct texts.
        assertEquals(20, count(teasers, R.id.recycler_view_news));
        assertEquals(20, contents(teasers, R.id.recycler_view_news).size());
    }

    @Test
    public void amountsBecomeCapitalsAndBadInputIsRefused() {
        UpperCaseTransfromActivity upper = AppTest.open(UpperCaseTransfromActivity.class, null);
        ((EditText) upper.findViewById(R.id.et_number)).setText("20001.07");
        AppTest.click(upper.findViewById(R.id.tv_convert));
        // 20001.07 becomes two ten-thousands, a single zero for the empty thousands to tens, one
        // yuan, a zero for the jiao and seven fen.
        assertEquals("贰万零壹元零柒分", text(upper, R.id.tv_result));
        ((EditText) upper.findViewById(R.id.et_number)).setText("1.234");
        AppTest.click(upper.findViewById(R.id.tv_convert));
        // Three decimal places are refused, and the earlier result must stay unchanged.
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertEquals("贰万零壹元零柒分", text(upper, R.id.tv_result));
    }

    @Test
    public void idiomLookupFindsOneAndSaysSoForAnEmptyOrUnknownOne() {
        FourTextActivity idioms = AppTest.open(FourTextActivity.class, null);
        search(idioms, "");
        // An empty word is refused at once; the unknown word needs a server answer, so its toast
        // is awaited.
        assertEquals("请输入成语", ShadowToast.getTextOfLatestToast());
        search(idioms, "不存在的词");
        AppTest.await(() -> "没有找到该成语".equals(ShadowToast.getTextOfLatestToast()));
        search(idioms, "画蛇添足");
        AppTest.await(() -> idioms.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        assertEquals("huà shé tiān zú", text(idioms, R.id.tv_pronounce));
        assertTrue(text(idioms, R.id.tv_thesaurus).contains("多此一举"));
    }

    @Test
    public void answerBookGivesAnAnswerAndAnotherOnAgain() throws Exception {
        // The assets file is read from a path relative to the working directory; any shown answer
        // must appear in it as a quoted string.
        String answers = new String(Files.readAllBytes(Paths.get("src/main/assets/answer.json")), StandardCharsets.UTF_8);
        AnswerBookActivity book = AppTest.open(AnswerBookActivity.class, null);
        AppTest.click(book.findViewById(R.id.tv_toAnswer));
        AnswerShowActivity answer = opened(book, AnswerShowActivity.class);
        assertTrue(answers.contains("\"" + text(answer, R.id.tv_answer) + "\""));
        ((TextView) answer.findViewById(R.id.tv_answer)).setText("");
        AppTest.click(answer.findViewById(R.id.iv_again));
        assertTrue(answers.contains("\"" + text(answer, R.id.tv_answer) + "\""));
    }

    @Test
    public void xiehouyuListsAPageAndTheNext() {
        XieHouYuActivity sayings = AppTest.open(XieHouYuActivity.class, null);
        AppTest.await(() -> count(sayings, R.id.recycler_view_news) == 10);
        assertTrue(((TextView) row(sayings, R.id.recycler_view_news, 0).findViewById(R.id.tv_answer)).getText().length() > 0);
        loadMore(sayings, R.id.recycler_view_news);
        AppTest.await(() -> count(sayings, R.id.recycler_view_news) == 20);
        assertEquals(20, contents(sayings, R.id.recycler_view_news).size());
    }

    @Test
    public void riddlesHaveCategoriesPagesAndAnswersWithoutRepeats() {
        MiyuActivity riddles = AppTest.open(MiyuActivity.class, null);
        // Four categories must be listed, matching the four pages of the ViewPager.
        AppTest.await(() -> count(riddles, R.id.recycler_view_time) == 4);
        ViewPager pages = riddles.findViewById(R.id.viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        // The pager must have attached a page before its list is counted.
        AppTest.await(() -> pages.getChildCount() > 0 && count(riddles, R.id.recycler_view_news) == 10);
        View first = row(riddles, R.id.recycler_view_news, 0);
        AppTest.click(first.findViewById(R.id.tv_select));
        assertEquals(View.VISIBLE, row(riddles, R.id.recycler_view_news, 0).findViewById(R.id.tv_answer).getVisibility());

        AppTest.drag(riddles.findViewById(R.id.pullToRefresh), 100, 500);
        // The refresh must reload the list, so the opened answer is hidden again.
        AppTest.await(() -> row(riddles, R.id.recycler_view_news, 0).findViewById(R.id.tv_answer).getVisibility() == View.GONE);
        loadMore(riddles, R.id.recycler_view_news);
        AppTest.await(() -> count(riddles, R.id.recycler_view_news) > 10);
        assertEquals(count(riddles, R.id.recycler_view_news), contents(riddles, R.id.recycler_view_news).size());

        // With requests failing, the pull must still be released and the rows already loaded must
        // keep working.
        System.setProperty("weather.base_url", "http://127.0.0.1:1/weather/");
        row(riddles, R.id.recycler_view_news, 0);
        RecyclerView list = riddles.findViewById(R.id.recycler_view_news);
        AppTest.drag(riddles.findViewById(R.id.pullToRefresh), 100, 500);
        AppTest.await(() -> list.getTranslationY() == 0);
        AppTest.click(row(riddles, R.id.recycler_view_news, 0).findViewById(R.id.tv_select));
        assertEquals(View.VISIBLE, row(riddles, R.id.recycler_view_news, 0).findViewById(R.id.tv_answer).getVisibility());
    }

    @Test
    public void wordLookupShowsNearAndOppositeWordsAndSaysSoForAnEmptyField() {
        JinFanTextActivity words = AppTest.open(JinFanTextActivity.class, null);
        search(words, "");
        // An empty field must give the same prompt toast as the idiom lookup.
        assertEquals("请输入成语", ShadowToast.getTextOfLatestToast());
        search(words, "美丽");
        // The info block becomes visible only once the lookup has answered.
        AppTest.await(() -> words.findViewById(R.id.ll_all).getVisibility() == View.VISIBLE);
        assertEquals("好看，使人产生美感的。", text(words, R.id.tv_content));
        assertTrue(text(words, R.id.tv_jin).contains("漂亮"));
        assertTrue(text(words, R.id.tv_fan).contains("丑陋"));
    }
}
