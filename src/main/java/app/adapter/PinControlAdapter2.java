/*
 * Binds one row per unit: the unit number and a nested vertical list of that unit's floors, built
 * with FloorAdapter2.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.PinControl;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import app.adapter.holder.ImageTextViewHolder;

public class PinControlAdapter2 extends BaseQuickAdapter<PinControl, ImageTextViewHolder> {

    private final int maxFloors;
    private int selectedFloor = 0;

    public PinControlAdapter2() {
        super(R.layout.item_pin_control);
        maxFloors = 10;
    }

    @Override
    public void convert(ImageTextViewHolder helper, PinControl item) {
        helper.setText(R.id.tv_unit, item.UintNo);

        RecyclerView recyclerView = helper.getView(R.id.rv_floor);
        // A new layout manager and floor adapter are created on every bind, so a recycled row
        // shows only the floors of the unit it is now bound to.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        BaseQuickAdapter<PinControl.FloorListBean, ImageTextViewHolder> adapter = new FloorAdapter2(item.FloorList);
        recyclerView.setAdapter(adapter);

        adapter.addData(item.FloorList);


    }
}
