/*
 * Paints an hourly weather chart inside a horizontal scroller, one column per entry. setList
 * records a day or night flag for each entry and the overall temperature bounds. The outer
 * onMeasure splits the available width into mColumnNumber columns, and the inner ChartView sizes
 * itself to that column width times the entry count, then paints from the shared fields. The
 * setters only store a value and request a redraw or relayout, so a change shows on the next pass.
 * The column width is shared by both classes and is also written to SpUtils whenever it changes.
 */
package com.selrelin.weather.view.chat.hour;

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

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.bean.HourInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 24小时天气折线图: one column per hour (hour, icon, temperature point with its value, wind,
 * wind level), scrolled horizontally. A column is the view width divided by the column number;
 * that width in px is stored in SpUtils under "width" for the fragment's scroll listener.
 */
public class HourWeatherView extends HorizontalScrollView {

    /**
     * Every fixed y offset in onDraw, from the hour text at 18 dp to the wind level at 160 dp,
     * lies inside this height.
     */
    private static final int CHART_HEIGHT = 170; //dp

    /**
     * This is the scroller's only child, and every setter repaints it.
     */
    private final ChartView mChart;
    private List<HourInfoBean> mList = new ArrayList<>();
    /**
     * This array parallels mList index for index, and setList rebuilds both together.
     */
    private boolean[] mIsDay = new boolean[0];
    /**
     * With an empty list both bounds keep their start values, which is harmless because onDraw
     * returns when there are no entries.
     */
    private int mMaxTemp;
    private int mMinTemp;

    private int mLineType = 1;
    /**
     * This is in px, converted from dp, starting at 2 dp.
     */
    private float mLineWidth;
    private int mColumnNumber = 6;
    /**
     * This is 0 until the first measure with a positive width, and onDraw draws nothing while it
     * is 0.
     */
    private int mColumnWidth;
    private int mDayLineColor = Color.parseColor("#8FC1FE");
    private int mNightLineColor = Color.parseColor("#8FC1FE");
    /**
     * Values outside 0..size-1, including negative ones, draw no highlight.
     */
    private int mShowBgIndex = 0;

    public HourWeatherView(Context context) {
        this(context, null);
    }

