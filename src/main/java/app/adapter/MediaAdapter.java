/*
 * Shows a grid of picked media (images, video, audio), with a trailing add tile that calls
 * addPicListener. mediaList, maxSelect and deleteHidden together decide the item count and whether
 * the add tile exists; when present, it sits just past the last media item. Binding a media item
 * picks its cut, compressed or original path, loads a thumbnail with Glide, shows a duration for
 * video or audio, and passes local paths to UploadImage. UploadImage's results are written back
 * into the LocalMedia. Deletion goes through remove, which restores the add tile when a full grid
 * loses an item.
 */
package app.adapter;

import androidx.annotation.IntRange;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.widget.UploadImage;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import androidx.core.content.ContextCompat;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    /**
     * Starts empty; setMediaList stores the caller's list itself, not a copy, so remove changes
     * that list.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Default limit of nine; once mediaList holds this many items, the add tile is dropped.
     */
    private int maxSelect = 9;
    private Context context;
    private AddPicClickListener addPicListener;
    private LayoutInflater inflater;
    /**
     * When true, the grid is display-only: there is no add tile, and media items get no delete
     * button or delete listener.
     */
    private boolean deleteHidden;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 2;
    /**
     * Thumbnail size in pixels, 80dp converted at construction; setImageSize overrides it.
     */
    private int imageSize = DensityUtils.dp2px(80);

    public MediaAdapter(Context context, AddPicClickListener addPicListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
    }

    /**
     * Refreshes everything only when the list size equals size, with a null list counted as 0;
     * remove passes 0, so emptying the list triggers a full redraw.
     */
    private void compatibilityDataSizeChanged(int size) {
        int dataSize = mediaList == null ? 0 : mediaList.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }


    public static AddPicClickListener getAddPicListener(MediaAdapter adapter) {
        return adapter.addPicListener;
    }


    /**
     * The add tile's index is mediaList.size(): with three items it is position 3, with none it is
     * position 0.
     */
    private boolean isAddPosition(int position) {
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    @Override
    public int getItemCount() {
        // Adds one position for the add tile while the list is below maxSelect and delete is not
        // hidden; with maxSelect 9, three items give four positions, and nine items give nine.
        return mediaList.size() < maxSelect && !deleteHidden ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? TYPE_ADD : TYPE_ITEM;
    }

    public boolean checkData() {
        if (AppUtils.isNotEmpty(mediaList)) {
        } else {
        }
        return true;
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, final int position) {
        // Sizing runs on every bind, so a changed imageSize reaches rows as they rebind; the
        // parent is 10dp wider and 20dp taller, 90 by 100dp at the default.
        holder.uploadView.setImageSize(imageSize);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize + DensityUtils.dp2px(10), imageSize + DensityUtils.dp2px(20));
        holder.parentLayout.setLayoutParams(params);

        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ADD) {
            holder.uploadView.getImg().setImageResource(R.mipmap.add_photo);
            holder.uploadView.getImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicListener.onAddPicClick();
                }
            });
            holder.uploadView.getDelete().setVisibility(View.INVISIBLE);

        } else {// show photo video
            final LocalMedia media = mediaList.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            final String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logs the compressed file size in whole kilobytes by integer division; a
            // 2,500,000-byte file logs 2441k.
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            if (deleteHidden) {
                holder.uploadView.getDelete().setVisibility(View.INVISIBLE);
            } else {
                holder.uploadView.getDelete().setVisibility(View.VISIBLE);
                holder.uploadView.setOnClickListener(new UploadImage.OnClickListener() {
                    @Override
                    public void delete(boolean isDone) {
                        // The position is read at click time because earlier removals shift items,
                        // which leaves the bound position stale.
                        int index = holder.getAdapterPosition();
                        remove(index);
                    }

                    @Override
                    public void onSuccess(ImageInfo info) {
                        // Writes the returned view size, and the big image URL as fileName, back
                        // into this LocalMedia, so the held list carries the result.
                        media.setWidth(info.imageViewWidth);
                        media.setHeight(info.imageViewHeight);
                        media.setFileName(info.bigImageUrl);
                    }
                });
            }
            long duration = media.getDuration();
            // 2 为视频类型
            holder.durationView.setVisibility(pictureType == PictureConfig.TYPE_VIDEO ? View.VISIBLE : View.GONE);
            // Audio overrides the visibility set just before: its duration is always shown, with
            // the audio icon. Other types get the video icon, which stays hidden unless the type
            // is video.
            if (pictureType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                holder.durationView.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                holder.durationView.setCompoundDrawables(drawable, null, null, null);
            }
            holder.durationView.setText(DateUtils.formatDurationTime(duration));
            if (pictureType == PictureMimeType.ofAudio()) {
                holder.uploadView.getImg().setImageResource(R.drawable.audio_placeholder);
            } else {
                // The no-house picture is shown while loading and on failure; Glide caches both
                // the source data and the decoded result on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.no_house_pic)
                        .error(R.mipmap.no_house_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.uploadView.getImg());
                // 图片上传
                if (path.indexOf("http") == -1) {
                    // Only paths containing "http" nowhere are passed to setUploadPath, so remote
                    // images are only displayed.
                    holder.uploadView.setUploadPath(path, media);
                }
            }
            //itemView 的点击事件
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }


    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types inflate the same layout; the add tile differs only in how it is bound.
        View view = inflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new MediaViewHolder(view);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public UploadImage uploadView;
        public TextView durationView;
        public RelativeLayout parentLayout;

        public MediaViewHolder(View itemView) {
            super(itemView);
            uploadView = itemView.findViewById(R.id.upload);
            durationView = itemView.findViewById(R.id.tv_duration);
            parentLayout = itemView.findViewById(R.id.rl_parent);
        }
    }

    public void remove(@IntRange(from = 0) int position) {
        // position must index an existing media item, not the add tile; the removal changes
        // mediaList, which may be the caller's list.
        mediaList.remove(position);
        notifyItemRemoved(position);
        // A full grid had no add tile; the removal brings it back after the last item.
        if (mediaList.size() == maxSelect - 1) {
            notifyItemInserted(mediaList.size());
        }
        compatibilityDataSizeChanged(0);
    }


    public interface AddPicClickListener {
        void onAddPicClick();
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * None of these setters notifies the adapter; callers refresh after changing the list, limit
     * or delete mode.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setDeleteHidden(boolean deleteHidden) {
        this.deleteHidden = deleteHidden;
    }
}
