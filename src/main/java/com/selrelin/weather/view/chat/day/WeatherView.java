/*
 * Draws a multi-day forecast chart inside a horizontal scroller. setList turns the days into week
 * labels, short dates and parsed highs and lows, and records the highest and lowest of all; the
 * inner ChartView reads these fields straight from the outer class. onMeasure splits the scroller
 * width into equal columns, and the child measures itself as that column width times the day
 * count, which is what makes the chart scroll. Setters for style only redraw, while data and
 * column changes also trigger layout.
 */
package com.selrelin.weather.view.chat.day;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 多日天气趋势图: one column per day (week, date, day weather and icon, the high and the low
 * line with their values, night icon and weather), scrolled horizontally. A column is the view
 * width divided by the column number.
 */
public class WeatherView extends HorizontalScrollView {

    /**
     * Every vertical position used in onDraw, from 18dp down to 254dp, lies within this height.
     */
    private static final int CHART_HEIGHT = 260; //dp

    /**
     * The only child of the scroller; it holds no data of its own.
     */
    private final ChartView mChart;
    /**
     * mList, mWeeks, mDates, mMaxs and mMins are index-parallel: entry i is column i, and setList
     * rebuilds them all together.
     */
    private List<WeatherDefine.Weather40DayData> mList = new ArrayList<>();
    private String[] mWeeks = new String[0];
    private String[] mDates = new String[0];
    private int[] mMaxs = new int[0];
    private int[] mMins = new int[0];
    /**
     * Taken over both highs and lows, so the two lines share one vertical scale.
     */
    private int mHighest;
    private int mLowest;

