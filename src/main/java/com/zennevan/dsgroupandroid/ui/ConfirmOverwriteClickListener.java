/*
 * Positive button of the duplicate-card dialog: it copies the existing card's BusinessCardInfoId
 * into the pending CardBody and sends the body through updateCard instead of addCard, so the
 * server record is overwritten.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import com.zennevan.dsgroupandroid.model.ValidateCard;

class ConfirmOverwriteClickListener implements View.OnClickListener {
    private final ValidateCardObserver observer;
    private final ValidateCard validateCard;

    ConfirmOverwriteClickListener(ValidateCardObserver observer, ValidateCard validateCard) {
        this.observer = observer;
        this.validateCard = validateCard;
    }

    @Override
    public void onClick(View v) {
            // The id must be set before callUpdateCard, because updateCard sends and posts the
            // body exactly as it is.
            observer.cardBody.BusinessCardInfoId = validateCard.BusinessCardInfoId;
            BusinessCardScanResultAct.callUpdateCard(observer.activity,observer.cardBody);
    }
}
