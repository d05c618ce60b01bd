// Stand-in for the library class com.jwenfeng.library.pulltorefresh.PullToRefreshLayout,
// written for this project from its callers.
package com.jwenfeng.library.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one content child. Pulling down at the top shows a header and calls refresh();
 * pulling up at the bottom shows a footer and calls loadMore().
 */
public class PullToRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int barHeight;
    private final int touchSlop;

    private BaseRefreshListener listener;
    private int state = IDLE;
    private float offset;
    private float downY;
    private float dragStartY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 not dragging
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The bars are plain TextViews with fixed texts; the library's header and footer are its
        // own views, which a caller can replace with custom ones, and this stub offers no way to
        // do that.
        header = makeBar(context, Gravity.TOP);
        footer = makeBar(context, Gravity.BOTTOM);
        applyOffset(0);
    }

    private TextView makeBar(Context context, int gravity) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.GRAY);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    /** May be called from any thread: the bar goes back on this view's thread. */
    public void finishRefresh() {
        finish(REFRESHING);
    }

    /** May be called from any thread: the bar goes back on this view's thread. */
    public void finishLoadMore() {
        finish(LOADING);
    }

    private void finish(final int from) {
        post(new Runnable() {
            @Override
            public void run() {
                if (state == from) {
                    state = IDLE;
                    animateTo(0);
                }
            }
        });
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean tryStartDrag(float y) {
        if (state != IDLE || listener == null) {
            return false;
        }
        View content = content();
        float dy = y - downY;
        if (dy > touchSlop && (content == null || !ViewCompat.canScrollVertically(content, -1))) {
            dragDirection = 1;
        } else if (dy < -touchSlop && (content == null || !ViewCompat.canScrollVertically(content, 1))) {
            dragDirection = -1;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        dragStartY = y - offset * 2;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || tryStartDrag(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                return false;
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !tryStartDrag(ev.getY())) {
                    return true;
                }
                float pulled = (ev.getY() - dragStartY) / 2;
                if (dragDirection > 0) {
                    pulled = Math.max(0, Math.min(pulled, barHeight * 3));
                } else {
                    pulled = Math.min(0, Math.max(pulled, -barHeight * 3));
                }
                applyOffset(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (offset >= barHeight) {
            state = REFRESHING;
            animateTo(barHeight);
            listener.refresh();
        } else if (offset <= -barHeight) {
            state = LOADING;
            animateTo(-barHeight);
            listener.loadMore();
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        header.setTranslationY(value - barHeight);
        footer.setTranslationY(barHeight + value);
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (state == REFRESHING) {
            showText(header, "正在刷新");
        } else {
            showText(header, value >= barHeight ? "释放刷新" : "下拉刷新");
        }
        if (state == LOADING) {
            showText(footer, "正在加载");
        } else {
            showText(footer, value <= -barHeight ? "释放加载" : "上拉加载");
        }
    }

    private static void showText(TextView view, String text) {
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }
}
