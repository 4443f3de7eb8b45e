/*
 * Collects a band record for a house and its follow-up visit, and submits it. With no
 * WithSeeDetail extra it starts a new record; with one it edits an existing record, where the band
 * fields are filled in and locked and only the visit part stays editable. initData picks the mode,
 * fills the fields and starts the background loads and the two debounced agent search streams. The
 * pickers, click handlers and the visit-choice dialog then write step by step into the shared
 * lookBody request object. rightOnClick checks the form in a fixed order and copies the text
 * fields into lookBody; after a confirm dialog, submitBandLook sends it, posts an RxBus event and
 * closes the screen. Every Rx subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package com.zennevan.dsgroupandroid.ui;


import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.adapter.AgentCompanyAdapter;
import app.adapter.ContractAdapter2;
import app.adapter.AgentVisitAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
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
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.zennevan.dsgroupandroid.ui.my.SelectIndustryAct;

/**
 * 填写(编辑)带看信息
 */
public class BandLookMessageAct extends BaseActivity {

    @BindView(R.id.ll_band_time)
    public LinearLayout llBandTime;
    @BindView(R.id.ll_industry)
    public LinearLayout llIndustry;
    @BindView(R.id.ll_visit_time)
    public LinearLayout llVisitTime;
    @BindView(R.id.et_customer)
    public EditText etCustomer;
    @BindView(R.id.et_band_msg)
    public EditText etBandMsg;
    @BindView(R.id.et_visit_msg)
    public EditText etVisitMsg;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_industry)
    public TextView tvIndustry;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    @BindView(R.id.tv_band_time)
    public TextView tvBandTime;
    @BindView(R.id.et_agent_name)
    public EditText etAgentName;
    @BindView(R.id.et_agent_company)
    public EditText etAgentCompany;
    @BindView(R.id.et_agent_phone)
    public EditText etAgentPhone;
    @BindView(R.id.tv_visit_time)
    public TextView tvVisitTime;
    @BindView(R.id.et_min_area)
    public EditText etMinArea;
    @BindView(R.id.et_max_area)
    public EditText etMaxArea;
    @BindView(R.id.et_min_price)
    public EditText etMinPrice;
    @BindView(R.id.et_max_price)
    public EditText etMaxPrice;
    @BindView(R.id.tv_first)
    public TextView tvFirst;
    @BindView(R.id.tv_again)
    public TextView tvAgain;
    @BindView(R.id.tv_purpose)
    public TextView tvPurpose;
    /**
     * These two are bound as LinearLayout containers, not text views. Their selected state decides
     * which reason bubble shows the reasons chosen in showReasonDialog.
     */
    @BindView(R.id.tv_purpose_doubt)
    public LinearLayout tvPurposeDoubt;
    @BindView(R.id.tv_no_purpose)
    public LinearLayout tvNoPurpose;
    /**
     * tvReason1 shows the chosen reasons for the doubtful result and tvReason2 shows them for the
     * no-purpose result. showReasonDialog and onViewClicked keep at most one of them visible.
     */
    @BindView(R.id.tv_reason1)
    public BubbleTextView tvReason1;
    @BindView(R.id.tv_reason2)
    public BubbleTextView tvReason2;
    /**
     * Both tags are hidden in edit mode, where the fields beside them are locked.
     */
    @BindView(R.id.iv_tag1)
    public ImageView ivTag1;
    @BindView(R.id.iv_tag2)
    public ImageView ivTag2;
    @BindView(R.id.et_customer_phone)
    public EditText etCustomerPhone;


    /**
     * Request body built up over time by the pickers, click handlers, the visit dialog and
     * rightOnClick. submitBandLook sends it as it stands, and in edit mode the same object is also
     * posted on RxBus.
     */
    public BandLookBody lookBody = new BandLookBody();
    /**
     * Holds the visit load, every config load, both search streams and each submit call, so that
     * onDestroy can dispose all of them in one call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public io.reactivex.disposables.Disposable pendingSubscription;
    /**
     * Each popup is created once by its init method. The search filters and result handlers call
     * methods on it without a null check, so the init methods must run before searchCompany and
     * searchContract.
     */
    private PopupWindow companyPopup;
    private PopupWindow contractPopup;
    private AgentCompanyAdapter companyAdapter;
    private ContractAdapter2 contractAdapter;
    /**
     * Options for the reason dialog. selectedReasons stores indexes into this list, so its order
     * must not change between choosing reasons and building the id string in rightOnClick.
     */
    private List<ConfigItem> configItems = new ArrayList<>();
    /**
     * Kept after the first successful visit load, so the toolbar button can reopen the same dialog
     * without another request.
     */
    private MaterialDialog lookDialog;
    /**
     * Confirmation dialog built on the first submit and reused afterwards; its buttons are
     * assigned again on every submit.
     */
    private IosDialog iosDialog;
    /**
     * Set when the user picks the doubtful or no-purpose result before configItems has arrived, so
     * that loadConfigItems opens the reason dialog once the load finishes.
     */
    private boolean needLoadConfig;
    /**
     * Both flags become false when the chosen agent visit already supplies the agent company or
     * contact name. The search filters then skip the requests, so that filled value does not open
     * a suggestion popup.
     */
    private boolean companySearchEnabled = true;
    private boolean contractSearchEnabled = true;
    /**
     * True only for the automatic load in new mode, so an empty result stays silent there. A load
     * started from the toolbar sets it to false, and an empty result then shows a message.
     */
    private boolean needReloadVisits = true;
    /**
     * Null means no reasons are chosen. It is cleared when the result switches between the two
     * reason groups, and rightOnClick requires it for those two results.
     */
    private Integer[] selectedReasons;
    /**
     * The band picker is built once in initData. The visit picker is rebuilt each time a band time
     * is chosen, so its range always starts at that band time.
     */
    private com.bigkoo.pickerview.TimePickerView bandTimePicker;
    private com.bigkoo.pickerview.TimePickerView visitTimePicker;
    /**
     * Null in new mode and non-null in edit mode. Both rightOnClick and submitBandLook branch on
     * it.
     */
    private LookDetail.WithSeeDetail withSeeDetail;

    /**
     * Starts this screen. Passing a null withSeeDetail opens it in new mode; passing a record
     * opens it in edit mode for that record.
     */
    public static void startLunch(Context context, String houseId, String houseName, LookDetail.WithSeeDetail withSeeDetail) {
        Intent intent = new Intent(context, BandLookMessageAct.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("withSeeDetail", withSeeDetail);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The right toolbar text opens the submit flow in rightOnClick. Any other toolbar view
        // sent to rightOnClick reopens the agent visit choice instead.
        setToolBar(toolBar, "填写带看信息", getResources().getDrawable(R.mipmap.agent_list), "提交", false);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The band time can be chosen from two days before now up to now, with now selected at
        // first. For example, if the screen opens at 10:00, the earliest choice is 10:00 two days
        // earlier.
        startDate.add(Calendar.DATE, -2);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 2, 28);
        initBandTimePicker(selectedDate, startDate, selectedDate);

        // The presence of this extra is what picks the mode for the whole screen.
        withSeeDetail = getIntent().getParcelableExtra("withSeeDetail");
        String houseName = getIntent().getStringExtra("houseName");
        if (withSeeDetail == null) {//填写新的带看信息
            lookBody.HouseId = getIntent().getStringExtra("houseId");
            // Only new mode asks the server for agent visit requests on this house. HouseId must
            // be set first because the request reads it from lookBody.
            loadHouseVisits();
        } else {//编辑已有的带看信息
            // In edit mode the band and agent data are locked. Only the visit time, visit text,
            // area and price ranges and the result stay editable.
            llBandTime.setEnabled(false);
            llIndustry.setEnabled(false);
            etAgentName.setEnabled(false);
            etBandMsg.setEnabled(false);
            etCustomer.setEnabled(false);
            etAgentCompany.setEnabled(false);
            etAgentPhone.setEnabled(false);
            tvFirst.setEnabled(false);
            tvAgain.setEnabled(false);
            etCustomerPhone.setEnabled(false);//不允许编辑
            ivTag1.setVisibility(View.GONE);
            ivTag2.setVisibility(View.GONE);
            // Type 0 selects the first-visit button and any other value selects the again button.
            // These match the WithSeeType values that onViewClicked writes.
            if (withSeeDetail.with_see_type == 0) {
                tvFirst.setSelected(true);
            } else {
                tvAgain.setSelected(true);
            }
            // The stored time is shown in the same minute format the pickers write. rightOnClick's
            // string comparisons depend on that format.
            TextViewUtils.setText(tvBandTime, AppUtils.convertDateTimeWithSeconds(withSeeDetail.with_see_time, "yyyy-MM-dd HH:mm"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar bandTime = Calendar.getInstance();
            try {
                bandTime.setTime(format.parse(AppUtils.convertDateTimeWithSeconds(withSeeDetail.with_see_time, "yyyy-MM-dd HH:mm")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // In edit mode the visit range runs from the stored band time to now, so a visit
            // cannot be placed before the band. If parsing fails, bandTime keeps the current time
            // as the start.
            initVisitTimePicker(Calendar.getInstance(), bandTime, Calendar.getInstance());
            TextViewUtils.setText(etBandMsg, withSeeDetail.with_see_info);
            TextViewUtils.setText(etCustomer, withSeeDetail.customer_company_contact);
            TextViewUtils.setText(tvIndustry, withSeeDetail.customer_company_type);
            TextViewUtils.setText(etAgentCompany, withSeeDetail.agent_company_name);
            TextViewUtils.setText(etAgentName, withSeeDetail.agent_company_contact);
            TextViewUtils.setText(etAgentPhone, withSeeDetail.agent_company_phone);
            // Optional values are written only when non-empty, so the fields keep their hints when
            // the record has no such value.
            if (!TextUtils.isEmpty(withSeeDetail.customer_company_phone))
                TextViewUtils.setText(etCustomerPhone, withSeeDetail.customer_company_phone);
            if (!TextUtils.isEmpty(withSeeDetail.visit_time))
                TextViewUtils.setText(tvVisitTime, AppUtils.convertDateTimeWithSeconds(withSeeDetail.visit_time, "yyyy-MM-dd HH:mm"));
            if (!TextUtils.isEmpty(withSeeDetail.visit_info))
                TextViewUtils.setText(etVisitMsg, withSeeDetail.visit_info);
            if (!TextUtils.isEmpty(withSeeDetail.AreaMin))
                TextViewUtils.setText(etMinArea, withSeeDetail.AreaMin);
            if (!TextUtils.isEmpty(withSeeDetail.AreaMax))
                TextViewUtils.setText(etMaxArea, withSeeDetail.AreaMax);
            if (!TextUtils.isEmpty(withSeeDetail.PriceMin))
                TextViewUtils.setText(etMinPrice, withSeeDetail.PriceMin);
            if (!TextUtils.isEmpty(withSeeDetail.PriceMax))
                TextViewUtils.setText(etMaxPrice, withSeeDetail.PriceMax);

            // The numeric record id is turned into a String by concatenation and sent with the
            // body so the submit refers to the existing record.
            lookBody.WithSeeId = withSeeDetail.housing_with_see_id + "";
        }
        tvHouseName.setText(houseName);
        // Area is limited to 0 through 999999 and unit price to 0 through 99, using the same
        // bounds for the minimum and maximum fields.
        AppUtils.limitInputRange(etMinArea, 0.0, 999999.0);
        AppUtils.limitInputRange(etMaxArea, 0.0, 999999.0);
        AppUtils.limitInputRange(etMinPrice, 0.0, 99.0);
        AppUtils.limitInputRange(etMaxPrice, 0.0, 99.0);
        // The popups must exist before the search streams start, because those streams call
        // methods on them.
        initCompanyPopup();
        initContractPopup();
        // The reason options are loaded early so the reason dialog can open at once when a result
        // is tapped.
        loadConfigItems();
        searchCompany();//中介公司名称搜索
        searchContract();//联系人姓名搜索
    }

    //回访带看申请
    private void loadHouseVisits() {
        // Loads the agent visit requests for the current house. If there are any, it shows a
        // single-choice dialog, and the chosen visit then fills and locks the customer, agent and
        // demand fields.
        disposables.add(App.getAppComponent().getApiService().getAgentVisits(lookBody.HouseId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<AgentVisit>>(this, false) {
                    @Override
                    public void onNext(final List<AgentVisit> visits) {
                        // An empty result shows nothing on the automatic load and shows a message
                        // when the toolbar started the load, depending on needReloadVisits.
                        if (AppUtils.isNotEmpty(visits)) {//有数据才显示对话框
                            final AgentVisitAdapter visitAdapter = new AgentVisitAdapter();
                            visitAdapter.setNewData(visits);
                            // Cancelling this dialog finishes the whole screen, so new mode can't
                            // continue without passing through it. Taps outside the dialog do not
                            // cancel it.
                            lookDialog = new MaterialDialog.Builder(activity).title("请选择客户信息")
                                    .positiveText("确定")
                                    .autoDismiss(true)
                                    .cancelable(true)
                                    .canceledOnTouchOutside(false)
                                    .adapter(visitAdapter, new FullyLinearLayoutManager(activity))
                                    .cancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            finish();
                                        }
                                    })
                                    .keyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            // Back closes the screen through onBackPressedSupport.
                                            // Returning false still lets the dialog run its own
                                            // default key handling.
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                onBackPressedSupport();
                                            }
                                            return false;
                                        }
                                    })
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {//选择后确认
                                        @Override
                                        public void onClick(@androidx.annotation.NonNull MaterialDialog dialog, @androidx.annotation.NonNull com.afollestad.materialdialogs.DialogAction which) {
                                            // With nothing selected, the fields stay unchanged.
                                            // autoDismiss still closes the dialog after the button
                                            // press.
                                            if (visitAdapter.getSelectedPosition() == -1)
                                                return;
                                            // The adapter's selected position indexes the same
                                            // visits list that filled the adapter.
                                            AgentVisit visit = visits.get(visitAdapter.getSelectedPosition());
                                            TextViewUtils.setText(etCustomerPhone, visit.CustomerMobilePhone);
                                            // The customer phone is locked after a visit is
                                            // chosen, even when the visit's phone is empty.
                                            etCustomerPhone.setEnabled(false);//不允许编辑
                                            // VisitId links the new band record to the chosen
                                            // agent visit request.
                                            lookBody.VisitId = visit.VistId;
                                            // Every field below follows the same pattern. A
                                            // non-empty value from the visit is written in and the
                                            // field is locked; an empty value leaves the field
                                            // editable. Choosing a different visit later unlocks
                                            // fields that the new visit leaves empty.
                                            if (!TextUtils.isEmpty(visit.CustomerName)) {
                                                TextViewUtils.setText(etCustomer, visit.CustomerName);
                                                etCustomer.setEnabled(false);
                                            } else {
                                                etCustomer.setEnabled(true);
                                            }
                                            if (!TextUtils.isEmpty(visit.CustomerCompanyTypeName)) {
                                                TextViewUtils.setText(tvIndustry, visit.CustomerCompanyTypeName);
                                                // This parse requires a numeric CustomerCompanyType
                                                // whenever the type name is present. It stores the
                                                // same kind of id that the industry picker writes in
                                                // onActivityResult.
                                                lookBody.CustomerCompanyType = Integer.parseInt(visit.CustomerCompanyType);
                                                llIndustry.setEnabled(false);
                                            } else {
                                                llIndustry.setEnabled(true);
                                            }
                                            // Besides locking the name, this toggles
                                            // contractSearchEnabled, so that a name set from the
                                            // visit does not trigger a contact search.
                                            if (!TextUtils.isEmpty(visit.AgentName)) {
                                                TextViewUtils.setText(etAgentName, visit.AgentName);
                                                etAgentName.setEnabled(false);
                                                contractSearchEnabled = false;
                                            } else {
                                                etAgentName.setEnabled(true);
                                                contractSearchEnabled = true;
                                            }
                                            if (!TextUtils.isEmpty(visit.AgentPhone)) {
                                                TextViewUtils.setText(etAgentPhone, visit.AgentPhone);
                                                etAgentPhone.setEnabled(false);
                                            } else {
                                                etAgentPhone.setEnabled(true);
                                            }
                                            // The same is done for companySearchEnabled, so a
                                            // company name set from the visit does not open the
                                            // company popup.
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
                            // A row tap only records the selection. The fields are filled in only
                            // when the positive button is pressed.
                            visitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                    visitAdapter.setSelectedPosition(position);
                                }
                            });
                        } else if (!needReloadVisits)
                            AppUtils.showOkDialog(activity, "无对应的经纪人带看申请信息");
                    }
                }));
    }

    //加载带看/回访不满意项数据
    private void loadConfigItems() {
        // Each successful load replaces the contents of configItems.
        disposables.add(App.getAppComponent().getApiService().getRepairBuildings()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(this, false) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        // Clearing first makes each successful load replace the list rather than
                        // add to it, which keeps selectedReasons indexes lined up with the options
                        // shown.
                        BandLookMessageAct.this.configItems.clear();
                        BandLookMessageAct.this.configItems.addAll(configItems);
                        // The flag is reset before the dialog opens, so a later load does not
                        // reopen the dialog on its own.
                        if (needLoadConfig) {//加载结束后再刷新
                            needLoadConfig = false;
                            showReasonDialog();
                        }
                    }
                }));
    }

    /**
     * Builds the company suggestion popup. Tapping a row puts that company name into the agent
     * company field; the popup is filled by searchCompany.
     */
    private void initCompanyPopup() {
        if (companyPopup == null) {
            final View popView = View.inflate(activity, R.layout.pop_agent, null);
            RecyclerView view_main = findView(popView, R.id.view_main);
            view_main.setLayoutManager(new FullyLinearLayoutManager(activity));
            companyAdapter = new AgentCompanyAdapter();
            companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // A null item closes the popup without changing the field.
                    if (companyAdapter.getItem(position) != null) {
                        TextViewUtils.setText(etAgentCompany, companyAdapter.getItem(position).AgentCompanyName);
                        // The cursor is moved to the end of the text that was set, so further
                        // typing adds to the name.
                        if (!TextUtils.isEmpty(companyAdapter.getItem(position).AgentCompanyName))
                            etAgentCompany.setSelection(companyAdapter.getItem(position).AgentCompanyName.length());
                    }
                    companyPopup.dismiss();
                }
            });
            view_main.setAdapter(companyAdapter);

            // The popup is full width and as tall as its list. INPUT_METHOD_NEEDED keeps the soft
            // keyboard usable while the popup sits below the field.
            companyPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            companyPopup.setTouchable(true);
            companyPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            companyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            companyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            companyPopup.setOutsideTouchable(true);
            // The touch listener closes the popup when a touch is released below the ll_parent
            // content. For example, if ll_parent is 300 px tall, a release at y=450 closes it and
            // a release at y=120 does not. Returning true consumes every touch on the root view.
            popView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int height = popView.findViewById(R.id.ll_parent).getHeight();
                    int y = (int) motionEvent.getY();
                    if ((motionEvent.getAction() == MotionEvent.ACTION_UP)) {
                        if (y > height) {
                            companyPopup.dismiss();
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Builds the band time picker with the given range. Choosing a time sets the label and
     * lookBody, then rebuilds the visit picker.
     */
    private void initBandTimePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        bandTimePicker = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label and lookBody get the same string. rightOnClick later compares the
                // label text, so both must keep this format.
                tvBandTime.setText(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                lookBody.WithSeeTimes = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The visit picker is rebuilt to run from the chosen band time to now. This also
                // makes visitTimePicker exist before the visit row can open it in new mode.
                initVisitTimePicker(Calendar.getInstance(), calendar, Calendar.getInstance());
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel value to onTimeSelect. The
                                // cancel icon only closes the picker and writes nothing.
                                bandTimePicker.returnData();
                                bandTimePicker.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bandTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).setDividerColor(0xff24ad9d).build();
    }

    /**
     * Builds the contact suggestion popup the same way as the company popup. Tapping a row fills
     * both the agent name and the agent phone.
     */
    private void initContractPopup() {
        if (contractPopup == null) {
            final View popView = View.inflate(activity, R.layout.pop_agent, null);
            RecyclerView view_main = findView(popView, R.id.view_main);
            view_main.setLayoutManager(new FullyLinearLayoutManager(activity));
            contractAdapter = new ContractAdapter2();
            contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    if (contractAdapter.getItem(position) != null) {
                        TextViewUtils.setText(etAgentName, contractAdapter.getItem(position).AgentCompanyContact);
                        TextViewUtils.setText(etAgentPhone, contractAdapter.getItem(position).AgentCompanyPhone);
                        // The cursor is placed at the end of each value that was filled in.
                        if (!TextUtils.isEmpty(contractAdapter.getItem(position).AgentCompanyContact))
                            etAgentName.setSelection(contractAdapter.getItem(position).AgentCompanyContact.length());
                        if (!TextUtils.isEmpty(contractAdapter.getItem(position).AgentCompanyPhone))
                            etAgentPhone.setSelection(contractAdapter.getItem(position).AgentCompanyPhone.length());
                    }
                    contractPopup.dismiss();
                }
            });
            view_main.setAdapter(contractAdapter);

            contractPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contractPopup.setTouchable(true);
            contractPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            contractPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            contractPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            contractPopup.setOutsideTouchable(true);
            popView.setOnTouchListener(new View.OnTouchListener() {
                @Override

                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // As with the company popup, a release below the list content closes the
                    // popup, and all touches on the root are consumed.
                    int height = popView.findViewById(R.id.ll_parent).getHeight();
                    int y = (int) motionEvent.getY();
                    if ((motionEvent.getAction() == MotionEvent.ACTION_UP)) {
                        if (y > height) {
                            contractPopup.dismiss();
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Builds the visit time picker. Its range comes from initData in edit mode, or from the band
     * choice in new mode.
     */
    private void initVisitTimePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        visitTimePicker = new com.bigkoo.pickerview.TimePickerView.Builder(this, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvVisitTime.setText(AppUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                // The visit label is compared as a string against the band label and the current
                // time in rightOnClick.
                lookBody.VisitTime = AppUtils.formatDate(date, "yyyy-MM-dd HH:mm");
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                visitTimePicker.returnData();
                                visitTimePicker.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                visitTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).setDividerColor(0xff24ad9d).build();
    }

    /**
     * Turns typing in the agent company field into company searches whose results fill the
     * suggestion popup.
     */
    private void searchCompany() {
        // skipInitialValue stops the text already in the field at subscription time from starting
        // a search.
        disposables.add(RxTextView.textChangeEvents(etAgentCompany).skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString();
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull String s) throws Exception {
                        // Clearing the field closes any open popup; the empty string is then
                        // dropped by the return value below.
                        if (TextUtils.isEmpty(s)) {
                            if (companyPopup.isShowing())
                                companyPopup.dismiss();
                        }
                        // The search is skipped while companySearchEnabled is false, which is the
                        // case when the chosen visit supplied the company.
                        return s.length() > 0 && companySearchEnabled;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMap(new Function<String, ObservableSource<HttpResponse<List<AgentCompany>>>>() {
                    @Override
                    public ObservableSource<HttpResponse<List<AgentCompany>>> apply(@io.reactivex.annotations.NonNull String companyName) throws Exception {
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("companyName", companyName.toString());
                        return App.getAppComponent().getApiService().getAgentCompanies(map);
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
                            // When the first match already equals the text in the field, the popup
                            // closes instead of opening. Picking a row sets the text and starts
                            // another search, and this check stops the popup from reopening in
                            // that case.
                            if (agentCompanyList.size() >= 1 && etAgentCompany.getText().toString().equals(agentCompanyList.get(0).AgentCompanyName)) {
                                companyPopup.dismiss();
                            } else {
                                // Suggestions are shown only while the adapter exists; the popup
                                // then opens right under the company field.
                                if (companyAdapter != null) {
                                    companyAdapter.setNewData(agentCompanyList);
                                    companyPopup.showAsDropDown(etAgentCompany, 0, 0);
                                }
                            }
                        } else {
                            if (companyPopup.isShowing())
                                companyPopup.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends this subscription, so a new stream is built. The old one
                        // stays in disposables until onDestroy.
                        searchCompany();
                    }
                }));
    }

    /**
     * Searches agent contacts as the name is typed, within the company currently typed, and fills
     * the contact popup.
     */
    private void searchContract() {
        disposables.add(RxTextView.textChangeEvents(etAgentName).skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString();
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull String s) throws Exception {
                        if (TextUtils.isEmpty(s)) {
                            if (contractPopup.isShowing())
                                contractPopup.dismiss();
                        }
                        // A contact search needs both a name and a non-empty company field, and
                        // contractSearchEnabled must be true.
                        return s.length() > 0 && etAgentCompany.getText().toString().length() > 0 && contractSearchEnabled;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .switchMap(new Function<String, ObservableSource<HttpResponse<List<AgentContract>>>>() {
                    @Override
                    public ObservableSource<HttpResponse<List<AgentContract>>> apply(@io.reactivex.annotations.NonNull String contactName) throws Exception {
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        // The company is read from the field when the request is made, not when
                        // the name was typed.
                        map.put("companyName", etAgentCompany.getText().toString());
                        map.put("companyPeople", contactName.toString());
                        return App.getAppComponent().getApiService().getAgentPeople(map);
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
                            // As with companies, an exact match on the first contact closes the
                            // popup, so selecting a row does not reopen it.
                            if (agentContractList.size() >= 1 && etAgentName.getText().toString().equals(agentContractList.get(0).AgentCompanyContact)) {
                                contractPopup.dismiss();
                            } else {
                                if (contractAdapter != null) {
                                    contractAdapter.setNewData(agentContractList);
                                    contractPopup.showAsDropDown(etAgentName, 0, 0);
                                }
                            }
                        } else {
                            if (contractPopup.isShowing())
                                contractPopup.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Builds a new contact stream after an error, in the same way as
                        // searchCompany.
                        searchContract();
                    }
                }));
    }

    /**
     * Shows a multi-choice list of the loaded reasons. On confirm it saves the chosen indexes and
     * shows their names in the bubble for the current result.
     */
    private void showReasonDialog() {
        final List<String> items = new ArrayList<>();
        // Names are listed in configItems order, so the dialog's indexes point straight back into
        // configItems.
        for (ConfigItem item : configItems) {
            items.add(item.Name);
        }
        new MaterialDialog.Builder(activity)
                .title("请选择原因")
                .items(items)
                .positiveText("确定")
                .widgetColor(getResources().getColor(R.color.colorAccent))
                .itemsCallbackMultiChoice(selectedReasons, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Returning true accepts every check or uncheck; the limits are enforced
                        // only on confirm.
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull MaterialDialog dialog, @androidx.annotation.NonNull com.afollestad.materialdialogs.DialogAction which) {
                        // One to three reasons are required. With autoDismiss off, the dialog
                        // stays open after these messages so the user can fix the choice.
                        if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length == 0) {
                            ToastUtils.showShortToast("请选择原因");
                            return;
                        }
                        if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length > 3) {
                            ToastUtils.showShortToast("最多选择三个原因");
                            return;
                        }
                        selectedReasons = dialog.getSelectedIndices();
                        // The names are joined with a full-width comma, then the last character is
                        // cut. For example, A and B give "原因: A，B，", which becomes "原因: A，B".
                        String reasons = "原因: ";
                        for (int i = 0; i < selectedReasons.length; i++) {
                            reasons += configItems.get(selectedReasons[i]).Name + "，";
                        }
                        // The doubtful result uses the first bubble and any other result uses the
                        // second, so only the bubble for the current choice is visible.
                        if (tvPurposeDoubt.isSelected()) {
                            tvReason1.setVisibility(View.VISIBLE);
                            tvReason2.setVisibility(View.GONE);
                            tvReason1.setText(reasons.substring(0, reasons.length() - 1));
                        } else {
                            tvReason2.setVisibility(View.VISIBLE);
                            tvReason1.setVisibility(View.GONE);
                            tvReason2.setText(reasons.substring(0, reasons.length() - 1));
                        }
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false).show();

    }

    /**
     * 提交带看信息
     */
    private void submitBandLook() {
        // Sends lookBody. On success it notifies other screens and closes; on failure it shows the
        // server's message.
        disposables.add(App.getAppComponent().getApiService().bindLook(lookBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Boolean>(this, false) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Boolean submitted) {
                        ToastUtils.showShortToast("提交成功");
                        // In edit mode the submitted body itself is posted; in new mode an empty
                        // LookHistory is posted as the signal.
                        if (withSeeDetail != null) {
                            RxBus.getDefault().post(lookBody);//编辑
                        } else {
                            RxBus.getDefault().post(new LookHistory());//添加
                        }
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // stateError runs for every error. Only ApiException errors get a message
                        // after it.
                        stateError();//接口调用错误
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            // Code 2001 shows a one-button dialog, and acknowledging it also
                            // closes this screen. Other API codes go to showErrorMsg and keep the
                            // form open.
                            if (ex.getCode() == 2001) {
                                final IosDialog dialog = new IosDialog(activity);
                                dialog.builder();
                                dialog.setMsg(ex.message);
                                dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                dialog.show();
                            } else {
                                showErrorMsg(ex.getCode(), ex.message);
                            }
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Handles the picker rows, the first/again type buttons and the three result choices. Each
     * result choice writes its code into lookBody.WithSeeResult.
     */
    @OnClick({R.id.ll_band_time, R.id.ll_industry, R.id.ll_visit_time, R.id.tv_first, R.id.tv_again,
            R.id.tv_purpose, R.id.tv_purpose_doubt, R.id.tv_no_purpose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_band_time://选择带看时间
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(llBandTime);
                bandTimePicker.show();
                break;
            case R.id.ll_industry://选择所属行业
                SelectIndustryAct.startLunch(activity);
                break;
            case R.id.ll_visit_time:
                // The band label is set only by the band picker, which also builds
                // visitTimePicker, or in edit mode by initData, which builds it too. So whenever
                // this check passes, visitTimePicker exists.
                if (TextUtils.isEmpty(tvBandTime.getText().toString())) {
                    ToastUtils.showShortToast("请先选择带看时间");
                } else {
                    KeyboardUtils.hideSoftInput(llVisitTime);
                    visitTimePicker.show();
                }
                break;
            case R.id.tv_first:
                // WithSeeType is set together with the selected state of the two buttons;
                // rightOnClick requires it in new mode.
                lookBody.WithSeeType = 0;
                tvFirst.setSelected(true);
                tvAgain.setSelected(false);
                break;
            case R.id.tv_again:
                lookBody.WithSeeType = 1;
                tvFirst.setSelected(false);
                tvAgain.setSelected(true);
                break;
            case R.id.tv_purpose:
                // The plain purpose result needs no reasons, so the earlier choice and both
                // bubbles are cleared.
                lookBody.WithSeeResult = 481;
                tvPurpose.setSelected(true);
                tvPurposeDoubt.setSelected(false);
                tvNoPurpose.setSelected(false);
                tvReason1.setText(" ");
                tvReason1.setVisibility(View.GONE);
                tvReason2.setText(" ");
                tvReason2.setVisibility(View.GONE);
                selectedReasons = null;
                break;
            case R.id.tv_purpose_doubt:
                tvPurpose.setSelected(false);
                tvPurposeDoubt.setSelected(true);
                tvNoPurpose.setSelected(false);
                if (AppUtils.isNotEmpty(configItems)) {
                    // The previous result is read before it is overwritten below. Switching from
                    // the no-purpose result clears the old reasons, while tapping the doubtful
                    // result again keeps them pre-checked.
                    if (lookBody.WithSeeResult == 483) {
                        selectedReasons = null;
                        tvReason1.setVisibility(View.GONE);
                        tvReason2.setVisibility(View.GONE);
                    }
                    showReasonDialog();
                    needLoadConfig = false;
                } else {
                    // If the options have not loaded yet, the dialog opens when loadConfigItems
                    // finishes.
                    needLoadConfig = true;
                    loadConfigItems();
                }
                // The result code is written in every branch, including while the options are
                // still loading.
                lookBody.WithSeeResult = 482;
                break;
            case R.id.tv_no_purpose:
                tvPurpose.setSelected(false);
                tvPurposeDoubt.setSelected(false);
                tvNoPurpose.setSelected(true);
                if (AppUtils.isNotEmpty(configItems)) {
                    // This mirrors the doubtful case: reasons chosen for the doubtful result are
                    // cleared when switching to no-purpose.
                    if (lookBody.WithSeeResult == 482) {
                        selectedReasons = null;
                        tvReason1.setVisibility(View.GONE);
                        tvReason2.setVisibility(View.GONE);
                    }
                    showReasonDialog();
                    needLoadConfig = false;
                } else {
                    needLoadConfig = true;
                    loadConfigItems();
                }
                lookBody.WithSeeResult = 483;
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The industry screen returns the name for display and an id for the body. A missing id
        // becomes 0.
        if (requestCode == SelectIndustryAct.INDUSTRY_CODE && resultCode == RESULT_OK) {
            String industry = data.getStringExtra("industry");
            lookBody.CustomerCompanyType = data.getIntExtra("id", 0);
            TextViewUtils.setText(tvIndustry, industry);
        }
    }

    /**
     * The tv_right text validates and submits the form. Any other view reopens or reloads the
     * agent visit choice.
     */
    @Override
    public void rightOnClick(View view) {
        if (view.getId() == R.id.tv_right) {
            if (withSeeDetail == null) {//提交带看
                // Checks run in order and stop at the first failure, showing one message per
                // failure.
                if (lookBody.WithSeeType == null) {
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
                // The agent phone must pass isMobile, while the customer phone below only needs
                // isPhone and may be empty.
                if (!PhoneUtils.isMobile(etAgentPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输入正确手机号");
                    return;
                }
                // A result of 0 counts as no result chosen.
                if (lookBody.WithSeeResult == 0) {
                    ToastUtils.showShortToast("请选择客户意向!");
                    return;
                }
                // New mode copies these fields only after all its checks pass; only the customer
                // phone is trimmed.
                lookBody.CustomerCompanyContact = etCustomer.getText().toString();
                lookBody.AgentCompanyContact = etAgentName.getText().toString();
                lookBody.AgentCompanyName = etAgentCompany.getText().toString();
                lookBody.WithSeeInfo = etBandMsg.getText().toString();
                lookBody.AgentCompanyPhone = etAgentPhone.getText().toString();
                lookBody.CustomerCompanyPhone = etCustomerPhone.getText().toString().trim();
            } else {//带看回访/编辑带看
                // Edit mode requires only the visit time, the visit text and a result. The locked
                // band fields are not copied into lookBody here.
                if (TextUtils.isEmpty(tvVisitTime.getText().toString())) {
                    ToastUtils.showShortToast("请选择回访时间");
                    return;
                }
                if (TextUtils.isEmpty(etVisitMsg.getText().toString())) {
                    ToastUtils.showShortToast("请输入回访详细信息");
                    return;
                }
                if (lookBody.WithSeeResult == 0) {
                    ToastUtils.showShortToast("请选择客户意向!");
                    return;
                }
            }
            // The minute strings have fixed width and zero padding, so comparing them as strings
            // follows time order; for example "…09:05" is less than "…10:00". A band time in the
            // current minute counts as not earlier and is rejected.
            if (!TextUtils.isEmpty(tvBandTime.getText().toString()) && tvBandTime.getText().toString().compareTo(AppUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm")) >= 0) {
                ToastUtils.showShortToast("带看时间不能大于当前时间");
                return;
            }
            if (!TextUtils.isEmpty(tvVisitTime.getText().toString()) && tvVisitTime.getText().toString().compareTo(AppUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm")) >= 0) {
                ToastUtils.showShortToast("回访时间不能大于当前时间");
                return;
            }
            // The visit must be strictly later than the band time; equal minute strings are
            // rejected.
            if (!TextUtils.isEmpty(tvVisitTime.getText().toString()) && tvVisitTime.getText().toString().compareTo(tvBandTime.getText().toString()) <= 0) {
                ToastUtils.showShortToast("回访时间应大于带看时间");
                return;
            }
            // The prices are compared as numbers, so for example "9" and "10" give 9 > 10 as false
            // and the check passes.
            if (!TextUtils.isEmpty(etMinPrice.getText().toString()) && !TextUtils.isEmpty(etMaxPrice.getText().toString())
                    && Double.valueOf(etMinPrice.getText().toString()) > Double.valueOf(etMaxPrice.getText().toString())) {
                ToastUtils.showShortToast("最小单价不能大于最大单价");
                return;
            }
            if (!TextUtils.isEmpty(etMinArea.getText().toString()) && !TextUtils.isEmpty(etMaxArea.getText().toString())
                    && Double.valueOf(etMinArea.getText().toString()) > Double.valueOf(etMaxArea.getText().toString())) {
                ToastUtils.showShortToast("最小面积不能大于最大面积");
                return;
            }
            // The customer phone is optional and is checked only when something is typed.
            if (!TextUtils.isEmpty(etCustomerPhone.getText().toString()) && !PhoneUtils.isPhone(etCustomerPhone.getText().toString().trim())) {
                ToastUtils.showShortToast("客户电话,请按189****0189格式输入!");
                return;
            }
            // The visit and range fields are copied in both modes, even when they are empty.
            lookBody.VisitInfo = etVisitMsg.getText().toString();
            lookBody.AreaMin = etMinArea.getText().toString();
            lookBody.AreaMax = etMaxArea.getText().toString();
            lookBody.PriceMin = etMinPrice.getText().toString();
            lookBody.PriceMax = etMaxPrice.getText().toString();
            // Both reason-requiring results need a saved choice. The ids are joined in the order
            // they were chosen.
            if (lookBody.WithSeeResult == 482 || lookBody.WithSeeResult == 483) {
                if (selectedReasons == null) {
                    ToastUtils.showShortToast("请选择原因..");
                    return;
                }
                // For example, options with Id 3 and 7 give "3,7,", and cutting the last character
                // gives "3,7".
                String ids = "";
                for (int i = 0; i < selectedReasons.length; i++) {
                    ids += configItems.get(selectedReasons[i]).Id + ",";
                }
                lookBody.WithSeeUnsatisfactory = ids.substring(0, ids.length() - 1);
            }
            if (iosDialog == null)
                iosDialog = new IosDialog(activity).builder();
            // The confirm dialog submits only on 确定; cancelling leaves lookBody as filled, ready
            // for another try.
            iosDialog.setMsg("请确认所填信息是否无误?")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iosDialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitBandLook();
                        }
                    });
            iosDialog.show();
        } else {
            // Reopens the cached visit dialog. Without one it loads again, with needReloadVisits
            // false so that an empty result shows a message.
            if (lookDialog != null)
                lookDialog.show();
            else {
                needReloadVisits = false;
                loadHouseVisits();
            }
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // keyboardEnable lets the layout move up for the keyboard on this form.
        immersionBar.keyboardEnable(true).init();
    }

    @Override
    public void onDestroy() {
        // Disposing stops every pending request and search stream, so no callback touches the
        // views after the screen is gone.
        if (disposables != null)
            disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen, through the same path as the visit dialog's key listener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedSupport();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
