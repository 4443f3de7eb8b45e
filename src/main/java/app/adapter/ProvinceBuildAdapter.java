/*
 * Shows provinces as selectable rows with building and house counts, and records the selected
 * positions so ChooseConditionAct can read them through getSelectedItems.
 */
package app.adapter;

import android.util.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BookSelected;
import com.zennevan.dsgroupandroid.model.ProvinceBuild;
import com.zennevan.dsgroupandroid.ui.ChooseConditionAct;
import app.adapter.holder.ImageTextViewHolder;


public class ProvinceBuildAdapter extends BaseQuickAdapter<ProvinceBuild, ImageTextViewHolder> implements ChooseConditionAct.SelectedItemsProvider {

    /**
     * Maps adapter position to selected item. It is filled only while rows bind, so a selected
     * item whose row has never been bound is absent.
     */
    public ArrayMap<Integer, BookSelected> selectedItems;

    public ProvinceBuildAdapter() {
        super(R.layout.item_choose_condition);
        selectedItems = new ArrayMap<>();
    }

    @Override
    public ArrayMap<Integer, BookSelected> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(ImageTextViewHolder helper, ProvinceBuild item) {

        if (item.isSelected) {
            helper.setImageResource(R.id.iv_selected, R.mipmap.selected_build);
            // Each bind adds or removes this position, keeping the map in step with isSelected for
            // every row bound so far.
            selectedItems.put(helper.getAdapterPosition(), item);
        } else {
            helper.setImageResource(R.id.iv_selected, R.mipmap.unselected_build);
            if (selectedItems.containsKey(helper.getAdapterPosition())) {
                selectedItems.remove(helper.getAdapterPosition());
            }
        }

        helper.setText(R.id.tv_title, item.Name);
        // With a BuildingCount of 3 and a HouseCount of 12 this reads " | 3个楼盘 | 可租12套".
        helper.setText(R.id.tv_description, " | " + item.BuildingCount + "个楼盘 | " + "可租" + item.HouseCount + "套");
    }

}
