// Stand-in for AndroidSwipeLayout 1.2 (com.daimajia.swipe.SwipeLayout): a row whose top view (the
// last child, "surface") can be dragged to the left to uncover the view under it (the first child,
// "bottom", e.g. a delete button) at the right edge. Released past half way it opens, else it closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the drag itself in onInterceptTouchEvent and onTouchEvent rather than through the
 * library's ViewDragHelper, supports only a bottom view at the right edge where the library allows
 * four drag edges, and moves views by translationX, so every move, open and close lands at once,
 * without the library's sliding animation.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    /** PullOut: the bottom view slides in with the surface. */
    public enum ShowMode {
        PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean clickToClose;
    private float offset;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The bottom view always slides in with the surface here. */
    public void setShowMode(ShowMode mode) {
    }

    /** Whether a tap on the open surface closes it. */
    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public Status getOpenStatus() {
        float width = bottomWidth();
        if (offset == 0 || width == 0) {
            return Status.Close;
        }
        return offset <= -width ? Status.Open : Status.Middle;
    }

    /**
     * Snaps shut at once, whereas the library's close() slides the surface back.
     */
    public void close() {
        moveTo(0);
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private float bottomWidth() {
        View bottom = bottom();
        return bottom == null ? 0 : bottom.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View under = bottom();
        if (under != null) {
            // the bottom view sits at the right edge
            int width = under.getMeasuredWidth();
            under.layout(getWidth() - width, 0, getWidth(), getHeight());
        }
        applyOffset();
    }

    private void applyOffset() {
        View surface = surface();
        View under = bottom();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        if (under != null) {
            under.setTranslationX(bottomWidth() + offset);
        }
    }

    /** Moves the surface, telling the listeners what starts, changes and ends. */
    private void moveTo(float target) {
        target = Math.max(-bottomWidth(), Math.min(0, target));
        if (target == offset) {
            return;
        }
        Status before = getOpenStatus();
        if (before == Status.Close) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onStartOpen(this);
            }
        } else if (before == Status.Open) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onStartClose(this);
            }
        }
        offset = target;
        applyOffset();
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(this, (int) offset, 0);
        }
        Status after = getOpenStatus();
        if (after != before) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                if (after == Status.Open) {
                    listener.onOpen(this);
                } else if (after == Status.Close) {
                    listener.onClose(this);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = offset;
                dragging = false;
                trackVelocity(event);
                if (clickToClose && getOpenStatus() == Status.Open && surface() != null
                        && event.getX() < getWidth() + offset) {
                    // a tap on the open surface closes it (and goes no further)
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(startOffset + dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float xvel = 0;
                    float yvel = 0;
                    if (velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000);
                        xvel = velocityTracker.getXVelocity();
                        yvel = velocityTracker.getYVelocity();
                    }
                    for (SwipeListener listener : new ArrayList<>(listeners)) {
                        listener.onHandRelease(this, xvel, yvel);
                    }
                    // Settles by position alone, at half the bottom width. The library lets a
                    // fling faster than its minimum velocity decide first and otherwise applies
                    // its own open thresholds; here the velocity only reaches onHandRelease.
                    moveTo(offset < -bottomWidth() / 2 ? -bottomWidth() : 0);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && clickToClose
                        && getOpenStatus() == Status.Open) {
                    close();
                }
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
}
