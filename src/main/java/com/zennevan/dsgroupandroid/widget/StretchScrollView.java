/*
 * A NestedScrollView that, once scrolled to the bottom, lets a continued upward drag shift its
 * single child by half the finger distance through direct layout() calls. On release or cancel,
 * the child is put back at its saved rest bounds, a 200 ms translate animation slides it visually
 * back, and a listener is notified. The child is captured once at inflate time. The normal rect
 * holds the rest bounds only while a stretch is in progress, and mLastY holds the previous finger
 * y. Every touch event is still passed on to NestedScrollView, so ordinary scrolling keeps
 * working.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class StretchScrollView extends NestedScrollView {

    private View innerView;
    private float mLastY;
    /**
     * An empty rect means no stretch is active; onTouchEvent checks this on release to decide
     * whether to bounce back.
     */
    private Rect normal = new Rect();// 矩形(这里只是个保存四个点空间数据大小的东西)

    private OnViewDownListener onViewDownListener;

    /**
     * Only the XML-inflation constructor exists, so the view is built from a layout.
     */
    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    // 获取当前的滚动值
    public static int getCurrentScrollY(NestedScrollView scrollView) {
        return scrollView.getScrollY();
    }

    // 获得相关视图   去除OverScrollMode效果
    private void initView() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        // When the view is inflated without a child, innerView stays null and isScrolledToBottom
        // returns false, so the stretch branch in onTouchEvent never runs.
        if (getChildAt(0) != null) {
            innerView = getChildAt(0);
        }
    }

    /**
     * 是否需要动画效果
     */
    public boolean isNeedTranslate() {
        //计算出来的高度想对于父布局来说他应该有的高度，大于0就是说需要整体移动
        int bottomDifference = innerView.getMeasuredHeight()
                - getHeight();
        // Example: child height 1200 and view height 800 give a difference of 400, so a scrollY of
        // 400 or more returns true.
        int currentScrollY = getCurrentScrollY(this);
        //再判定当前滑动位置是否大于等于需要滑动的位置，意思就滑动到了底部
        if (currentScrollY >= bottomDifference) {
            return true;
        }
        return false;
    }

    // 是否滑动到底部了
    public boolean isScrolledToBottom() {
        // Bottom padding is subtracted, so the check passes when the padded viewport reaches the
        // child's end: 400 + 800 - 0 >= 1200.
        return innerView != null && getScrollY() + getHeight() - getPaddingBottom() >= innerView.getMeasuredHeight();
    }

    //这个方法只会在页面初始化后调用一次
    @Override
    public void onFinishInflate() {
        //获取子布局view
        initView();
        // initView runs before the superclass call, so the child is captured as soon as inflation
        // finishes.
        super.onFinishInflate();
    }

    /********************************主要思想**********************************************/

    /*
     * 获取touch并且赋值，重写公有touch方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!normal.isEmpty()) {
                    // 开启动画
                    planAnimation();
                    normal.setEmpty();
                    // Zero doubles as the "no previous point" marker read in the move branch, so
                    // the next drag begins without an immediate jump.
                    mLastY = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //判断是否滑动到了底部
                boolean scrolledToBottom = isScrolledToBottom();
                if (scrolledToBottom) {
                    //获取当前手指的y坐标
                    float y = ev.getY();
                    //计算两个的差值，如果差值是负数则说明是向上划，如果是正数则是向下滑
                    int dy = (int) (mLastY - y);
                    //判断整个scrollView是否应该整体移动
                    boolean produceTranslate = isNeedTranslate();
                    if (produceTranslate) {
                        // The first move after reaching the bottom only records y and shifts
                        // nothing, because mLastY is still 0; a genuine previous y of 0 is treated
                        // the same way.
                        if (mLastY != 0) {
                            // dy is the previous y minus the current y, halved when applied: a
                            // finger moving up 20 px gives dy = 20, and the child moves up 10 px.
                            int left = innerView.getLeft();
                            int top = innerView.getTop();
                            int right = innerView.getRight();
                            int bottom = innerView.getBottom();

                            // The rest bounds are saved only before the first shift, so later
                            // moves cannot overwrite them with already displaced positions.
                            if (normal.isEmpty()) {
                                //矩形确定四个点
                                normal.set(left, top, right, bottom);
                            }

                            //然后让view跟着手指滑动位置移动
                            innerView.layout(left, top - dy / 2, right,
                                    bottom - dy / 2);
                        }
                    }
                    // mLastY is updated only while at the bottom, so movement above the bottom
                    // never feeds into a stretch.
                    mLastY = y;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    // 开启动画
    public void planAnimation() {
        // The animation starts at the current offset from rest and ends at 0, while the layout
        // call below snaps the child back at once: a top of -30 against normal.top 0 animates from
        // -30 to 0.
        int y = innerView.getTop();
        //这里是由回弹时候的动画
        TranslateAnimation tran = new TranslateAnimation(0, 0, y - normal.top,
                0);
        tran.setDuration(200);
        innerView.startAnimation(tran);
        //恢复到原来的位置
        innerView.layout(normal.left, normal.top, normal.right,
                normal.bottom);
        // 回调
        if (onViewDownListener != null) {
            // The callback fires as soon as the bounce starts, not when the 200 ms animation ends.
            onViewDownListener.onViewDown();
        }
    }

    //接口回调结束移动事件
    public interface OnViewDownListener {
        void onViewDown();
    }

    // SetInterface 设置接口
    public void setOnViewDownListener(OnViewDownListener listener) {
        this.onViewDownListener = listener;
    }

}
