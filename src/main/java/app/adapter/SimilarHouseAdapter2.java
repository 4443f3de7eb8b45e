/*
 * Lists similar houses with name, delivery standard, area and unit rent, each with a choice mark
 * that can be hidden for all rows. getSelectedHouseIds walks the data for chosen items and also
 * rebuilds the name list that getSelectedNames returns, so the ids must be fetched first.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseSimilar;

import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class SimilarHouseAdapter2 extends BaseQuickAdapter<HouseSimilar, ImageTextViewHolder> {

    /**
     * Read on every bind and changed only through setShowCheck, which redraws all rows.
     */
    private boolean showCheck = true;
    /**
     * Null until getSelectedHouseIds runs, then replaced on each call with names in the same order
     * as the returned ids.
     */
    private List<String> selectedNames;

    public SimilarHouseAdapter2() {
        super(R.layout.item_similar_house);
    }


    @Override
    public void convert(ImageTextViewHolder helper, HouseSimilar item) {
        if (item.choose) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.choose_icon);
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.white_circle);
        }
        helper.setText(R.id.tv_house_name, item.HouseName);
        helper.setText(R.id.tv_standard, item.DeliveryStandard + "");
        helper.setText(R.id.tv_area, item.Area + "");
        helper.setText(R.id.tv_unit_price, item.UnitRentPay);

        helper.setVisible(R.id.iv_choose, showCheck);
    }

    public List<String> getSelectedNames() {
        return selectedNames;
    }

    public List<Integer> getSelectedHouseIds() {
        List<Integer> selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
        // When the data is empty, both the id list and the name list come back empty.
        if (AppUtils.isNotEmpty(getData())) {
            for (HouseSimilar houseSimilar : getData()) {
                if (houseSimilar.choose) {
                    selectedIds.add(houseSimilar.HouseId);
                    selectedNames.add(houseSimilar.HouseName);
                }
            }
        }
        return selectedIds;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }
}
