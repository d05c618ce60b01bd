/*
 * Animates a sun path: a dashed arc of a circle whose centre lies below the view is drawn from its
 * left end with a sweep proportional to mProgress, a fill covers the part of the view that lies
 * inside that circle, and an icon sits at the arc's current end. onMeasure fixes the height to a
 * third of the width, and onSizeChanged derives the radius, angles and rectangles from that size.
 * onDraw must run drawLine before drawProgressLogo, because drawLine computes mProgressPoint.
 * startAnimator moves mProgress over time and requests a redraw on each frame.
 */
package com.selrelin.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.selrelin.weather.R;

public class SunAnimationView extends View {

    private static final int LINE_STROKE_WIDTH = 2; //默认线条宽度为2dp
    private static final int BITMAP_RAUDIS = 14; //默认图片半径为14dp

    private Paint mFilterPaint;
    private Paint mLinePaint;
    private Bitmap mProgressBitmap;
    private RectF mRectF;
    private RectF mFilterRectF;
    private RectF mLineRectF;
    private RectF mBitmapRectF;
    private Point mCenterPoint;
    private Point mProgressPoint;
    private int mDefaultSize;
    public static final int DEFAULT_SIZE = 180;
    /**
     * Fraction of the sweep that is drawn. It starts at 0, so before any animation the arc is
     * empty and the icon sits at the start angle.
     */
    private float mProgress;
    private float mTotleAngle, mStartAngle;
    private int mRadius;
    /**
     * bitmapPadding is the icon's half-size and also the inset of the dashed circle from the outer
     * radius; filterPadding adds the stroke width on top and only insets mRectF.
     */
    private int bitmapPadding, strokePadding, filterPadding;
    /**
     * Starts as an empty animator so the first startAnimator call can cancel it without a null
     * check.
     */
    private ValueAnimator mAnimator;


    public SunAnimationView(Context context) {
        super(context);
        init(context);
    }

