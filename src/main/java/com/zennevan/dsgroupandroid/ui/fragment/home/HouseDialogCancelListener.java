/*
 * Closes the house-choice action sheet when its negative button is pressed; nothing on the repair
 * form changes, so an earlier pick, its label and its houseId all remain as they were.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.view.View;

import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;

/*
 * Description:当房源弹窗取消的时候操作
 */

public class HouseDialogCancelListener implements View.OnClickListener {
    public final HouseSelectListener selectListener;
    public final ActionSheetChooseDialog dialog;

    public HouseDialogCancelListener(HouseSelectListener selectListener, ActionSheetChooseDialog dialog) {
        this.selectListener = selectListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
