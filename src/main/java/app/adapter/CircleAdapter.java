/*
 * Binds each Moment to an item_circle row with icon, name, description, praise count and comment
 * count. The row has two tap targets: the icon opens JoinCircleAct and the rest of the row opens
 * CircleDetailAct, both with the circle's MomentId.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.ui.CircleDetailAct;
import com.zennevan.dsgroupandroid.ui.JoinCircleAct;

import app.adapter.holder.ImageTextViewHolder;

public class CircleAdapter extends BaseQuickAdapter<Moment, ImageTextViewHolder> {

    public CircleAdapter() {
        super(R.layout.item_circle);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, Moment bean) {

        viewHolder.loadImageUrl(R.id.iv_icon, bean.Icon);
        viewHolder.setText(R.id.tv_circle_name, bean.MomentName);
        viewHolder.setText(R.id.tv_circle_description, bean.MomentDesc);
        viewHolder.setText(R.id.tv_praise_num, "" + bean.PraiseCount);
        viewHolder.setText(R.id.tv_comment_num, "" + bean.CommentCount);
        // The icon has its own click listener, so it takes taps on itself and opens the join
        // screen instead of the detail screen.
        viewHolder.getView(R.id.iv_icon).setOnClickListener(view -> onJoinClick(bean, view));
        viewHolder.itemView.setOnClickListener(view -> onDetailClick(bean, view));

    }

    private void onJoinClick(Moment moment, View view) {

        JoinCircleAct.startLunch(mContext, moment.MomentId);

    }

    private void onDetailClick(Moment moment, View view) {

        CircleDetailAct.startLunch(mContext, moment.MomentId);

    }
}
