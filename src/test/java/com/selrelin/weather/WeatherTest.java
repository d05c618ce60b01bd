/*
 * Robolectric tests for the weather tab, together with helpers that the other test classes use
 * through static imports: city builds a CityNumberBean, text reads a TextView, and weatherTab
 * opens MainActivity on a city and waits through loaded until every page shows a temperature. The
 * tests control the data the pages show: provided builds a WeatherBean straight from
 * WeatherDefine, upload sends it as Base64 JSON through HttpDefine.uploadWeather, and cached reads
 * the stored copy back with HttpDefine.getWeather. A pull on refreshLayout makes a page show
 * uploaded values, which is how edits such as a temperature of 28 are checked. Callback turns any
 * request failure or error into an AssertionError, and SpeakingTextToSpeech shadows TextToSpeech
 * so that speaking and stopping can be observed.
 */
package com.selrelin.weather;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nlf.calendar.Lunar;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.selrelin.weather.bean.CityNumberBean;
import com.selrelin.weather.bean.CloudDataBean;
import com.selrelin.weather.bean.WeatherBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.https.MessageEvent;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.dialog.WeatherWarningDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void setUp() {
        AppTest.servers();
    }

    @After
    public void tearDown() {
        AppTest.closeAll();
    }

    static CityNumberBean city(String name, String station) {
        CityNumberBean bean = new CityNumberBean();
        // Province, city and county all take the one name, so whichever of them a screen shows
        // reads as that name.
        bean.province = name;
        bean.city = name;
        bean.county = name;
        bean.site_number = station;
        return bean;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen on the weather tab, once the page of the given city shows its weather. */
    static MainActivity weatherTab(String name, String station) {
        AppTest.startUp();
        SpDefine.setNowCityNumber(city(name, station));
        MainActivity main = AppTest.open(MainActivity.class, null);
        loaded(main);
        return main;
    }

    /** Waits until every page of the weather tab shows its weather. */
    static List<Fragment> loaded(MainActivity main) {
        // The weather tab is the activity's first fragment, and its child fragments are the city
        // pages.
        List<Fragment> pages = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        AppTest.await(() -> {
            for (Fragment page : pages) {
                // A page counts as loaded once its view exists and tv_cur_wd has text.
                if (page.getView() == null || ((TextView) page.getView().findViewById(R.id.tv_cur_wd)).getText().length() == 0) {
                    return false;
                }
            }
            // An empty page list never passes the wait.
            return !pages.isEmpty();
        });
        return pages;
    }

    /** What the maker's server keeps for the station, through the app's own call. */
    static CloudDataBean cached(String station) {
        AtomicReference<CloudDataBean> cache = new AtomicReference<>();
        HttpDefine.getWeather(station, new Callback<DataResultBean<CloudDataBean>>() {
            @Override
            public void onSuccess(Response response, DataResultBean<CloudDataBean> result) {
                // A failed result is stored as an empty CloudDataBean so that the wait below still
                // ends.
                cache.set(result.getIssucc() ? result.getData() : new CloudDataBean());
            }
        });
        AppTest.await(() -> cache.get() != null);
        return cache.get();
    }

    /** Fills the maker's cache with the provider's weather, changed by the test. */
    static void upload(String station, WeatherBean weather) {
        AtomicReference<Boolean> done = new AtomicReference<>();
        // The weather is sent as Base64 of its Gson JSON; the first test decodes getA_data the
        // same way to read it back.
        String a = Base64.encodeToString(new Gson().toJson(weather).getBytes(), Base64.DEFAULT);
        HttpDefine.uploadWeather(station, a, "", new Callback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean result) {
                // The reported success is stored whether it is true or false, so the wait ends
                // even when the upload is refused.
                done.set(result.isIssucc());
            }
        });
        AppTest.await(() -> done.get() != null);
    }

    static WeatherBean provided(String station) throws Exception {
        WeatherBean weather = new WeatherBean();
        weather.weather_sk = WeatherDefine.getInstance().getCurWeatherBean(station);
        weather.weather_day = WeatherDefine.getInstance().getWeatherBean(station);
        weather.weather_day40 = WeatherDefine.getInstance().getFourtydayBean(station);
        // The empty warning array means a page built from this weather has no warning notice
        // unless a test adds one.
        weather.warnings = new WeatherDefine.WeatherWarning[0];
        return weather;
    }

    @Test
    public void pagesLoadThroughTheProviderUploadThenRefreshFromTheCacheAndSwipe() throws Exception {
        MainActivity main = weatherTab("深圳", "101280601");
        assertEquals("深圳", text(main, R.id.tv_city));
        // Opening the page for Shenzhen leaves weather in the cache: decoding a_data gives a
        // WeatherBean whose current city code is 101280601.
        assertEquals("101280601", new Gson().fromJson(new String(Base64.decode(cached("101280601").getA_data(), Base64.DEFAULT)), WeatherBean.class).weather_sk.city);

        WeatherBean changed = provided("101280601");
        changed.weather_sk.temp = "28";
        upload("101280601", changed);
        // Pulling refreshLayout down reloads the page, which now shows the uploaded 28.
        AppTest.drag(main.findViewById(R.id.refreshLayout), 100, 500);
        AppTest.await(() -> text(main, R.id.tv_cur_wd).equals("28"));

        SpDefine.setNowCityNumber(city("北京", "101010100"));
        // Setting a new current city and posting update_weather adds Beijing as a second page and
        // switches to it.
        EventBus.getDefault().post(new MessageEvent("update_weather"));
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("北京", text(main, R.id.tv_city));
        loaded(main);
        pager.setCurrentItem(0, true);
        // The smooth scroll back to page 0 needs a second of looper time before the city title
        // changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("深圳", text(main, R.id.tv_city));
    }

    @Test
    public void deletingACityRemovesItsPage() {
        List<WeatherDefine.CurWeatherBean> cities = new ArrayList<>();
        // Each CurWeatherBean holds the city code in city and the name in cityname.
        for (String[] c : new String[][]{{"101280601", "深圳"}, {"101010100", "北京"}, {"101020100", "上海"}}) {
            WeatherDefine.CurWeatherBean bean = new WeatherDefine.CurWeatherBean();
            bean.city = c[0];
            bean.cityname = c[1];
            cities.add(bean);
        }
        SpDefine.setMyCityList(cities);
        MainActivity main = weatherTab("深圳", "101280601");
        List<Fragment> pages = loaded(main);
        assertEquals(3, pages.size());
        // Page 1 is scrolled down so the test can check that the page shown after the delete is at
        // the top.
        pages.get(1).getView().findViewById(R.id.myNestedScrollview).scrollTo(0, 100);
        cities.remove(1);
        SpDefine.setMyCityList(cities);
        // The stored list is updated before delete_weather is posted with index 1; Shanghai, at
        // index 2 before the delete, is then the page shown.
        EventBus.getDefault().post(new MessageEvent("delete_weather", 1));
        loaded(main);
        assertEquals("上海", text(main, R.id.tv_city));
        Fragment shown = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            // The page on screen is the added one whose user visible hint is set.
            if (page != null && page.isAdded() && page.getUserVisibleHint()) {
                shown = page;
            }
        }
        assertEquals("101020100", shown.getArguments().getString("cityNumber"));
        assertEquals(0, shown.getView().findViewById(R.id.myNestedScrollview).getScrollY());
    }

    @Test
    public void pageShowsTodayTomorrowHoursDaysLifeWarningAndAlmanac() throws Exception {
        WeatherBean weather = provided("101020100");
        WeatherDefine.WeatherWarning warning = new WeatherDefine.WeatherWarning();
        warning.w9 = "上海市气象台发布大风蓝色预警";
        weather.warnings = new WeatherDefine.WeatherWarning[]{warning};
        upload("101020100", weather);
        MainActivity main = weatherTab("上海", "101020100");

        // Today's range is max and then min, for example 31℃/25℃.
        assertEquals(weather.weather_day.max_wd + "℃/" + weather.weather_day.min_wd + "℃", text(main, R.id.tv_today_wd));
        // Tomorrow is index 1 of the 40 days, index 0 being today.
        assertEquals(weather.weather_day40.get(1).getDayWeather(), text(main, R.id.tv_tomorrow_weather));
        assertEquals(weather.weather_day.daytime.sun, text(main, R.id.tv_rc));
        RecyclerView days = main.findViewById(R.id.recycler_15day);
        // The 15-day list is already filled but stays hidden until tv_15_list is tapped, and that
        // tap hides weather_view.
        assertEquals(15, days.getAdapter().getItemCount());
        assertEquals(View.GONE, days.getVisibility());
        AppTest.click(main.findViewById(R.id.tv_15_list));
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.weather_view).getVisibility());

        WeatherDefine.WeatherBean.LifeIndex clothes = weather.weather_day.life_index.get(0);
        assertTrue(clothes.name.contains("穿衣"));
        assertEquals(clothes.desc, text(main, R.id.tv_lifeInfo));
        // The first life index, clothing (穿衣), is shown alone as tv_lifeInfo, so the life grid
        // holds one entry fewer than the list.
        assertEquals(weather.weather_day.life_index.size() - 1, ((RecyclerView) main.findViewById(R.id.recyclerView_life)).getAdapter().getItemCount());
        assertEquals(warning.w9, text(main, R.id.tv_notice));
        // Tapping the notice opens a WeatherWarningDialog that shows the same text.
        AppTest.click(main.findViewById(R.id.tv_notice));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WeatherWarningDialog);
        assertEquals(warning.w9, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        Lunar lunar = Lunar.fromDate(new Date());
        // The almanac shows today's lunar month and day in Chinese, computed here with the same
        // Lunar class.
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(main, R.id.tv_lunar2));

        // Ten days and no current conditions: the page shows the day and the days it has.
        weather.weather_sk = null;
        // With no current conditions, a maximum of 39 is what marks the refreshed page apart from
        // the old one.
        weather.weather_day.max_wd = "39";
        weather.weather_day40 = new ArrayList<>(weather.weather_day40.subList(0, 10));
        upload("101020100", weather);
        AppTest.drag(main.findViewById(R.id.refreshLayout), 100, 500);
        AppTest.await(() -> text(main, R.id.tv_today_wd).startsWith("39℃"));
        // Without current conditions, tv_httpInfo is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_httpInfo).getVisibility());
        // Ten days give 9 rows, one fewer than the days, as the full 40 gave 15.
        assertEquals(9, days.getAdapter().getItemCount());
        AppTest.click(days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_all));
        // The row still hands all 10 days to the next screen in the data extra.
        assertEquals(10, ((List<?>) shadowOf(main).getNextStartedActivity().getSerializableExtra("data")).size());
    }

    @Test
    @Config(shadows = SpeakingTextToSpeech.class)
    public void voiceReadsTheNoticeAndATapStopsIt() {
        MainActivity main = weatherTab("深圳", "101280601");
        AppTest.click(main.findViewById(R.id.iv_Voice));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The voice button speaks the text of the notice.
        assertEquals(text(main, R.id.tv_notice), shadowOf(tts).getLastSpokenText());
        assertTrue(tts.isSpeaking());
        AppTest.click(main.findViewById(R.id.iv_Voice));
        assertTrue(!tts.isSpeaking());
    }

    /** The host has no speech engine: this one is ready at once and speaks until it is stopped. */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        /**
         * speaking is kept here because isSpeaking below answers from it.
         */
        private boolean speaking;

        @Implementation
        @Override
        protected int initTts() {
            // Posting onInit to the main looper delivers it after initTts has returned, when the
            // looper next runs.
            new Handler(Looper.getMainLooper()).post(() -> getOnInitListener().onInit(TextToSpeech.SUCCESS));
            return TextToSpeech.SUCCESS;
        }

        @Implementation
        @Override
        protected int speak(String text, int queueMode, HashMap<String, String> params) {
            speaking = true;
            // super still records the text, which getLastSpokenText returns.
            return super.speak(text, queueMode, params);
        }

        @Implementation
        @Override
        protected int stop() {
            speaking = false;
            return super.stop();
        }

        @Implementation
        protected boolean isSpeaking() {
            return speaking;
        }
    }

    /**
     * A callback with no work before a request, used by cached and upload.
     */
    abstract static class Callback<T> extends BaseCallback<T> {
        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onFailure(Request request, Exception e) {
            // A failed request fails the test at once, since otherwise the result would stay unset
            // and the await would keep waiting.
            throw new AssertionError(e);
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            throw new AssertionError(e);
        }
    }
}
