/*
 * Handles the negative button of the duplicate-card dialog from ValidateCardObserver: it only
 * dismisses the dialog, so neither add nor update runs and the scan result screen stays open.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import com.zennevan.dsgroupandroid.widget.IosDialog;

class CancelClickListener implements View.OnClickListener {
    private final ValidateCardObserver observer;
    private final IosDialog dialog;

    CancelClickListener(ValidateCardObserver observer, IosDialog dialog) {
        this.observer = observer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
