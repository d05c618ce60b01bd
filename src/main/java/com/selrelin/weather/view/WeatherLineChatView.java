/*
 * Draws one column of a temperature chart: a low dot and a high dot centered horizontally, each
 * labelled with its value in degrees Celsius, and line segments that run out to the left and right
 * edges toward the neighbouring values. Callers pass three-element low and high arrays (previous,
 * current, next) through setLowHighData and the overall bounds through setLowHighestData.
 * cacHeight maps a temperature linearly onto pixel height between those bounds. init resolves the
 * XML attributes into pixels and colours before initPaint builds the paints from them. onMeasure
 * falls back to dp defaults plus room for text when the size is not exact.
 */
package com.selrelin.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.selrelin.weather.R;

public class WeatherLineChatView extends View {


    /**
     * 默认最小宽度
     */
    private static final int defaultMinWidth = 50;//dp

    /**
     * 默认最小高度
     */
    private int mDefaultMinHeight = 80;//dp

    /**
     * 画笔工具
     */
    private Paint mLinePaint;
    private TextPaint mTextPaint;
    private Paint mDotPaint;
    /**
     * 字体尺寸
     */
    private int mWeaTextSize = 5;//dp

    /**
     * 字体颜色
     */
    private int mWeaTextColor = Color.BLACK;

    /**
     * 温度文字FontMetrics
     */
    private Paint.FontMetrics mTextFontMetrics;

    /**
     * 连接线的画笔的宽度
     */
    private int mWeaLineWidth = 1;//dp

    /**
     * 点的半径
     */
    private int mWeaDotRadius = 5;


    /**
     * 点的画笔的宽度
     */
    private static final int DOT_STROKE_WIDTH = 10;


    /**
     * 温度文字与点的距离
     */
    private int mTextDotDistance = 5;


    /**
     * Read at indices 0, 1 and 2 in onDraw, so the array needs at least three elements; index 1 is
     * the column's own value.
     */
    private float[] mHighTemperData;//3天的高温
    private float[] mLowTemperData; //3天的低温

    /**
     * onDraw draws nothing while these two are equal, which keeps cacHeight from dividing by a
     * zero range.
     */
    private int mLowestTemperData, mHighestTemperData;//最高温与最低温

    public WeatherLineChatView(Context context) {
        this(context, null);
    }

