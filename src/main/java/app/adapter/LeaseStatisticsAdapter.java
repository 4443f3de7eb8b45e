/*
 * Shows rental statistics for each building: name, let percentage, three area figures rounded to
 * two decimals, contract count and average price. The percentage picks the text colour. Tapping
 * the house-list area opens the agent house list for the building id, with an empty second
 * argument.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LeaseStatistics;
import com.zennevan.dsgroupandroid.ui.Build.AgentHouseListAct;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

/**
 * 出租统计列表adapter
 */

public class LeaseStatisticsAdapter extends BaseQuickAdapter<LeaseStatistics.BuildingStatistics, ImageTextViewHolder> {

    public LeaseStatisticsAdapter() {
        super(R.layout.item_lease_statistics);
    }

    @Override
    public void convert(ImageTextViewHolder helper, LeaseStatistics.BuildingStatistics item) {
        helper.setText(R.id.tv_build_name, item.BuildingName);
        String percentText = item.Percent;
        // Percent must end in one unit character, as in "75.5%", which is cut off before parsing
        // to 75.5. If the text left after the cut is not a number, Double.valueOf throws
        // NumberFormatException.
        double percent = Double.valueOf(percentText.substring(0, percentText.length() - 1));
        helper.setText(R.id.tv_rent_progress, item.Percent);
        // Exactly 100 selects green, anything above 50 and below 100 selects orange, and 50 or
        // less selects red, so 50.0 is red and 50.1 is orange.
        if (percent == 100.0) {
            helper.setTextColor(R.id.tv_rent_progress, mContext.getResources().getColor(R.color.color_008C1E));//绿色
        } else if (percent > 50.0) {
            helper.setTextColor(R.id.tv_rent_progress, mContext.getResources().getColor(R.color.color_FF7800));//橙色
        } else {
            helper.setTextColor(R.id.tv_rent_progress, mContext.getResources().getColor(R.color.red));//红色
        }

        // Each area is rounded to two decimals by AppUtils.formatDecimalRounded.
        helper.setText(R.id.tv_total_area, AppUtils.formatDecimalRounded(item.TotalArea, 2, true));
        helper.setText(R.id.tv_rented_area, AppUtils.formatDecimalRounded(item.OnHireArea, 2, true));
        helper.setText(R.id.tv_renting_area, AppUtils.formatDecimalRounded(item.StayHireArea, 2, true));

        helper.setText(R.id.tv_rent_pact, "在租合同：" + item.RentContractTotal + "份");
        helper.setText(R.id.tv_average_price, "实时均价：" + item.RentUnitPriceAvg + "元/㎡·天");

        helper.getView(R.id.ll_house_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentHouseListAct.startLunch(mContext, item.BuildingId + "", "");
            }
        });
    }
}
