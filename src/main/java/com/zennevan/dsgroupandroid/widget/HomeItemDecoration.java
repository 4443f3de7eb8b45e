package com.zennevan.dsgroupandroid.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half of the given space on every side of each item, so neighbouring items end up the full
 * space apart in any direction (horizontal lists and grids alike).
 */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    /**
     * @param space gap between two items, in pixels
     */
    public HomeItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, space - half, space - half);
    }
}
