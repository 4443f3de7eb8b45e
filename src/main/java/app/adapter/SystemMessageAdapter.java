/*
 * Binds system messages with type, content, circular picture, time and an unread dot. On tap, the
 * message is marked read and TypeMessageAct opens for its type. hasUnread scans the current data
 * for any message still marked 未读.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.SystemMessage;
import com.zennevan.dsgroupandroid.ui.TypeMessageAct;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessage, ImageTextViewHolder> {


    public SystemMessageAdapter() {
        super(R.layout.item_system_message);
    }

    @Override
    public void convert(ImageTextViewHolder helper, SystemMessage item) {
        helper.setText(R.id.tv_title, item.MsgType);
        helper.setText(R.id.tv_msg, item.MsgContent);
        helper.loadCircleImage(R.id.iv_pic, item.Pic);

        helper.setText(R.id.tv_time, item.CreateTime);

        // Only the exact status 未读 shows the dot; any other value, including null, hides it.
        if (TextUtils.equals("未读", item.Status)) {
            helper.setVisible(R.id.rtv_msg_tip, true);
        } else {
            helper.setVisible(R.id.rtv_msg_tip, false);
        }

        helper.itemView.setOnClickListener(v -> markReadAndOpen(item, helper, v));


    }

    private void markReadAndOpen(SystemMessage item, ImageTextViewHolder helper, View v) {
        // Changing the model as well as the view keeps the dot hidden when this row is rebound
        // later.
        item.Status = "已读";
        helper.setVisible(R.id.rtv_msg_tip, false);

        TypeMessageAct.startLunch(mContext, item.MsgType, item.MsgTypeId);
    }

    public boolean hasUnread() {
        boolean hasUnread = false;
        // Returns false unless some message has status 未读; the loop does not stop early.
        if (AppUtils.isNotEmpty(mData)) {
            for (SystemMessage systemMessage : mData) {
                if (TextUtils.equals("未读", systemMessage.Status)) {
                    hasUnread = true;
                }
            }
        }
        return hasUnread;
    }
}
