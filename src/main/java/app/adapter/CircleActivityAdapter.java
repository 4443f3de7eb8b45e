/*
 * Binds each CircleActivity to an item_circle_activity row with a rounded cover image, name, type,
 * address, begin date, applicant count, state and fee. A tap on the row opens
 * CircleActivityDetailAct with that activity's id.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.ui.CircleActivityDetailAct;

import app.adapter.holder.ImageTextViewHolder;

public class CircleActivityAdapter extends BaseQuickAdapter<CircleActivity, ImageTextViewHolder> {

    public CircleActivityAdapter() {
        super(R.layout.item_circle_activity);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, CircleActivity bean) {

        viewHolder.loadRoundImage(R.id.iv_bg, bean.Pic);
        viewHolder.setText(R.id.tv_activity_name, bean.ActivityName);
        viewHolder.setText(R.id.tv_type, bean.ActivityTypeName);
        viewHolder.setText(R.id.tv_activity_address, bean.ActivityAddress);
        viewHolder.setText(R.id.tv_activity_date, bean.ActivityBeginDate);
        // Numeric fields are concatenated with an empty string so setText receives text.
        viewHolder.setText(R.id.tv_activity_people, "" + bean.ActivityApplyCount);
        viewHolder.setText(R.id.tv_activity_status, "" + bean.ActivityState);
        viewHolder.setText(R.id.tv_activity_fee, "" + bean.ActivityFee);

        // The listener captures this bean and is replaced on every bind, so a recycled row opens
        // the activity it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CircleActivityDetailAct.startLunch(mContext, bean.ActivityId);

            }
        });
    }
}
