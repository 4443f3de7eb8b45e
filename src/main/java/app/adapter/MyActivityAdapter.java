/*
 * Binds the user's activity entries to rows with a rounded picture, name, type tag, address and
 * start date. Tapping a row opens the activity detail by ActivityId. Tapping tv_right only reports
 * the row to the ActivityClickListener given to setListener, so the host decides what that action
 * does.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.ui.CircleActivityDetailAct;

import app.adapter.holder.ImageTextViewHolder;

public class MyActivityAdapter extends BaseQuickAdapter<CircleActivity, ImageTextViewHolder> {
    private ActivityClickListener listener;

    public MyActivityAdapter() {
        super(R.layout.item_my_activity);
    }

    public void setListener(ActivityClickListener onClickListener) {
        listener = onClickListener;
    }

    @Override
    public void convert(ImageTextViewHolder helper, CircleActivity item) {
        helper.loadRoundImage(R.id.iv_activity_pic, item.Pic);
        helper.setText(R.id.tv_activity_name, item.ActivityName);
        helper.setText(R.id.tv_activity_tag, item.ActivityTypeName);
        helper.setText(R.id.tv_activity_address, item.ActivityAddress);
        helper.setText(R.id.tv_activity_date, item.ActivityBeginDate);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleActivityDetailAct.startLunch(mContext, item.ActivityId);
            }
        });
        helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the holder's layout position, which includes any header rows; with no
                    // listener set, the tap does nothing.
                    listener.onActivityAction(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface ActivityClickListener {
        void onActivityAction(int position);
    }
}
