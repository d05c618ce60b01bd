/*
 * Robolectric tests of the almanac screens: the calendar tab of the main screen, the month
 * calendar opened from the weather tab, and the single-day page opened with a date extra. Most
 * expected texts are built with the Solar and Lunar classes for the same date, so the assertions
 * follow whatever day the test runs on. Only the page given a fixed date checks literal strings.
 * Before each test the app is pointed at the local server, and afterwards every opened screen is
 * closed.
 */
package com.selrelin.weather;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.selrelin.weather.ui.activity.MainCalendarActivity;
import com.selrelin.weather.ui.activity.MyLunarActivity;
import com.selrelin.weather.util.SpDefine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.selrelin.weather.WeatherTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Before
    public void setUp() {
        AppTest.servers();
    }

    @After
    public void tearDown() {
        // Destroying the screens keeps them from receiving the next test's events.
        AppTest.closeAll();
    }

    /**
     * The date has no zero padding, for example 2020年5月1日, matching the screen's format.
     */
    private static String day(Solar solar) {
        return solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日";
    }

    /**
     * This walks the tree depth first and includes the root. The picker test relies on this order
     * to take the first three wheels as year, month and day.
     */
    private static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void almanacTabShowsTodayStepsADayAndJumpsToAPickedDate() {
        // Storing a current city first lets MainActivity stay open instead of handing off to the
        // location screen.
        SpDefine.setNowCityNumber(WeatherTest.city("深圳", "101280601"));
        MainActivity main = AppTest.open(MainActivity.class, null);
        AppTest.click(main.findViewById(R.id.rb_calendar));
        Solar today = Solar.fromDate(new Date());
        assertEquals(day(today), text(main, R.id.tv_year_month_day));
        assertEquals("农历" + today.getLunar().getMonthInChinese() + "月" + today.getLunar().getDayInChinese(), text(main, R.id.tv_nongli));
        assertEquals(today.getLunar().getDayTianShen(), text(main, R.id.tv_zhiri));
        assertEquals(today.getLunar().getDayTianShenType() + today.getLunar().getDayTianShenLuck() + "日", text(main, R.id.tv_huangdaojiri));

        // The right arrow advances by one day, which is checked against today.next(1).
        AppTest.click(main.findViewById(R.id.iv_right));
        Lunar tomorrow = today.next(1).getLunar();
        assertEquals(day(today.next(1)), text(main, R.id.tv_year_month_day));
        // Only the prefix of the chong-sha text is checked.
        assertTrue(text(main, R.id.tv_chongsha).startsWith("冲" + tomorrow.getDayChongShengXiao()));

        AppTest.click(main.findViewById(R.id.tv_year_month_day));
        // This is the date picker opened by tapping the date text.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        views(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        ((NumberPicker) wheels.get(0)).setValue(2020);
        ((NumberPicker) wheels.get(1)).setValue(5);
        ((NumberPicker) wheels.get(2)).setValue(1);
        List<View> texts = new ArrayList<>();
        views(picker.getWindow().getDecorView(), TextView.class, texts);
        // Every TextView showing 确认 is tapped to confirm the picked date.
        for (View view : texts) {
            if (((TextView) view).getText().toString().equals("确认")) {
                AppTest.click(view);
            }
        }
        assertEquals("2020年5月1日", text(main, R.id.tv_year_month_day));
        assertEquals(Solar.fromYmd(2020, 5, 1).getLunar().getDayNaYin(), text(main, R.id.tv_wuxing));
    }

    @Test
    public void monthAlmanacShowsTheChosenDayFromTheProvider() {
        MainActivity main = WeatherTest.weatherTab("深圳", "101280601");
        AppTest.click(main.findViewById(R.id.ll_date));
        // The tap only records the start intent, so the test opens the month screen itself.
        Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MainCalendarActivity.class.getName(), opened.getComponent().getClassName());
        MainCalendarActivity month = AppTest.open(MainCalendarActivity.class, opened);
        CalendarView calendar = month.findViewById(R.id.calendarView);
        // The details only become visible once they have loaded.
        AppTest.await(() -> month.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
        // The expected value is taken from the calendar view's own current day, not from the
        // device clock.
        Lunar today = Solar.fromYmd(calendar.getCurYear(), calendar.getCurMonth(), calendar.getCurDay()).getLunar();
        assertEquals("农历    " + today.getMonthInChinese() + "月" + today.getDayInChinese(), text(month, R.id.tv_nongli));

        AppTest.click(month.findViewById(R.id.ll_right));
        // Moving to another month changes the selected day, and the test waits until it does.
        AppTest.await(() -> calendar.getSelectedCalendar().getMonth() != calendar.getCurMonth());
        com.haibin.calendarview.Calendar chosen = calendar.getSelectedCalendar();
        Lunar next = Solar.fromYmd(chosen.getYear(), chosen.getMonth(), chosen.getDay()).getLunar();
        // The lunar text updates after the selection changes, and it starts with spacing, so the
        // test waits on its ending.
        AppTest.await(() -> text(month, R.id.tv_nongli).endsWith(next.getMonthInChinese() + "月" + next.getDayInChinese()));
        assertEquals(chosen.getYear() + "年" + chosen.getMonth() + "月", text(month, R.id.tv_year_month));
        assertEquals(next.getDayTianShen() + "(" + next.getDayTianShenType() + ")", text(month, R.id.tv_zhiri));
    }

    @Test
    public void almanacPageShowsTheDateItIsGiven() {
        // The date 2021-02-12 is the first day of the first lunar month.
        MyLunarActivity page = AppTest.open(MyLunarActivity.class, new Intent().putExtra("time", "2021-02-12"));
        assertEquals("2021年2月12日", text(page, R.id.tv_year_month_day));
        assertEquals("农历正月初一", text(page, R.id.tv_nongli));
        assertEquals("黑道凶日", text(page, R.id.tv_huangdaojiri));
        AppTest.click(page.findViewById(R.id.ll_my_back));
        assertTrue(page.isFinishing());
    }
}
