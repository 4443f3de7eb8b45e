/*
 * Binds rental listings to rows. Depending on RentType, a row shows either a unit price with an
 * area or a monthly total with a workstation count, plus an optional commission label and a new
 * badge. Tapping a row opens the house detail screen by the listing's Id.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class AgentRentAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {

    public AgentRentAdapter() {
        super(R.layout.item_agent_rent);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HouseDetail item) {
        // Falls back to HouseName when Name is empty.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.Name) ? item.HouseName : item.Name);
        helper.setText(R.id.tv_delivery, item.DeliveryStandard);

        // For RentType 281 the unit price is cut before its first "元", so "3.5元/㎡.天" becomes
        // "3.5", and the area is shown in square metres. Any other value shows TotalPrice and
        // WorkbayNum.
        if (item.RentType == 281) {
            if (!TextUtils.isEmpty(item.UnitPrice) && item.UnitPrice.contains("元")) {
                helper.setText(R.id.tv_unit_price, item.UnitPrice.substring(0, item.UnitPrice.indexOf("元")));
            } else {
                helper.setText(R.id.tv_unit_price, item.UnitPrice);
            }

            helper.setText(R.id.tv_area, item.Area);
            helper.setText(R.id.tv_area_unit, "㎡");
            helper.setText(R.id.tv_price_unit, "元/㎡.天");
        } else {
            // A total containing "*", or any other text that is not a plain number (such as a
            // negotiable-price note), is shown unchanged. A number is rounded to 2 places.
            if (!TextUtils.isEmpty(item.TotalPrice) && item.TotalPrice.matches("-?\\d+(\\.\\d+)?")) {
                helper.setText(R.id.tv_unit_price, AppUtils.formatDecimalRounded(Double.valueOf(item.TotalPrice), 2, true));
            } else {
                helper.setText(R.id.tv_unit_price, item.TotalPrice);
            }

            helper.setText(R.id.tv_area, item.WorkbayNum);
            helper.setText(R.id.tv_area_unit, "个工位");
            helper.setText(R.id.tv_price_unit, "元/月");
        }

        String commission = "";
        // The first label is shown only when it contains the commission marker text. The
        // commission stays an empty string when the list fails AppUtils.isNotEmpty, has no
        // entries, or has a first label without that text.
        if (!AppUtils.isNotEmpty(item.HouseLabels) || item.HouseLabels.size() < 1 || !item.HouseLabels.get(0).contains("月佣金")) {
        } else {
            commission = item.HouseLabels.get(0);
        }

        if (item.IsNew) {
            helper.setVisible(R.id.iv_new, true);
        } else {
            helper.setVisible(R.id.iv_new, false);
        }

        helper.setText(R.id.tv_commission, commission);

        // Visibility comes from a global data manager setting and does not depend on whether the
        // text is empty.
        if (App.getAppComponent().getDataManager().isCommissionVisible()) {
            helper.setVisible(R.id.tv_commission, true);
        } else {
            helper.setVisible(R.id.tv_commission, false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentHouseDetail2Act.startLunch(mContext, item.Id+"");
            }
        });
    }
}
