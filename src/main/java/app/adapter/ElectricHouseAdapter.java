/*
 * Lists houses that have electricity data. Each row shows the name, an address built from city,
 * district and street address, and the estimated remaining days, and tapping the bill area opens
 * ElectricFeeAct for that house.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseElectric;
import com.zennevan.dsgroupandroid.ui.homeact.ElectricFeeAct;

import app.adapter.holder.ImageTextViewHolder;

/**
 * 电费房屋
 **/
public class ElectricHouseAdapter extends BaseQuickAdapter<HouseElectric.HouseBean, ImageTextViewHolder> {

    public ElectricHouseAdapter() {
        super(R.layout.item_house_electric_charge);
    }

    public HouseElectric house;

    @Override
    public void convert(ImageTextViewHolder helper, final HouseElectric.HouseBean item) {
        helper.setText(R.id.tv_house_name, item.Name);
        // The city, district and address are joined after the label with no separators.
        helper.setText(R.id.tv_house_address, "地址:" + item.City + item.District + item.Address);
        helper.setText(R.id.tv_residue_day, "预计剩余可用天数：" + item.AvailableDays);
        helper.getView(R.id.ll_bill).setOnClickListener(v -> onBillClick(item, v));
    }

    private void onBillClick(HouseElectric.HouseBean item, View v) {
        // The house id is passed under the "HouseId" extra key, and the receiving screen has to
        // read the same key.
        mContext.startActivity(new Intent(mContext, ElectricFeeAct.class)
                .putExtra("HouseId", item.HouseId));
    }

    public void setHouse(HouseElectric house) {
        this.house = house;
    }
}
