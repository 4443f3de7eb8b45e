/*
 * Binds each house item into a row of item_agent_house_choose_list with its image, name, floor,
 * orientation and area, and opens ChooseIntentionAct with that item when the row is tapped.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
import com.zennevan.dsgroupandroid.ui.my.ChooseIntentionAct;

import app.image.ImageLoader2;
import app.adapter.holder.ImageTextViewHolder;

public class AgentHouseAdapter extends BaseQuickAdapter<ChooseHouseBean.ItemsBean, ImageTextViewHolder> {

    public AgentHouseAdapter() {
        super(R.layout.item_agent_house_choose_list);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final ChooseHouseBean.ItemsBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // The same no_house_pic resource is the placeholder and the error image, so a row with a
        // missing or failing houseImageUrl still shows a picture.
        ImageLoader2.loadUrlWithPlaceholder(mContext, iv_pic, item.houseImageUrl, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        helper.setText(R.id.tv_name, item.houseName);
        helper.setText(R.id.tv_total_floor, item.floor);
        helper.setText(R.id.tv_orientation, item.orientation);
        // The unit is appended to the raw area value, so an area of 120 shows as "120㎡".
        helper.setText(R.id.tv_area, item.area + "㎡");

        // The listener is set again on every bind and captures this row's item, so a recycled row
        // opens the item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击房源
                ChooseIntentionAct.startLunch(mContext, item,"",null);
            }
        });
    }
}
