/*
 * Renders a chat-style service conversation. Each message's date is reformatted to minute
 * precision. Type 0 fills the "me" bubble with the user avatar, and any other Type fills the other
 * bubble with the logo. Both containers have their visibility set on every bind, so recycled rows
 * never show both bubbles at once.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ServiceModel;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class ServiceAdapter2 extends BaseQuickAdapter<ServiceModel, ImageTextViewHolder> {
    public ServiceAdapter2() {
        super(R.layout.item_service);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ServiceModel item) {
        // The "yyyy-MM-dd HH:mm" pattern drops seconds from the shown time.
        helper.setText(R.id.tv_time, AppUtils.convertDateTimeWithSeconds(item.Date, "yyyy-MM-dd HH:mm"));
        // Only 0 counts as the user's own message; 1 or any other value is drawn on the other
        // side.
        if (item.Type == 0) {
            helper.setVisible(R.id.ll_me_service, true);
            helper.setVisible(R.id.ll_custom_service, false);
            helper.setText(R.id.tv_me_content, item.Content);
            helper.loadImageRes(R.id.iv_me_avatar, R.mipmap.user);
        } else {
            helper.setVisible(R.id.ll_me_service, false);
            helper.setVisible(R.id.ll_custom_service, true);
            helper.setText(R.id.tv_custom_content, item.Content);
            helper.loadImageRes(R.id.iv_custom_avatar, R.mipmap.logo);
        }
    }
}
