// Stand-in for the calendar library's CalendarView class, written for this project from its callers.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a week header (Sunday first) above a ViewPager with one page per month of the
 * range. Keeps the selected day, the selectable range and the scheme dates, and tells the
 * listeners about taps and page changes.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final ViewPager mPager;
    private Class<?> mMonthViewClass = DefaultMonthView.class;
    private Calendar mMin = new Calendar(1971, 1, 1);
    private Calendar mMax = new Calendar(2100, 12, 31);
    private Calendar mSelected;
    private int mShownYear;
    private int mShownMonth;
    /** Set while setRange moves the pager itself, so the page change is handled afterwards. */
    private boolean mIgnorePageChange;
    private Map<String, Calendar> mSchemes = new HashMap<>();

    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;
    /**
     * Stored but never called in this stub, which has no week view; the library calls it when the
     * shown week changes in its week mode.
     */
    private OnWeekChangeListener mWeekListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // The attribute set goes only to LinearLayout; the library also reads its own calendar
        // attributes from it, such as the month view class and the first day of the week, which
        // this stub ignores, so the header and pages always start on Sunday.
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF666666);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            header.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(32 * density)));

        mSelected = clamp(today());
        mShownYear = mSelected.getYear();
        mShownMonth = mSelected.getMonth();

        mPager = new ViewPager(context);
        mPager.setAdapter(new MonthAdapter());
        mPager.setCurrentItem(indexOf(mShownYear, mShownMonth), false);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mIgnorePageChange) {
                    showMonth(yearAt(position), monthAt(position));
                }
            }
        });
        int pageHeight = Math.round(MonthView.ITEM_HEIGHT_DP * density) * MonthView.ROWS;
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight));
    }

    public ViewPager getMonthViewPager() {
        return mPager;
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected.copy();
    }

    public void scrollToPre() {
        int item = mPager.getCurrentItem();
        if (item > 0) {
            mPager.setCurrentItem(item - 1, true);
        }
    }

    public void scrollToNext() {
        int item = mPager.getCurrentItem();
        if (item < mPager.getAdapter().getCount() - 1) {
            mPager.setCurrentItem(item + 1, true);
        }
    }

    /** Uses pages of the given MonthView subclass, made with its (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        mMonthViewClass = cls;
        mPager.getAdapter().notifyDataSetChanged();
    }

    /** Limits the selectable days and the pages to the given dates (months 1-12), both included. */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        mMin = new Calendar(minYear, minYearMonth, minYearDay);
        mMax = new Calendar(maxYear, maxYearMonth, maxYearDay);
        Calendar selected = withScheme(clamp(mSelected));
        boolean selectionChanged = !selected.equals(mSelected);
        mSelected = selected;

        mIgnorePageChange = true;
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(indexOf(selected.getYear(), selected.getMonth()), false);
        mIgnorePageChange = false;

        if (selectionChanged && mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected.copy(), false);
        }
        showMonth(selected.getYear(), selected.getMonth());
        invalidatePages();
    }

    /** Sets the days that carry a scheme, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        // This only replaces the scheme map and redraws nothing, unlike the library, which
        // refreshes its pages here; with this stub the new schemes appear only after update() or a
        // later redraw.
        mSchemes = map == null ? new HashMap<String, Calendar>() : new HashMap<>(map);
    }

    /** Redraws the month pages. */
    public void update() {
        invalidatePages();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    // ---- used by MonthView ----

    Calendar selectedDay() {
        return mSelected;
    }

    Calendar schemeOf(Calendar day) {
        return mSchemes.get(day.toString());
    }

    boolean isDayInRange(Calendar day) {
        return day.key() >= mMin.key() && day.key() <= mMax.key();
    }

    /** A tap on a cell: selects the day, and pages to its month when it is a neighbour month's. */
    void onDayTapped(Calendar day) {
        if (!isDayInRange(day)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        day.setCurrentMonth(true);
        mSelected = day;
        invalidatePages();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day.copy(), true);
        }
        if (day.getYear() != mShownYear || day.getMonth() != mShownMonth) {
            mPager.setCurrentItem(indexOf(day.getYear(), day.getMonth()), true);
        }
    }

    // ---- helpers ----

    /**
     * The pager now shows the given month: moves the selection into it (same day number, clamped
     * to the month and the range) and tells the listeners.
     */
    private void showMonth(int year, int month) {
        if (year == mShownYear && month == mShownMonth) {
            return;
        }
        boolean yearChanged = year != mShownYear;
        mShownYear = year;
        mShownMonth = month;
        if (mSelected.getYear() != year || mSelected.getMonth() != month) {
            int day = Math.min(mSelected.getDay(), daysInMonth(year, month));
            mSelected = withScheme(clamp(new Calendar(year, month, day)));
            invalidatePages();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(mSelected.copy(), false);
            }
        }
        if (mMonthListener != null) {
            mMonthListener.onMonthChange(year, month);
        }
        if (yearChanged && mYearListener != null) {
            mYearListener.onYearChange(year);
        }
    }

    private Calendar clamp(Calendar day) {
        if (day.key() < mMin.key()) {
            return mMin.copy();
        }
        if (day.key() > mMax.key()) {
            return mMax.copy();
        }
        return day.copy();
    }

    private Calendar withScheme(Calendar day) {
        Calendar scheme = schemeOf(day);
        day.setScheme(scheme == null ? null : scheme.getScheme());
        return day;
    }

    private void invalidatePages() {
        for (int i = 0; i < mPager.getChildCount(); i++) {
            mPager.getChildAt(i).invalidate();
        }
    }

    private int indexOf(int year, int month) {
        return (year * 12 + month - 1) - (mMin.getYear() * 12 + mMin.getMonth() - 1);
    }

    private int yearAt(int position) {
        return (mMin.getYear() * 12 + mMin.getMonth() - 1 + position) / 12;
    }

    private int monthAt(int position) {
        return (mMin.getYear() * 12 + mMin.getMonth() - 1 + position) % 12 + 1;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private MonthView createMonthView() {
        try {
            Constructor<?> constructor = mMonthViewClass.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            return (MonthView) constructor.newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create month view " + mMonthViewClass, e);
        }
    }

    /** One MonthView per month of the range; pages are rebuilt on every data change. */
    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return indexOf(mMax.getYear(), mMax.getMonth()) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = createMonthView();
            view.setCalendarView(CalendarView.this);
            view.setMonth(yearAt(position), monthAt(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
