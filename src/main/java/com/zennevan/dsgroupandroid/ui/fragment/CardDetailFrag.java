/*
 * Shows an editable business-card form and collects the edits into a CardBody. The form is filled
 * from a CardMessage passed in the fragment arguments, or from one fetched by id when none was
 * passed. initData also starts loading the province list and the contact-type list; every request
 * goes into compositeDisposable, which onDestroy disposes. Tapping the type or province row opens
 * a picker, or, if that list is still empty, sets a flag and reloads so the picker opens when the
 * data arrives. Picker choices write ids into the shared cardBody, and buildCardBody later copies
 * the text fields into the same object, which needs card to be set by then.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;

import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.base.BaseFragment;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CardDetailFrag extends BaseFragment{

    /**
     * Holds every network subscription started here, so onDestroy can dispose them all at once and
     * no result callback runs against views after the fragment is destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_type)
    public TextView etType;
    @BindView(R.id.et_company_name)
    public EditText etCompanyName;
    @BindView(R.id.et_department)
    public EditText etDepartment;
    @BindView(R.id.et_job)
    public EditText etJob;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_telephone)
    public EditText etTelephone;
    @BindView(R.id.et_address)
    public EditText etAddress;
    @BindView(R.id.et_province)
    public TextView etProvince;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.ll_type)
    public CornerLinearLayout llType;
    @BindView(R.id.ll_province)
    public CornerLinearLayout llProvince;

    /**
     * Indices confirmed in the province dialog; null until the first confirm, and given as the
     * initial selection when the dialog is first built.
     */
    public Integer[] selectedProvinceIndices;
    /**
     * Built on the first tap and reused afterwards; its item labels are the ones taken from
     * configItems at build time.
     */
    private MaterialDialog typeDialog;
    /**
     * Same build-once-and-reuse rule as typeDialog, with labels taken from provinces on first
     * build.
     */
    private MaterialDialog provinceDialog;

    /**
     * Source of the prefilled text and of the picture names read by buildCardBody; null until
     * arguments supply it or loadCard returns.
     */
    private CardMessage card;
    private Integer cardId;
    private List<Province> provinces = new ArrayList<>();
    private List<ConfigItem> configItems = new ArrayList<>();
    /**
     * One instance shared by the pickers, fillFormFromCard and buildCardBody, so ids set by a
     * picker or prefill are still there when the text fields are copied in.
     */
    private CardBody cardBody = new CardBody();

    // set after a click found no data yet, so the dialog opens once loading finishes; one flag
    // for the type list, one for the province list
    private boolean showDialogOnLoad;
    private boolean showProvinceDialogOnLoad;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_edit_business_card;
    }

    @Override
    public void initData() {
        if (this.getArguments() != null) {
            card = this.getArguments().getParcelable("cardMessage");
            cardId = this.getArguments().getInt("cardId");
        }
        fillFormFromCard();
        if (card == null) {
            loadCard(cardId);
        }
        loadProvinces(0);
        loadConfigItems();

    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Disposing before super stops pending requests from delivering into a fragment that is
        // going away.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Fetches one card by id and passes the result to setCardMessage. The result goes through the
     * project's two response transformers before onNext runs.
     */
    private void loadCard(int cardId) {
        BaseObserver<CardMessage> dis = App.getAppComponent().getApiService().getCardMessage(cardId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<CardMessage>(this, false) {
                    @Override
                    public void onNext(CardMessage data) {
                        setCardMessage(data);
                    }
                });
        compositeDisposable.add(dis);
    }

    /**
     * Called once from initData, and again from onViewClicked whenever a tap finds the list still
     * empty.
     */
    private void loadConfigItems() {
        BaseObserver<List<ConfigItem>> dis = App.getAppComponent().getApiService().getContractTypes()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(this, false) {
                    @Override
                    public void onNext(List<ConfigItem> data) {
                        // Results replace whatever the list already holds.
                        configItems.clear();
                        configItems.addAll(data);
                        // A tap that found the list empty set this flag, so the dialog opens once
                        // data arrives.
                        if (showDialogOnLoad) {
                            showDialogOnLoad = false;
                            showTypeDialog();
                        }
                    }
                });
        compositeDisposable.add(dis);
    }

    /**
     * Fetches the province list for the given id, which is always 0 here, and replaces the current
     * list with the result.
     */
    private void loadProvinces(int id) {
        BaseObserver<List<Province>> dis = App.getAppComponent().getApiService().getProvinces(id)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Province>>(this, false, false) {
                    @Override
                    public void onNext(List<Province> data) {
                        provinces.clear();
                        provinces.addAll(data);
                        if (showProvinceDialogOnLoad) {
                            showProvinceDialogOnLoad = false;
                            showProvinceDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No retry here: a later tap on the province loads again.
                        showProvinceDialogOnLoad = false;
                        super.onError(e);
                    }
                });
        compositeDisposable.add(dis);
    }

    /**
     * Each text field takes its first source unless that is empty, then the second. For example,
     * the name uses AgentName, or ChName when AgentName is empty. Type and district are written
     * only when present, and their ids are also copied into cardBody, so a picker the user never
     * touches still submits the prefilled value.
     */
    private void fillFormFromCard() {
        if (card != null) {
            TextViewUtils.setTextWithPostfix(etName, TextUtils.isEmpty(card.AgentName) ? card.ChName:card.AgentName, "");
            TextViewUtils.setTextWithPostfix(etCompanyName, TextUtils.isEmpty(card.Company) ? card.CompanyName:card.Company, "");
            TextViewUtils.setTextWithPostfix(etDepartment, TextUtils.isEmpty(card.Department) ? card.DepartmentName:card.Department, "");
            TextViewUtils.setTextWithPostfix(etJob, card.JobTitle, "");
            TextViewUtils.setTextWithPostfix(etPhone, TextUtils.isEmpty(card.Phone) ? card.MobilePhone:card.Phone, "");
            TextViewUtils.setTextWithPostfix(etTelephone, TextUtils.isEmpty(card.Telephone) ? card.TellPhone:card.Telephone, "");
            TextViewUtils.setTextWithPostfix(etAddress, card.Address, "");
            if (!TextUtils.isEmpty(card.ContactTypeDesc)) {
                TextViewUtils.setTextWithPostfix(etType, card.ContactTypeDesc, "");
                cardBody.ContactTypeId = card.ContactTypeId;
            }
            if (AppUtils.isNotEmpty(card.DistrictName)) {
                // The district names are joined with commas into one label.
                TextViewUtils.setText(etProvince, AppUtils.joinWithComma(card.DistrictName));
                cardBody.DistrictName = card.DistrictId;
            }
        }
    }

    /**
     * Refills every prefilled field, so any text typed before the fetched card arrives is
     * replaced.
     */
    private void setCardMessage(CardMessage data) {
        this.card = data;
        fillFormFromCard();
    }

    private void showProvinceDialog() {
        // The label list is rebuilt on each call but only used when the dialog is first built.
        final List provinceNames = new ArrayList();
        for (Province province :provinces) {
            provinceNames.add(province.District);
        }

        if (provinceDialog == null) {
            provinceDialog = new MaterialDialog.Builder(context)
                    .items(provinceNames)
                    .positiveText("确定").widgetColor(getResources().getColor(R.color.colorAccent)).itemsCallbackMultiChoice(
                            selectedProvinceIndices, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] selectedIndices, CharSequence[] selectedTitle) {
                                    return false;
                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The confirm button keeps the dialog open unless 1 to 3 provinces are
                            // ticked. Ticking none or four shows a short toast and returns;
                            // autoDismiss(false) is what keeps the dialog on screen in that case.
                            if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length == 0) {
                                ToastUtils.showShortToast("请选择负责区域");
                                return;
                            }

                            if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length > 3) {
                                ToastUtils.showShortToast("最多选择三个原因");
                                return;
                            }
                            // The label text and cardBody.DistrictName are rebuilt together in the
                            // same index order, replacing any ids set earlier. For example,
                            // ticking rows 2 and 5 gives the label "name2,name5" and the ids of
                            // the same two provinces.
                            selectedProvinceIndices = dialog.getSelectedIndices();
                            StringBuilder stringBuilder = new StringBuilder();
                            cardBody.DistrictName = new ArrayList<>();
                            for (int i = 0; i < selectedProvinceIndices.length; i++) {
                                stringBuilder.append(provinces.get(selectedProvinceIndices[i]).District);
                                stringBuilder.append(",");
                                cardBody.DistrictName.add(provinces.get(selectedProvinceIndices[i]).DistrictId);
                            }
                            // Drops the trailing comma left by the loop, so "A,B," becomes "A,B".
                            etProvince.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                            dialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();
        } else {
            provinceDialog.show();
        }

    }

    /**
     * A single-choice list: a tap sets the label and ContactTypeId from the same position. The
     * dialog is dismissed by hand because autoDismiss is off.
     */
    private void showTypeDialog() {
        final List names = new ArrayList();
        for (ConfigItem configItem : configItems) {
            names.add(configItem.Name);
        }
        if (typeDialog == null) {
            typeDialog = new MaterialDialog.Builder(context)
                    .items(names)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // names was built from configItems in the same order, so one position
                            // indexes both lists.
                            etType.setText((CharSequence) names.get(position));
                            cardBody.ContactTypeId = configItems.get(position).Id;
                            typeDialog.dismiss();
                        }
                    })
                    .autoDismiss(false)
                    .show();
        } else {
            typeDialog.show();
        }
    }

    @OnClick({R.id.ll_type, R.id.ll_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                if (AppUtils.isNotEmpty(configItems)) {
                    showTypeDialog();
                } else  {
                    showDialogOnLoad = true;
                    loadConfigItems();
                }
                break;
            case R.id.ll_province:
                if (AppUtils.isNotEmpty(provinces)) {
                    showProvinceDialog();
                } else {
                    showProvinceDialogOnLoad = true;
                    loadProvinces(0);
                }
                break;
        }
    }

    /**
     * Reads card without a null check, so it is only usable once card is set. FrontPic is always
     * copied. BackPic is copied only when non-empty, so otherwise an earlier value stays. Text
     * fields are trimmed. The same cardBody instance is returned on every call.
     */
    public CardBody buildCardBody() {
        cardBody.FrontPic = card.frontName;
        if (!TextUtils.isEmpty(card.reverseName)) {
            cardBody.BackPic = card.reverseName;
        }
        cardBody.ChName = etName.getText().toString().trim();
        cardBody.CompanyName = etCompanyName.getText().toString().trim();
        cardBody.DepartmentName = etDepartment.getText().toString().trim();
        cardBody.JobTitle = etJob.getText().toString().trim();
        cardBody.MobilePhone = etPhone.getText().toString().trim();
        cardBody.Telephone = etTelephone.getText().toString().trim();
        cardBody.Address = etAddress.getText().toString().trim();
        cardBody.Remark = etRemark.getText().toString().trim();
        return cardBody;
    }
}
