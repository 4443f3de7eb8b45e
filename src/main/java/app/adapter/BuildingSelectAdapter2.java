/*
 * Lists buildings as single-choice radio rows and reports the chosen one to ChooseConditionAct
 * through SelectedItemsProvider. The caller stores a position with setSelectedIndex and refreshes
 * the list. convert then checks only the row whose layout position matches that index.
 * getSelectedItems turns the index into a one-entry map.
 */
package app.adapter;

import android.util.ArrayMap;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.BookSelected;
import com.zennevan.dsgroupandroid.model.NewBuilding;
import com.zennevan.dsgroupandroid.ui.ChooseConditionAct;

import app.adapter.holder.ImageTextViewHolder;

public class BuildingSelectAdapter2 extends BaseQuickAdapter<NewBuilding, ImageTextViewHolder> implements ChooseConditionAct.SelectedItemsProvider {
    /**
     * A value of -1 means nothing is chosen. While it stays -1, getSelectedItems returns the map
     * unchanged.
     */
    private int selectedIndex = -1;
    public ArrayMap<Integer,BookSelected> selectedItems=new ArrayMap<>();//所选楼宇的键值对

    public BuildingSelectAdapter2() {
        super(R.layout.item_choose_condition_build);
    }

    /**
     * Adds the current selection under its index before returning. Earlier entries are removed
     * first, so the map holds at most one building. selectedIndex must be a valid index
     * into mData.
     */
    @Override
    public ArrayMap<Integer, BookSelected> getSelectedItems() {
        if (selectedIndex!=-1){
            selectedItems.clear();
            selectedItems.put(selectedIndex,mData.get(selectedIndex));
        }
        return selectedItems;
    }

    @Override
    public void convert(ImageTextViewHolder helper, NewBuilding item) {
        RadioButton radioButton = helper.getView(R.id.md_control);
        helper.setText(R.id.tv_title, item.BuildingName);
        helper.setText(R.id.tv_description, " | 可租" + item.HouseCount + "套");
        // The check state is set on every bind, so a recycled row drops the check of the row that
        // used it before.
        radioButton.setChecked(selectedIndex == helper.getLayoutPosition());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The index alone does not redraw any rows. The caller must notify the adapter so the old and
     * new radio buttons update.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
