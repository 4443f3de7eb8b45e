/*
 * Snaps a RecyclerView so the chosen item comes to rest with its start edge 10dp past the list's
 * padded start, instead of being centred. findSnapView chooses the target through findStartView,
 * and calculateDistanceToFinalSnap converts that target into a scroll offset for each axis. Both
 * use one OrientationHelper per axis, created lazily and cached in the fields. For layout managers
 * other than LinearLayoutManager, only the choice of snap view falls back to the superclass.
 */
package com.zennevan.dsgroupandroid.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.image.DensityUtils;

public class TwoSnapHelper extends LinearSnapHelper {
    /**
     * Created on first request from the layout manager passed at that time, then reused for every
     * later call.
     */
    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    private int distanceToStart(View targetView, OrientationHelper orientationHelper) {
        // A positive result scrolls forward. Example: decorated start 50, start padding 0, and
        // dp2px(10) returning 30 give 20, which leaves the item starting 30 px in.
        return orientationHelper.getDecoratedStart(targetView) - orientationHelper.getStartAfterPadding()
                - DensityUtils.dp2px(10.0f);
    }

    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;
            // Returns null when nothing is visible or the last item is already fully shown, so no
            // snap happens at the end of the list.
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }
            View firstChild = layoutManager.findViewByPosition(firstVisibleItemPosition);
            // The first item is kept while at least half of it remains visible: width 200 with its
            // end at 120 (at least 100) keeps it, while an end at 80 moves on to the next item.
            if (orientationHelper.getDecoratedEnd(firstChild) >= orientationHelper.getDecoratedMeasurement(firstChild) / 2
                    && orientationHelper.getDecoratedEnd(firstChild) > 0) {
                return firstChild;
            } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1) {
                return null;
            } else {
                // When the first item is mostly scrolled off, the snap targets the following item.
                return layoutManager.findViewByPosition(firstVisibleItemPosition + 1);  //find next for scrolling in not enough
            }
        } else {
            // Uses the superclass's centre-based choice for non-linear layout managers.
            return super.findSnapView(layoutManager);
        }
    }

    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        // Each axis is computed on its own, and an axis that cannot scroll gets 0, so snapping
        // moves along the scrolling axis only.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                // The vertical helper is used whenever horizontal scrolling is not possible.
                return findStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }
}
