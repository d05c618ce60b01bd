/*
 * Robolectric tests for the screens reached from the weather page: the current-condition detail,
 * the 40-day calendar, the 15-day pager, the air quality ranking and the news in a web view. Most
 * tests open MainActivity on Shenzhen through WeatherTest.weatherTab and tap a control, then call
 * opened, which takes the next started intent, checks that it targets the expected activity and
 * opens that activity with it. tap sends a raw down and up pair at given coordinates, for views
 * where the touched spot, not a child view, decides what happens, such as a calendar month. Values
 * on the new screen are compared with the main page or with WeatherDefine's own data.
 */
package com.selrelin.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.selrelin.weather.bean.AllCityQualityBean;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.activity.NewsInfoActivity;
import com.selrelin.weather.ui.activity.Weather15DeatilActivity;
import com.selrelin.weather.ui.activity.Weather40Activity;
import com.selrelin.weather.ui.activity.WeatherDetailActivity;
import com.selrelin.weather.ui.activity.WeatherQualityAllCityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

import static com.selrelin.weather.WeatherTest.text;
import static com.selrelin.weather.WeatherTest.weatherTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens behind the weather page.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {

    @Before
    public void setUp() {
        AppTest.servers();
    }

    @After
    public void tearDown() {
        AppTest.closeAll();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The test fails here if the tap started a different activity than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppTest.open(type, intent);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down, so the gesture is read as a tap rather than a long press;
        // idling then runs whatever the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void currentConditionsOpenTheirDetail() {
        MainActivity main = weatherTab("深圳", "101280601");
        AppTest.click(main.findViewById(R.id.ll_nowWeather));
        WeatherDetailActivity detail = opened(main, WeatherDetailActivity.class);
        assertEquals("深圳", text(detail, R.id.tv_city));
        // The detail adds ° to the main page's temperature, and the main page's tv_rc reappears as
        // tv_startTime.
        assertEquals(text(main, R.id.tv_cur_wd) + "°", text(detail, R.id.tv_cur_wd));
        assertEquals(text(main, R.id.tv_rc), text(detail, R.id.tv_startTime));
        assertEquals(text(main, R.id.tv_lifeInfo), text(detail, R.id.tv_weatherInfo));
        assertTrue(text(detail, R.id.tv_pressure).endsWith("hPA"));
    }

    @Test
    public void fortyDaysShowTheRangeAndATappedDay() throws Exception {
        MainActivity main = weatherTab("深圳", "101280601");
        AppTest.click(main.findViewById(R.id.ll_40_weather));
        Weather40Activity forty = opened(main, Weather40Activity.class);
        CalendarView calendar = forty.findViewById(R.id.calendarView);
        AppTest.await(() -> text(forty, R.id.tv_temp).length() > 0);
        // The 40 days span at least two months, so the month pager has at least two pages.
        assertTrue(calendar.getMonthViewPager().getAdapter().getCount() >= 2);
        List<WeatherDefine.Weather40DayData> days = WeatherDefine.getInstance().get40dayData("101280601");
        // Before any tap, tv_temp shows the first day's range in the form max℃/min℃, for example
        // 30℃/24℃.
        assertEquals(days.get(0).max + "℃/" + days.get(0).min + "℃", text(forty, R.id.tv_temp));

        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The month grid has 7 columns and starts on Sunday, so the 1st's DAY_OF_WEEK minus 1
        // counts the blank cells before it, and adding today's date lands one cell past today, on
        // tomorrow; a month starting on Wednesday (4) with today the 10th gives 3 + 10 = 13.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH);
        ViewPager months = calendar.getMonthViewPager();
        View month = months.getChildAt(0);
        // The pager also keeps neighbouring months as children, so the child whose left edge
        // matches the scroll offset is the month on screen.
        for (int i = 0; i < months.getChildCount(); i++) {
            if (months.getChildAt(i).getLeft() == months.getScrollX()) {
                month = months.getChildAt(i);
            }
        }
        // Six rows of seven cells: cell 13 is row 1, column 6, tapped at its centre, 6.5 cell
        // widths across and 1.5 cell heights down.
        float width = month.getWidth() / 7f;
        float height = month.getHeight() / 6f;
        tap(month, (cell % 7) * width + width / 2, (cell / 7) * height + height / 2);
        WeatherDefine.Weather40DayData tomorrow = days.get(1);
        // Dates are yyyyMMdd text, so characters 4–5 give the month and 6–7 the day with leading
        // zeros dropped: 06 and 11 read 6月11日.
        assertEquals(Integer.parseInt(tomorrow.date.substring(4, 6)) + "月" + Integer.parseInt(tomorrow.date.substring(6)) + "日", text(forty, R.id.tv_month_day));
        assertEquals(tomorrow.w1, text(forty, R.id.tv_wea));
    }

    @Test
    public void aRowOfTheFifteenDayListOpensThatDayInTheDayPager() {
        MainActivity main = weatherTab("深圳", "101280601");
        AppTest.click(main.findViewById(R.id.tv_15_list));
        RecyclerView list = main.findViewById(R.id.recycler_15day);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all));
        Weather15DeatilActivity pager = opened(main, Weather15DeatilActivity.class);
        assertEquals("深圳", text(pager, R.id.tv_city));
        // Row 0 of the list opens the pager at item 1, and the pager's strip has 16 entries, one
        // more than the 15 rows, the first labelled 今天 (today).
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView strip = pager.findViewById(R.id.recycler_view_time);
        assertEquals(16, strip.getAdapter().getItemCount());
        assertEquals("今天", ((TextView) strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_week)).getText().toString());
    }

    @Test
    public void airQualityRankingShowsBestAndWorstAndFlipsTheOrder() {
        AllCityQualityBean here = new Gson().fromJson("{\"sitenumber\":\"101280601\",\"cityname\":\"深圳\",\"aqi\":48}", AllCityQualityBean.class);
        // The base URL points at a local port where nothing is expected to listen, so the first
        // screen opens without data and tapping tv_od there must not crash; AppTest.servers is
        // called again before the second screen opens.
        System.setProperty("geetol.base_url", "http://127.0.0.1:1/app/");
        WeatherQualityAllCityActivity offline = AppTest.open(WeatherQualityAllCityActivity.class, new Intent().putExtra("data", here));
        AppTest.click(offline.findViewById(R.id.tv_od));
        AppTest.servers();
        WeatherQualityAllCityActivity ranking = AppTest.open(WeatherQualityAllCityActivity.class, new Intent().putExtra("data", here));
        assertEquals("深圳", text(ranking, R.id.tv_cityName));
        RecyclerView list = ranking.findViewById(R.id.recycler_view);
        AppTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        String best = text(ranking, R.id.tv_good_city);
        String worst = text(ranking, R.id.tv_bad_city);
        // \D strips everything but digits, so the labels compare as numbers, and the best city's
        // index must not exceed the worst's.
        assertTrue(Integer.parseInt(text(ranking, R.id.tv_good_api).replaceAll("\\D", "")) <= Integer.parseInt(text(ranking, R.id.tv_bad_api).replaceAll("\\D", "")));
        AppTest.click(ranking.findViewById(R.id.tv_od));
        // Flipping the order leaves the best and worst headline as it was and puts the worst city
        // at the top of the list.
        assertEquals(best, text(ranking, R.id.tv_good_city));
        assertEquals(worst, ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_cityName)).getText().toString());
    }

    /**
     * The w360dp-h760dp qualifier fixes the screen size on which the news rows are laid out and
     * bound.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void newsChannelsListAndAnItemInTheWebView() {
        MainActivity main = weatherTab("深圳", "101280601");
        RecyclerView news = main.findViewById(R.id.recycler_view_news);
        AppTest.await(() -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        RecyclerView channels = main.findViewById(R.id.recycler_view_type);
        shadowOf(Looper.getMainLooper()).idle();
        String first = ((TextView) news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString();
        // Tapping the second channel reloads the news, and the wait is for a different first
        // title, since both channels have items and a count would not show the change.
        AppTest.click(channels.findViewHolderForAdapterPosition(1).itemView);
        AppTest.await(() -> {
            RecyclerView.ViewHolder row = news.findViewHolderForAdapterPosition(0);
            return row != null && !((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString().equals(first);
        });
        AppTest.click(news.findViewHolderForAdapterPosition(0).itemView);
        WebViewActivity web = opened(main, WebViewActivity.class);
        assertEquals("资讯", text(web, R.id.tv_title));
        // A news item opens WebViewActivity titled 资讯 (news) on a URL under /weather/news/.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("/weather/news/"));

        // Scrolling the page 5000 px down reaches the end of the news, and that alone starts
        // NewsInfoActivity, without any tap.
        main.findViewById(R.id.myNestedScrollview).scrollTo(0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        NewsInfoActivity newsInfo = opened(main, NewsInfoActivity.class);
        RecyclerView all = newsInfo.findViewById(R.id.recycler_view_news);
        AppTest.await(() -> all.getAdapter().getItemCount() > 0);
        newsInfo.finish();
        // Finishing the full news list gives result code 2.
        assertEquals(2, shadowOf(newsInfo).getResultCode());
    }
}
