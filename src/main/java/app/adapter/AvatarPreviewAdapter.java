/*
 * Shows a preview of up to four Participants, each row with its avatar image and the participant's
 * UserCount in parentheses.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Participants;

import app.adapter.holder.ImageTextViewHolder;

public class AvatarPreviewAdapter extends BaseQuickAdapter<Participants, ImageTextViewHolder> {

    public AvatarPreviewAdapter() {
        super(R.layout.item_avatar);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four without trimming mData: a list of 7 shows 4 rows, and a list
        // of 3 shows 3.
        return mData.size() <= 4 ? mData.size() : 4 ;
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, Participants bean) {

        viewHolder.loadImageUrl(R.id.iv_avatar, bean.CustomerPic);
        viewHolder.setText(R.id.tv_people_num, "(" + bean.UserCount + "人)");

    }
}
