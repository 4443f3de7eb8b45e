/*
 * Binds ActivityComment items to item_activity_comment rows, filling avatar, name, content, praise
 * and reply counts and comment time. A tap on the praise area goes to the OnPraiseClickListener
 * registered through setPraiseClickListener, carrying the row's layout position, so the host
 * decides what a praise does. A tap anywhere else on the row opens ActivityCommentDetailAct for
 * that comment's id.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ActivityComment;
import com.zennevan.dsgroupandroid.ui.ActivityCommentDetailAct;

import app.adapter.holder.ImageTextViewHolder;

public class ActivityCommentAdapter extends BaseQuickAdapter<ActivityComment, ImageTextViewHolder> {

    public OnPraiseClickListener praiseClickListener;

    public ActivityCommentAdapter() {
        super(R.layout.item_activity_comment);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, ActivityComment bean) {

        viewHolder.loadImageUrl(R.id.iv_user_avatar, bean.Avatar);
        viewHolder.setText(R.id.tv_user_name, bean.CustomerName);
        viewHolder.setText(R.id.tv_comment_description, bean.Content);
        // Concatenating with an empty string turns the numeric counts into text before they reach
        // setText.
        viewHolder.setText(R.id.tv_praise_num, "" + bean.PraiseCount);
        viewHolder.setText(R.id.tv_comment_num, "" + bean.ReplyCount);
        viewHolder.setText(R.id.tv_comment_time, bean.CommentTime);

        // An already praised comment shows the gray icon, and this branch drops any praise click
        // listener a recycled row still carries.
        if(bean.WetherPraise) {

            viewHolder.setImageResource(R.id.iv_praise, R.mipmap.praise_gray);
            viewHolder.getView(R.id.ll_praise).setOnClickListener(null);
            viewHolder.getView(R.id.ll_praise).setClickable(false);

        }else {

            viewHolder.setImageResource(R.id.iv_praise, R.mipmap.praise);
            // The position is read inside onClick, at click time, so the host gets the row's
            // current layout position rather than the one it had when bound.
            viewHolder.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener field stays null until a host registers one, and a praise tap
                    // then does nothing.
                    if (ActivityCommentAdapter.this.praiseClickListener != null) {

                        ActivityCommentAdapter.this.praiseClickListener.onPraiseClick(viewHolder.getLayoutPosition());
                    }
                }
            });

        }

        // convert replaces this listener on every bind, so a recycled row always opens the comment
        // it is currently showing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityCommentDetailAct.startLunch(mContext, bean.ActivityCommentId);

            }
        });
    }


    public void setPraiseClickListener(OnPraiseClickListener praiseClickListener) {

        this.praiseClickListener = praiseClickListener;
    }

    public interface OnPraiseClickListener {

        void onPraiseClick(int position);
    }
}
