/*
 * Single-choice list of brochure groups. Tapping a row stores its layout position and redraws
 * every row, so only that row shows the selected icon. getSelectedGroups then copies the chosen
 * group into the public selectedGroups map, keyed by its index.
 */
package app.adapter;

import android.util.ArrayMap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BrochureGroup;

import app.adapter.holder.ImageTextViewHolder;

public class ChooseGroupAdapter extends BaseQuickAdapter<BrochureGroup, ImageTextViewHolder> {
    /**
     * -1 means nothing is chosen; getSelectedGroups adds nothing in that case.
     */
    private int selectedIndex = -1;
    /**
     * Entries are only ever added here, never removed, so calls made after choosing index 0 and
     * later index 2 leave both keys.
     */
    public ArrayMap<Integer, BrochureGroup> selectedGroups = new ArrayMap<>();

    public ChooseGroupAdapter() {
        super(R.layout.item_choose_group);
    }

    @Override
    public void convert(ImageTextViewHolder helper, BrochureGroup item) {
        helper.setText(R.id.tv_group_name, item.RentBrochureGroupName);
        if (selectedIndex == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_selected, R.mipmap.selected_build);
        } else {
            helper.setImageResource(R.id.iv_selected, R.mipmap.unselected_build);
        }
        helper.itemView.setOnClickListener(view -> selectItem(helper, view));
    }

    /**
     * 选中items
     */
    private void selectItem(ImageTextViewHolder holder, View view) {
        selectedIndex = holder.getLayoutPosition();
        // The whole list is redrawn because the previously chosen row must also switch back to the
        // unselected icon.
        notifyDataSetChanged();
    }

    public ArrayMap<Integer, BrochureGroup> getSelectedGroups() {
        if (selectedIndex != -1) {
            // Reads the group at the stored position from the current data.
            selectedGroups.put(selectedIndex, mData.get(selectedIndex));
        }
        return selectedGroups;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Lets the caller preselect a row or reset to -1, redrawing all rows either way.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
