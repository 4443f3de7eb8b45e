/*
 * Builds and submits a viewing record for one house as a BandLookBody, in one of two modes chosen
 * by whether a WithSeeDetail extra arrives. Without it, initData loads the house's agent visit
 * requests into a chooser whose pick fills and locks the customer and agent fields, and every
 * viewing field must be filled before submit. With it, the viewing fields come from the record and
 * are locked, and only the follow-up time, note and intent are asked for. Typing in the agent
 * company and agent name fields drives debounced server searches whose results drop down in
 * popups, and the doubt and no-intent options open a reason picker backed by the
 * unsatisfactory-reason list. The toolbar's submit validates, copies field text into the shared
 * body, asks for confirmation, then posts the body and closes on success.
 */
package com.zennevan.dsgroupandroid.ui.my;


import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentCompany;
import com.zennevan.dsgroupandroid.model.AgentContract;
import com.zennevan.dsgroupandroid.model.AgentVisit;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.LookDetail;
import com.zennevan.dsgroupandroid.model.LookHistory;
import com.zennevan.dsgroupandroid.model.body.BandLookBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;
import com.zennevan.dsgroupandroid.widget.BubbleTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import app.adapter.AgentCompanyAdapter2;
import app.adapter.ChooseDialogAdapter;
import app.adapter.ContractAdapter2;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.KeyboardUtils;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BandLookMessageAct extends BaseActivity {

    @BindView(R.id.ll_band_time)
    public LinearLayout llBandTime;
    @BindView(R.id.tv_band_time)
    public TextView tvBandTime;
    @BindView(R.id.ll_visit_time)
    public LinearLayout llVisitTime;
    @BindView(R.id.tv_visit_time)
    public TextView tvVisitTime;
    @BindView(R.id.et_band_msg)
    public EditText etBandMsg;
    @BindView(R.id.et_customer)
    public EditText etCustomer;
    @BindView(R.id.et_agent_company)
    public EditText etAgentCompany;
    @BindView(R.id.et_agent_name)
    public EditText etAgentName;
    @BindView(R.id.et_agent_phone)
    public EditText etAgentPhone;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.et_min_area)
    public EditText etMinArea;
    @BindView(R.id.et_max_area)
    public EditText etMaxArea;
    @BindView(R.id.et_min_price)
    public EditText etMinPrice;
    @BindView(R.id.et_max_price)
    public EditText etMaxPrice;

    @BindView(R.id.et_visit_msg)
    public EditText etVisitMsg;
    @BindView(R.id.tv_purpose)
    public TextView tvPurpose;
    /**
     * Used as a selectable option. Its selected state decides whether confirmed reasons go to
     * tvReason1 or tvReason2.
     */
    @BindView(R.id.tv_purpose_doubt)
    public LinearLayout tvPurposeDoubt;
    @BindView(R.id.tv_no_purpose)
    public LinearLayout tvNoPurpose;
    /**
     * Shows the confirmed reasons while the doubt option is selected; tvReason2 does the same for
     * the no-intent option, and only one of the two is visible at a time.
     */
    @BindView(R.id.tv_reason1)
    public BubbleTextView tvReason1;
    @BindView(R.id.tv_reason2)
    public BubbleTextView tvReason2;
    @BindView(R.id.tv_first)
    public TextView tvFirst;
    @BindView(R.id.tv_again)
    public TextView tvAgain;
    @BindView(R.id.et_customer_phone)
    public EditText etCustomerPhone;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.ll_industry)
    public LinearLayout llIndustry;
    @BindView(R.id.tv_industry)
    public TextView tvIndustry;
    /**
     * Both tags are hidden in follow-up mode, where the marked fields are locked.
     */
    @BindView(R.id.iv_tag1)
    public ImageView ivTag1;
    @BindView(R.id.iv_tag2)
    public ImageView ivTag2;
    /**
     * Request sent by submitBandLook. Click handlers and pickers write some fields as choices are
     * made; the rest are copied from field text in rightOnClick after validation.
     */
    public BandLookBody body = new BandLookBody();
    /**
     * Holds every request and text-search subscription so onDestroy can cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Indices into configItems confirmed in the reason dialog. Null means none, which blocks
     * submit for the doubt and no-intent results.
     */
    private Integer[] selectedReasons;
    /**
     * Holds the visit chooser built by loadHouseVisits. Once set, rightOnClick reopens it instead
     * of loading the visits again.
     */
    private MaterialDialog reasonDialog;
    /**
     * Order matters because selectedReasons refers to positions in this list.
     */
    private List<ConfigItem> configItems = new ArrayList<>();
    /**
     * Set when an intent option is clicked before the reason list has arrived, so loadConfigItems
     * opens the dialog once the list loads.
     */
    private boolean showReasonOnLoad;
    /**
     * Non-null means follow-up mode; read from the intent in initData.
     */
    private LookDetail.WithSeeDetail withSeeDetail;
    /**
     * Built on the first submit and reused after that.
     */
    private IosDialog confirmDialog;
    private AgentCompanyAdapter2 agentCompanyAdapter;
    private ContractAdapter2 agentContractAdapter;
    /**
     * Created once each by initAgentCompanyPopup and initAgentContractPopup, and shown under their
     * text fields when search results arrive.
     */
    private PopupWindow agentCompanyPopup, agentContractPopup;
    /**
     * Cleared when a chosen visit or a follow-up record fills the company field and locks it, so
     * the filled text does not start a company search.
     */
    private boolean companySearchEnabled = true;
    /**
     * Cleared when a chosen visit or a follow-up record fills the agent name and locks it, so the
     * filled text does not start a contact search.
     */
    private boolean agentNameSearchEnabled = true;
    /**
     * True only for the automatic load from initData, which stays silent when no visits exist.
     */
    private boolean firstVisitLoad = true;
    /**
     * Rebuilt each time a band time is picked, because its allowed range starts at that time.
     */
    private com.bigkoo.pickerview.TimePickerView visitTimePicker;
    private com.bigkoo.pickerview.TimePickerView bandTimePicker;

    /**
     * Lists configItems names with selectedReasons pre-checked, so reopening shows the last
     * confirmed choice. Callers open it only when configItems is non-empty, or let loadConfigItems
     * open it after the list arrives.
     */
    private void showReasonDialog() {
        List<String> list = new ArrayList<>();
        for (ConfigItem item : configItems) {
            list.add(item.Name);
        }
        new MaterialDialog.Builder(activity)
                .title("请选择原因")
                .items(list)
                .positiveText("确定")
                .widgetColor(getResources().getColor(R.color.colorAccent))
                .itemsCallbackMultiChoice(selectedReasons, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Every toggle is accepted here; the count limit is checked only on
                        // confirm.
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull MaterialDialog dialog, @androidx.annotation.NonNull com.afollestad.materialdialogs.DialogAction which) {
                        // With autoDismiss(false) below, this check and the next keep the dialog
                        // open so the choice can be corrected.
                        if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length == 0) {
                            ToastUtils.showShortToast("请选择原因");
                            return;
                        }
                        // One to three reasons are allowed.
                        if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length > 3) {
                            ToastUtils.showShortToast("最多选择三个原因");
                            return;
                        }
                        selectedReasons = dialog.getSelectedIndices();
                        // Each name is followed by a full-width comma, e.g. names A and B give
                        // "原因: A，B，"; the substring below drops the last character to leave "原因:
                        // A，B".
                        String reasonText = "原因: ";
                        for (int i = 0; i < selectedReasons.length; i++) {
                            reasonText += configItems.get(selectedReasons[i]).Name + "，";
                        }

                        if (tvPurposeDoubt.isSelected()) {
                            tvReason1.setVisibility(View.VISIBLE);
                            tvReason2.setVisibility(View.GONE);
                            tvReason1.setText(reasonText.substring(0, reasonText.length() - 1));
                        } else {
                            tvReason2.setVisibility(View.VISIBLE);
                            tvReason1.setVisibility(View.GONE);
                            tvReason2.setText(reasonText.substring(0, reasonText.length() - 1));
                        }

                        // Dismissed by hand because autoDismiss is off.
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Sends body through bindLook with the work off the main thread and results on it. The
     * subscription is held in disposables so onDestroy cancels it.
     */
    private void submitBandLook() {
        disposables.add(App.getAppComponent().getRetrofitHelper().bindLook(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Boolean>(this, false) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Boolean saved) {
                        ToastUtils.showShortToast("提交成功");
                        // In follow-up mode the submitted body itself is posted on RxBus,
                        // otherwise an empty LookHistory, so subscribers of either type are told
                        // before this screen closes.
                        if (withSeeDetail != null) {
                            RxBus.getInstance().post(body);
                        } else {
                            RxBus.getInstance().post(new LookHistory());
                        }
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // stateError runs for every failure; only an ApiException also gets a
                        // message.
                        stateError();
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Code 2001 shows the server message in a dialog whose button also
                            // finishes the screen; any other code goes to showErrorMsg and leaves
                            // the form open for another try.
                            if (apiException.getCode() == 2001) {
                                IosDialog dialog = new IosDialog(activity);
                                dialog.builder();
                                dialog.setMsg(apiException.message);
                                dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                dialog.show();
                            } else {
                                showErrorMsg(apiException.getCode(), apiException.message);
                            }
                        }
                    }
                }));
    }

    /**
     * The extra keys must match those read in initData. A non-null withSeeDetail opens follow-up
     * mode, and houseId is then not read; null opens the new-record mode, which needs houseId for
     * loadHouseVisits.
     */
    public static void startLunch(Context context, String houseId, String houseName, LookDetail.WithSeeDetail withSeeDetail) {
        Intent intent = new Intent(context, BandLookMessageAct.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("withSeeDetail", withSeeDetail);
        context.startActivity(intent);
    }

    /**
     * Fetches the visit requests for body.HouseId and, when there are any, shows a single-pick
     * chooser whose confirm copies the chosen visit into the form. Called from initData and, with
     * firstVisitLoad cleared, from rightOnClick when no chooser exists yet.
     */
    private void loadHouseVisits() {
        disposables.add(App.getAppComponent().getRetrofitHelper().getAgentVisits(body.HouseId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<AgentVisit>>(this, false) {
                    @Override
                    public void onNext(List<AgentVisit> visits) {
                        if (AppUtils.isNotEmpty(visits)) {
                            ChooseDialogAdapter adapter = new ChooseDialogAdapter();
                            adapter.setNewData(visits);
                            // Kept in reasonDialog so a later tap reopens this same chooser with
                            // its selection.
                            reasonDialog = new MaterialDialog.Builder(activity)
                                    .title("请选择客户信息")
                                    .positiveText("确定")
                                    .autoDismiss(true)
                                    .cancelable(true)
                                    .canceledOnTouchOutside(false)
                                    .adapter(adapter, new FullyLinearLayoutManager(activity))
                                    .cancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            // Cancelling the chooser closes the whole screen, not
                                            // only the dialog.
                                            finish();
                                        }
                                    })
                                    .keyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            // Back also finishes the screen through
                                            // onBackPressedSupport; returning false lets the
                                            // dialog handle the key as usual.
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                onBackPressedSupport();
                                            }
                                            return false;
                                        }
                                    })
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@androidx.annotation.NonNull MaterialDialog dialog, @androidx.annotation.NonNull com.afollestad.materialdialogs.DialogAction which) {
                                            // -1 means no row was tapped, so the form is left as
                                            // it was.
                                            if (adapter.getSelectedPosition() == -1) {
                                                return;
                                            }
                                            AgentVisit visit = visits.get(adapter.getSelectedPosition());
                                            // The customer phone is always locked to the visit's
                                            // value and VisitId is always taken, unlike the fields
                                            // below, which lock only when the visit has a value.
                                            TextViewUtils.setText(etCustomerPhone, visit.CustomerMobilePhone);
                                            etCustomerPhone.setEnabled(false);
                                            body.VisitId = visit.VistId;
                                            // Rule for each field below: a non-empty visit value
                                            // is written and the field locked; an empty one
                                            // unlocks the field for typing.
                                            if (!TextUtils.isEmpty(visit.CustomerName)) {
                                                TextViewUtils.setText(etCustomer, visit.CustomerName);
                                                etCustomer.setEnabled(false);
                                            } else {
                                                etCustomer.setEnabled(true);
                                            }
                                            if (!TextUtils.isEmpty(visit.CustomerCompanyTypeName)) {
                                                TextViewUtils.setText(tvIndustry, visit.CustomerCompanyTypeName);
                                                // The industry id arrives as a string and is parsed,
                                                // so the visit's CustomerCompanyType must hold an
                                                // integer string whenever its name is present.
                                                body.CustomerCompanyType = Integer.parseInt(visit.CustomerCompanyType);
                                                llIndustry.setEnabled(false);
                                            } else {
                                                llIndustry.setEnabled(true);
                                            }
                                            if (!TextUtils.isEmpty(visit.AgentName)) {
                                                TextViewUtils.setText(etAgentName, visit.AgentName);
                                                etAgentName.setEnabled(false);
                                                agentNameSearchEnabled = false;
                                            } else {
                                                // Re-enabling the search here means a later pick of
                                                // a visit without an agent name restores contact
                                                // suggestions.
                                                etAgentName.setEnabled(true);
                                                agentNameSearchEnabled = true;
                                            }
                                            if (!TextUtils.isEmpty(visit.AgentPhone)) {
                                                TextViewUtils.setText(etAgentPhone, visit.AgentPhone);
                                                etAgentPhone.setEnabled(false);
                                            } else {
                                                etAgentPhone.setEnabled(true);
                                            }
                                            if (!TextUtils.isEmpty(visit.AgentCompanyName)) {
                                                TextViewUtils.setText(etAgentCompany, visit.AgentCompanyName);
                                                etAgentCompany.setEnabled(false);
                                                companySearchEnabled = false;
                                            } else {
                                                etAgentCompany.setEnabled(true);
                                                companySearchEnabled = true;
                                            }
                                            if (!TextUtils.isEmpty(visit.CustomerDemandAreaMin)) {
                                                TextViewUtils.setText(etMinArea, visit.CustomerDemandAreaMin);
                                                etMinArea.setEnabled(false);
                                            } else {
                                                etMinArea.setEnabled(true);
                                            }
                                            if (!TextUtils.isEmpty(visit.CustomerDemandAreaMax)) {
                                                TextViewUtils.setText(etMaxArea, visit.CustomerDemandAreaMax);
                                                etMaxArea.setEnabled(false);
                                            } else {
                                                etMaxArea.setEnabled(true);
                                            }
                                            if (!TextUtils.isEmpty(visit.CustomerDemandUnitPriceMin)) {
                                                TextViewUtils.setText(etMinPrice, visit.CustomerDemandUnitPriceMin);
                                                etMinPrice.setEnabled(false);
                                            } else {
                                                etMinPrice.setEnabled(true);
                                            }
                                            if (!TextUtils.isEmpty(visit.CustomerDemandUnitPriceMax)) {
                                                TextViewUtils.setText(etMaxPrice, visit.CustomerDemandUnitPriceMax);
                                                etMaxPrice.setEnabled(false);
                                            } else {
                                                etMaxPrice.setEnabled(true);
                                            }
                                        }
                                    })
                                    .show();

                            // Set after show(). A tapped row only records its position in the
                            // adapter; the positive button reads it.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                                    adapter.setSelectedPosition(position);
                                }
                            });
                        } else if (!firstVisitLoad) {
                            AppUtils.showOkDialog(activity, "无对应的经纪人带看申请信息");
                        }
                    }
                }));
    }

    private void loadConfigItems() {
        // Results replace configItems. Clicks request them again only while the list is
        // empty.
        disposables.add(App.getAppComponent().getRetrofitHelper().getUnsatisfactoryReasons()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(this, false) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        BandLookMessageAct.this.configItems.clear();
                        BandLookMessageAct.this.configItems.addAll(configItems);
                        // The flag is cleared before opening, so later reloads of the list do not
                        // reopen the dialog.
                        if (showReasonOnLoad) {
                            showReasonOnLoad = false;
                            showReasonDialog();
                        }
                    }
                }));
    }

    /**
     * Sets up the toolbar and band-time picker, branches on the withSeeDetail extra, then sets
     * input limits, builds the popups, loads the reason list and starts both text searches.
     */
    @Override
    public void initData() {
        setToolBar(toolBar, "填写带看信息", getResources().getDrawable(R.mipmap.agent_list), "提交", false);

        Calendar nowCal = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Two days back: opened on day 10, the earliest pickable day is day 8; the same now is
        // both the opening time and the latest allowed time.
        startDate.add(Calendar.DAY_OF_MONTH, -2);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 2, 28);
        showBandTimePicker(nowCal, startDate, nowCal);

        withSeeDetail = getIntent().getParcelableExtra("withSeeDetail");
        String houseName = getIntent().getStringExtra("houseName");

        // Follow-up mode: the viewing fields are filled from the record and locked, and both
        // search flags are cleared so the filled texts never query the server.
        if (withSeeDetail != null) {
            llBandTime.setEnabled(false);
            llIndustry.setEnabled(false);
            etAgentName.setEnabled(false);
            etBandMsg.setEnabled(false);
            etCustomer.setEnabled(false);
            etAgentCompany.setEnabled(false);
            etAgentPhone.setEnabled(false);
            tvFirst.setEnabled(false);
            tvAgain.setEnabled(false);
            etCustomerPhone.setEnabled(false);
            companySearchEnabled = false;
            agentNameSearchEnabled = false;

            ivTag1.setVisibility(View.GONE);
            ivTag2.setVisibility(View.GONE);

            // with_see_type 0 selects the first-viewing option; any other value selects the repeat
            // option.
            if (withSeeDetail.with_see_type == 0) {
                tvFirst.setSelected(true);
            } else {
                tvAgain.setSelected(true);
            }
            TextViewUtils.setText(tvBandTime, AppUtils.convertDateTimeWithSeconds(withSeeDetail.with_see_time, "yyyy-MM-dd HH:mm"));

            // The visit picker's earliest time is the record's band time. If parsing throws,
            // startCal keeps the current time, so the range shrinks to now only.
            SimpleDateFormat format_ = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar startCal = Calendar.getInstance();
            try {
                Date date_ = format_.parse(AppUtils.convertDateTimeWithSeconds(withSeeDetail.with_see_time, "yyyy-MM-dd HH:mm"));
                startCal.setTime(date_);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Built here because the band-time row is disabled in this mode, so the band picker
            // that would normally build it is never opened.
            showVisitTimePicker(Calendar.getInstance(), startCal, Calendar.getInstance());

            TextViewUtils.setText(etBandMsg, withSeeDetail.with_see_info);
            TextViewUtils.setText(etCustomer, withSeeDetail.customer_company_contact);
            TextViewUtils.setText(tvIndustry, withSeeDetail.customer_company_type);
            TextViewUtils.setText(etAgentCompany, withSeeDetail.agent_company_name);
            TextViewUtils.setText(etAgentName, withSeeDetail.agent_company_contact);
            TextViewUtils.setText(etAgentPhone, withSeeDetail.agent_company_phone);
            // Optional values are written only when present, so empty ones leave the field as laid
            // out.
            if (!TextUtils.isEmpty(withSeeDetail.customer_company_phone)) {
                TextViewUtils.setText(etCustomerPhone, withSeeDetail.customer_company_phone);
            }
            if (!TextUtils.isEmpty(withSeeDetail.visit_time)) {
                TextViewUtils.setText(tvVisitTime, AppUtils.convertDateTimeWithSeconds(withSeeDetail.visit_time, "yyyy-MM-dd HH:mm"));
            }
            if (!TextUtils.isEmpty(withSeeDetail.visit_info)) {
                TextViewUtils.setText(etVisitMsg, withSeeDetail.visit_info);
            }
            if (!TextUtils.isEmpty(withSeeDetail.AreaMin)) {
                TextViewUtils.setText(etMinArea, withSeeDetail.AreaMin);
            }
            if (!TextUtils.isEmpty(withSeeDetail.AreaMax)) {
                TextViewUtils.setText(etMaxArea, withSeeDetail.AreaMax);
            }
            if (!TextUtils.isEmpty(withSeeDetail.PriceMin)) {
                TextViewUtils.setText(etMinPrice, withSeeDetail.PriceMin);
            }
            if (!TextUtils.isEmpty(withSeeDetail.PriceMax)) {
                TextViewUtils.setText(etMaxPrice, withSeeDetail.PriceMax);
            }
            // Concatenating with "" turns the id into the string the body field takes.
            body.WithSeeId = withSeeDetail.housing_with_see_id + "";
        } else {
            // Must be set before loadHouseVisits, which reads the house id from body.
            body.HouseId = getIntent().getStringExtra("houseId");
            loadHouseVisits();
        }
        tvHouseName.setText(houseName);

        // Area bounds 0 to 999999 and unit-price bounds 0 to 99 are handed to
        // AppUtils.limitInputRange for each field.
        AppUtils.limitInputRange(etMinArea, 0.0, 999999.0);
        AppUtils.limitInputRange(etMaxArea, 0.0, 999999.0);
        AppUtils.limitInputRange(etMinPrice, 0.0, 99.0);
        AppUtils.limitInputRange(etMaxPrice, 0.0, 99.0);

        // The popups must exist before the searches subscribe, because the search filters and
        // result handlers use them without null checks.
        initAgentCompanyPopup();
        initAgentContractPopup();
        loadConfigItems();
        searchAgentCompany();
        searchAgentContract();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The industry pick with RESULT_OK carries the industry name under "industry" and its id
        // under "id"; the id falls back to 0.
        if (requestCode == SelectIndustryAct.INDUSTRY_CODE && resultCode == RESULT_OK) {
            String industry = data.getStringExtra("industry");
            body.CustomerCompanyType = data.getIntExtra("id", 0);
            TextViewUtils.setText(tvIndustry, industry);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look;
    }

    @Override
    public void onBackPressedSupport() {
        // Back always finishes without asking, dropping any typed data.
        finish();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending requests and the text-change searches, so none of their
        // callbacks reach views after destruction.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressedSupport and reported as unhandled by returning false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedSupport();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_purpose, R.id.tv_purpose_doubt, R.id.tv_no_purpose, R.id.tv_first, R.id.tv_again, R.id.ll_band_time, R.id.ll_visit_time, R.id.ll_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_purpose:
                // This option needs no reasons, so any earlier reason choice and
                // WithSeeUnsatisfactory are cleared.
                body.WithSeeResult = 481;
                tvPurpose.setSelected(true);
                tvPurposeDoubt.setSelected(false);
                tvNoPurpose.setSelected(false);
                tvReason1.setText(" ");
                tvReason1.setVisibility(View.GONE);
                tvReason2.setText(" ");
                tvReason2.setVisibility(View.GONE);
                selectedReasons = null;
                body.WithSeeUnsatisfactory = null;
                break;
            case R.id.tv_purpose_doubt:
                tvPurpose.setSelected(false);
                tvPurposeDoubt.setSelected(true);
                tvNoPurpose.setSelected(false);

                if (AppUtils.isNotEmpty(configItems)) {
                    // Reasons picked under no-intent (483) are dropped when switching to doubt.
                    // WithSeeResult still holds the previous option here because it is set only
                    // after this block; clicking doubt again keeps the earlier reasons
                    // pre-checked.
                    if (body.WithSeeResult == 483) {
                        selectedReasons = null;
                        tvReason1.setVisibility(View.GONE);
                        tvReason2.setVisibility(View.GONE);
                    }
                    showReasonDialog();
                    showReasonOnLoad = false;
                } else {
                    // The list is not loaded yet: request it and let loadConfigItems open the
                    // dialog when it arrives.
                    showReasonOnLoad = true;
                    loadConfigItems();
                }

                body.WithSeeResult = 482;
                break;
            case R.id.tv_no_purpose:
                tvPurpose.setSelected(false);
                tvPurposeDoubt.setSelected(false);
                tvNoPurpose.setSelected(true);

                if (AppUtils.isNotEmpty(configItems)) {
                    // Mirror of the doubt branch: reasons picked under doubt (482) are dropped
                    // when switching here.
                    if (body.WithSeeResult == 482) {
                        selectedReasons = null;
                        tvReason1.setVisibility(View.GONE);
                        tvReason2.setVisibility(View.GONE);
                    }
                    showReasonDialog();
                    showReasonOnLoad = false;
                } else {
                    showReasonOnLoad = true;
                    loadConfigItems();
                }

                body.WithSeeResult = 483;
                break;
            case R.id.tv_first:
                // WithSeeType stays null until one of these two options is clicked, which the
                // new-record validation checks.
                body.WithSeeType = 0;
                tvFirst.setSelected(true);
                tvAgain.setSelected(false);
                break;
            case R.id.tv_again:
                body.WithSeeType = 1;
                tvFirst.setSelected(false);
                tvAgain.setSelected(true);
                break;
            case R.id.ll_band_time:
                KeyboardUtils.hideSoftInput(llBandTime);
                bandTimePicker.show();
                break;
            case R.id.ll_visit_time:
                // visitTimePicker exists only once a band time was picked in new-record mode, or
                // after initData built it in follow-up mode; requiring band-time text first keeps
                // the picker non-null below.
                if (TextUtils.isEmpty(tvBandTime.getText().toString())) {
                    ToastUtils.showShortToast("请先选择带看时间");
                    return;
                }
                KeyboardUtils.hideSoftInput(llVisitTime);
                visitTimePicker.show();
                break;
            case R.id.ll_industry:
                // The chosen industry comes back through onActivityResult.
                SelectIndustryAct.startLunch(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void rightOnClick(View view) {
        if (view.getId() == R.id.tv_right) {
            //带看
            if (withSeeDetail == null) {
                // New-record mode: every viewing field is required, checked in form order, and
                // only the first missing one is reported. The agent phone must also pass
                // PhoneUtils.isMobile.
                if (body.WithSeeType == null) {
                    ToastUtils.showShortToast("请选择带看类型");
                    return;
                }
                if (TextUtils.isEmpty(etCustomer.getText().toString())) {
                    ToastUtils.showShortToast("请输入客户公司名称或姓名");
                    return;
                }

                if (TextUtils.isEmpty(tvIndustry.getText().toString())) {
                    ToastUtils.showShortToast("请选择客户所属行业");
                    return;
                }

                if (TextUtils.isEmpty(tvBandTime.getText().toString())) {
                    ToastUtils.showShortToast("请选择带看时间");
                    return;
                }

                if (TextUtils.isEmpty(etBandMsg.getText().toString())) {
                    ToastUtils.showShortToast("请输入带看详细信息");
                    return;
                }

                if (TextUtils.isEmpty(etAgentCompany.getText().toString())) {
                    ToastUtils.showShortToast("请输入中介公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                    ToastUtils.showShortToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etAgentPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输入联系人电话");
                    return;
                }
                if (!PhoneUtils.isMobile(etAgentPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输入正确手机号");
                    return;
                }

                // 0 means no intent option has been clicked yet.
                if (body.WithSeeResult == 0) {
                    ToastUtils.showShortToast("请选择客户意向!");
                    return;
                }

                // Field text is copied only after all checks pass; in follow-up mode these fields
                // of body are not set here.
                body.CustomerCompanyContact = etCustomer.getText().toString();
                body.AgentCompanyContact = etAgentName.getText().toString();
                body.AgentCompanyName = etAgentCompany.getText().toString();
                body.WithSeeInfo = etBandMsg.getText().toString();
                body.AgentCompanyPhone = etAgentPhone.getText().toString();
                body.CustomerCompanyPhone = etCustomerPhone.getText().toString().trim();
            } else {
                //回访
                if (TextUtils.isEmpty(tvVisitTime.getText().toString())) {
                    ToastUtils.showShortToast("请选择回访时间");
                    return;
                }

                if (TextUtils.isEmpty(etVisitMsg.getText().toString())) {
                    ToastUtils.showShortToast("请输入回访详细信息");
                    return;
                }

                if (body.WithSeeResult == 0) {
                    ToastUtils.showShortToast("请选择客户意向!");
                    return;
                }
            }

            // Times are compared as "yyyy-MM-dd HH:mm" text; with fixed-width zero-padded fields,
            // text order matches time order, e.g. "…09:59" sorts before "…10:00". A time equal to
            // the current minute is rejected too.
            if (!TextUtils.isEmpty(tvBandTime.getText().toString()) && tvBandTime.getText().toString().compareTo(AppUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm")) >= 0) {
                ToastUtils.showShortToast("带看时间不能大于当前时间");
                return;
            }

            if (!TextUtils.isEmpty(tvVisitTime.getText().toString()) && tvVisitTime.getText().toString().compareTo(AppUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm")) >= 0) {
                ToastUtils.showShortToast("回访时间不能大于当前时间");
                return;
            }

            // The visit time must be strictly later than the band time; the same minute is
            // rejected.
            if (!TextUtils.isEmpty(tvVisitTime.getText().toString()) && tvVisitTime.getText().toString().compareTo(tvBandTime.getText().toString()) <= 0) {
                ToastUtils.showShortToast("回访时间应大于带看时间");
                return;
            }

            // Rejected only when both values are filled and min exceeds max, e.g. 12 and 8 fails,
            // while 8 and an empty max passes; the area check below follows the same rule.
            if (!TextUtils.isEmpty(etMinPrice.getText().toString()) && !TextUtils.isEmpty(etMaxPrice.getText().toString()) && Double.valueOf(etMinPrice.getText().toString()) > Double.valueOf(etMaxPrice.getText().toString())) {
                ToastUtils.showShortToast("最小单价不能大于最大单价");
                return;
            }

            if (!TextUtils.isEmpty(etMinArea.getText().toString()) && !TextUtils.isEmpty(etMaxArea.getText().toString()) && Double.valueOf(etMinArea.getText().toString()) > Double.valueOf(etMaxArea.getText().toString())) {
                ToastUtils.showShortToast("最小面积不能大于最大面积");
                return;
            }
            // The customer phone is optional, but when given it must pass PhoneUtils.isPhone after
            // trimming.
            if (!TextUtils.isEmpty(etCustomerPhone.getText().toString())) {
                if (!PhoneUtils.isPhone(etCustomerPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast("客户电话,请按189****0189格式输入!");
                    return;
                }
            }

            // Optional fields are copied even when empty, so the body carries empty strings for
            // them.
            body.VisitInfo = etVisitMsg.getText().toString();
            body.AreaMin = etMinArea.getText().toString();
            body.AreaMax = etMaxArea.getText().toString();
            body.PriceMin = etMinPrice.getText().toString();
            body.PriceMax = etMaxPrice.getText().toString();

            // Doubt and no-intent need at least one reason. selectedReasons holds positions in
            // configItems, turned here into their Ids: positions whose Ids are 5 and 7 give
            // "5,7,", and the substring drops the trailing comma to leave "5,7".
            if (body.WithSeeResult == 482 || body.WithSeeResult == 483) {
                if (selectedReasons == null) {
                    ToastUtils.showShortToast("请选择原因..");
                    return;
                }

                String reasonIds = "";
                for (int i = 0; i < selectedReasons.length; i++) {
                    reasonIds += configItems.get(selectedReasons[i]).Id + ",";
                }
                body.WithSeeUnsatisfactory = reasonIds.substring(0, reasonIds.length() - 1);
            }

            // Built once; the button listeners are set again on every submit. The positive button
            // does not dismiss, since submitBandLook finishes the screen on success.
            if (confirmDialog == null) {
                confirmDialog = new IosDialog(activity).builder();
            }
            confirmDialog.setMsg("请确认所填信息是否无误?")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitBandLook();
                        }
                    });

            confirmDialog.show();

        } else { //选择客户
            // A chooser from an earlier load is reopened as it is; otherwise the visits are loaded
            // with firstVisitLoad cleared so an empty result is reported.
            if (reasonDialog != null) {
                reasonDialog.show();
            } else {
                firstVisitLoad = false;
                loadHouseVisits();
            }
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Enables the immersion bar's keyboard handling before init().
        immersionBar.keyboardEnable(true).init();
    }

    /**
     * Builds the drop-down for company search results once; the null check makes repeat calls do
     * nothing.
     */
    private void initAgentCompanyPopup() {
        if (agentCompanyPopup == null) {
            final View contentView = View.inflate(activity, R.layout.pop_agent, null);
            RecyclerView recyclerView = findView(contentView, R.id.view_main);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
            agentCompanyAdapter = new AgentCompanyAdapter2();
            agentCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking writes the name and moves the cursor to its end. That text change
                    // starts another search, and when its first result has the same name,
                    // searchAgentCompany dismisses the popup instead of reopening it.
                    if (agentCompanyAdapter.getItem(position) != null) {
                        TextViewUtils.setText(etAgentCompany, agentCompanyAdapter.getItem(position).AgentCompanyName);
                        if (!TextUtils.isEmpty(agentCompanyAdapter.getItem(position).AgentCompanyName)) {
                            etAgentCompany.setSelection(agentCompanyAdapter.getItem(position).AgentCompanyName.length());
                        }
                    }
                    agentCompanyPopup.dismiss();
                }
            });
            recyclerView.setAdapter(agentCompanyAdapter);

            agentCompanyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            agentCompanyPopup.setTouchable(true);
            // A transparent background is set along with outside-touchable so a touch outside the
            // popup closes it.
            agentCompanyPopup.setBackgroundDrawable(new ColorDrawable(0x00));
            // INPUT_METHOD_NEEDED keeps the keyboard usable for the field under the popup while it
            // shows.
            agentCompanyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            agentCompanyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 设置外部可触摸
            agentCompanyPopup.setOutsideTouchable(true);
            // A release below the height of ll_parent, in the empty part of the content view,
            // dismisses the popup. Returning true consumes every touch that reaches the content
            // view.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = contentView.findViewById(R.id.ll_parent).getHeight();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > height) {
                            agentCompanyPopup.dismiss();
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Same construction as the company popup, for agent contacts; picking a row fills both the
     * agent name and phone and puts each cursor at the end.
     */
    private void initAgentContractPopup() {
        if (agentContractPopup == null) {
            final View contentView = View.inflate(activity, R.layout.pop_agent, null);
            RecyclerView recyclerView = findView(contentView, R.id.view_main);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
            agentContractAdapter = new ContractAdapter2();
            agentContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (agentContractAdapter.getItem(position) != null) {
                        TextViewUtils.setText(etAgentName, agentContractAdapter.getItem(position).AgentCompanyContact);
                        TextViewUtils.setText(etAgentPhone, agentContractAdapter.getItem(position).AgentCompanyPhone);
                        if (!TextUtils.isEmpty(agentContractAdapter.getItem(position).AgentCompanyContact)) {
                            etAgentName.setSelection(agentContractAdapter.getItem(position).AgentCompanyContact.length());
                        }
                        if (!TextUtils.isEmpty(agentContractAdapter.getItem(position).AgentCompanyPhone)) {
                            etAgentPhone.setSelection(agentContractAdapter.getItem(position).AgentCompanyPhone.length());
                        }
                    }
                    agentContractPopup.dismiss();
                }
            });
            recyclerView.setAdapter(agentContractAdapter);

            agentContractPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            agentContractPopup.setTouchable(true);
            agentContractPopup.setBackgroundDrawable(new ColorDrawable(0x00));
            agentContractPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            agentContractPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 设置外部可触摸
            agentContractPopup.setOutsideTouchable(true);
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = contentView.findViewById(R.id.ll_parent).getHeight();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > height) {
                            agentContractPopup.dismiss();
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Replaces visitTimePicker with a picker that opens at nowCal and is limited to startDate
     * through endDate. A pick writes the formatted time to both tvVisitTime and body.VisitTime.
     */
    private void showVisitTimePicker(Calendar nowCal, Calendar startDate, Calendar endDate) {
        visitTimePicker = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvVisitTime.setText(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                body.VisitTime = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");
            }
        })
                .setDate(nowCal)
                .setRangDate(startDate, endDate) //设置起始时间和终止时间
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel value to onTimeSelect before the
                                // picker closes; the cancel icon only closes it.
                                visitTimePicker.returnData();
                                visitTimePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                visitTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Same construction for the band time. Each pick writes tvBandTime and body.WithSeeTimes and
     * also rebuilds the visit picker.
     */
    private void showBandTimePicker(Calendar nowCal, Calendar startDate, Calendar endDate) {
        bandTimePicker = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvBandTime.setText(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                body.WithSeeTimes = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(date);
                // the visit time can only be chosen after the band time
                showVisitTimePicker(Calendar.getInstance(), startCal, Calendar.getInstance());
            }
        })
                .setDate(nowCal)
                .setRangDate(startDate, endDate) //设置起始时间和终止时间
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bandTimePicker.returnData();
                                bandTimePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bandTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Text changes after subscription are debounced by 500 ms on the main thread, so the filter
     * runs there and may touch the popup. The query runs on io through switchMap, which drops the
     * response for older text once newer text arrives.
     */
    private void searchAgentCompany() {
        disposables.add(RxTextView.textChangeEvents(etAgentCompany).skipInitialValue()
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString();
                    }
                })
                .filter(new io.reactivex.functions.Predicate<String>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull String s) throws Exception {
                        // Clearing the field hides the popup; empty text, or text typed while
                        // companySearchEnabled is cleared, never reaches the server.
                        if (TextUtils.isEmpty(s) && agentCompanyPopup.isShowing()) {
                            agentCompanyPopup.dismiss();
                        }
                        return s.length() > 0 && companySearchEnabled;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMap(new io.reactivex.functions.Function<String, ObservableSource<HttpResponse<List<AgentCompany>>>>() {
                    @Override
                    public ObservableSource<HttpResponse<List<AgentCompany>>> apply(@io.reactivex.annotations.NonNull String charSequence) throws Exception {
                        ArrayMap<String, Object> options = new ArrayMap<>();
                        options.put("companyName", charSequence.toString());
                        return App.getAppComponent().getRetrofitHelper().getAgentCompanies(options);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retry()
                .compose(RxUtils.handleHttpResponseSingle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<List<AgentCompany>>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<AgentCompany> agentCompanyList) {
                        if (AppUtils.isNotEmpty(agentCompanyList)) {
                            // A first result equal to the field text means the name is already
                            // complete, e.g. after picking from the list, so the popup closes
                            // instead of listing it again.
                            if (agentCompanyList.size() >= 1 && etAgentCompany.getText().toString().equals(agentCompanyList.get(0).AgentCompanyName)) {
                                agentCompanyPopup.dismiss();
                            } else if (agentCompanyAdapter != null) {
                                agentCompanyAdapter.setNewData(agentCompanyList);
                                agentCompanyPopup.showAsDropDown(etAgentCompany, 0, 0);
                            }
                        } else {
                            // No results hide the popup.
                            if (agentCompanyPopup.isShowing()) {
                                agentCompanyPopup.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error that reaches here starts a new search subscription, added to
                        // disposables like the first.
                        searchAgentCompany();
                    }
                }));
    }

    /**
     * Same pipeline as searchAgentCompany for contacts, but a query goes out only while the
     * company field also has text, and it carries both the company text and the typed name.
     */
    private void searchAgentContract() {
        disposables.add(RxTextView.textChangeEvents(etAgentName).skipInitialValue()
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString();
                    }
                })
                .filter(new io.reactivex.functions.Predicate<String>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull String s) throws Exception {
                        if (TextUtils.isEmpty(s) && agentContractPopup.isShowing()) {
                            agentContractPopup.dismiss();
                        }
                        return s.length() > 0 && etAgentCompany.getText().toString().length() > 0 && agentNameSearchEnabled;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMap(new io.reactivex.functions.Function<String, ObservableSource<HttpResponse<List<AgentContract>>>>() {
                    @Override
                    public ObservableSource<HttpResponse<List<AgentContract>>> apply(@io.reactivex.annotations.NonNull String charSequence) throws Exception {
                        ArrayMap<String, Object> options = new ArrayMap<>();
                        // The company text is read when the request is built, not when the name
                        // changed.
                        options.put("companyName", etAgentCompany.getText().toString());
                        options.put("companyPeople", charSequence.toString());
                        return App.getAppComponent().getRetrofitHelper().getAgentPeople(options);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retry()
                .compose(RxUtils.handleHttpResponseSingle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<List<AgentContract>>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<AgentContract> agentContractList) {
                        if (AppUtils.isNotEmpty(agentContractList)) {
                            // Same completion rule as the company search, matched on
                            // AgentCompanyContact.
                            if (agentContractList.size() >= 1 && etAgentName.getText().toString().equals(agentContractList.get(0).AgentCompanyContact)) {
                                agentContractPopup.dismiss();
                            } else if (agentContractAdapter != null) {
                                agentContractAdapter.setNewData(agentContractList);
                                agentContractPopup.showAsDropDown(etAgentName, 0, 0);
                            }
                        } else {
                            if (agentContractPopup.isShowing()) {
                                agentContractPopup.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restarts the contact search in the same way as the company search does.
                        searchAgentContract();
                    }
                }));
    }
}
