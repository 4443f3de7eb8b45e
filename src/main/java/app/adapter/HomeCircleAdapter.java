/*
 * Binds a Moment into a home circle card: rounded background image, name, type, description and
 * creation time.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Moment;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class HomeCircleAdapter extends BaseQuickAdapter<Moment, ImageTextViewHolder> {

    public HomeCircleAdapter() {
        super(R.layout.item_home_circle);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Moment item) {
        helper.loadRoundImage(R.id.iv_bg, item.Pic);
        helper.setText(R.id.tv_circle_name, item.MomentName);
        helper.setText(R.id.tv_circle_type, item.MomentType);
        helper.setText(R.id.tv_circle_description, item.MomentDesc);
        // CreateTime goes through AppUtils.convertDateTimeMinutes with the pattern MM月dd日 HH:mm,
        // which has no year.
        String time = AppUtils.convertDateTimeMinutes(item.CreateTime, "MM月dd日 HH:mm");
        helper.setText(R.id.tv_circle_time, time);
    }


}
