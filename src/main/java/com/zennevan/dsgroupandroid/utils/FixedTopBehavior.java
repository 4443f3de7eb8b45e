/*
 * Keeps a child view directly below an AppBarLayout and moves it up as the app bar scrolls away,
 * never letting it go above a top of 0. Because layoutDependsOn accepts any AppBarLayout, the
 * coordinator calls onDependentViewChanged each time the app bar moves. The first such call caches
 * the app bar and its height. Every call then sets the child's Y from that cached height.
 * onLayoutChild uses the cached app bar to place the child at its bottom edge.
 */
package com.zennevan.dsgroupandroid.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixedTopBehavior extends CoordinatorLayout.Behavior<View> {

    private int minTop;
    private int appBarHeight;
    private AppBarLayout appBarLayout;
    public FixedTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置最小top值
        minTop = 0;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // 依托于AppbarLayout
        return  dependency instanceof AppBarLayout;
    }

    private int firstChildHeight;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof  AppBarLayout) {
            // The app bar and its height are captured only on the first change, so a later change
            // in the bar's height is not picked up.
            if (appBarLayout == null) {
                appBarLayout = (AppBarLayout) dependency;
                appBarHeight = appBarLayout.getHeight();
                if (appBarLayout.getChildCount() > 0) {
                    firstChildHeight = appBarLayout.getChildAt(0).getHeight();
                }
            }
            // The negated top is how far the bar has scrolled: with a height of 200 and a top of
            // -150 the child sits at 50, and with a top of -250 it is clamped to 0.
            child.setY(computeChildY( -appBarLayout.getTop()));
            return true;
        }

        return false;
    }

    private int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private float computeChildY(int verticalOffset) {
        float headerScrollRange = appBarLayout.getTotalScrollRange();

        float childY = appBarHeight - verticalOffset;

        if (childY <= minTop) {
            return minTop;
        }
        return childY;
    }

    // 初始化时放置View：将其布局在AppbarLayout下方
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Before the first dependency change the app bar is still null, so the default coordinator
        // layout is used.
        if (appBarLayout != null) {
            int bottomTop = appBarLayout.getBottom(); // 获取AppbarLayout底部位置
            child.layout(0, bottomTop, parent.getWidth(), bottomTop + child.getMeasuredHeight());
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

}
