/*
 * Clips a LinearLayout, its background and its children, to a rounded rectangle. Both constructors
 * end in the attribute constructor, which installs an outline provider and turns on outline
 * clipping.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose background and children are clipped to rounded corners.
 */
public class CornerLinearLayout extends LinearLayout {
    private static final float CORNER_RADIUS_DP = 4f;

    public CornerLinearLayout(Context context) {
        this(context, null);
    }

    public CornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted from dp once; at density 2.0 this gives 8 px.
        final float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads the view's size each time it is asked for, so it follows later
                // resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
