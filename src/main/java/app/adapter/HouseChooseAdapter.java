/*
 * Shows each house item with its picture, name, floor, orientation and area, and opens
 * ChooseIntentionAct for the tapped item. The anonymous click handler reaches the adapter's
 * context through the static getAdapterContext.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
import com.zennevan.dsgroupandroid.ui.my.ChooseIntentionAct;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

public class HouseChooseAdapter extends BaseQuickAdapter<ChooseHouseBean.ItemsBean, ImageTextViewHolder> {

    public HouseChooseAdapter() {
        super(R.layout.item_agent_house_choose_list);
    }

    public static Context getAdapterContext(HouseChooseAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(ImageTextViewHolder helper, final ChooseHouseBean.ItemsBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // no_house_pic is passed for both image resource arguments.
        ImageLoader2.loadUrlWithPlaceholder(mContext, iv_pic, item.houseImageUrl, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        helper.setText(R.id.tv_name, item.houseName)
                .setText(R.id.tv_total_floor, item.floor)
                .setText(R.id.tv_orientation, item.orientation)
                .setText(R.id.tv_area, item.area + "㎡");

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item captured at bind time is passed along with an empty string and null for
                // the last two arguments.
                ChooseIntentionAct.startLunch(HouseChooseAdapter.getAdapterContext(HouseChooseAdapter.this), item, "", null);

            }
        });
    }


}
