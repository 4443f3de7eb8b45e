package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl;

import app.util2.CommonUtils;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Each floor row holds a nested house list built from that floor's HouseList.
 */
public class FloorAdapter2 extends BaseQuickAdapter<PinControl.FloorListBean, AdapterViewHolders.ImageTextViewHolder> {

    public FloorAdapter2(@Nullable List<PinControl.FloorListBean> data) {
        super(R.layout.item_floor, data);
    }

    @Override
    public void convert(AdapterViewHolders.ImageTextViewHolder helper, PinControl.FloorListBean item) {
        helper.setText(R.id.tv_floor, item.FloorNumber);
        RecyclerView rv_houseList = helper.getView(R.id.rv_house_list);
        CommonUtils.setupGrid(rv_houseList, 3);

        PinHouseAdapter houseAdapter = new PinHouseAdapter(item.HouseList);
        // The inner list's size is declared not to depend on its adapter contents.
        rv_houseList.setHasFixedSize(true);
        rv_houseList.setAdapter(houseAdapter);
    }
}
