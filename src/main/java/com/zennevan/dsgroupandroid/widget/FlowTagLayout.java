package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the views of a ListAdapter as tags, left to right, wrapping to a new line when a tag no
 * longer fits. Tags can be checkable: with setTagCheckedMode(1) one tag at a time, with 2 any
 * number; a checked tag's view is selected (setSelected), so selector backgrounds show it. The
 * adapter may implement OnInitSelectedPosition to check tags when the data is (re)loaded.
 * A tap toggles the tag in the checkable modes, reports the checked positions to the
 * OnTagSelectListener, and always reports the tap to the OnTagClickListener.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private final SparseBooleanArray checkedTags = new SparseBooleanArray();
    private ListAdapter adapter;
    private DataSetObserver dataSetObserver;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    /** Width available to a line of tags, as found by the last measure. */
    private int lineWidthLimit;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param mode 0 = not checkable, 1 = single choice, 2 = multiple choice
     */
    public void setTagCheckedMode(int mode) {
        tagCheckMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    /**
     * Shows the adapter's views and follows its notifyDataSetChanged calls.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            dataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(dataSetObserver);
        }
        reloadData();
    }

    /**
     * Rebuilds every tag view; the checked state is taken again from the adapter.
     */
    private void reloadData() {
        removeAllViews();
        checkedTags.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, this);
            boolean checked = tagCheckMode != FLOW_TAG_CHECKED_NONE
                    && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i);
            if (checked && tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                // Only the first pre-selected tag counts in single mode.
                checked = getCheckedPositions().isEmpty();
            }
            checkedTags.put(i, checked);
            child.setSelected(checked);
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(child, position);
                }
            });
        }
    }

    private void onTagClicked(View child, int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean wasChecked = checkedTags.get(position);
            for (int i = 0; i < getChildCount(); i++) {
                checkedTags.put(i, false);
                getChildAt(i).setSelected(false);
            }
            if (!wasChecked) {
                checkedTags.put(position, true);
                child.setSelected(true);
            }
            onSelectionChanged(child, position, false);
        } else if (tagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            if (checkedTags.get(position)) {
                checkedTags.put(position, false);
                child.setSelected(false);
                onSelectionChanged(child, position, false);
            } else if (canCheckMore()) {
                checkedTags.put(position, true);
                child.setSelected(true);
                onSelectionChanged(child, position, false);
            } else {
                onSelectionChanged(child, position, true);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onItemClick(this, child, position);
        }
    }

    /**
     * Whether one more tag may be checked in multiple-choice mode.
     */
    protected boolean canCheckMore() {
        return true;
    }

    /**
     * Called after a tap changed the checked tags, or with refused true when a tag could not be
     * checked because no more may be.
     */
    protected void onSelectionChanged(View view, int position, boolean refused) {
        if (!refused && onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, getCheckedPositions(), view, position);
        }
    }

    /**
     * Positions of the checked tags, in ascending order.
     */
    protected List<Integer> getCheckedPositions() {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < checkedTags.size(); i++) {
            if (checkedTags.valueAt(i)) {
                positions.add(checkedTags.keyAt(i));
            }
        }
        return positions;
    }

    /**
     * Width a line of tags may take, given the width spec from the parent.
     */
    protected int getLineWidthLimit(int widthMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return Integer.MAX_VALUE;
        }
        return MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lineWidthLimit = getLineWidthLimit(widthMeasureSpec);
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > lineWidthLimit) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;
        int width = resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > lineWidthLimit) {
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            int childLeft = left + lineWidth + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, View view, int position);
    }

    /**
     * Implemented by an adapter whose tags start out checked.
     */
    public interface OnInitSelectedPosition {
        boolean isSelectedPosition(int position);
    }
}
