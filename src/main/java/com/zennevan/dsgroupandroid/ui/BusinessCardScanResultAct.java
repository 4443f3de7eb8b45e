/*
 * Shows a scanned business card in a detail fragment and saves it after the user confirms it. A
 * tap on the finish button builds a CardBody from the fragment, runs isComplete, stamps the card
 * type and opens a confirm dialog. Confirming asks the server to check the mobile number, and
 * ValidateCardObserver then calls either addCard or, after a second dialog, updateCard. Both save
 * paths post the saved body on RxBus and finish the screen. Every subscription lives in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.ui.fragment.CardDetailFrag;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.OnKeyboardListener;

import app.base.RxBus;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class BusinessCardScanResultAct extends BaseActivity {
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.btn_finish)
    public Button btnFinish;

    /**
     * Parcelable read from the launching intent and handed unchanged to CardDetailFrag as its
     * "cardMessage" argument.
     */
    private CardMessage cardMessage;
    /**
     * Card type from the launching intent; only its ordinal reaches the server, through
     * CardBody.CardType.
     */
    private CardBody.Type cardType;

    private CardDetailFrag cardDetailFrag;

    /**
     * Holds the click, validate, add and update subscriptions so one dispose in onDestroy ends
     * them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // Accessors used by ValidateCardObserver and its dialog listeners
    public static Activity getActivity(BusinessCardScanResultAct act) {
        // Exposes the Activity held by BaseActivity so ValidateCardObserver can build its dialog
        // on this screen.
        return act.activity;
    }

    public static void callUpdateCard(BusinessCardScanResultAct act, CardBody body) {
        act.updateCard(body);
    }

    public static void callAddCard(BusinessCardScanResultAct act, CardBody body) {
        act.addCard(body);
    }

    /**
     * The extra keys "cardMessage" and "CardType" must stay identical to the keys read in
     * initEventAndData, including their case.
     */
    public static void startLunch(Context context,CardMessage cardMessage,CardBody.Type cardType){
        Intent intent = new Intent(context, BusinessCardScanResultAct.class);
        intent.putExtra("cardMessage",cardMessage);
        intent.putExtra("CardType",cardType);
        context.startActivity(intent);
    }

    /**
     * The checks of a card before it is saved (here and in BusinessCardEditAct). They run in this
     * order and stop at the first failure, so only one toast shows per tap.
     */
    static boolean isComplete(CardBody cardBody) {
        if(TextUtils.isEmpty(cardBody.ChName)){
            ToastUtils.showShortToast("请填写姓名");
            return false;
        }
        if(cardBody.ContactTypeId == null){
            ToastUtils.showShortToast("请选择分组");
            return false;
        }
        if(TextUtils.isEmpty(cardBody.CompanyName)){
            ToastUtils.showShortToast("请填写公司名称");
            return false;
        }
        // An empty number fails before PhoneUtils.isMobile is called, so an empty number and a
        // malformed one get the same toast.
        if(TextUtils.isEmpty(cardBody.MobilePhone) || !PhoneUtils.isMobile(cardBody.MobilePhone)){
            ToastUtils.showShortToast("请填写正确手机");
            return false;
        }
        if(TextUtils.isEmpty(cardBody.Address)){
            ToastUtils.showShortToast("请填写地址");
            return false;
        }
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.act_business_card_scan_result;
    }

    @Override
    public void initEventAndData() {
        setToolBar(toolBar,"名片扫描与识别");
        // Both extras are expected to come from startLunch; cardType is dereferenced on every
        // accepted finish tap.
        cardMessage = getIntent().getParcelableExtra("cardMessage");
        cardType = (CardBody.Type) getIntent().getSerializableExtra("CardType");

        cardDetailFrag = new CardDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cardMessage",cardMessage);
        cardDetailFrag.setArguments(bundle);
        loadRootFragment(R.id.fl_content,cardDetailFrag);

        // throttleFirst lets the first tap through and drops any further tap in the next 2
        // seconds, so a double tap opens one confirm dialog, not two.
        disposables.add(RxView.clicks(btnFinish).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            CardBody cardBody = cardDetailFrag.buildCardBody();
            if (!isComplete(cardBody)) {
                return;
            }
            // The ordinal depends on the declaration order of CardBody.Type, so reordering that
            // enum changes the value sent to the server.
            cardBody.CardType = cardType.ordinal();
            showConfirmDialog(cardBody);
        }));
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops pending network callbacks from showing toasts or calling
        // finish on a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Hides the finish button while the soft keyboard is up and shows it again when the
        // keyboard closes.
        immersionBar.keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if(isPopup){
                            btnFinish.setVisibility(View.GONE);
                        }else {
                            btnFinish.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .init();
    }

    /**
     * Only the positive button continues to validateCard; the negative button and a cancel just
     * close the dialog and leave the form editable.
     */
    private void showConfirmDialog(CardBody cardBody){
        IosDialog dialog = new IosDialog(activity);
        dialog.builder();
        dialog
                .setCancelable(true)
                .setMsg("请确认名片识别的公司、手机号及地址是否与名片信息完全一致？不一致请返回修改")
                .setNegativeButton("返回",v -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确定",v -> validateCard(cardBody))
                .show();
    }

    /**
     * Sends the card's mobile number for a duplicate check; ValidateCardObserver gets this
     * activity both as its target and as its BaseView, with the toast flag false.
     */
    private void validateCard(CardBody cardBody){
        disposables.add(App.getAppComponent()
                .getApiService().validateCard(cardBody.MobilePhone, " ")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new ValidateCardObserver(this,this,false,cardBody)));

    }

    /**
     * Creates a new card; with a Void response all success work sits in onComplete: toast, RxBus
     * post of the body so listeners can refresh, then finish.
     */
    private void addCard(CardBody body)
    {
        disposables.add(App.getAppComponent()
                .getApiService().createBusinessCard(body).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this,false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("添加成功");
                        RxBus.getInstance().post(body);
                        finish();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    /**
     * Same flow as addCard but overwrites an existing card; ConfirmOverwriteClickListener has
     * already set BusinessCardInfoId on the body.
     */
    private void updateCard(CardBody body){
        disposables.add(App.getAppComponent()
                .getApiService().updateCard(body).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this,false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("修改成功");
                        RxBus.getInstance().post(body);
                        finish();
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }
}
