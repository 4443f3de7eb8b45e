/*
 * Collects the input for one step of a house-report workflow and sends it to the server. The step
 * code in the url extra picks the hint, the body flags, which form is visible and which API call
 * is made. startLunch packs the extras, and initData reads them, prepares the shared
 * ReportFlowBody and wires a throttled submit button. The submit handler validates the visible
 * fields and hands off to one of five submit methods, each of which fills in the body, sends it,
 * posts the same body on RxBus when it completes and then finishes the screen. An optional people
 * picker loads users into configItems and writes the chosen ids into reportFlowBody.UserIds before
 * submission.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.body.ReportFlowBody;
import com.zennevan.emtandroid.base.BaseActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding2.view.RxView;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseReportFlowAct extends BaseActivity {

    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_choose_people)
    public LinearLayout llChoosePeople;
    @BindView(R.id.et_rent_price)
    public EditText etRentPrice;
    @BindView(R.id.et_property_fee)
    public EditText etPropertyFee;
    @BindView(R.id.et_rent_year)
    public EditText etRentYear;
    @BindView(R.id.et_free_month)
    public EditText etFreeMonth;
    @BindView(R.id.et_payment)
    public EditText etPayment;
    @BindView(R.id.et_cash)
    public EditText etCash;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.ll_negotiate)
    public LinearLayout llNegotiate;
    @BindView(R.id.et_progressive)
    public EditText etProgressive;

    public String title;
    public int actionId;
    /**
     * Report being acted on; it is copied into reportFlowBody.Id and also sent with the user
     * lookup in loadConfigItems.
     */
    public int reportId;
    private String hint;
    /**
     * When true, the people picker row is shown and the submit handler refuses to send until
     * tvName holds a chosen person.
     */
    public boolean isNeed;
    /**
     * Chooses the picker style in showDialog: multi-choice with a confirm button when true,
     * single-choice that closes on tap when false.
     */
    public boolean isParallel;

    /**
     * Step code compared against string constants in initData, the submit handler and
     * submitNegotiate; a code that matches none of them sets no flags and sends no request.
     */
    public String url;
    /**
     * Cache of selectable users from getActionUsers; dialog item positions map directly to indexes
     * in this list.
     */
    private List<ConfigItem> configItems = new ArrayList<>();
    /**
     * Built up across initData, the picker callbacks and the submit method; this same instance is
     * posted on RxBus after a successful request.
     */
    public ReportFlowBody reportFlowBody = new ReportFlowBody();
    /**
     * Last picker selection as positions in configItems, where {-1} means nothing has been chosen
     * yet; single mode overwrites slot 0 and multi mode replaces the whole array.
     */
    private Integer[] selectedIndexes = {-1};
    /**
     * Disposed in onDestroy, which cancels pending requests and the submit click subscription
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Extra keys must match those read in initData; the parallel argument is stored under
     * isParallel.
     */
    public static void startLunch(Context context, String title, int actionId,boolean isNeed,int reportId,String url,boolean parallel) {
        Intent intent = new Intent(context, HouseReportFlowAct.class);
        intent.putExtra("actionName", title);
        intent.putExtra("actionId", actionId);
        intent.putExtra("isNeed", isNeed);
        intent.putExtra("reportId", reportId);
        intent.putExtra("url", url);
        intent.putExtra("isParallel", parallel);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_house_report_flow;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("actionName");
        url = getIntent().getStringExtra("url");
        // The fallback values are the current field values, which are 0 or false on a freshly
        // created activity.
        actionId = getIntent().getIntExtra("actionId", actionId);
        reportId = getIntent().getIntExtra("reportId", reportId);
        isNeed = getIntent().getBooleanExtra("isNeed",isNeed);
        isParallel = getIntent().getBooleanExtra("isParallel",isParallel);

        setToolBar(toolBar, title);

        // The "url" extra is the flow step code; it selects the hint, the body flags and the request to send
        if (TextUtils.equals(url, "102")) {
            // Code 102 sets no hint, because it is the only code for which the submit handler
            // accepts empty content.
            reportFlowBody.WhetherValid = 1;
        } else if (TextUtils.equals(url, "103")) {
            hint = "填写无效原因";
            reportFlowBody.WhetherValid = 0;
        } else if (TextUtils.equals(url, "111")) {
            hint = "请输入谈判信息";
            reportFlowBody.IsDone = 0;
        } else if (TextUtils.equals(url, "113")) {
            hint = "请输入谈判信息";
            reportFlowBody.IsDone = 1;
            // For code 113 the negotiation form replaces the free-text area, and hiding llContent
            // also skips the empty-content check in the submit handler.
            llContent.setVisibility(View.GONE);
            llNegotiate.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(url, "112")) {
            hint = "请输入结案信息";
            reportFlowBody.WhetherSign = 1;
        } else if (TextUtils.equals(url, "114")) {
            hint = "请输入结案信息";
            reportFlowBody.WhetherSign = 0;
        }else if (TextUtils.equals(url, "115")){
            hint = "请输入催办的具体要求";
        }else if (TextUtils.equals(url, "117")){
            hint = "请输入退单原因";
        }

        // The hint also serves as the toast message when the content is missing.
        etContent.setHint(hint);

        if (isNeed) {
            llChoosePeople.setVisibility(View.VISIBLE);
        } else {
            llChoosePeople.setVisibility(View.GONE);
        }

        reportFlowBody.Id = reportId;

        // throttleFirst passes the first tap and then drops taps for two seconds, so a double tap
        // sends only one request; a tap more than two seconds later is accepted again.
        disposables.add(RxView.clicks(btnSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Empty content blocks submission only while the text area is visible and
                        // the code is not 102. For example, code 103 with a blank field shows its
                        // hint as a toast and returns.
                        if (llContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etContent.getText().toString())) {
                            if (!TextUtils.equals(url, "102")){
                                ToastUtils.showShortToast(hint);
                                return;
                            }
                        }
                        // tvName is filled only by the picker callbacks in showDialog, so an empty
                        // name means no user was chosen.
                        if (isNeed && TextUtils.isEmpty(tvName.getText().toString())) {
                            ToastUtils.showShortToast("请选择派发人员");
                            return;
                        }

                        // Each pair of codes shares an endpoint; the flags set in initData tell
                        // the pair members apart.
                        if (TextUtils.equals(url, "102") || TextUtils.equals(url, "103")) {
                            submitInvalidation();
                        } else if (TextUtils.equals(url, "111") || TextUtils.equals(url, "113")) {
                            submitNegotiate();
                        } else if (TextUtils.equals(url, "112") || TextUtils.equals(url, "114")) {
                            submitUnsign();
                        } else if (TextUtils.equals(url, "115")) {
                            submitContent();
                        } else if (TextUtils.equals(url, "117")) {
                            submitRemark();
                        }


                    }
                }));

        llChoosePeople.setOnClickListener(this::onChoosePeopleClicked);

    }

    /**
     * Handles codes 112 and 114: sends the trimmed content as UnSignReason through
     * closeReportFlow, with WhetherSign already set to 1 or 0 by initData.
     */
    private void submitUnsign() {
        reportFlowBody.UnSignReason = etContent.getText().toString().trim();

        disposables.add(App.getAppComponent()
                .api()
                .closeReportFlow(reportFlowBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    // The response type is Void, so completion alone signals success.
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        // Posting the body lets subscribers such as HouseReportManagerAct reload
                        // their data before this screen closes.
                        super.onComplete();
                        RxBus.getInstance().post(reportFlowBody);
                        finish();
                    }
                }));
    }

    /**
     * Handles codes 102 and 103. WhetherValid was set to 1 or 0 in initData, and for 102
     * InvalidationInfo may be an empty string.
     */
    private void submitInvalidation() {
        reportFlowBody.InvalidationInfo = etContent.getText().toString().trim();

        disposables.add(App.getAppComponent()
                .api()
                .approveHouseReportFirst(reportFlowBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RxBus.getInstance().post(reportFlowBody);
                        finish();
                    }
                }));
    }

    /**
     * For code 113 the seven form fields must each be non-blank after trimming. They are checked
     * in form order, and the first blank one shows a toast and aborts. For code 111 only the
     * free-text content is sent as NegotiateInfo.
     */
    private void submitNegotiate() {
        if (TextUtils.equals(url, "113")) {
            if (TextUtils.isEmpty(etRentPrice.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入租金单价");
                return;
            }
            if (TextUtils.isEmpty(etPropertyFee.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入物业费单价");
                return;
            }
            if (TextUtils.isEmpty(etRentYear.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入租期");
                return;
            }
            if (TextUtils.isEmpty(etFreeMonth.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入免租期");
                return;
            }
            if (TextUtils.isEmpty(etPayment.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入支付周期");
                return;
            }
            if (TextUtils.isEmpty(etProgressive.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入租金增幅率");
                return;
            }
            if (TextUtils.isEmpty(etCash.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入保证金");
                return;
            }

            reportFlowBody.RentUnitPrice = etRentPrice.getText().toString().trim();
            reportFlowBody.PropertyUnitPrice = etPropertyFee.getText().toString().trim();
            reportFlowBody.RentPeriod = etRentYear.getText().toString().trim();
            reportFlowBody.RemindRentPeriod = etFreeMonth.getText().toString().trim();
            reportFlowBody.PayPeriod = etPayment.getText().toString().trim();
            reportFlowBody.AmplificationType = etProgressive.getText().toString().trim();
            reportFlowBody.DepositInfo = etCash.getText().toString().trim();
            // Remark is not validated, so it may be sent as an empty string.
            reportFlowBody.Remark = etRemark.getText().toString().trim();
        } else {
            // Reached only for code 111, because the submit handler routes just 111 and 113 here;
            // IsDone is 0 for this code.
            reportFlowBody.NegotiateInfo = etContent.getText().toString().trim();
        }

        disposables.add(App.getAppComponent().api()
                .negotiateHouseReport(reportFlowBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RxBus.getInstance().post(reportFlowBody);
                        finish();
                    }
                }));
    }

    /**
     * Handles code 115: sends the trimmed content as Content through remindHouseReport.
     */
    private void submitContent(){
        reportFlowBody.Content = etContent.getText().toString().trim();

        disposables.add(App.getAppComponent().api()
                .remindHouseReport(reportFlowBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RxBus.getInstance().post(reportFlowBody);
                        finish();
                    }
                }));
    }

    /**
     * Handles code 117: sends the trimmed content as Remark through returnReportFlow.
     */
    private void submitRemark(){
        reportFlowBody.Remark = etContent.getText().toString().trim();

        disposables.add(App.getAppComponent().api()
                .returnReportFlow(reportFlowBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        RxBus.getInstance().post(reportFlowBody);
                        finish();
                    }
                }));
    }

    /**
     * Opens the picker at once if users are cached; otherwise it fetches them, and the fetch
     * callback opens the dialog itself.
     */
    private void onChoosePeopleClicked(View view) {
        if (AppUtils.isNotEmpty(configItems)) {
            showDialog();
        } else {
            loadConfigItems();
        }
    }

    /**
     * Requests users for actionId and reportId. If the response is not non-empty, nothing is
     * cached or shown, so the next tap on the picker fetches again.
     */
    private void loadConfigItems() {
        disposables.add(App.getAppComponent()
                .api()
                .getActionUsers(actionId,reportId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(this, false) {
                    @Override
                    public void onNext(List<ConfigItem> loadedItems) {
                        if (AppUtils.isNotEmpty(loadedItems)) {
                            // This is the only place configItems is filled; it is appended here
                            // only after the click handler found the cache empty.
                            configItems.addAll(loadedItems);
                            showDialog();
                        }
                    }
                }));
    }

    /**
     * Names are built in configItems order, so each selected dialog index points to the matching
     * configItems entry.
     */
    private void showDialog() {
        List<CharSequence> names = new ArrayList<>();
        for (ConfigItem configItem : configItems) {
            names.add(configItem.Name);
        }

        // Several people can be picked when the step runs in parallel, otherwise only one
        if (isParallel) {
            // Preselects the previous multi-choice selection, turning the {-1} marker into an
            // empty preselection.
            new MaterialDialog.Builder(activity).items(names)
                    .positiveText("确定").widgetColor(getResources().getColor(R.color.colorAccent))
                    .itemsCallbackMultiChoice(selectedIndexes[0] == -1 ? new Integer[0] : selectedIndexes, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            // The selection is read in onPositive, not here.
                            return false;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Because autoDismiss is false, an empty selection keeps the dialog
                            // open and only shows a toast.
                            if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length == 0) {
                                ToastUtils.showShortToast("请选择人员");
                                return;
                            }
                            selectedIndexes = dialog.getSelectedIndices();


                            // Example: with users A, B, C and positions 0 and 2 chosen, UserIds
                            // becomes the ids of A and C, and the label becomes "A,C" once the
                            // trailing comma is cut.
                            StringBuilder stringBuilder = new StringBuilder();
                            // A new list replaces any earlier UserIds, so reopening the picker
                            // never accumulates ids.
                            reportFlowBody.UserIds = new ArrayList<>();
                            for (int i = 0; i < selectedIndexes.length; i++) {
                                stringBuilder.append(configItems.get(selectedIndexes[i]).Name).append(",");
                                reportFlowBody.UserIds.add(configItems.get(selectedIndexes[i]).Id);
                            }

                            tvName.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));


                            // With autoDismiss off, the dialog closes only through this call after
                            // a valid selection.
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();
        } else {
            // selectedIndexes[0] preselects the last single choice; -1 preselects nothing.
            new MaterialDialog.Builder(activity).items(names)
                    .positiveText("确定").widgetColor(getResources().getColor(R.color.colorAccent))
                    .itemsCallbackSingleChoice(selectedIndexes[0], new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // An index of -1 means no item, so nothing is stored and the dialog
                            // stays open.
                            if (which == -1) return false;
                            selectedIndexes[0] = which;

                            // A fresh one-element list makes the latest pick the only recipient.
                            reportFlowBody.UserIds = new ArrayList<>();
                            reportFlowBody.UserIds.add(configItems.get(selectedIndexes[0]).Id);

                            tvName.setText(configItems.get(selectedIndexes[0]).Name);
                            // Tapping an item both records it and closes the dialog, so the
                            // confirm button is not needed in single mode.
                            dialog.dismiss();
                            return false;
                        }
                    })
                    .autoDismiss(false)
                    .show();
        }
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops callbacks from touching views or calling finish
        // after teardown.
        disposables.dispose();
        super.onDestroy();
    }


    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // keyboardEnable keeps the input fields usable while the soft keyboard is open.
        immersionBar.keyboardEnable(true).init();
    }

}
