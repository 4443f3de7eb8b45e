/*
 * Binds follow-up log rows with time and content, hiding the v_tag view on the last row only.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookFollow;
import app.adapter.holder.ImageTextViewHolder;

public class LookFollowAdapter extends BaseQuickAdapter<LookFollow, ImageTextViewHolder> {

    public LookFollowAdapter() {
        super(R.layout.item_look_follow);
    }

    @Override
    public void convert(ImageTextViewHolder helper, LookFollow item) {

        helper.setText(R.id.tv_follow_time, item.FollowTime);
        helper.setText(R.id.tv_content, item.FollowLogInfo);

        // The last row is position mData.size() - 1; with three entries, position 2 hides v_tag
        // and positions 0 and 1 show it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setVisible(R.id.v_tag, false);
        } else {
            helper.setVisible(R.id.v_tag, true);
        }
    }
}
