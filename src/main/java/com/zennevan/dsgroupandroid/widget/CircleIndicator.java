/*
 * Draws each dot as a plain child View with an oval GradientDrawable background. setViewPager
 * creates one child per adapter page and registers a page listener. Both setViewPager and that
 * listener repaint the dots through selectDot. Only one pager is tracked at a time.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of page dots for a ViewPager: one dot per page, the current page's dot highlighted, and
 * the highlight following the pager as it changes page.
 */
public class CircleIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = Color.rgb(58, 189, 229);
    private static final int UNSELECTED_COLOR = Color.rgb(227, 227, 227);

    private final int dotSize;
    private final int dotMargin;
    private ViewPager viewPager;

    /**
     * The listener is kept in a field so the same instance can be removed when another pager is
     * attached. A new instance created each time could not be removed.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        dotSize = Math.round(6 * density);
        dotMargin = Math.round(4 * density);
    }

    /**
     * Builds the dots from the pager's current adapter, so call it after setAdapter.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaching from the old pager first stops its page changes from moving these dots after
        // the switch.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter gets zero dots. A later change to the adapter's page count is
        // not picked up until setViewPager is called again.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.leftMargin = dotMargin;
            params.rightMargin = dotMargin;
            addView(dot, params);
        }
        // Highlights the pager's current page right away, since onPageSelected reports only later
        // page changes.
        selectDot(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(pageListener);
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a fresh drawable on every change. A position outside 0 to childCount-1
            // leaves every dot in the unselected grey.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            getChildAt(i).setBackground(circle);
        }
    }
}
