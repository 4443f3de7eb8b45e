/*
 * NestedScrollView whose first child can be dragged past the bottom and springs back when
 * released. Touch moves at the bottom shift the child by half the finger travel. The child's
 * original bounds are kept in mRect until release, when translateDown animates it back. A scroll
 * that ends at the bottom also lifts the child by twice the scroll delta and immediately restores
 * it. Each restore notifies the optional OnViewDownListener. The child is found in
 * onFinishInflate, and onMeasure needs it to exist.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

import io.reactivex.annotations.NonNull;

import javax.annotation.Nullable;

public class BounceNestedScrollView extends NestedScrollView {
    /**
     * Holds the child's bounds before a drag displaced it; empty means the child is in place.
     */
    private Rect mRect = new Rect();
    private Rect scrollRect = new Rect();
    /**
     * Y of the previous move event, used to get the distance moved since then.
     */
    private float mDownY;
    private View mInnerView;
    private int mHeight;
    /**
     * Scroll position at which the content is fully scrolled: a 2000px child with no margins in an
     * 800px view gives 1200.
     */
    private int offset;
    /**
     * Makes the first move after reaching the bottom use dy 0, so a stale mDownY cannot cause a
     * jump.
     */
    private boolean isFirst = true;
    private OnViewDownListener onViewDownListener;

    public BounceNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public BounceNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void commOnTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isNeedAnimation()) {
                    translateDown(mRect);
                }
                // Reset so the next gesture starts again with a zero first delta.
                isFirst = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScrolledToBottom()) {
                    int dy = 0;
                    if (isFirst) {
                        dy = 0;
                    } else {
                        // Positive when the finger moves up; the child then moves up by half, so
                        // 40px of finger travel shifts it 20px.
                        dy = (int) (mDownY - ev.getY());
                    }
                    mDownY = ev.getY();
                    if (isNeedMove()) {
                        // Bounds are recorded only once per drag, so the release returns the child
                        // to its real position and not to a shifted one.
                        if (mRect.isEmpty()) {
                            mRect.set(
                                    mInnerView.getLeft(),
                                    mInnerView.getTop(),
                                    mInnerView.getRight(),
                                    mInnerView.getBottom()
                            );
                        }
                        mInnerView.layout(
                                mInnerView.getLeft(),
                                mInnerView.getTop() - dy / 2,
                                mInnerView.getRight(),
                                mInnerView.getBottom() - dy / 2
                        );
                    }
                    isFirst = false;
                }
                break;
        }
    }

    public boolean isNeedAnimation() {
        return !mRect.isEmpty();
    }

    public boolean isNeedMove() {
        int scrollY = getScrollY();

        return scrollY >= offset;
    }

    public boolean isScrolledToBottom() {
        if (mInnerView != null) {
            // At the bottom when the visible bottom, less padding, reaches the child's measured
            // height.
            return getScrollY() + getHeight() - getPaddingBottom() >= mInnerView.getMeasuredHeight();
        }
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mInnerView = getChildAt(0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The cast needs the child to carry margin layout params, and it fails if there is no
        // child.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mInnerView.getLayoutParams();
        int innerViewHeight = mInnerView.getMeasuredHeight();
        offset = innerViewHeight - lp.topMargin - lp.bottomMargin - mHeight;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isScrolledToBottom()) {
            scrollRect.set(
                    mInnerView.getLeft(),
                    mInnerView.getTop(),
                    mInnerView.getRight(),
                    mInnerView.getBottom()
            );
            // Doubles the scroll delta, so a 15px scroll step lifts the child 30px.
            int ty = (t - oldt) * 2;
            if (!scrollRect.isEmpty()) {
                translateUp(ty);
                // scrollRect holds the bounds from just before the lift, so translateDown puts the
                // child straight back there.
                translateDown(scrollRect);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Super is always called, so ordinary scrolling goes on alongside the bounce handling.
        if (mInnerView != null) {
            commOnTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void setOnViewDownListener(OnViewDownListener listener) {
        this.onViewDownListener = listener;
    }

    /**
     * The animation runs from the current offset back to 0, while the layout jumps at once to
     * rect, so the view is drawn sliding into its restored place.
     */
    public void translateDown(Rect rect) {
        // 开启移动动画
        TranslateAnimation ta = new TranslateAnimation(
                0,
                0,
                mInnerView.getTop() - rect.top,
                0
        );
        ta.setDuration(300);
        ta.setFillAfter(true);
        mInnerView.startAnimation(ta);
        mInnerView.layout(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
        );
        // Clearing the rect marks the child as back in place, so isNeedAnimation turns false until
        // the next drag.
        rect.setEmpty();
        if (onViewDownListener != null) {
            onViewDownListener.onViewDown();
        }
    }

    public void translateUp(int ty) {
        // The child is laid out ty pixels higher at once, and the animation is started just before
        // that move.
        TranslateAnimation ta = new TranslateAnimation(
                0,
                0,
                mInnerView.getTop(),
                mInnerView.getTop() - ty
        );
        ta.setDuration(300);
        ta.setFillAfter(true);
        mInnerView.startAnimation(ta);
        mInnerView.layout(
                mInnerView.getLeft(),
                mInnerView.getTop() - ty,
                mInnerView.getRight(),
                mInnerView.getBottom() - ty
        );
    }

    public interface OnViewDownListener {
        void onViewDown();
    }

}
