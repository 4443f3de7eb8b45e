package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A FlowTagLayout with a fixed line width and a cap on the number of checked tags. A tap that
 * would check one tag too many checks nothing and is reported with isMore true.
 */
public class FlowTagLayoutx extends FlowTagLayout {
    private int flowWidth;
    private int maxSelectCount = Integer.MAX_VALUE;
    private OnTagSelectListener onTagSelectListener;

    public FlowTagLayoutx(Context context) {
        super(context);
    }

    public FlowTagLayoutx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param width width in pixels that each line of tags may fill, instead of the view's own
     */
    public void setFlowWidths(int width) {
        flowWidth = width;
        requestLayout();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    @Override
    protected int getLineWidthLimit(int widthMeasureSpec) {
        return flowWidth > 0 ? flowWidth : super.getLineWidthLimit(widthMeasureSpec);
    }

    @Override
    protected boolean canCheckMore() {
        return getCheckedPositions().size() < maxSelectCount;
    }

    @Override
    protected void onSelectionChanged(View view, int position, boolean refused) {
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, getCheckedPositions(), view, position, refused);
        }
    }

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayoutx parent, List<Integer> selectedList, View view, int position, boolean isMore);
    }

    /**
     * Implemented by an adapter whose tags start out checked.
     */
    public interface OnInitSelectedPosition extends FlowTagLayout.OnInitSelectedPosition {
    }
}
