/*
 * Lays out a list of pictures as a vertical stack of rows. A single picture fills the width;
 * otherwise up to MAX_SIZE square cells are placed three per row, or two per row when exactly four
 * are shown. All sizes come from MAX_WIDTH, which is static and so shared by every instance. Until
 * it is known, setList only stores the list, and onMeasure calls setList again once a width
 * arrives. Each cell loads its picture through ImageLoader2 and reports a click, with its list
 * position, to OnItemClickListener.
 */
package com.zennevan.emtandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import com.zennevan.emtandroid.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：动态添加图片，一行3张
 */
public class MultiImageView extends LinearLayout {
    /** ImageView最大宽度 */
    public static int MAX_WIDTH = 0;

    /** 照片列表 */
    private List<ImageInfo> imageList;

    /** 最多显示的张数 */
    private int MAX_SIZE = 9;

    /** The image views of the last build, one per shown picture, in list order. */
    public List<ImageView> imageViews = new ArrayList<>();

    /** 长度 单位像素 */
    private int singleImageMaxHeight;
    /** 宽度 单位像素 */
    private int itemSize = 0;
    /** 每个item的间距 */
    private int itemGap = DensityUtils.dp2px(3.0F);
    /** 每行显示个数 */
    private int MAX_PER_ROW_COUNT = 3;

    /**
     * Null until initLayoutParams runs, and onMeasure uses it as the sign that sizes have not been
     * computed yet.
     */
    private LayoutParams singleImageParams;
    /**
     * imageParams is used for the first cell of each row. gapImageParams is the same size plus a
     * left margin of itemGap.
     */
    private LayoutParams imageParams;
    private LayoutParams gapImageParams;
    private LayoutParams rowParams;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list throws IllegalArgumentException. Sizes are recomputed whenever the width is
     * known, then the children are rebuilt.
     */
    public void setList(List<ImageInfo> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        this.imageList = lists;
        if (MAX_WIDTH > 0) {
            // Three cells plus two gaps fill the width. For example, MAX_WIDTH 900 and itemGap 9
            // give itemSize (900-18)/3 = 294 and a single-picture height cap of 600. The division
            // by 3 holds even when there are two per row.
            itemSize = (MultiImageView.MAX_WIDTH - itemGap * 2) / 3;
            singleImageMaxHeight = (MultiImageView.MAX_WIDTH * 2) / 3;
            initLayoutParams();
        }
        rebuildViews();
    }

    /**
     * Caps how many pictures are shown; later ones are left out. Takes effect on the next setList.
     */
    public void setMAX_SIZE(int maxSize) {
        this.MAX_SIZE = maxSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first non-zero width is stored, and because the field is static, later
        // instances reuse it even if their own width differs.
        if (MAX_WIDTH == 0) {
            int width = resolveWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
            }
        }
        // Reruns setList once when the width arrived after the list was set. An empty list is
        // skipped.
        if ((MAX_WIDTH > 0) && (singleImageParams == null)
                && (imageList != null) && (imageList.size() > 0)) {
            setList(imageList);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * UNSPECIFIED falls through and returns 0, so the width stays unknown.
     */
    private int resolveWidth(int widthMeasureSpec) {
        int result = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                result = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                result = widthSize;
                break;
        }
        return result;
    }

    private void initLayoutParams() {
        singleImageParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams = new LayoutParams(itemSize, itemSize);
        gapImageParams = new LayoutParams(itemSize, itemSize);
        gapImageParams.setMargins(itemGap, 0, 0, 0);
        rowParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void rebuildViews() {
        setOrientation(VERTICAL);
        // Old rows and their views are dropped on every rebuild, which keeps imageViews in step
        // with what is shown.
        removeAllViews();
        imageViews.clear();
        // Without a width there are no sizes yet, so a blank child stands in and the real build
        // waits for onMeasure.
        if (MAX_WIDTH == 0) {
            addView(new View(getContext()));
            return;
        }
        if ((imageList == null) || (imageList.size() == 0)) {
            return;
        }

        // A lone picture gets the full-width layout, and MAX_SIZE is not consulted.
        if (imageList.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int allCount = Math.min(imageList.size(), MAX_SIZE);
            // MAX_PER_ROW_COUNT must be set here, before any cell is created, because
            // createImageView reads it to choose the margin.
            if (allCount == 4) {
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // Ceiling division. For example, 7 pictures give 7/3 = 2, plus 1 for the remainder, so
            // 3 rows.
            int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                // Every row but the first gets itemGap of top padding as the vertical gap.
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, itemGap, 0, 0);
                }

                // Only the last row can be short. For 7 pictures it has 7 % 3 = 1 cell, and for 6
                // it has a full 3.
                int columnCount = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT : allCount % MAX_PER_ROW_COUNT;
                if (rowCursor != rowCount - 1) {
                    columnCount = MAX_PER_ROW_COUNT;
                }
                addView(rowLayout);

                // Rows start at multiples of the row length, so in a 2×2 grid row 1 begins at
                // position 2.
                int rowOffset = rowCursor * MAX_PER_ROW_COUNT;

                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }

    private ImageView createImageView(int position, boolean isMultiImage) {
        ImageInfo info = imageList.get(position);
        // The thumbnail when there is one, otherwise the original.
        String url = info.thumbnailUrl != null && info.thumbnailUrl.length() > 0 ? info.thumbnailUrl : info.bigImageUrl;
        // An empty string replaces null so the hashCode call below cannot throw.
        if (url == null) {
            url = "";
        }
        ImageView imageView = new ColorFilterImageView(getContext());
        imageViews.add(imageView);
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Positions at the start of a row, such as 0, 3 and 6, or 0 and 2 in a 2×2 grid, take
            // no left margin.
            if (position % MAX_PER_ROW_COUNT == 0) {
                imageView.setLayoutParams(imageParams);
            } else {
                imageView.setLayoutParams(gapImageParams);
            }
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setMaxHeight(singleImageMaxHeight);
            imageView.setLayoutParams(singleImageParams);
        }
        // The position stored here is read back by clickListener.
        imageView.setTag(R.string.zone_img_position, position);
        // The id is derived from the url, so two cells with the same url share an id.
        imageView.setId(url.hashCode());
        imageView.setOnClickListener(clickListener);
        ImageLoader2.loadUrl(getContext(), imageView, ImageUrls.toFullUrl(url));
        return imageView;
    }

    /**
     * A single listener serves every cell and tells them apart by their position tag.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, (Integer) v.getTag(R.string.zone_img_position));
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
