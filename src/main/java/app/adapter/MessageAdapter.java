/*
 * Turns each Msg into a notification row with avatar, time and name, an optional source label,
 * either a picture or a text description, and either comment text or a praise icon. Tapping a row
 * opens DynamicDetailAct for its DynamicStateId.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Msg;
import com.zennevan.dsgroupandroid.ui.DynamicDetailAct;
import app.adapter.holder.ImageTextViewHolder;


public class MessageAdapter extends BaseQuickAdapter<Msg, ImageTextViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(ImageTextViewHolder holder, Msg item) {
        holder.loadImageUrl(R.id.iv_avatar, item.Avatar);
        holder.setText(R.id.tv_time, item.CreateTime);
        holder.setText(R.id.tv_name, item.CusotomerName);

        // Each branch sets visibility both ways, because a recycled row would otherwise keep the
        // state of an earlier message.
        if (!TextUtils.isEmpty(item.Source)) {
            holder.setText(R.id.tv_dynamic_type, item.Source);
            holder.setVisible(R.id.tv_dynamic_type, true);
            holder.setVisible(R.id.iv_icon, true);
        } else {
            holder.setVisible(R.id.tv_dynamic_type, false);
            holder.setVisible(R.id.iv_icon, false);
        }

        // A picture takes precedence, and the description text shows only when DynamicStatePic is
        // empty or null.
        if (!TextUtils.isEmpty(item.DynamicStatePic)) {
            holder.loadCircleImage(R.id.iv_pic, item.DynamicStatePic);
            holder.setVisible(R.id.iv_pic, true);
            holder.setVisible(R.id.tv_dynamic_description, false);
        } else {
            holder.setText(R.id.tv_dynamic_description, item.DynamicStateDesc);
            holder.setVisible(R.id.iv_pic, false);
            holder.setVisible(R.id.tv_dynamic_description, true);
        }

        // Type must not be null here, since equals is called on it; any value other than "comment"
        // hides the comment text and shows the praise icon.
        if (item.Type.equals("comment")) {
            holder.setText(R.id.tv_comment_description, item.CommontDesc);
            holder.setVisible(R.id.tv_comment_description, true);
            holder.setVisible(R.id.iv_praise, false);
        } else {
            holder.setVisible(R.id.tv_comment_description, false);
            holder.setVisible(R.id.iv_praise, true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicDetailAct.startLunch(mContext, item.DynamicStateId);
            }
        });
    }
}
