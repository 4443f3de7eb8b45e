/*
 * Binds workspace rows with a rounded image, name, district and address, area, and a price split
 * into number and unit.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import app.adapter.holder.ImageTextViewHolder;

public class WorkSpaceAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {

    public WorkSpaceAdapter() {
        super(R.layout.item_work_space);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HouseDetail item) {
        helper.loadRoundImage(R.id.iv_pic, item.Pic);

        helper.setText(R.id.tv_name, item.Name);
        helper.setText(R.id.tv_address, item.District + " " + item.Address);
        helper.setText(R.id.tv_area, "面积：" + item.Area + "㎡");
        // Split the price text into the number and the unit starting at the last "元"
        String unitPrice = item.UnitPrice;
        // Both pieces are cut at the same last "元", so "80元/㎡/月" gives "80" and "元/㎡/月"; the unit
        // keeps the "元".
        String number=unitPrice.substring(0,unitPrice.lastIndexOf("元"));
        String unit=  unitPrice.substring(unitPrice.lastIndexOf("元"));
        helper.setText(R.id.tv_unit_price, number);
        helper.setText(R.id.tv_unit, unit);
    }
}
