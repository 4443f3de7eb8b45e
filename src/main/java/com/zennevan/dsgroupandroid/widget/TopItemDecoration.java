package com.zennevan.dsgroupandroid.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space above every item of a vertical list.
 */
public class TopItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    /**
     * @param space gap above each item, in pixels
     */
    public TopItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, space, 0, 0);
    }
}