    public SunAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mDefaultSize = dip2px(context, DEFAULT_SIZE);
        mRectF = new RectF();
        mFilterRectF = new RectF();
        mLineRectF = new RectF();
        mBitmapRectF = new RectF();
        mCenterPoint = new Point();
        mProgressPoint = new Point();
        mAnimator = new ValueAnimator();
        mProgressBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qing);
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dip2px(getContext(), LINE_STROKE_WIDTH));
        // Dashes of 5 px on and 5 px off, starting 2 px into the pattern.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 2);
        mLinePaint.setPathEffect(effects);
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.gary));
        mFilterPaint = new Paint();
        mFilterPaint.setAntiAlias(true);
        mFilterPaint.setStyle(Paint.Style.FILL);
        mFilterPaint.setStrokeWidth(dip2px(getContext(), LINE_STROKE_WIDTH));
        mFilterPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFAE6));
        //计算边距
        bitmapPadding = dip2px(getContext(), BITMAP_RAUDIS);
        strokePadding = dip2px(getContext(), LINE_STROKE_WIDTH);
        // At density 3, for example, 14dp gives 42 px and 2dp gives 6 px, so filterPadding is 48
        // px.
        filterPadding = bitmapPadding + strokePadding;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The call order sets the layering: dashes at the bottom, then the fill over them, then
        // the icon on top.
        super.onDraw(canvas);
        //画表盘虚线
        drawLine(canvas);
        //画阴影区域
        drawFilter(canvas);
        //画进度图片
        drawProgressLogo(canvas);
    }

    //画遮罩层
    private void drawFilter(Canvas canvas) {
        int width = getMeasuredWidth();
        int mViewWidth = width - getPaddingLeft() - getPaddingRight();
        // The fill's right edge is reset from the current measured width before each draw.
        mFilterRectF.right = mViewWidth;
        Path circleFilterPath = new Path(); //底部圆路径
        // The circle has the dashed circle's radius (outer radius less bitmapPadding), so the
        // fill's curved top edge follows the dashed line.
        circleFilterPath.addCircle(mCenterPoint.x, mCenterPoint.y, mRadius - bitmapPadding, Path.Direction.CW);
        Path rectFilterPath = new Path(); //上方矩形路径
        rectFilterPath.addRect(mFilterRectF, Path.Direction.CW);
        // Intersecting with the view-sized rectangle keeps only the cap of the circle that falls
        // inside the view, the region under the arc; this does not depend on mProgress.
        rectFilterPath.op(circleFilterPath, Path.Op.INTERSECT);//求两个path的交集
        canvas.drawPath(rectFilterPath, mFilterPaint);
    }

    //画虚线
    private void drawLine(Canvas canvas) {
        // The sweep is mTotleAngle * mProgress degrees clockwise from mStartAngle, so a progress
        // of 0.5 draws half the arc.
        canvas.drawArc(mLineRectF, mStartAngle, mTotleAngle * mProgress, false, mLinePaint);
        // Since sin(a+90°) = cos a and cos(a+90°) = -sin a, these lines give x = cx + r·cos a and
        // y = cy + r·sin a, the screen-space end of the arc just drawn, where r is the dashed
        // circle's radius.
        mProgressPoint.x = (int) (mCenterPoint.x + (mRadius - bitmapPadding) * Math.sin((mStartAngle + 90 + mTotleAngle * mProgress) * Math.PI / 180));
        mProgressPoint.y = (int) (mCenterPoint.y - (mRadius - bitmapPadding) * Math.cos((mStartAngle + 90 + mTotleAngle * mProgress) * Math.PI / 180));
    }

    //画经过的图标
    private void drawProgressLogo(Canvas canvas) {
        // Once the icon's bottom edge reaches the view's bottom on the right half, its rectangle
        // is left as last set, so the icon stops there; if this case comes before any other, the
        // rectangle is still empty.
        if (mProgressPoint.y + bitmapPadding >= mFilterRectF.bottom && mProgressPoint.x >= mRectF.right / 2) {
        } else {
            // Otherwise a square with side 2·bitmapPadding is centred on the progress point.
            mBitmapRectF.left = mProgressPoint.x - bitmapPadding;
            mBitmapRectF.top = mProgressPoint.y - bitmapPadding;
            mBitmapRectF.right = mProgressPoint.x + bitmapPadding;
            mBitmapRectF.bottom = mProgressPoint.y + bitmapPadding;
        }
        // A null source rectangle scales the whole bitmap into mBitmapRectF.
        canvas.drawBitmap(mProgressBitmap, null, mBitmapRectF, new Paint());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getMeasuredWidth();
        // The inner width over 3 matches the height set in onMeasure and serves as the arc's rise
        // above its chord. It must be at least 1, meaning an inner width of 3 px or more, or the
        // radius formula divides by zero.
        int mViewHeight = (width - getPaddingLeft() - getPaddingRight()) / 3;
        int mViewWidth = width - getPaddingLeft() - getPaddingRight();
        mRectF.left = filterPadding;
        mRectF.top = filterPadding;
        mRectF.right = mViewWidth - filterPadding;
        mRectF.bottom = mViewHeight - filterPadding;
        mCenterPoint.x = w / 2;
        // mViewHeight指弧形的高，mViewWidth/2指弦长一半，由此求出圆弧所在圆的半径
        mCenterPoint.y = mRadius = (mViewHeight * mViewHeight + mViewWidth / 2 * mViewWidth / 2) / (2 * mViewHeight);  //mRadius是底部圆的半径
        // asin(300/325) is about 67.4°, so the arc starts near 202.6°, left of straight up (270°
        // in canvas angles, which run clockwise from 3 o'clock). The next line then sweeps about
        // 134.8° to the mirror point on the right.
        mStartAngle = (float) (270 - Math.toDegrees(Math.asin(mViewWidth / 2.0f / mRadius))); //开始角度,
        mTotleAngle = 2 * (float) Math.toDegrees(Math.asin(mViewWidth / 2.0f / mRadius)); //经过角度
        mFilterRectF.left = 0;
        mFilterRectF.right = mViewWidth;
        mFilterRectF.top = 0;
        mFilterRectF.bottom = mViewHeight;
        // A new rectangle is made on each size change; it bounds the dashed circle, which is the
        // outer circle shrunk by bitmapPadding.
        mLineRectF = new RectF();
        mLineRectF.left = mCenterPoint.x - mRadius + bitmapPadding;
        mLineRectF.right = mCenterPoint.x + mRadius - bitmapPadding;
        mLineRectF.top = mCenterPoint.y - mRadius + bitmapPadding;
        mLineRectF.bottom = mCenterPoint.y + mRadius - bitmapPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measures(widthMeasureSpec, mDefaultSize);
        // The height ignores the height spec and is always a third of the width.
        int height = width / 3;
        setMeasuredDimension(width, height);
    }


    /**
     * start and end are progress fractions, normally within 0..1. Each call cancels the previous
     * animation and replaces mAnimator.
     */
    public void startAnimator(float start, float end, long duration) {
        mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(animation -> {
            // Each frame stores the animated fraction and invalidates, so onDraw recomputes the
            // sweep and the icon position from it.
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 14dp at density 2.75 is 38.5,
        // which gives 39.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * UNSPECIFIED uses the default, AT_MOST caps the default at the offered size, and EXACTLY
     * takes the offered size; the final return 0 is reached only for any other mode.
     */
    public static int measures(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                return defaultSize;
            case MeasureSpec.AT_MOST:
                return Math.min(defaultSize, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
        }
        return 0;
    }
}
