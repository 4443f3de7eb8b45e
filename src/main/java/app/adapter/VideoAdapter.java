/*
 * Shows activity videos as image tiles, each opening the player with its item and sourceTag. While
 * collapsed is true, getItemCount caps the list at two rows.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ActivitySidelights;
import com.zennevan.dsgroupandroid.ui.VideoPlayAct;

import app.adapter.holder.ImageTextViewHolder;

public class VideoAdapter extends BaseQuickAdapter<ActivitySidelights, ImageTextViewHolder> {

    /**
     * Public flag read by getItemCount. After changing it, the owner must notify the adapter
     * before the row count updates.
     */
    public boolean collapsed = false;
    public String sourceTag;

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    // 收起时最多显示两条
    @Override
    public int getItemCount() {
        // With collapsed set, five items give 2 rows and one item gives 1, because the cap applies
        // only above two.
        if (collapsed && mData.size() > 2) {
            return 2;
        }
        return mData.size();
    }

    @Override
    public void convert(ImageTextViewHolder helper, ActivitySidelights item) {
        helper.loadCircleImage(R.id.iv_bg, item.Path);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayAct.startLunch(mContext, item, getSourceTag());
            }
        });
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
