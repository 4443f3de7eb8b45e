/*
 * Shows NewBuilding rows with a selected or unselected icon, a title and a rentable count, and
 * records the selected ones in selectedItems, keyed by adapter position, for ChooseConditionAct to
 * read through getSelectedItems. The map is updated only while rows are bound, so it reflects the
 * isSelected flags of rows that convert has seen; a row that was never bound is absent from it.
 */
package app.adapter;

import android.util.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BookSelected;
import com.zennevan.dsgroupandroid.model.NewBuilding;
import com.zennevan.dsgroupandroid.ui.ChooseConditionAct;

import app.adapter.holder.ImageTextViewHolder;

public class BuildingSelectAdapter extends BaseQuickAdapter<NewBuilding, ImageTextViewHolder> implements ChooseConditionAct.SelectedItemsProvider {
    public ArrayMap<Integer, BookSelected> selectedItems = new ArrayMap<>();

    public BuildingSelectAdapter() {
        super(R.layout.item_choose_condition);
    }

    @Override
    public void convert(ImageTextViewHolder helper, NewBuilding item) {
        if (item.isSelected) {
            helper.setImageResource(R.id.iv_selected, R.mipmap.selected_build);
            selectedItems.put(helper.getAdapterPosition(), item);
        } else {
            helper.setImageResource(R.id.iv_selected, R.mipmap.unselected_build);
            if (selectedItems.containsKey(helper.getAdapterPosition())) {
                selectedItems.remove(helper.getAdapterPosition());
            }
        }
        helper.setText(R.id.tv_title,item.BuildingName);
        helper.setText(R.id.tv_description," | 可租"+ item.HouseCount+"套");
    }

    @Override
    public ArrayMap<Integer, BookSelected> getSelectedItems() {
        // Returns the live map rather than a copy, so callers see later binds, and any change they
        // make also affects the adapter.
        return selectedItems;
    }
}
