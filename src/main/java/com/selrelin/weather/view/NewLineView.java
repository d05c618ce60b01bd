/*
 * Draws one column of a temperature line chart: a dot at the horizontal centre, placed by the
 * current value between the maximum and minimum, and two half-lines that head toward the
 * neighbouring values. onMeasure computes the centre, the text-height margin and the vertical
 * scale from the measured size, so the maximum and minimum must be set before measuring. Only
 * setCurrentValue requests a redraw. draw places the dot, draws the lines, then the dot over them,
 * all with one shared Paint.
 */
package com.selrelin.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画折线图
 */
public class NewLineView extends View {

    //颜色设置
    private int lineclolor;
    private int textcolor;

    private Paint mPaint;

    //窗口的长宽
    private int viewWidth;
    private int viewHeight;

    //最大温度和最小温度，当前温度
    private int maxValue;
    private int minValue;
    private int currentValue;

    //上一次的温度和下一次的温度
    private int lastValue;
    private int nextValue;


    //X
    private int pointX;
    //Y
    private int pointY;
    //Y轴比例
    private float scale;
    //text距离line的距离
    private int distance;

    public NewLineView(Context context) {
        super(context);
        init();
    }

    public NewLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //设置当前温度
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    //设置最大温度
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    //设置最小温度
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    //设置字体颜色
    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    //设置直线颜色
    public void setLineclolor(int lineclolor) {
        this.lineclolor = lineclolor;
    }

    //设置上一次温度
    public void setlastValue(int lastValue) {
        this.lastValue = lastValue;
    }

    //设置下一次温度
    public void setNextValue(int nextValue) {
        this.nextValue = nextValue;
    }


    //画笔
    private void init() {
        //设置画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //设置内部填充
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on each measure pass because it depends on the measured size.
        initValues();
    }

    private void initValues() {
        //设置文字的大小
        mPaint.setTextSize(40);
        //返回字体的尺寸
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        /**
         * fontMetrics参数简述：top:bottom:ascent:scent
         * baseline:0:18.0  centerline:-9.0:5.0:12.0
         * baseline:-20.0:10.0:9.0
         * ascent：baseline之上至字符最高处的距离
         * descent:baseline之下至字符最低处的距离
         * topDistance:centerline之上距离
         * bottomDistance:centerline之下距离
         * leading:上一行字符的descent到下一行的ascent之间的距离,也就是相邻行间的空白距离
         * 高度，也就是最小矩形的高度:descent - ascent
         * 最小矩形的起点纵坐标：baseline + ascenr
         * 最小矩形的终点纵坐标：baseline + descent
         */
        //返回 字体的上测量距离 和下测量距离
        distance = (int) (fontMetrics.descent + Math.abs(fontMetrics.ascent));
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        pointX = viewWidth / 2;
        //每一值所占的比例 = 总长度-两头
        int range = maxValue - minValue;
        // Pixels per degree: the height minus one text-height margin at top and bottom, divided by
        // the value range. With height 200, distance 40, max 30 and min 20, scale is 120 / 10 =
        // 12. Equal max and min give 0, which puts every point on the top margin.
        scale = range == 0 ? 0 : (viewHeight - distance * 2) / (float) range;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The maximum maps to y = distance and the minimum to viewHeight - distance. In the
        // example above, a current value of 25 gives 40 + 5 * 12 = 100.
        pointY = (int)(distance+(maxValue - currentValue)*scale);
        drawGraph(canvas);
        drawPoint(canvas);
        drawValue(canvas);
    }

    private void drawValue(Canvas canvas) {
    }

    /**
     * Both half-lines are drawn by default; setDrawLeftLine and setDrawRightLine turn either off.
     */
    private boolean drawLeftLine = true;
    private boolean drawRightLine = true;
    private static final int EXTEND = 10; /*直线延长*/

    //画珠珠线(中间)
    private void drawGraph(Canvas canvas) {
        mPaint.setColor(lineclolor);
        mPaint.setStrokeWidth(3);
        if (drawLeftLine) {
            float temp = (currentValue + lastValue) / 2.0f;
            float tempY = distance+(maxValue - temp)*scale;/*pointY的平均值*/
            float startX = -EXTEND;
            // Line through (0, tempY) and the centre point, evaluated at x = -EXTEND. The
            // intercept term reduces to tempY, so at the left edge the line sits at the height of
            // the average of this and the previous value.
            float startY = (tempY - pointY) * 1.0f / (0 - pointX) * startX + (pointY * 0 - pointX * tempY) * 1.0f / (0 - pointX);
            canvas.drawLine(startX, startY, pointX, pointY, mPaint);
        }
        if (drawRightLine) {
            float temp = (currentValue + nextValue) / 2.0f;
            float tempY = distance+(maxValue - temp)*scale;/*pointY的平均值*/
            float startX = pointX;
            float startY = pointY;
            float endX = viewWidth + EXTEND;
            // Mirror of the left case: the line passes through the centre point and (viewWidth,
            // tempY), the average with the next value, and continues EXTEND pixels past the right
            // edge.
            float endY = (tempY - pointY) * 1.0f / (viewWidth - pointX) * endX + (pointX * tempY - viewWidth * pointY) * 1.0f / (pointX - viewWidth);
            canvas.drawLine(startX, startY, endX, endY, mPaint);
        }
    }

    //画点(圆)
    private void drawPoint(Canvas canvas) {
        mPaint.setColor(lineclolor);
        mPaint.setPathEffect(null);
        // The Paint is shared with drawGraph, so colour, width and style are set again here
        // instead of relying on its earlier state.
        mPaint.setStrokeWidth(10);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pointX, pointY, 10, mPaint);
    }

    public void setDrawLeftLine(boolean drawLeftLine) {
        this.drawLeftLine = drawLeftLine;
    }

    public void setDrawRightLine(boolean drawRightLine) {
        this.drawRightLine = drawRightLine;
    }
}
