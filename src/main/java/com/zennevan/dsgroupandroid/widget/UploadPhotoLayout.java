/*
 * Arranges one upload item per picked media in a grid of square cells and starts each item's
 * upload as the item is built. createViews stores the data, clears old children, inflates an item
 * per position through getView, and records each child in viewList. onMeasure then computes every
 * cell's left and top into its ViewInfo, and onLayout places the children at those stored points.
 * viewList and the real children are kept in step by the overridden removeAllViews and by
 * removeView(int). Margins and the per-row count must be set before measuring, because onMeasure
 * reads them each pass.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.image.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 上传照片layout
 */

public class UploadPhotoLayout extends ViewGroup {
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_CAMERA = 1;
    /**
     * 每行的最大条目数
     */
    private int mMaxItemPerRow = 1;

    /**
     * 条目之间的水平间距
     */
    private float mItemMarginHor;
    /**
     * 条目之间的垂直间距
     */
    private float mItemMarginVer;

    /**
     * 承载所有的View的的容器
     */
    private List<ViewInfo> viewList;

    /**
     * 数据源(所有条目的图片路径)
     */
    private List<LocalMedia> mDatas;
    /**
     * getView offers the add-photo tile only while fewer than 9 media are held.
     */
    private int selectMax = 9;

    private LayoutInflater layoutInflater;

    /**
     * Gets each finished upload's ImageInfo in completion order, not item order. Nothing shown
     * here ever clears it.
     */
    private List<ImageInfo> uploadPath;

    public UploadPhotoLayout(Context context) {
        this(context, null);
    }

