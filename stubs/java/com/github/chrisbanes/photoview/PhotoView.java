// Stand-in for the library class PhotoView, written for this project from its callers.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that fits its image inside the view and zooms to 2x around the point of a double
 * tap; another double tap returns to the fitted size. A single tap is a normal click.
 */
public class PhotoView extends ImageView {

    /**
     * Fixed at one 2x step, unlike the library's PhotoView, whose double tap by default steps
     * through 1.75x and 3x.
     */
    private static final float ZOOM = 2f;

    private final Matrix imageMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private boolean zoomed;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                toggleZoom(e.getX(), e.getY());
                return true;
            }
        });
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps and double taps act here; the library's PhotoView also zooms by pinch and pans
        // by drag.
        return gestureDetector.onTouchEvent(event);
    }

    /** Scales the image to fit the view, centred, and leaves zoom. */
    private void fitImage() {
        // Called from ImageView's constructor (android:src) before this class's fields exist.
        if (imageMatrix == null) {
            return;
        }
        zoomed = false;
        imageMatrix.reset();
        Drawable d = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewW > 0 && viewH > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewW, viewH);
            imageMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(imageMatrix);
    }

    /** Zooms to 2x around (x, y), keeping the image over the view where it is large enough, or fits again. */
    private void toggleZoom(float x, float y) {
        if (zoomed) {
            fitImage();
            return;
        }
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float px = x - getPaddingLeft();
        float py = y - getPaddingTop();
        imageMatrix.postScale(ZOOM, ZOOM, px, py);
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        imageMatrix.postTranslate(shift(bounds.left, bounds.right, viewW), shift(bounds.top, bounds.bottom, viewH));
        zoomed = true;
        setImageMatrix(imageMatrix);
    }

    /** Offset along one axis that centres a smaller image or removes a gap at an edge of a larger one. */
    private static float shift(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
