/*
 * Binds each Participants entry to an item_participants row with avatar, name, UserCount in
 * parentheses and a formatted JoinTime.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Participants;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class ParticipantsAdapter extends BaseQuickAdapter<Participants, ImageTextViewHolder> {

    public ParticipantsAdapter() {
        super(R.layout.item_participants);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, Participants bean) {

        viewHolder.loadImageUrl(R.id.iv_avatar, bean.CustomerPic);
        viewHolder.setText(R.id.tv_user_name, bean.CustomerName);
        viewHolder.setText(R.id.tv_people_num, "(" + bean.UserCount + "人)");
        // The pattern gives year, month and day joined by dots, then two spaces, then hours,
        // minutes and seconds on a 24-hour clock.
        viewHolder.setText(R.id.tv_time, AppUtils.convertDateTimeWithSeconds(bean.JoinTime, "yyyy.MM.dd  HH:mm:ss"));

    }
}
