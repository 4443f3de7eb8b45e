/*
 * Applies a row picked in the house sheet to the repair form. The row index selects a house from
 * the shared list; its name replaces the prompt label and its id becomes the houseId sent on
 * submit, and then the sheet closes.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.view.View;

import com.zennevan.dsgroupandroid.model.House;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;

/*
 * Description:当用户选择一个房源时的监听
 */

public class HouseItemClickListener implements ActionSheetChooseDialog.OnSheetItemClickListener {
    public final HouseSelectListener selectListener;
    public final ActionSheetChooseDialog dialog;

    public HouseItemClickListener(HouseSelectListener selectListener, ActionSheetChooseDialog dialog) {
        this.selectListener = selectListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(int which) {
        // Negative indices return at once, leaving the sheet open and the form unchanged.
        if (which == -1) return;
        if (which < 0) return;
        selectListener.fragment.chooseFy.setVisibility(View.GONE);
        selectListener.fragment.tvHouse.setVisibility(View.VISIBLE);
        selectListener.fragment.tvHouse.setText(((House) selectListener.houseList.get(which)).HouseName);
        selectListener.fragment.houseId = ((House) selectListener.houseList.get(which)).HouseId;
        dialog.dismiss();
    }
}
