/*
 * Receives the server's duplicate check for a scanned card. When IsRepeat is set, it shows a
 * dialog with the server's message: cancel dismisses it, confirm overwrites through
 * ConfirmOverwriteClickListener. Otherwise the card is added directly. The two fields are
 * package-visible so the dialog listeners can reach the activity and the pending card.
 */
package com.zennevan.dsgroupandroid.ui;

import com.zennevan.dsgroupandroid.model.ValidateCard;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.widget.IosDialog;

import app.base.BaseView;

import app.observer.BaseObserver;

class ValidateCardObserver extends BaseObserver<ValidateCard> {

    final BusinessCardScanResultAct activity;
    final CardBody cardBody;

    public ValidateCardObserver(BusinessCardScanResultAct activity, BaseView baseView, boolean showToast,final CardBody cardBody) {
        // showToast is only passed through to BaseObserver; BusinessCardScanResultAct passes
        // false.
        super(baseView, showToast);
        this.activity =activity;
        this.cardBody =cardBody;
    }

    @Override
    public void onNext(final ValidateCard validateCard) {
        if (validateCard.IsRepeat){
            // The dialog is built on the activity's own Activity instance, obtained through the
            // static accessor.
            IosDialog iosDialog = new IosDialog(BusinessCardScanResultAct.getActivity(activity));
            iosDialog.builder().setCancelable(true)
                    .setMsg(validateCard.Msg)
                    .setNegativeButton("取消",new CancelClickListener(this,iosDialog))
                    .setPositiveButton("确定",new ConfirmOverwriteClickListener(this,validateCard))
                    .show();
        }else {
            BusinessCardScanResultAct.callAddCard(activity,cardBody);
        }
    }

}
