package com.zennevan.dsgroupandroid.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for RecyclerViews placed inside a ScrollView or NestedScrollView. The
 * parent measures them with an unspecified height, and auto-measure then lays out every child,
 * so the list takes its full height (or width, when horizontal) instead of scrolling by itself.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Kept on even if the RecyclerView is wrap_content, so all children are measured.
        return true;
    }
}
