// Stand-in for the library class com.scwang.smartrefresh.header.MaterialHeader,
// written for this project from its callers.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A round progress indicator: a partial ring while pulled, a turning ring while refreshing. */
public class MaterialHeader extends View implements RefreshHeader {

    /**
     * The ring colour is fixed in this stub, while the library's MaterialHeader lets callers set a
     * scheme of colours for it.
     */
    private static final int RING_COLOR = 0xFF2196F3;

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private final float density;
    private int state = STATE_PULL;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        discPaint.setColor(Color.WHITE);
        ringPaint.setColor(RING_COLOR);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    @Override
    public void onFinish(boolean success) {
        onStateChanged(STATE_PULL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = 10 * density;
        canvas.drawCircle(cx, cy, 20 * density, discPaint);
        ringBounds.set(cx - r, cy - r, cx + r, cy + r);
        if (state == STATE_REFRESHING) {
            float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
            canvas.drawArc(ringBounds, start, 270, false, ringPaint);
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(ringBounds, -90, state == STATE_RELEASE ? 300 : 120, false, ringPaint);
        }
    }
}
