/*
 * Binds each ReplyComment to an item_reply_comment row, showing the replier's avatar and name, the
 * reply text and the reply time as received, with no click handling.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReplyComment;

import app.adapter.holder.ImageTextViewHolder;

public class ReplyCommentAdapter extends BaseQuickAdapter<ReplyComment, ImageTextViewHolder> {

    public ReplyCommentAdapter() {
        super(R.layout.item_reply_comment);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, ReplyComment bean) {

        viewHolder.loadImageUrl(R.id.iv_user_avatar, bean.CustomerPic);
        viewHolder.setText(R.id.tv_user_name, bean.CustomerName);
        viewHolder.setText(R.id.tv_comment_description, bean.ReplyContent);
        viewHolder.setText(R.id.tv_comment_time, bean.ReplyTime);
    }
}
