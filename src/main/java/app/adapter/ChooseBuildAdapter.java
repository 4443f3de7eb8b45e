/*
 * Shows selectable buildings with a check image, name and house count, and keeps selectedBuilds
 * keyed by adapter position in step with each item's isSelected flag as rows are bound. After
 * every bind, the size of the current selection is posted on RxBus.
 */
package app.adapter;

import android.util.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BookBuild;

import app.base.RxBus;
import app.adapter.holder.ImageTextViewHolder;

public class ChooseBuildAdapter extends BaseQuickAdapter<BookBuild, ImageTextViewHolder> {
    /**
     * Filled only from convert, so it reflects only rows that have been bound: a selected item
     * that was never scrolled into view is absent.
     */
    public ArrayMap<Integer, BookBuild> selectedBuilds = new ArrayMap<>();

    public ChooseBuildAdapter() {
        super(R.layout.item_choose_condition);
    }

    @Override
    public void convert(ImageTextViewHolder helper, BookBuild item) {
        if (item.isSelected) {
            helper.setImageResource(R.id.iv_selected, R.mipmap.selected_build);
            selectedBuilds.put(helper.getAdapterPosition(), item);
        } else {
            helper.setImageResource(R.id.iv_selected, R.mipmap.unselected_build);
            if (selectedBuilds.containsKey(helper.getAdapterPosition())) {
                selectedBuilds.remove(helper.getAdapterPosition());
            }
        }
        // Posted on every bind, including rows whose state did not change, so subscribers can
        // receive the same count several times.
        RxBus.getInstance().post(selectedBuilds.size());
        helper.setText(R.id.tv_title, item.BuildingName);
        // The count is shown after two leading spaces.
        helper.setText(R.id.tv_description, "  " + item.HouseCount);
    }

    public ArrayMap<Integer, BookBuild> getSelectedBuilds() {
        return selectedBuilds;
    }
}
