package com.zennevan.dsgroupandroid.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager for RecyclerViews placed inside a ScrollView or NestedScrollView. With an
 * unspecified height from the parent, auto-measure lays out every row, so the grid takes its full
 * height instead of scrolling by itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Kept on even if the RecyclerView is wrap_content, so all rows are measured.
        return true;
    }
}