    public HourWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mLineWidth = dp(2);
        mChart = new ChartView(context);
        // ChartView ignores these specs and always reports the list size times the column width.
        addView(mChart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * One column per entry; hours 06-17 count as day for the line colour.
     */
    public void setList(List<HourInfoBean> list) {
        // A null list is treated as an empty one.
        mList = list == null ? new ArrayList<HourInfoBean>() : list;
        mIsDay = new boolean[mList.size()];
        // The bounds start from the extremes so the first entry sets both; temperatures 18, 25, 21
        // give max 25 and min 18.
        mMaxTemp = Integer.MIN_VALUE;
        mMinTemp = Integer.MAX_VALUE;
        for (int i = 0; i < mList.size(); i++) {
            HourInfoBean bean = mList.get(i);
            // The first two characters are read as the hour, so a value starting "07" is day and
            // one starting "18" is night.
            int hour = Integer.parseInt(bean.hour.substring(0, 2));
            mIsDay[i] = hour >= 6 && hour < 18;
            mMaxTemp = Math.max(mMaxTemp, bean.temp);
            mMinTemp = Math.min(mMinTemp, bean.temp);
        }
        mShowBgIndex = 0;
        // A relayout is needed because the chart's width depends on the number of entries.
        mChart.requestLayout();
        mChart.invalidate();
    }

    /**
     * 1 = smooth curve, anything else = straight segments.
     */
    public void setLineType(int lineType) {
        mLineType = lineType;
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
        // A zero or negative count would break the width / mColumnNumber division in onMeasure.
        if (columnNumber < 1) {
            throw new Exception("columnNumber must be at least 1");
        }
        mColumnNumber = columnNumber;
        // This lays out the scroller itself, because the column width is computed in its
        // onMeasure, not in the chart's.
        requestLayout();
    }

    /**
     * Line colour of the day hours and of the night hours.
     */
    public void setDayAndNightLineColor(int dayColor, int nightColor) {
        mDayLineColor = dayColor;
        mNightLineColor = nightColor;
        mChart.invalidate();
    }

    /**
     * Highlights the column at index with a translucent background.
     */
    public void setShowBg(int index) {
        // No range check happens here, and onDraw skips indices outside the list.
        mShowBgIndex = index;
        mChart.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A zero width, such as from an unspecified spec, keeps the previous column width. A width
        // of 1080 px with 6 columns gives 180 px columns.
        if (width > 0) {
            int columnWidth = width / mColumnNumber;
            if (columnWidth != mColumnWidth) {
                mColumnWidth = columnWidth;
                SpUtils.getInstance().putInt("width", columnWidth);
                // The chart is marked for remeasure so that the super.onMeasure call below
                // measures it again with the new width.
                mChart.forceLayout();
            }
        }
        // This must come after the update so the child measured in this pass sees the current
        // mColumnWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        // The result is truncated to whole px: 2 dp at density 2.75 is 5.5 and becomes 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        // This stays a float for text sizes and follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * The drawn content, as wide as all columns.
     */
    private class ChartView extends View {

        private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mTextColor;
        private final int mSubTextColor;

        ChartView(Context context) {
            super(context);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeCap(Paint.Cap.ROUND);
            mPointPaint.setStyle(Paint.Style.FILL);
            mBgPaint.setColor(Color.parseColor("#33FFFFFF"));
            mTextColor = ContextCompat.getColor(context, R.color.white);
            mSubTextColor = Color.parseColor("#B3FFFFFF");
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With 180 px columns and 24 entries this is 4320 px, wider than the scroller, which
            // lets it scroll.
            setMeasuredDimension(mColumnWidth * mList.size(), dp(CHART_HEIGHT));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int size = mList.size();
            if (size == 0 || mColumnWidth == 0) {
                return;
            }
            float half = mColumnWidth / 2f;
            float chartTop = dp(84);
            float chartBottom = dp(116);
            // The highest temperature maps to chartTop and the lowest to chartBottom. With max 25
            // and min 18 the range is 7, so 21 lands 4/7 of the 32 dp band below the top. When all
            // values are equal, the range-0 branch puts every point at the band's middle and
            // avoids dividing by zero.
            int range = mMaxTemp - mMinTemp;
            float[] ys = new float[size];
            for (int i = 0; i < size; i++) {
                ys[i] = range == 0 ? (chartTop + chartBottom) / 2
                        : chartTop + (mMaxTemp - mList.get(i).temp) * (chartBottom - chartTop) / range;
            }
            if (mShowBgIndex >= 0 && mShowBgIndex < size) {
                canvas.drawRect(mShowBgIndex * mColumnWidth, 0, (mShowBgIndex + 1) * mColumnWidth, getHeight(), mBgPaint);
            }

            // 折线：每段用起点所在时段（白天/夜间）的颜色
            mLinePaint.setStrokeWidth(mLineWidth);
            // There are size - 1 segments, each running from the centre of column i to the centre
            // of column i + 1.
            for (int i = 0; i < size - 1; i++) {
                float x1 = i * mColumnWidth + half;
                float x2 = x1 + mColumnWidth;
                // Each segment gets its own path and paint colour, so the path is reset every
                // time.
                mPath.reset();
                mPath.moveTo(x1, ys[i]);
                if (mLineType == 1) {
                    // Both control points sit at the horizontal midpoint at their end's height, so
                    // the curve leaves and enters each point flat and never overshoots a peak.
                    float midX = (x1 + x2) / 2;
                    mPath.cubicTo(midX, ys[i], midX, ys[i + 1], x2, ys[i + 1]);
                } else {
                    mPath.lineTo(x2, ys[i + 1]);
                }
                mLinePaint.setColor(mIsDay[i] ? mDayLineColor : mNightLineColor);
                canvas.drawPath(mPath, mLinePaint);
            }

            int iconSize = dp(24);
            // This leaves 2 dp of margin on each side for the wind texts.
            float textWidth = mColumnWidth - dp(4);
            for (int i = 0; i < size; i++) {
                HourInfoBean bean = mList.get(i);
                float cx = i * mColumnWidth + half;

                mTextPaint.setTextSize(sp(12));
                mTextPaint.setColor(mSubTextColor);
                canvas.drawText(bean.hour, cx, dp(18), mTextPaint);

                // An icon id of 0 means no icon is drawn.
                if (bean.weatherIcon != 0) {
                    Drawable icon = ContextCompat.getDrawable(getContext(), bean.weatherIcon);
                    int left = (int) (cx - iconSize / 2f);
                    icon.setBounds(left, dp(26), left + iconSize, dp(26) + iconSize);
                    icon.draw(canvas);
                }

                mPointPaint.setColor(mIsDay[i] ? mDayLineColor : mNightLineColor);
                canvas.drawCircle(cx, ys[i], dp(3), mPointPaint);
                mTextPaint.setTextSize(sp(13));
                mTextPaint.setColor(mTextColor);
                // The temperature label sits 8 dp above its point.
                canvas.drawText(bean.temp + "°", cx, ys[i] - dp(8), mTextPaint);

                mTextPaint.setTextSize(sp(12));
                mTextPaint.setColor(mSubTextColor);
                drawFitText(canvas, bean.wind, cx, dp(142), textWidth);
                drawFitText(canvas, bean.wind_level, cx, dp(160), textWidth);
            }
        }

        /**
         * Draws the text centred at cx, shortened with "…" when wider than the column.
         */
        private void drawFitText(Canvas canvas, String text, float cx, float y, float width) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // When the text fits, ellipsize returns it unchanged.
            CharSequence fit = TextUtils.ellipsize(text, mTextPaint, width, TextUtils.TruncateAt.END);
            canvas.drawText(fit.toString(), cx, y, mTextPaint);
        }
    }
}
