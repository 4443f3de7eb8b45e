/*
 * Renders each floor as a row with its floor number and a nested three-column grid of that floor's
 * houses, built by a new PinHouseAdapter from item.HouseList on every bind.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl;

import app.core.sdk.util.AppUtils;

import java.util.List;

import javax.annotation.Nullable;
import app.adapter.holder.ImageTextViewHolder;

public class FloorAdapter2 extends BaseQuickAdapter<PinControl.FloorListBean, ImageTextViewHolder> {

    public FloorAdapter2(@Nullable List<PinControl.FloorListBean> data) {
        super(R.layout.item_floor, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, PinControl.FloorListBean item) {
        helper.setText(R.id.tv_floor, item.FloorNumber);
        RecyclerView rv_houseList = helper.getView(R.id.rv_house_list);
        AppUtils.setupGrid(rv_houseList, 3);

        PinHouseAdapter houseAdapter = new PinHouseAdapter(item.HouseList);
        // setHasFixedSize tells RecyclerView that adapter changes won't change the grid's own
        // size, so it can skip re-measuring it.
        rv_houseList.setHasFixedSize(true);
        rv_houseList.setAdapter(houseAdapter);
    }
}
