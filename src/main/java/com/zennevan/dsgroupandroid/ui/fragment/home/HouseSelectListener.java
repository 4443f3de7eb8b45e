/*
 * Handles a click on the house chooser by opening an action sheet of house names built in the same
 * order as houseList. Row i therefore stands for houseList.get(i), the index the row-click
 * listener reads back. Both dialog listeners receive this object and the dialog, and reach the
 * fragment and the list through its fields.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import com.zennevan.dsgroupandroid.model.House;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*
 * Description:房源选择监听
 */

public class HouseSelectListener implements Consumer<Object> {
    public final RepairFrag fragment;
    public final List houseList;

    public HouseSelectListener(RepairFrag repairFrag, List houseList) {
        this.fragment = repairFrag;
        this.houseList = houseList;
    }

    @Override
    public void accept(@NonNull Object o) throws Exception {
        // The previous choice stays until a row click sets houseId again, so cancelling keeps the
        // house the label shows.
        ArrayList<String> houseNames = new ArrayList<>();
        for (House house : ((List<House>) houseList)) {
            houseNames.add(house.HouseName);
        }
       // The dialog needs the fragment's context, read through RepairFrag.contextOf. Cancel only
       // dismisses it, while a row pick fills in the form.
       final ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(RepairFrag.contextOf(fragment)).builder();
        dialog.setItemList(houseNames);
        dialog.setTitle("选择报报修房源").setNegativeButton(new HouseDialogCancelListener(this,dialog))
                .setPositiveButton(new HouseItemClickListener(this,dialog));
        dialog.show();
    }
}