    private int mLineType = 1;
    private float mLineWidth;
    private int mColumnNumber = 6;
    /**
     * Set in onMeasure; it stays 0 until the first measure with a positive width, and onDraw skips
     * drawing until then.
     */
    private int mColumnWidth;
    private int mMaxLineColor = Color.parseColor("#E4AE47");
    private int mMinLineColor = Color.parseColor("#05D2FF");

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mLineWidth = dp(2);
        mChart = new ChartView(context);
        addView(mChart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * One column per day. Dates and temperatures are read here, so a day with an unreadable date
     * or temperature throws to the caller instead of failing while drawing.
     */
    public void setList(List<WeatherDefine.Weather40DayData> list) {
        // A null list gives an empty chart. The list itself is kept, but the arrays are only
        // rebuilt on the next setList call.
        mList = list == null ? new ArrayList<WeatherDefine.Weather40DayData>() : list;
        int size = mList.size();
        mWeeks = new String[size];
        mDates = new String[size];
        mMaxs = new int[size];
        mMins = new int[size];
        // Sentinels; with no days they are left as they are, which is harmless because onDraw
        // returns before toY runs.
        mHighest = Integer.MIN_VALUE;
        mLowest = Integer.MAX_VALUE;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String today = format.format(calendar.getTime());
        // Calendar.add rolls over month and year ends, so tomorrow's string stays correct there
        // too.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = format.format(calendar.getTime());
        for (int i = 0; i < size; i++) {
            WeatherDefine.Weather40DayData day = mList.get(i);
            if (today.equals(day.date)) {
                mWeeks[i] = "今天";
            } else if (tomorrow.equals(day.date)) {
                mWeeks[i] = "明天";
            } else {
                mWeeks[i] = "周" + day.wk;
            }
            // The date is read as yyyyMMdd, and parseInt drops leading zeros, so a month part "03"
            // with a day part "05" gives "3/5".
            mDates[i] = Integer.parseInt(day.date.substring(4, 6)) + "/" + Integer.parseInt(day.date.substring(6, 8));
            mMaxs[i] = Integer.parseInt(day.getMax());
            mMins[i] = Integer.parseInt(day.getMin());
            // E.g. highs 30 and 28 with lows 20 and 18 give a highest of 30 and a lowest of 18.
            mHighest = Math.max(mHighest, Math.max(mMaxs[i], mMins[i]));
            mLowest = Math.min(mLowest, Math.min(mMaxs[i], mMins[i]));
        }
        // Layout is needed because the chart width depends on the number of days; invalidate
        // redraws the new values.
        mChart.requestLayout();
        mChart.invalidate();
    }

    /**
     * 1 = smooth curve, anything else = straight segments.
     */
    public void setLineType(int lineType) {
        mLineType = lineType;
        // The shape of the line does not affect size, so a redraw is enough.
        mChart.invalidate();
    }

    /**
     * Line width in dp.
     */
    public void setLineWidth(float lineWidth) {
        mLineWidth = dp(lineWidth);
        mChart.invalidate();
    }

    /**
     * Number of columns visible across the view's width.
     */
    public void setColumnNumber(int columnNumber) throws Exception {
        if (columnNumber < 1) {
            throw new Exception("columnNumber must be at least 1");
        }
        mColumnNumber = columnNumber;
        // The new layout runs onMeasure, which recomputes the column width.
        requestLayout();
    }

    /**
     * Colour of the high line (day) and of the low line (night).
     */
    public void setDayAndNightLineColor(int dayColor, int nightColor) {
        mMaxLineColor = dayColor;
        mMinLineColor = nightColor;
        mChart.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder, e.g. 1080px over 6 columns gives 180px.
        // forceLayout makes the child measure again even if its own specs are unchanged.
        if (width > 0 && width / mColumnNumber != mColumnWidth) {
            mColumnWidth = width / mColumnNumber;
            mChart.forceLayout();
        }
        // The child is measured here, after mColumnWidth has been updated, so it sees the new
        // value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        // Truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * The drawn content, as wide as all columns.
     */
    private class ChartView extends View {

        private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mTextColor;
        private final int mSubTextColor;

        ChartView(Context context) {
            super(context);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeCap(Paint.Cap.ROUND);
            mPointPaint.setStyle(Paint.Style.FILL);
            mTextColor = ContextCompat.getColor(context, R.color.white);
            mSubTextColor = Color.parseColor("#B3FFFFFF");
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the given specs: 15 days at 180px give a 2700px wide child, wider than the
            // scroller.
            setMeasuredDimension(mColumnWidth * mList.size(), dp(CHART_HEIGHT));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Guards toY and drawLine, which need at least one day and a known column width.
            if (mList.isEmpty() || mColumnWidth == 0) {
                return;
            }
            float half = mColumnWidth / 2f;
            // Computed once per draw and shared by the lines, the points and the labels.
            float[] maxYs = toY(mMaxs);
            float[] minYs = toY(mMins);
            // Lines are drawn first so the points and labels end up on top of them.
            drawLine(canvas, maxYs, mMaxLineColor);
            drawLine(canvas, minYs, mMinLineColor);

            int iconSize = dp(24);
            // Leaves a 4dp gap so the texts of neighbouring columns do not touch.
            float textWidth = mColumnWidth - dp(4);
            for (int i = 0; i < mList.size(); i++) {
                WeatherDefine.Weather40DayData day = mList.get(i);
                float cx = i * mColumnWidth + half;
                mTextPaint.setTextSize(sp(13));
                mTextPaint.setColor(mTextColor);
                canvas.drawText(mWeeks[i], cx, dp(18), mTextPaint);
                mTextPaint.setTextSize(sp(11));
                mTextPaint.setColor(mSubTextColor);
                canvas.drawText(mDates[i], cx, dp(34), mTextPaint);

                mTextPaint.setTextSize(sp(12));
                mTextPaint.setColor(mTextColor);
                drawFitText(canvas, day.getDayWeather(), cx, dp(52), textWidth);
                drawIcon(canvas, day.getDayIcon(), cx, dp(60), iconSize);

                mTextPaint.setTextSize(sp(13));
                mPointPaint.setColor(mMaxLineColor);
                canvas.drawCircle(cx, maxYs[i], dp(3), mPointPaint);
                // The high's label sits 8dp above its point; the low's sits 20dp below, since text
                // is drawn upward from its baseline.
                canvas.drawText(mMaxs[i] + "°", cx, maxYs[i] - dp(8), mTextPaint);
                mPointPaint.setColor(mMinLineColor);
                canvas.drawCircle(cx, minYs[i], dp(3), mPointPaint);
                canvas.drawText(mMins[i] + "°", cx, minYs[i] + dp(20), mTextPaint);

                // Night icon and text sit below the lowest possible low label (180dp plus 20dp).
                drawIcon(canvas, day.getNightIcon(), cx, dp(212), iconSize);
                mTextPaint.setTextSize(sp(12));
                drawFitText(canvas, day.getNightWeather(), cx, dp(254), textWidth);
            }
        }

        /**
         * Maps temperatures to y between 112dp (highest of all) and 180dp (lowest of all).
         */
        private float[] toY(int[] temps) {
            float chartTop = dp(112);
            float chartBottom = dp(180);
            int range = mHighest - mLowest;
            float[] ys = new float[temps.length];
            for (int i = 0; i < temps.length; i++) {
                // With all temperatures equal, both lines sit at mid height. Otherwise, with a
                // highest of 30 and a lowest of 18 (range 12), 24 maps to 112dp plus 6 × 68 / 12 =
                // 34dp, i.e. 146dp.
                ys[i] = range == 0 ? (chartTop + chartBottom) / 2
                        : chartTop + (mHighest - temps[i]) * (chartBottom - chartTop) / range;
            }
            return ys;
        }

        private void drawLine(Canvas canvas, float[] ys, int color) {
            float half = mColumnWidth / 2f;
            mPath.reset();
            // Reads ys[0], which is safe only because onDraw returns early on an empty list.
            mPath.moveTo(half, ys[0]);
            for (int i = 1; i < ys.length; i++) {
                float x1 = (i - 1) * mColumnWidth + half;
                float x2 = x1 + mColumnWidth;
                if (mLineType == 1) {
                    float midX = (x1 + x2) / 2;
                    // Both control points lie at the same height as their end points, so each
                    // curve stays between the two day values and is flat at every point.
                    mPath.cubicTo(midX, ys[i - 1], midX, ys[i], x2, ys[i]);
                } else {
                    mPath.lineTo(x2, ys[i]);
                }
            }
            mLinePaint.setStrokeWidth(mLineWidth);
            mLinePaint.setColor(color);
            canvas.drawPath(mPath, mLinePaint);
        }

        private void drawIcon(Canvas canvas, int res, float cx, int top, int size) {
            // A resource id of 0 means this day has no icon, and nothing is drawn for it.
            if (res == 0) {
                return;
            }
            // The drawable is looked up again on every draw.
            Drawable icon = ContextCompat.getDrawable(getContext(), res);
            int left = (int) (cx - size / 2f);
            icon.setBounds(left, top, left + size, top + size);
            icon.draw(canvas);
        }

        /**
         * Draws the text centred at cx, shortened with "…" when wider than the column.
         */
        private void drawFitText(Canvas canvas, String text, float cx, float y, float width) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // ellipsize measures with the paint's current text size, so the size must be set
            // before this call.
            CharSequence fit = TextUtils.ellipsize(text, mTextPaint, width, TextUtils.TruncateAt.END);
            canvas.drawText(fit.toString(), cx, y, mTextPaint);
        }
    }
}