    public UploadPhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadPhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        viewList = new ArrayList<>();
        uploadPath = new ArrayList<>();
    }

    private int MAX_PER_ROW_COUNT = 4;

    /**
     * Inflates one item and decides between the add tile and a media item. A media item loads its
     * thumbnail with Glide and uploads the chosen file path, except for audio, which gets a
     * placeholder and no upload.
     */
    private View getView(final int position) {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(getContext());
        View           itemView     = layoutInflater.inflate(R.layout.repair_image, null, false);
        UploadImage    uploadImage  = itemView.findViewById(R.id.upload);
        LocalMedia     localMedia;
        ImageView      iv_img;
        RequestOptions myOptions;
        int            mimeType;
        String         url;
        // The add tile hides the delete button and forwards image taps to the add-picture
        // listener.
        if (position == mDatas.size() && mDatas.size() < selectMax) {
            iv_img = uploadImage.getImg();
            iv_img.setImageResource(R.mipmap.add_photo);
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            uploadImage.getDelete().setVisibility(INVISIBLE);
        } else {
            uploadImage.getDelete().setVisibility(VISIBLE);

            localMedia = mDatas.get(position);
            // 图片
            mimeType = PictureMimeType.getMimeType(localMedia.getMimeType());
            // Picks the file the picker produced last: a cut-only image uses the cut path, any
            // compressed image uses the compress path, and otherwise the original path is used.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                url = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                url = localMedia.getCompressPath();
            } else {
                // 原图地址
                url = localMedia.getPath();
            }
            if (localMedia.isCompressed()) {
                Log.i("compress image result:", new File(localMedia.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", localMedia.getCompressPath());
            }

            Log.i("原图地址::", localMedia.getPath());
            if (localMedia.isCut()) {
                Log.i("裁剪地址::", localMedia.getCutPath());
            }

            // Only successes are collected here. delete is a no-op, so removing the item is left
            // to other callers.
            uploadImage.setOnClickListener(new UploadImage.OnClickListener() {
                @Override
                public void delete(boolean uploadSuccess) {

                }

                @Override
                public void onSuccess(ImageInfo imageInfo) {
                    uploadPath.add(imageInfo);
                }
            });

            long duration = localMedia.getDuration();
            if (mimeType == PictureMimeType.ofAudio()) {
                uploadImage.getImg().setImageResource(R.drawable.audio_placeholder);
            } else {
                myOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.line_recent_contact)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this.getContext())
                        .load(url)
                        .apply(myOptions)
                        .into(uploadImage.getImg());
                // A freshly inflated UploadImage is not yet done, so every rebuild starts a new
                // upload. Media is passed as null, so the upload's cancellation signal never
                // fires.
                if (!uploadImage.isDone()) {
                    uploadImage.setUploadPath(url, null);
                }
            }
        }
        // The position is captured when the item is built, so clicks report the index the item had
        // at createViews time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


        return itemView;
    }


    private boolean isShowAddItem(int position) {
        int itemCount = mDatas.size() == 0 ? 0 : mDatas.size();
        return position == itemCount;
    }

    /**
     * 包含view和该view的上，左坐标
     */
    public class ViewInfo {
        public View v;
        public int  left, top;

        private ViewInfo() {
        }
    }

    /**
     * removeAllViews runs first and also empties viewList, so calling this again does not
     * duplicate cells.
     */
    public void createViews(List<LocalMedia> datas) {
        this.mDatas = datas;
        removeAllViews();
        View v;
        ViewInfo viewInfo;
        for (int i = 0; i < datas.size(); i++) {
            v = getView(i);
            if (v != null) {
                viewInfo = new ViewInfo();
                viewInfo.v = v;
                viewList.add(viewInfo);
                addView(v);

            }
        }
    }

    public List<LocalMedia> getDatas() {
        return mDatas;
    }

    /**
     * 设置数据源
     */
    public void setDatas(List<LocalMedia> datas) {
        // A null list becomes empty. This only drops the existing children, and createViews is
        // what builds new ones.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void notifyDataSetChanged() {
        removeAllViews();
    }

    /**
     * 设置每行的条目数
     */
    public void setMaxItemPerRow(int count) {
        // Values below 1 are rejected because onMeasure divides by this count.
        if (count < 1) {
            throw new IllegalStateException("FUCK!");
        }
        this.mMaxItemPerRow = count;
    }

    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = 1;
        Context context = getContext();
        width = MeasureSpec.getSize(widthMeasureSpec);

        // With no items, the height is just the vertical padding.
        if (viewList.isEmpty()) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }

        int itemViewWidth = 0;

        int usefulWidth = width - getPaddingLeft() - getPaddingRight();

        // 每个条目的水平间距
        int itemMarginHor = DensityUtils.dp2px(mItemMarginHor);
        int itemMarginVer = DensityUtils.dp2px(mItemMarginVer);


        // 计算itemViewWidth
        itemViewWidth = (usefulWidth - 2
                * mMaxItemPerRow * itemMarginHor)
                / mMaxItemPerRow;
        // For example, with a width of 1080, no padding, 10px horizontal margins and 4 per row,
        // the width is (1080 - 80) / 4 = 250. A negative result is clamped to 0.
        itemViewWidth = itemViewWidth < 0 ? 0 : itemViewWidth;

        // Centres the row by splitting the integer-division leftover between both sides. For a
        // width of 1083 the cells use 1080, so the rows start at 1 + 10 = 11 instead of 10.
        int paddingLeft = getPaddingLeft() + (usefulWidth - (itemViewWidth + 2 * itemMarginHor)
                * mMaxItemPerRow) / 2 + itemMarginHor;

        // Each cell carries its margin on both sides, so the first row starts one vertical margin
        // below the top padding.
        int left = paddingLeft, top = getPaddingTop() + itemMarginVer;
        int index = 0;
        for (Iterator<ViewInfo> iter = viewList.iterator(); iter.hasNext(); ) {
            ViewInfo viewInfo = iter.next();
            View v = viewInfo.v;
            // Both specs use itemViewWidth, so every cell is square.
            v.measure(
                    MeasureSpec.makeMeasureSpec(itemViewWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemViewWidth, MeasureSpec.EXACTLY));
            viewInfo.left = left;
            viewInfo.top = top;
            int childIndex = ++index;
            // After mMaxItemPerRow cells, the next cell starts a new row at paddingLeft, one cell
            // plus two vertical margins lower.
            if (childIndex == mMaxItemPerRow) {
                top += itemViewWidth + 2 * itemMarginVer;
                left = paddingLeft;
                index = 0;
            } else {
                left += itemViewWidth + 2 * itemMarginHor;
            }
            // The height is set only on the last item. For example, 5 items at 4 per row give 1 +
            // 1 = 2 rows.
            if (!iter.hasNext()) {
                int maxIndex = viewList.size();
                int row = maxIndex / mMaxItemPerRow
                        + (maxIndex % mMaxItemPerRow > 0 ? 1 : 0);

                setMeasuredDimension(width,
                        row * (itemViewWidth + 2 * itemMarginVer) + getPaddingTop()
                                + getPaddingBottom());
            }
        }


    }

    /**
     * Uses the coordinates onMeasure stored rather than the given bounds, so it relies on a
     * measure pass over the same viewList.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        View child;
        for (Iterator<ViewInfo> iter = viewList.iterator(); iter.hasNext(); ) {
            ViewInfo viewInfo = iter.next();
            child = viewInfo.v;
            int left = viewInfo.left;
            child.layout(left, viewInfo.top, left + child.getMeasuredWidth(),
                    viewInfo.top + child.getMeasuredHeight());
        }

    }

    /**
     * Also clears viewList, so onMeasure and onLayout never see children that were removed.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        viewList.clear();
    }

    /**
     * Positions index viewList, which follows the order in which createViews added the items.
     */
    public void removeView(int position) {
        if (position < 0 || position >= viewList.size()) {
            throw new IndexOutOfBoundsException("Fuck");
        }

        ViewInfo removed = viewList.remove(position);
        View v = removed.v;
        // This resolves to ViewGroup.removeView(View), so the child leaves the hierarchy as well
        // as viewList.
        removeView(v);
    }

    public void setItemMarginHor(float margin) {
        this.mItemMarginHor = margin;
    }

    public void setItemMarginVer(float margin) {
        this.mItemMarginVer = margin;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener     onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private onAddPicClickListener mOnAddPicClickListener;

    public void setOnAddPicClickListener(onAddPicClickListener listener) {
        this.mOnAddPicClickListener = listener;
    }


}