    public WeatherLineChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取布局中设置的值
        init(context, attrs, defStyleAttr);
        // Must run after init so the paints pick up the resolved size and colour instead of the
        // raw dp defaults.
        initPaint();

    }

    /**
     * The value is in dp and only matters when the height spec is not EXACTLY, so requestLayout is
     * needed to measure again.
     */
    public void setViewHeight(int value) {
        mDefaultMinHeight = value;
        requestLayout();
        invalidate();
    }

    public void setLowHighData(float[] lowData, float[] highData) {
        mLowTemperData = lowData;
        mHighTemperData = highData;
        invalidate();
    }

    public void setLowHighestData(int lowData, int highData) {
        mLowestTemperData = lowData;
        mHighestTemperData = highData;
        invalidate();
    }


    private void initPaint() {
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mWeaTextSize);
        mTextPaint.setColor(mWeaTextColor);
        mTextFontMetrics = mTextPaint.getFontMetrics();

        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setStrokeWidth(DOT_STROKE_WIDTH);
        mDotPaint.setColor(mWeaTextColor);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mWeaLineWidth);
        mLinePaint.setColor(mWeaTextColor);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WeatherLineView, defStyleAttr, 0);

        // getDimension returns pixels; the fallback converts the dp default, e.g. 5dp at density 2
        // gives 10px.
        mWeaTextSize = (int) ta.getDimension(R.styleable.WeatherLineView_weaTextSize, dp2px(context, mWeaTextSize));
        mWeaTextColor = ta.getColor(R.styleable.WeatherLineView_weaTextColor, Color.parseColor("#b07b5c"));
        mWeaLineWidth = (int) ta.getDimension(R.styleable.WeatherLineView_weaLineWidth, dp2px(context, mWeaLineWidth));
        mWeaDotRadius = (int) ta.getDimension(R.styleable.WeatherLineView_weaDotRadius, dp2px(context, mWeaDotRadius));
        mTextDotDistance = (int) ta.getDimension(R.styleable.WeatherLineView_textDotDistance, dp2px(context, mTextDotDistance));
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(getSize(widthMode, widthSize, 0),
                getSize(heightMode, heightSize, 1));
    }

    /**
     * @param off 水平:0,竖直:1
     */
    private int getSize(int mode, int size, int off) {
        // An EXACTLY spec is returned unchanged; otherwise a content size is computed.
        if (mode != MeasureSpec.EXACTLY) {
            int result;

            if (off == 0) {
                result = dp2px(getContext(), defaultMinWidth) + getPaddingLeft() + getPaddingRight();
            } else {
                int textHeight = (int) (mTextFontMetrics.bottom - mTextFontMetrics.top);
                // Height fits the dot area plus one text line above and one below, e.g. 80dp at
                // density 2 is 160, text height 12 adds 24, and the 10px gaps add 20, giving 204
                // with no padding.
                result = dp2px(getContext(), mDefaultMinHeight) + textHeight * 2 + getPaddingTop() + getPaddingBottom();
                result += mTextDotDistance * 2;
            }

            // AT_MOST caps the result at the offered size; UNSPECIFIED takes the result as is.
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(result, size);
            } else {
                size = result;
            }
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        float textHeight = mTextFontMetrics.bottom - mTextFontMetrics.top;
        // The baseline for dot positions leaves one text line and one gap under the lowest dot for
        // its label.
        float drawHeight = this.getHeight() - textHeight - mTextDotDistance;

        //气温
        if (mLowTemperData != null && mHighestTemperData != mLowestTemperData) {
            //点最低温圆点
            float mDrawLowestHeight = cacHeight(mLowTemperData[1]);
            mDotPaint.setColor(Color.parseColor("#1BCEF7"));
            canvas.drawCircle(this.getWidth() / 2, drawHeight - mDrawLowestHeight, this.mWeaDotRadius, mDotPaint);

            //最低温文字
            String str = String.valueOf(mLowTemperData[1]) + "℃";
            float y = drawHeight - mDrawLowestHeight;
            // top is negative, so subtracting it moves the baseline down by the ascent, which puts
            // the low label just under its dot.
            y = y - mTextFontMetrics.top + mTextDotDistance;
            // Centers the label by shifting left by half its measured width.
            float x = canvas.getWidth() / 2 - mTextPaint.measureText(str) / 2;
            mTextPaint.setColor(mWeaTextColor);
            canvas.drawText(str, x, y, mTextPaint);

            mLinePaint.setColor(Color.parseColor("#1BCEF7"));
            //连接前一个点（不等于0 时）
            if (mLowTemperData[0] != 0) {
                // A zero value is treated as no data and gets no segment; the segment stops half a
                // radius plus 5px short of the dot so it doesn't overlap the ring.
                canvas.drawLine(0, drawHeight - cacHeight(mLowTemperData[0]), this.getWidth() / 2 - mWeaDotRadius / 2 - 5,
                        drawHeight - mDrawLowestHeight, mLinePaint);
            }
            //连接下一个点（不等于0时）
            if (mLowTemperData[2] != 0) {
                canvas.drawLine(this.getWidth() / 2 + mWeaDotRadius / 2 + 5, drawHeight - mDrawLowestHeight,
                        this.getWidth(), drawHeight - cacHeight(mLowTemperData[2]), mLinePaint);
            }


        }
        if (mHighTemperData != null && mHighestTemperData != mLowestTemperData) {

            float mDrawHighestHeight = cacHeight(mHighTemperData[1]);
            mDotPaint.setColor(Color.parseColor("#EB4B6F"));
            canvas.drawCircle(this.getWidth() / 2, drawHeight - mDrawHighestHeight, this.mWeaDotRadius, mDotPaint);


            //最高温文字
            String str = String.valueOf(mHighTemperData[1]) + "℃";
            float y = drawHeight - mDrawHighestHeight;
            // Subtracting bottom and the gap puts the high label just above its dot.
            y = y - mTextFontMetrics.bottom - mTextDotDistance;
            float x = canvas.getWidth() / 2 - mTextPaint.measureText(str) / 2;
            mTextPaint.setColor(mWeaTextColor);
            canvas.drawText(str, x, y, mTextPaint);

            mLinePaint.setColor(Color.parseColor("#EB4B6F"));
            //连接前一个点（不等于0 时）
            if (mHighTemperData[0] != 0) {
                canvas.drawLine(0, drawHeight - cacHeight(mHighTemperData[0]), this.getWidth() / 2 - mWeaDotRadius / 2 - 5,
                        drawHeight - mDrawHighestHeight, mLinePaint);
            }
            //连接下一个点（不等于0时）
            if (mHighTemperData[2] != 0) {
                canvas.drawLine(this.getWidth() / 2 + mWeaDotRadius / 2 + 5, drawHeight - mDrawHighestHeight,
                        this.getWidth(), drawHeight - cacHeight(mHighTemperData[2]), mLinePaint);
            }

        }

    }

    /**
     * 计算高度,y轴依旧向下增长。
     */
    private float cacHeight(float number) {
        // With bounds 10 and 30 and a usable height of 200, the value 20 maps to (20 - 10) * 200 /
        // 20 = 100px above the baseline.
        float range = mHighestTemperData - mLowestTemperData;
        float textHeight = mTextFontMetrics.bottom - mTextFontMetrics.top;
        // Two text heights and two gaps are reserved so the labels above the highest dot and below
        // the lowest dot both stay inside the view.
        float drawHeight = this.getHeight() - textHeight * 2 - mTextDotDistance * 2;
        return ((number - mLowestTemperData) * drawHeight) / range;
    }

    /**
     * 将dp转为px
     */
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates the fraction, e.g. 1.5dp at density 1.5 gives 2.25 and becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 将px转为dp
     */
    public static float px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts back using density alone, so dp2px followed by this function can lose the
        // fraction that dp2px truncated.
        return pxValue / scale;
    }

}
