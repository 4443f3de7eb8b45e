/*
 * Binds a HouseDetail to a listing row: formatted total price, image, name, rent-type-dependent
 * area and price fields, address, building-type tag, labels and status text. The fields filled
 * depend on RentType, so one layout carries two kinds of listing.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseDetail;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;
import app.core.sdk.util.AppUtils;

public class HouseDetailAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {
    public HouseDetailAdapter() {
        super(R.layout.item_ind_detail);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HouseDetail item) {
        // A price containing "*", or any other text that is not a plain number, is shown as
        // given. A number is formatted to 2 decimals.
        if (!TextUtils.isEmpty(item.TotalPrice) && item.TotalPrice.matches("-?\\d+(\\.\\d+)?")) {
            helper.setText(R.id.tv_total_price, AppUtils.formatDecimalRounded(Double.valueOf(item.TotalPrice), 2, true));
        } else {
            helper.setText(R.id.tv_total_price, item.TotalPrice);
        }
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoader2.loadUrl(mContext, imageView, item.Pic);
        helper.setText(R.id.tv_house_name, item.HouseName);

        // RentType 281 shows area, unit price and seating capacity. Any other value puts the
        // workstation count in the area slot and blanks the other two, so recycled rows do not
        // keep old text.
        if (item.RentType == 281) {
            helper.setText(R.id.tv_house_area, item.Area);
            helper.setText(R.id.tv_unit_price, item.UnitPrice);
            helper.setText(R.id.tv_work_num, "可容纳约" + item.WorkbayNum + "个");
        } else {
            helper.setText(R.id.tv_house_area, "工位 " + item.WorkbayNum + "个");
            helper.setText(R.id.tv_unit_price, "");
            helper.setText(R.id.tv_work_num, "");
        }
        helper.setText(R.id.tv_address, item.Address);
        helper.setText(R.id.tv_type, item.BuildingType);
        // setVisible with false keeps the tag's space in the layout rather than collapsing it when
        // the type is empty.
        if (TextUtils.isEmpty(item.BuildingType)) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
        }
        // Label 2 is shown only when there are exactly two labels and the status parses to 0.
        // Label 1 always stays hidden here, as in the building list.
        if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 2 && AppUtils.parseHouseStatus(item.HouseStatus) == 0) {
            helper.setText(R.id.tv_label2, item.HouseLabels.get(1));
            helper.setGone(R.id.tv_label1, false);
            helper.setGone(R.id.tv_label2, true);
        } else if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 1 && AppUtils.parseHouseStatus(item.HouseStatus) == 0) {
            helper.setGone(R.id.tv_label1, false);
            helper.setGone(R.id.tv_label2, false);
        } else {
            helper.setGone(R.id.tv_label1, false);
            helper.setGone(R.id.tv_label2, false);
        }
        // Status text is shown as given; the label logic above only parses it to compare with 0.
        helper.setText(R.id.tv_house_status, item.HouseStatus);
    }
}
