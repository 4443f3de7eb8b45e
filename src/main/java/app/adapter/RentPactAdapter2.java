/*
 * Lists lease contracts with a house picture, the first house's name and the contract time, and
 * opens the contract detail screen for the contract id on tap.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.ui.PactDetailAct;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;

/**
 * 租赁合同列表adapter
 */

public class RentPactAdapter2 extends BaseQuickAdapter<RentPact, ImageTextViewHolder> {

    public RentPactAdapter2() {
        super(R.layout.item_pact_detail_list);
    }

    @Override
    public void convert(ImageTextViewHolder helper, RentPact item) {
        ImageView imageView = helper.getView(R.id.iv_pic);

        // The same no-house drawable is passed for both fallback image arguments.
        ImageLoader2.loadUrlWithPlaceholder(mContext, imageView, item.Pic, R.mipmap.no_house_pic, R.mipmap.no_house_pic);

        // Only the first entry of HouseList is shown, so each contract needs at least one house.
        helper.setText(R.id.tv_name, item.HouseList.get(0).HouseName);
        helper.setText(R.id.tv_time, item.ContractTime);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PactDetailAct.startLunch(mContext, item.Id);
            }
        });
    }

}
