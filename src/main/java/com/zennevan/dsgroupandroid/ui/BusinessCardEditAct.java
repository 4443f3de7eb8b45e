/*
 * Shows an existing card in a form fragment and, when the finish button is tapped, sends it back
 * to the server as an update. startLunch packs the card and its type into the intent. initData
 * reads them back, passes the card to the fragment and subscribes to finish clicks. Each accepted
 * click builds a body from the fragment, checks it, stamps the type and id from the intent, and
 * calls updateCard. The click stream and every update request share one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.ui.fragment.CardDetailFrag;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;

import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * Edits an existing business card: the card form (CardDetailFrag) filled from the card, the same
 * checks as the scan result screen, then the card is saved under its BusinessCardInfoId.
 */
public class BusinessCardEditAct extends BaseActivity {
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.btn_finish)
    public Button btnFinish;

    /**
     * Read from the intent in initData. It fills the fragment's form and supplies the
     * BusinessCardInfoId that identifies which card the update replaces.
     */
    private CardMessage cardMessage;
    /**
     * Only its ordinal is sent, so reordering the enum constants changes the number stored for
     * existing types.
     */
    private CardBody.Type cardType;

    private CardDetailFrag cardDetailFrag;

    /**
     * Holds the click subscription and each update request, so a single dispose in onDestroy ends
     * all of them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The extra keys "cardMessage" and "CardType" must match the keys initData reads. A mismatch
     * yields nulls there rather than an error at launch.
     */
    public static void startLunch(Context context, CardMessage cardMessage, CardBody.Type cardType) {
        Intent intent = new Intent(context, BusinessCardEditAct.class);
        intent.putExtra("cardMessage", cardMessage);
        intent.putExtra("CardType", cardType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Shares the scan result screen's layout, so that layout must keep both fl_content and
        // btn_finish.
        return R.layout.act_business_card_scan_result;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "编辑名片");
        // Both extras are needed: the click handler dereferences cardType and cardMessage without
        // a null check.
        cardMessage = getIntent().getParcelableExtra("cardMessage");
        cardType = (CardBody.Type) getIntent().getSerializableExtra("CardType");

        cardDetailFrag = new CardDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cardMessage", cardMessage);
        cardDetailFrag.setArguments(bundle);
        loadRootFragment(R.id.fl_content, cardDetailFrag);

        // throttleFirst lets the first tap through and drops any tap in the next 2 seconds. For
        // example, taps at 0 s, 1.5 s and 2.5 s send requests at 0 s and 2.5 s only.
        disposables.add(RxView.clicks(btnFinish).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            CardBody cardBody = cardDetailFrag.buildCardBody();
            // An incomplete body ends only this click. The stream stays subscribed, so the user
            // can correct the form and tap again.
            if (!BusinessCardScanResultAct.isComplete(cardBody)) {
                return;
            }
            // Overwrites whatever type the fragment put in the body, so the type passed through
            // the intent always wins.
            cardBody.CardType = cardType.ordinal();
            cardBody.BusinessCardInfoId = cardMessage.BusinessCardInfoId;
            updateCard(cardBody);
        }));
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels a request still in flight, so its onComplete cannot toast
        // or call finish on a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * On completion the body is posted on RxBus so the card list and detail refresh, then the
     * screen closes.
     */
    private void updateCard(CardBody cardBody) {
        // Added to the shared container so that leaving the screen mid-request drops the callback.
        disposables.add(App.getAppComponent()
                .getApiService().updateCard(cardBody).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("修改成功");
                        // The posted object is the same body that was sent, including the CardType
                        // and BusinessCardInfoId stamped in the click handler.
                        RxBus.getInstance().post(cardBody);
                        finish();
                    }

                    // The Void value carries nothing. The success path is driven by onComplete
                    // instead.
                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }
}
