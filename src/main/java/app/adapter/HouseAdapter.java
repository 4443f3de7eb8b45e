/*
 * Lists houses by name and marks the row at selectedPosition through the view's selected state,
 * which the layout can style; every other row has that state cleared.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.House;

import app.adapter.holder.ImageTextViewHolder;

public class HouseAdapter extends BaseQuickAdapter<House, ImageTextViewHolder> {
    public HouseAdapter() {
        super(R.layout.item_house);
    }

    @Override
    public void convert(ImageTextViewHolder helper, House item) {
        helper.setText(R.id.tv_house,item.HouseName);
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(R.id.tv_house).setSelected(true);
        } else {
            helper.getView(R.id.tv_house).setSelected(false);
        }
    }
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Storing the index and calling notifyDataSetChanged rebinds all rows, so the old selection is
     * cleared; -1 selects none.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
