/*
 * Binds circle entries (Moment) with an avatar, name, description and praise and comment counts,
 * and routes three taps. The avatar opens JoinCircleAct, the row opens CircleDetailAct, and the
 * tv_right button reports its position to an optional CircleClickListener. The isMyCircle flag,
 * fixed at construction, decides whether join state controls that button.
 */
package app.adapter;

import androidx.annotation.LayoutRes;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.ui.CircleDetailAct;
import com.zennevan.dsgroupandroid.ui.JoinCircleAct;

import app.adapter.holder.ImageTextViewHolder;

public class CircleAdapter2 extends BaseQuickAdapter<Moment, ImageTextViewHolder> {
    /**
     * When true, convert leaves tv_right's visibility as the layout or an earlier binding set it.
     */
    private boolean isMyCircle;

    public CircleAdapter2(@LayoutRes int layoutResId, boolean isMyCircle) {
        super(layoutResId);
        this.isMyCircle = isMyCircle;
    }

    @Override
    public void convert(final ImageTextViewHolder helper, final Moment item) {
        helper.getView(R.id.iv_circle_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinCircleAct.startLunch(mContext, item.MomentId);
            }
        });
        helper.itemView.setOnClickListener(v -> CircleAdapter2.this.onItemClick(item, v));
        helper.loadImageUrl(R.id.iv_circle_avatar, item.Icon);

        helper.setText(R.id.tv_circle_name, item.MomentName);
        helper.setText(R.id.tv_circle_description, item.MomentDesc);
        helper.setText(R.id.tv_praise_num, item.PraiseCount + "");
        helper.setText(R.id.tv_comment_num, item.CommentCount + "");
        if (!isMyCircle) {
            // A circle the user has already joined hides the join button.
            if (item.IsJoinMoment) {
                helper.setVisible(R.id.tv_right, false);
            } else {
                helper.setVisible(R.id.tv_right, true);
            }
        }
        helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it reflects the row's current place
                    // rather than its place when bound.
                    listener.onClick(helper.getLayoutPosition());
                }
            }
        });
    }

    private void onItemClick(Moment data, View v) {
        CircleDetailAct.startLunch(mContext, data.MomentId);
    }

    /**
     * Optional; taps on tv_right do nothing while it is null.
     */
    private CircleAdapter2.CircleClickListener listener;

    public void setListener(CircleAdapter2.CircleClickListener listener) {
        this.listener = listener;
    }

    public interface CircleClickListener {
        void onClick(int position);
    }
}
