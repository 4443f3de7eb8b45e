/*
 * Collects one property-showing record on a single form and sends it to the server. initData wires
 * the widgets: length filters, character counters, phone checks on focus loss and keyboard hide,
 * two time pickers, a full-screen company search popup fed by a debounced server query, and a
 * house list that starts from the launch intent and grows through onNewIntent. Picked houses live
 * in two parallel lists, houses and houseIds, and every add, replace and delete changes both
 * together. On submit, validateAndSubmit reads the widgets in a fixed order and fills the shared
 * dataBean, then submitSaveRequest posts saveBody. A successful save posts an RxBus event and
 * closes the screen with RESULT_OK.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.model.LookDetail;
import com.zennevan.dsgroupandroid.model.LookHistory;
import com.zennevan.dsgroupandroid.model.ValidateMobileNumber;
import com.zennevan.dsgroupandroid.model.body.MobileNumberBody;
import com.zennevan.dsgroupandroid.model.body.SaveHouseingBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseChooseListAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseTimeDialog;
import com.zennevan.dsgroupandroid.widget.CenteredToast;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import app.adapter.AgentNameAdapter;
import app.adapter.ContractAdapter2;
import app.adapter.HouseWithSeeAdapter;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.KeyboardUtils;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.util2.AlphaNumericInputFilter;
import app.core.sdk.util.AppUtils;
import app.util2.SoftKeyboardWatcher;
import app.util2.TextViewUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 带看信息
 */
public class BandLookMessageAct2 extends BaseActivity {
    /**
     * Views bound by ButterKnife. rvChooseBuild lists the picked houses, linAddHouse opens the
     * house picker, and tvChoose2 holds the visit type label, which the type sheet sets to either
     * 初看 or 复看.
     */
    @BindView(R.id.rv_choose_build)
    public RecyclerView rvChooseBuild;
    @BindView(R.id.lin_add_house)
    public LinearLayout linAddHouse;
    @BindView(R.id.tv_choose2)
    public TextView tvChoose2;

    /**
     * Customer name and phone. The name box gets the 20-character alphanumeric filters in
     * initData. The phone is optional, but it is checked when filled.
     */
    @BindView(R.id.et_customer)
    public EditText etCustomer;
    @BindView(R.id.et_customer_phone)
    public EditText etCustomerPhone;
    @BindView(R.id.et_customer_company)
    public EditText etCustomerCompany;
    /**
     * Only tested for null after a save, to choose the RxBus event. When non-null, saveBody itself
     * is posted; otherwise a new LookHistory is posted.
     */
    private LookDetail.WithSeeDetail withSeeDetail;
    //客户性别
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroups;
    @BindView(R.id.ll_industry)
    public LinearLayout llIndustry;
    @BindView(R.id.tv_industry)
    public TextView tvIndustry;


    /**
     * Declared as a TextView. In this code its text is set only from the company popup, either by
     * picking a search result or by taking the typed name. Tapping it opens that popup.
     */
    @BindView(R.id.et_agent_company)
    public TextView etAgentCompany;
    @BindView(R.id.et_agent_name)
    public EditText etAgentName;
    @BindView(R.id.et_agent_phone)
    public EditText etAgentPhone;

    @BindView(R.id.ll_band_time)
    public LinearLayout llBandTime;
    /**
     * Holds the showing time as yyyy-MM-dd HH:mm. The picker parses this text back to seed its
     * default, and submit requires it to be non-empty.
     */
    @BindView(R.id.tv_band_time)
    public TextView tvBandTime;
    @BindView(R.id.et_band_msg)
    public EditText etBandMsg;
    /**
     * Counters read "length/200" and are updated by the TextWatchers in initData.
     */
    @BindView(R.id.textViewCounter)
    public TextView textViewCounter;
    @BindView(R.id.ll_visit_time)
    public LinearLayout llVisitTime;
    @BindView(R.id.tv_visit_time)
    public TextView tvVisitTime;
    @BindView(R.id.et_visit_msg)
    public EditText etVisitMsg;
    @BindView(R.id.textViewCounter2)
    public TextView textViewCounter2;

    /**
     * Optional area and unit price ranges. Filling either end of a pair requires the other end,
     * and validateAndSubmit checks them as decimals.
     */
    @BindView(R.id.et_min_area)
    public EditText etMinArea;
    @BindView(R.id.et_max_area)
    public EditText etMaxArea;
    @BindView(R.id.et_min_price)
    public EditText etMinPrice;
    @BindView(R.id.et_max_price)
    public EditText etMaxPrice;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.lin_main)
    public LinearLayout linMain;
    @BindView(R.id.lin_choose_build)
    public LinearLayout linChooseBuild;
    @BindView(R.id.tv_add_must)
    public TextView tvAddMust;

    /**
     * One centered toast shared by every validation and check message. Each use shows it, then
     * schedules a hide after 2000 ms.
     */
    public CenteredToast toast;
    private TimePickerView sheetDialog;
    private TimePickerView pickerDialog;
    private MaterialDialog progressDialog;
    /**
     * Stays empty when there is no stored user info or the stored token is empty. It is copied
     * into saveBody once, near the end of initData.
     */
    public String token = "";
    /**
     * Request envelope and payload are reused for every submit attempt. validateAndSubmit writes
     * fields into dataBean as checks pass, and attaches dataBean to saveBody only after the last
     * check.
     */
    public SaveHouseingBody saveBody = new SaveHouseingBody();
    public SaveHouseingBody.DataBean dataBean = new SaveHouseingBody.DataBean();
    public SaveHouseingBody.DataBean.WithSeeFeedbackItemsBean feedbackItem = new SaveHouseingBody.DataBean.WithSeeFeedbackItemsBean();
    /**
     * Holds the phone check, company search and save subscriptions. onDestroy disposes it so their
     * callbacks stop with the screen.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Disposable searchDisposable;
    public String timeType = "0";//0带看时间 其他计划回访时间
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private List<ConfigItem> configItems = new ArrayList<>();

    /**
     * Parallel lists: houses.get(i).houseId matches houseIds.get(i). Adds, replacements and
     * deletes change both at the same position. houseIds is also handed to the house picker.
     */
    public List<HousingWithSeeManageDetail.HousesBean> houses = new ArrayList<>();
    public List<String> houseIds = new ArrayList<>();

    private HouseWithSeeAdapter houseAdapter;
    private ContractAdapter2 contractAdapter;
    /**
     * House passed in the launch intent, or null. After a save, a non-null value adds
     * keep_second=false to the result intent.
     */
    public HousingWithSeeManageDetail.HousesBean selectedHouse = null;
    private boolean isSubmitting;
    /**
     * Read from the launch intent. When it is non-empty, the housesBean extra is read, and the
     * value goes to the adapter as its delete tag.
     */
    public String intentType = "";

    /*****以下为经纪公司处理**********/
    private PopupWindow companyPopup;
    public LinearLayout gettextLayout;
    public TextView listAgentNameText;
    public TextView addAgentNameText;
    public EditText companySearchEdit;
    private AgentNameAdapter agentAdapter;
    /**
     * Gate checked by the company search filter. It starts true and is only ever set to true again
     * by the keyboard watcher.
     */
    private boolean searchEnabled = true;
    /**
     * Data for agentAdapter. A non-empty search result replaces this reference with the server's
     * list instead of copying into it.
     */
    public List<String> agentCompanies = new ArrayList<>();
    private static final int REQUEST_CODE = 101;

    /**
     * Keyboard state. -1 means no keyboard event yet, 1 means the keyboard is up while a phone box
     * has focus, and 0 means that hide has been handled. Only the step from 1 to 0 runs the check,
     * so each hide runs it once.
     */
    private int keyboardState = -1;
    private PopupWindow datePopup;

    /*****以下为客户行业处理**********/
    public String industryId = "";
    private IosDialog iosDialog;

    /**
     * Runs once to wire the whole form: input rules first, then the house list, phone checks,
     * click streams and time pickers. The token, the popup and the search pipeline come last.
     */
    @Override
    public void initData() {
        setToolBar(toolBar, "填写带看记录");
        intentType = getIntent().getStringExtra("intentType");
        // The toast is created before any listener that uses it is attached.
        toast = new CenteredToast(activity);
        // The same filter array goes on both name boxes. LengthFilter caps the text at 20
        // characters, and AlphaNumericInputFilter applies its own character rule.
        InputFilter[] filters = new InputFilter[]{
                new InputFilter.LengthFilter(20),
                new AlphaNumericInputFilter()};
        etCustomer.setFilters(filters);
        etAgentName.setFilters(filters);
        // Shows the current length over 200; for example, 37 typed characters read 37/200. The
        // LengthFilter set below keeps the count at 200 or less.
        etBandMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textViewCounter.setText(s.length() + "/200");
            }
        });
        etVisitMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textViewCounter2.setText(s.length() + "/200");
            }
        });
        // setFilters replaces any earlier filter array on these boxes, so each message box carries
        // only the 200-character cap.
        etBandMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etVisitMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        /*添加房源列表*/
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int additionalWidth = BandLookMessageAct2.dpToPx(activity, 90);
        int itemWidth = screenWidth - additionalWidth;
        // Nested scrolling is off, so the list does not scroll on its own and moves with the outer
        // page.
        rvChooseBuild.setNestedScrollingEnabled(false);
        rvChooseBuild.setLayoutManager(new FullyLinearLayoutManager(activity));
        houseAdapter = new HouseWithSeeAdapter();
        houseAdapter.setItemWidth(itemWidth);
        rvChooseBuild.setAdapter(houseAdapter);

        /*添加房源处理*/
        if (intentType != null && !intentType.equals("")) {
            selectedHouse = (HousingWithSeeManageDetail.HousesBean) getIntent().getSerializableExtra("housesBean");
            if (selectedHouse != null) {
                this.linChooseBuild.setVisibility(View.VISIBLE);
                houses.add(selectedHouse);
                // The first house goes into both lists at index 0, which keeps them aligned.
                houseIds.add(selectedHouse.houseId);
                houseAdapter.setDeleteTag(intentType);
                houseAdapter.setNewData(houses);
                this.linAddHouse.setVisibility(View.GONE);
                this.tvAddMust.setVisibility(View.GONE);
            } else {
                this.linAddHouse.setVisibility(View.VISIBLE);
                this.tvAddMust.setVisibility(View.VISIBLE);
            }
        }
        // Tapping a house asks for confirmation before removing it. A new dialog is built for each
        // tap.
        houseAdapter.setOnItemClickListener(new HouseWithSeeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final IosDialog iosDialog;
                iosDialog = new IosDialog(BandLookMessageAct2.this.activity);
                iosDialog.builder();
                iosDialog.setTitle("确定删除？");
                iosDialog.setMsg("本条已经编辑好的带看信息");
                iosDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iosDialog.dismiss();
                    }
                });
                iosDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iosDialog.dismiss();
                        // The id is removed by value before the house is removed by position,
                        // because houses.get(position) must still return the tapped house at that
                        // point.
                        houseIds.remove(houses.get(position).houseId);
                        houses.remove(position);
                        // When the last house goes, the list section is hidden. The same section
                        // is shown again when onNewIntent adds a house.
                        if (houses.size() == 0) {
                            linChooseBuild.setVisibility(View.GONE);
                        }
                        houseAdapter.notifyDataSetChanged();
                    }
                });
                iosDialog.show();
            }
        });
        // Leaving the customer phone box checks a non-empty value. A bad format only shows a
        // toast; a good one goes to the server check. An empty box is left alone because this
        // phone is optional.
        etCustomerPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 当失去焦点时
                    String phone = etCustomerPhone.getText().toString().trim();
                    if (!phone.isEmpty()) {
                        if (!PhoneUtils.isMobileNumber(phone)) {
                            // 手机格式不正确，显示提示信息
                            toast.showMessage("您输入的手机号格式不正确", true);
                            toast.hideDelayed(2000);
                            return;
                        }
                        // 执行手机号码重复性检查
                        checkPhone(BandLookMessageAct2.this, phone);
                    }
                }
            }
        });
        // Same rule for the agent phone. Here an empty value is caught later, when submit requires
        // this phone.
        etAgentPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 当失去焦点时
                    String phone = etAgentPhone.getText().toString().trim();
                    if (!phone.isEmpty()) {
                        if (!PhoneUtils.isMobileNumber(phone)) {
                            // 手机格式不正确，显示提示信息
                            toast.showMessage("您输入的手机号格式不正确", true);
                            toast.hideDelayed(2000);
                            return;
                        }
                        // 执行手机号码重复性检查
                        checkPhone(BandLookMessageAct2.this, phone);
                    }
                }
            }
        });

        // Reset so that a keyboard hide before any show on this screen does not trigger a check.
        keyboardState = -1;
        // Covers the user dismissing the keyboard without moving focus. The phone check runs when
        // the keyboard hides after it was shown over a focused phone box. After a valid or empty
        // value, the keyboard is hidden and focus cleared. That focus loss also fires the focus
        // listener above, which runs the check again for a valid number. A bad format returns
        // early and keeps the focus.
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean isKeyboardVisible, int keyboardHeight) {
                if (etCustomerPhone.hasFocus()) {
                    if (isKeyboardVisible) {
                        keyboardState = 1;
                    } else {
                        if (keyboardState == 1) {
                            keyboardState = 0;
                            searchEnabled = true;
                            String phone = etCustomerPhone.getText().toString().trim();
                            if (!phone.isEmpty()) {
                                if (!PhoneUtils.isMobileNumber(phone)) {
                                    toast.showMessage("您输入的手机号格式不正确", true);
                                    toast.hideDelayed(2000);
                                    return;
                                }
                                //执行手机号码重复性检查
                                checkPhone(BandLookMessageAct2.this, phone);
                            }
                            KeyboardUtils.hideSoftInput(etCustomerPhone);
                            etCustomerPhone.clearFocus();
                        }
                    }
                } else if (etAgentPhone.hasFocus()) {
                    if (isKeyboardVisible) {
                        keyboardState = 1;
                    } else {
                        if (keyboardState == 1) {
                            keyboardState = 0;
                            searchEnabled = true;
                            String phone = etAgentPhone.getText().toString().trim();
                            if (!phone.isEmpty()) {
                                if (!PhoneUtils.isMobileNumber(phone)) {
                                    toast.showMessage("您输入的手机号格式不正确", true);
                                    toast.hideDelayed(2000);
                                    return;
                                }
                                //执行手机号码重复性检查
                                checkPhone(BandLookMessageAct2.this, phone);
                            }
                            KeyboardUtils.hideSoftInput(etAgentPhone);
                            etAgentPhone.clearFocus();
                        }
                    }
                }
            }
        });
        // 选择经济公司
        RxView.clicks(etAgentCompany)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // Each tap, at most one per 2 seconds, opens the popup only when it has been
                    // built and is hidden. Focus is taken from both phone boxes first, so their
                    // focus listeners run. Then the popup is shown over linMain, the search box is
                    // reset, the manual-entry row is hidden, and the keyboard is requested 200 ms
                    // later.
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (companyPopup != null) {
                            if (!companyPopup.isShowing()) {
                                etCustomerPhone.clearFocus();
                                etAgentPhone.clearFocus();
                                companyPopup.showAsDropDown(linMain, 0, 0);
                                etAgentCompany.hasFocus();
                                companyPopup.setFocusable(true);
                                companyPopup.setTouchable(true);
                                companyPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
                                companyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                                companyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                companyPopup.setOutsideTouchable(true);
                                // If the box held text, clearing it passes an empty string through
                                // the search filter after the debounce. That empties the result
                                // list, and no request is sent for empty text.
                                companySearchEdit.setText("");
                                gettextLayout.setVisibility(View.GONE);
                                companySearchEdit.postDelayed(() -> showSearchKeyboard(), 200);
                            }
                        }
                    }

                    // Focus comes first because showSoftInput acts on the focused view.
                    // SHOW_IMPLICIT asks for the keyboard without forcing it.
                    private void showSearchKeyboard() {
                        // 获取 EditText 的焦点
                        companySearchEdit.requestFocus();
                        // 显示键盘的逻辑
                        InputMethodManager inputMethodManager = (InputMethodManager) getKeyboardActivity(BandLookMessageAct2.this).getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(companySearchEdit, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
        // Opens the house picker only while fewer than 10 houses are picked, passing houseIds
        // along. For example, with 9 houses it opens; with 10 the toast explains the limit.
        // onNewIntent below handles a housesBean extra that comes back.
        RxView.clicks(this.linAddHouse)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (houses.size() < 10) {
                            AgentHouseChooseListAct.startLunch(getHouseListActivity(BandLookMessageAct2.this), houseIds);
                        } else {
                            toast.showMessage("单次带看最多支持添加10套房源", true);
                            toast.hideDelayed(2000);
                        }
                    }
                });

        // Submit is throttled to the first tap in each 2-second window, so a quick double tap runs
        // validation and the save request only once.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        validateAndSubmit();
                    }
                });
        /*根据带看时间 设置默认数据*/


        RxView.clicks(llBandTime)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // Seeds the picker with the time already shown, parsed with the same pattern
                    // it was written in. Empty or unparsable text falls back to now. The end date
                    // handed to the dialog is the current moment.
                    @Override
                    public void accept(Object o) throws Exception {
                        KeyboardUtils.hideSoftInput(llBandTime);
                        Calendar defaultCalendar = Calendar.getInstance();
                        if (!tvBandTime.getText().toString().trim().equals("")) {
                            String dateString = tvBandTime.getText().toString().trim();
                            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                            Date date = null;
                            try {
                                date = isoFormat.parse(dateString);
                                defaultCalendar.setTime(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                defaultCalendar = Calendar.getInstance();
                            }
                        } else {
                            defaultCalendar = Calendar.getInstance();
                        }
                        timeType = "0";
                        Calendar maxCalendar = Calendar.getInstance();
                        launchTimePicker(BandLookMessageAct2.this, "选择带看时间", defaultCalendar, maxCalendar);
                    }
                });

        // Same seeding as the showing time. The end date, however, is moved far ahead to the year
        // 2100, so a planned visit may lie in the future.
        RxView.clicks(llVisitTime)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        KeyboardUtils.hideSoftInput(llVisitTime);
                        timeType = "1";
                        Calendar maxCalendar = Calendar.getInstance();
                        maxCalendar.set(2100, 12, 31); // 2100年的随便超过年月即可
                        Calendar defaultCalendar = Calendar.getInstance();
                        if (!tvVisitTime.getText().toString().trim().equals("")) {
                            String dateString = tvVisitTime.getText().toString().trim();
                            SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                            Date date = null;
                            try {
                                date = isoFormat.parse(dateString);
                                defaultCalendar.setTime(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                defaultCalendar = Calendar.getInstance();
                            }
                        } else {
                            defaultCalendar = Calendar.getInstance();
                        }
                        launchTimePicker(BandLookMessageAct2.this, "选择计划回访时间", defaultCalendar, maxCalendar);
                    }
                });
        // The token is read only when user info exists and its token is non-empty; otherwise the
        // empty default stays.
        if (App.getAppComponent().dataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().dataManager().getUserInfo().token))
            token = App.getAppComponent().dataManager().getUserInfo().token;

        saveBody.token = token;

        // The popup must be built before observeAgentSearch. The search pipeline listens to
        // companySearchEdit and updates agentAdapter, and both are created by initCompanyPopup.
        initCompanyPopup();
        observeAgentSearch();


    }

    /**
     * Static pass-through to showTimeDialog. Both time rows call it with a title that
     * showTimeDialog later matches exactly to decide which field to fill.
     */
    public static void launchTimePicker(BandLookMessageAct2 activity, String title, Calendar defaultCalendar, Calendar maxCalendar) {
        activity.showTimeDialog(title, defaultCalendar, maxCalendar);
    }

    /**
     * Asks the server to validate the number. Only a response whose isValid is false produces a
     * toast; a valid or null response is silent. The subscription goes into disposables so it ends
     * with the screen.
     */
    private void checkPhoneOnServer(String phone) {
        MobileNumberBody phones = new MobileNumberBody();
        phones.mobile = phone;
        disposables.add(App.getAppComponent().apiService().validateMobileNumber(phones)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ValidateMobileNumber>(BandLookMessageAct2.this, false) {

                    @Override
                    public void onNext(@NonNull ValidateMobileNumber validation) {
                        if (validation != null) {
                            if (!validation.isIsValid()) {
                                toast.showMessage("您输入的手机号格式不正确", true);
                                toast.hideDelayed(2000);
                                return;
                            }
                        }
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Checks run top to bottom, and the first failure shows a toast and returns, so the user sees
     * one message at a time. Required fields are customer name, sex, industry, agent company,
     * agent name and phone, visit type, showing time, and at least one house. Customer phone, both
     * messages, visit time, area, price and customer company are optional. Values go into dataBean
     * as each check passes, but the request is built and sent only at the very end.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(etCustomer.getText().toString().trim())) {
            toast.showMessage("请输入客户姓名", true);
            toast.hideDelayed(2000);
            return;
        } else {
            dataBean.customerName = etCustomer.getText().toString().trim();//客户姓名
        }

        // Sex is sent as 1 for the first radio option and 2 for the second. If neither button is
        // checked, submit is blocked.
        if (radioGroups.getCheckedRadioButtonId() == R.id.radioOption1) {
            dataBean.customerSex = "1";//男 1  女2
        } else if (radioGroups.getCheckedRadioButtonId() == R.id.radioOption2) {
            dataBean.customerSex = "2";//男 1  女2
        } else {
            toast.showMessage("请先选择客户性别", true);
            toast.hideDelayed(2000);
            return;
        }

        // Only the industry label's presence is checked here. The id stored with it is copied into
        // dataBean further down.
        if (TextUtils.isEmpty(tvIndustry.getText().toString().trim())) {
            toast.showMessage("请先选择客户所属行业", true);
            toast.hideDelayed(2000);
            return;
        }
        if (TextUtils.isEmpty(etAgentCompany.getText().toString().trim())) {
            toast.showMessage("请输入经纪公司名称", true);
            toast.hideDelayed(2000);
            return;
        } else {
            dataBean.agentCompanyName = etAgentCompany.getText().toString().trim();//经纪公司名称;
        }
        if (TextUtils.isEmpty(etAgentName.getText().toString().trim())) {
            toast.showMessage("请输入经纪人名称", true);
            toast.hideDelayed(2000);
            return;
        } else {
            dataBean.agentCompanyContact = etAgentName.getText().toString().trim();//经纪人名称
        }
        // The agent phone is required and must pass isMobileNumber. The customer phone further
        // down is optional but is checked the same way when filled.
        if (TextUtils.isEmpty(etAgentPhone.getText().toString().trim())) {
            toast.showMessage("请输入经纪人电话", true);
            toast.hideDelayed(2000);
            return;
        } else {
            if (!PhoneUtils.isMobileNumber(etAgentPhone.getText().toString())) {
                toast.showMessage("请输入正确手机号", true);
                toast.hideDelayed(2000);
                return;
            } else {
                dataBean.agentCompanyPhone = etAgentPhone.getText().toString().trim();//经纪人电话
            }
        }
        if (TextUtils.isEmpty(tvChoose2.getText().toString().trim())) {
            toast.showMessage("请选择带看类型", true);
            toast.hideDelayed(2000);
            return;
        } else {
            // Any text other than 初看 is sent as 1. The type sheet only ever writes one of the two
            // labels.
            if (tvChoose2.getText().toString().trim().equals("初看")) {
                dataBean.withSeeType = "0";//0 初看  1复看
            } else {
                dataBean.withSeeType = "1";//0 初看  1复看
            }
        }
        // An empty customer phone is skipped without a message. A filled one must pass the same
        // format test as the agent phone.
        if (TextUtils.isEmpty(etCustomerPhone.getText().toString().trim())) {
            // not must
        } else {
            if (!PhoneUtils.isMobileNumber(etCustomerPhone.getText().toString())) {
                toast.showMessage("请输入正确客户手机号", true);
                toast.hideDelayed(2000);
                return;
            } else {
                dataBean.customerCompanyPhone = etCustomerPhone.getText().toString().trim();//客户电话
            }
        }
        if (TextUtils.isEmpty(tvIndustry.getText().toString().trim())) {
            // 这里不能直接提示 得根据ID判断
            if (TextUtils.isEmpty(industryId)) {
                toast.showMessage("请输入正确客户手机号", true);
                toast.hideDelayed(2000);
                return;
            } else {
                dataBean.customerCompanyType = industryId;
            }
        } else {
            dataBean.customerCompanyType = industryId;
        }
        // The showing time is sent exactly as displayed, in yyyy-MM-dd HH:mm form.
        if (TextUtils.isEmpty(tvBandTime.getText().toString().trim())) {
            toast.showMessage("请选择带看时间", true);
            toast.hideDelayed(2000);
            return;
        } else {
            dataBean.withSeeTime = tvBandTime.getText().toString().trim();  // yyyy-MM-dd HH:mm
        }
        // The messages and visit time are optional. Each is written into dataBean only when its
        // box is non-empty.
        if (TextUtils.isEmpty(etBandMsg.getText().toString().trim())) {
        } else {
            dataBean.withSeeInfo = etBandMsg.getText().toString().trim();
        }
        if (TextUtils.isEmpty(tvVisitTime.getText().toString().trim())) {
        } else {
            dataBean.visitTime = tvVisitTime.getText().toString().trim();
        }
        if (TextUtils.isEmpty(etVisitMsg.getText().toString().trim())) {
        } else {
            dataBean.visitInfo = etVisitMsg.getText().toString().trim();
        }
        // Area range: filling one end requires the other. With both filled, each must pass
        // isDecimal, min may not exceed max, and min may not be zero. For example, min 120 with
        // max 80 fails the compareTo test, and min 0 with max 80 fails the zero test.
        // BigDecimal.compareTo ignores scale, so 80 and 80.0 count as equal and pass.
        if (!TextUtils.isEmpty(etMinArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(etMaxArea.getText().toString().trim())) {
                toast.showMessage("请输入最大面积", true);
                toast.hideDelayed(2000);
                return;
            } else {

                if (!AppUtils.isDecimal(etMinArea.getText().toString().trim())) {
                    toast.showMessage("请输入有效的最小面积", true);
                    toast.hideDelayed(2000);
                    return;
                }
                if (!AppUtils.isDecimal(etMaxArea.getText().toString().trim())) {
                    toast.showMessage("请输入有效的最大面积", true);
                    toast.hideDelayed(2000);
                    return;
                }
                // Both BigDecimal constructors run only after isDecimal has accepted both texts.
                BigDecimal minArea = new BigDecimal(etMinArea.getText().toString().trim());
                BigDecimal maxArea = new BigDecimal(etMaxArea.getText().toString().trim());
                if (minArea.compareTo(maxArea) > 0) {
                    toast.showMessage("最小面积不得大于最大面积", true);
                    toast.hideDelayed(2000);
                    return;
                }
                BigDecimal minAreas = new BigDecimal(etMinArea.getText().toString().trim());
                if (minAreas.compareTo(BigDecimal.ZERO) == 0) {
                    toast.showMessage("请输入有效的最小面积", true);
                    toast.hideDelayed(2000);
                    return;
                }
                dataBean.areaMin = etMinArea.getText().toString().trim();
            }
        }
        // Reached with both ends filled only after the block above has passed, including its
        // isDecimal checks, so the constructors get valid text. The comparison repeats the earlier
        // one, and the zero test now applies to max.
        if (!TextUtils.isEmpty(etMaxArea.getText().toString().trim())) {
            if (TextUtils.isEmpty(etMinArea.getText().toString().trim())) {
                toast.showMessage("请输入最小面积", true);
                toast.hideDelayed(2000);
                return;
            } else {
                BigDecimal minArea = new BigDecimal(etMinArea.getText().toString().trim());
                BigDecimal maxArea = new BigDecimal(etMaxArea.getText().toString().trim());
                if (minArea.compareTo(maxArea) > 0) {
                    toast.showMessage("最小面积不得大于最大面积", true);
                    toast.hideDelayed(2000);
                    return;
                }
                BigDecimal maxAreas = new BigDecimal(etMaxArea.getText().toString().trim());
                if (maxAreas.compareTo(BigDecimal.ZERO) == 0) {
                    toast.showMessage("请输入有效的最大面积", true);
                    toast.hideDelayed(2000);
                    return;
                }
                dataBean.areaMax = etMaxArea.getText().toString().trim();
            }
        }
        // Unit price range follows the same rules and order as the area range, with price
        // messages. For example, min 5 with max 3 fails, and min 0 with max 3 fails the zero test.
        if (!TextUtils.isEmpty(etMinPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(etMaxPrice.getText().toString().trim())) {
                toast.showMessage("请输入最大价格", true);
                toast.hideDelayed(2000);
                return;
            } else {
                if (!AppUtils.isDecimal(etMinPrice.getText().toString().trim())) {
                    toast.showMessage("请输入有效的最小单价", true);
                    toast.hideDelayed(2000);
                    return;
                }
                if (!AppUtils.isDecimal(etMaxPrice.getText().toString().trim())) {
                    toast.showMessage("请输入有效的最大单价", true);
                    toast.hideDelayed(2000);
                    return;
                }
                BigDecimal minPrice = new BigDecimal(etMinPrice.getText().toString().trim());
                BigDecimal maxPrice = new BigDecimal(etMaxPrice.getText().toString().trim());
                if (minPrice.compareTo(maxPrice) > 0) {
                    toast.showMessage("最小单价不得大于最大单价", true);
                    toast.hideDelayed(2000);
                    return;
                }
                BigDecimal minPrices = new BigDecimal(etMinPrice.getText().toString().trim());
                if (minPrices.compareTo(BigDecimal.ZERO) == 0) {
                    toast.showMessage("请输入有效的最小单价", true);
                    toast.hideDelayed(2000);
                    return;
                }
                dataBean.priceMin = etMinPrice.getText().toString().trim();
            }
        }
        // Same as the max-area block: with both ends filled, the price block above has already
        // validated both texts. Here max is tested against zero.
        if (!TextUtils.isEmpty(etMaxPrice.getText().toString().trim())) {
            if (TextUtils.isEmpty(etMinPrice.getText().toString().trim())) {
                toast.showMessage("请输入有效的最小单价", true);
                toast.hideDelayed(2000);
                return;
            } else {
                BigDecimal minPrice = new BigDecimal(etMinPrice.getText().toString().trim());
                BigDecimal maxPrice = new BigDecimal(etMaxPrice.getText().toString().trim());
                if (minPrice.compareTo(maxPrice) > 0) {
                    toast.showMessage("最小单价不得大于最大单价", true);
                    toast.hideDelayed(2000);
                    return;
                }
                BigDecimal maxPrices = new BigDecimal(etMaxPrice.getText().toString().trim());
                if (maxPrices.compareTo(BigDecimal.ZERO) == 0) {
                    toast.showMessage("请输入有效的最大单价", true);
                    toast.hideDelayed(2000);
                    return;
                }
                dataBean.priceMax = etMaxPrice.getText().toString().trim();
            }
        }

        // At least one house is required. Each house becomes one feedback item carrying its house
        // id and its result id.
        if (houses == null || houses.size() == 0) {
            toast.showMessage("请先选择带看的房源", true);
            toast.hideDelayed(2000);
        } else {
            List<SaveHouseingBody.DataBean.WithSeeFeedbackItemsBean> items = new ArrayList<>();
            for (HousingWithSeeManageDetail.HousesBean item : houses) {
                SaveHouseingBody.DataBean.WithSeeFeedbackItemsBean i = new SaveHouseingBody.DataBean.WithSeeFeedbackItemsBean();
                i.houseId = item.houseId;
                String withSeeResult = item.withSeeResultId;
                i.withSeeResult = withSeeResult;
                // For any result id other than the literal 481, the house's unsatisfactory reason
                // ids are joined with commas; for example, ids 3, 7 and 9 give "3,7,9". For 481,
                // no reason string is set on the item.
                if (!withSeeResult.equals("481")) {
                    String reason = "";
                    for (String id : item.unsatisfactoryReasonId) {
                        if (reason.equals("")) {
                            reason = id;
                        } else {
                            reason = reason + "," + id;
                        }
                    }
                    i.withSeeUnsatisfactory = reason;
                }
                items.add(i);
            }
            dataBean.withSeeFeedbackItems = items;

            // The customer company is optional and is read only after the house check has passed.
            if (!TextUtils.isEmpty(etCustomerCompany.getText().toString().trim())) {
                dataBean.customerCompany = etCustomerCompany.getText().toString().trim();//客户公司
            }
            // dataBean is attached here, after the last check, so saveBody.data is set only when a
            // complete payload exists.
            saveBody.data = dataBean;
            submitSaveRequest();
        }
    }

    // 判断日期是否早于当前时间
    public static boolean isFutureTime(Date time) {
        // Returns true when the given moment is strictly before now. For example, one minute ago
        // gives true and one minute ahead gives false. showTimeDialog keeps a showing time only
        // when this returns true.
        Calendar now = Calendar.getInstance();
        Calendar past = Calendar.getInstance();
        past.setTime(time);
        return past.before(now);
    }

    /**
     * Builds the company popup once; the null check makes any later call do nothing. The popup is
     * a full-width window as tall as the display, holding the search box, a result list and a row
     * that offers the typed name when the search finds nothing.
     */
    private void initCompanyPopup() {
        if (companyPopup == null) {
            View contentView = View.inflate(this.activity, R.layout.pop_agent2, null);
            RecyclerView recyclerView = findView(contentView, R.id.view_main);
            RelativeLayout backLayout = findView(contentView, R.id.rl_back);
            companySearchEdit = findView(contentView, R.id.et_search);
            gettextLayout = findView(contentView, R.id.ll_gettext);
            listAgentNameText = findView(contentView, R.id.tv_list_agent_name);
            addAgentNameText = findView(contentView, R.id.tv_add_agent_name);

            recyclerView.setLayoutManager(new FullyLinearLayoutManager(this.activity));
            agentAdapter = new AgentNameAdapter();
            // Picking a result copies it into the company field and closes the popup. A null item
            // only closes it.
            agentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (agentAdapter.getItem(position) != null) {
                        TextViewUtils.setText(etAgentCompany, agentAdapter.getItem(position));
                    }
                    companyPopup.dismiss();
                }
            });
            recyclerView.setAdapter(agentAdapter);
            // The popup height is the full pixel height of the default display.
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            int height = metric.heightPixels;
            companyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
            // Focusable plus INPUT_METHOD_NEEDED lets the search box inside the popup take focus
            // and keyboard input. The background drawable together with outside touch lets a tap
            // outside dismiss the popup.
            companyPopup.setFocusable(true);
            companyPopup.setTouchable(true);
            companyPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            // 设置此参数获得焦点，否则无法点击
            companyPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            companyPopup.setOutsideTouchable(true);
            //设置键盘不遮挡popupWindow
            companyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Asks for the search box keyboard 200 ms after creation, through showSoftKeyboard.
            companySearchEdit.postDelayed(() -> showSoftKeyboard(), 200);
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    companyPopup.dismiss();
                }
            });

            if (!companySearchEdit.getText().toString().trim().equals("")) {
                gettextLayout.setVisibility(View.VISIBLE);
                listAgentNameText.setText(companySearchEdit.getText().toString().trim());
            } else {
                gettextLayout.setVisibility(View.GONE);
            }

            // Both the add label and the whole row copy the typed name into the company field. The
            // search result handler puts that name into listAgentNameText.
            addAgentNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etAgentCompany.setText(listAgentNameText.getText().toString().trim());
                    companyPopup.dismiss();
                }
            });
            // 弹框直接选择输入的值
            gettextLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etAgentCompany.setText(listAgentNameText.getText().toString().trim());
                    companyPopup.dismiss();
                }
            });
        }
    }

    /**
     * Opens the time sheet with a preselected moment and an end date. Confirm returns the choice
     * as text in yyyy年MM月dd日HH时mm分 form, which is parsed back to a Date; if parsing fails, the
     * moment stays at the current time. The title picks the target field. The sheet closes on
     * every path that reaches the end of the callback.
     */
    private void showTimeDialog(final String title, Calendar now, Calendar max) {
        final ActionSheetChooseTimeDialog dialog = new ActionSheetChooseTimeDialog(activity).builder();
        dialog.setSelectedAndEndDate(now, max);
        dialog.setTitle(title)
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(new ActionSheetChooseTimeDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(String date) {
                if (date == null) {
                    if (!date.equals("")) {
                        return;
                    }
                }
                SimpleDateFormat formatterA = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault());
                Date currentDateAndTime = new Date();
                try {
                    currentDateAndTime = formatterA.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The showing time is kept only when it lies before now; a later choice shows a
                // toast and leaves the field unchanged. The visit time is kept whatever moment is
                // picked.
                if (title.equals("选择带看时间")) {
                    if (isFutureTime(currentDateAndTime)){
                        // The text box and dataBean get the same formatted value, which is the
                        // pattern the pickers parse when reopened.
                        tvBandTime.setText(AppUtils.formatDate(currentDateAndTime, "yyyy-MM-dd HH:mm"));
                        dataBean.withSeeTime = AppUtils.formatDate(currentDateAndTime, "yyyy-MM-dd HH:mm");
                        Calendar.getInstance().setTime(currentDateAndTime);
                    } else {
                        toast.showMessage("带看时间不能大于当前时间" , true);
                        toast.hideDelayed(2000);
                    }
                } else if (title.equals("选择计划回访时间")) {
                    tvVisitTime.setText(AppUtils.formatDate(currentDateAndTime, "yyyy-MM-dd HH:mm"));
                    dataBean.visitTime = AppUtils.formatDate(currentDateAndTime, "yyyy-MM-dd HH:mm");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    // 显示软键盘
    private void showSoftKeyboard() {
        // 获取EditText的焦点
        companySearchEdit.requestFocus();

        // 显示键盘的逻辑
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and the show call is skipped in that case.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(companySearchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // 经济公司搜索请求
    private void observeAgentSearch() {
        // Company search pipeline. Text is debounced for 300 ms, and only non-empty text passes
        // while searchEnabled is true. switchMap drops an earlier request when newer text arrives,
        // and retry() resubscribes upstream on failure, on the main thread. The new subscription
        // waits for the next text instead of searching the failed text again.
        disposables.add(RxTextView.textChangeEvents(companySearchEdit).skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new Function<TextViewTextChangeEvent, String>() {
                    @Override
                    public String apply(@NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        return textViewTextChangeEvent.text().toString();
                    }
                })
                .filter(new Predicate<String>() {
                    // Runs for every debounced text, even text it rejects. It clears the old
                    // results right away and hides the manual-entry row when the box is blank, so
                    // earlier names disappear while the new search runs. For example, "ab" passes
                    // the test, and "" does not.
                    @Override
                    public boolean test(@NonNull String s) throws Exception {
                        agentCompanies.clear();
                        agentAdapter.notifyDataSetChanged();
                        if (companySearchEdit.getText().toString().trim().equals("")) {
                            gettextLayout.setVisibility(View.GONE);
                        }
                        return s.length() > 0 && searchEnabled;
                    }
                })
                .observeOn(Schedulers.io())
                .switchMap(new Function<String, ObservableSource<HttpResponse<List<String>>>>() {
                    @Override
                    public ObservableSource<HttpResponse<List<String>>> apply(@NonNull String charSequence) throws Exception {
                        return App.getAppComponent().apiService().getCompanyNames(charSequence.toString());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .compose(RxUtils.handleHttpResponseSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<List<String>>(BandLookMessageAct2.this) {
                    // A non-empty list replaces the adapter data and shows the popup if it is
                    // hidden. An empty list shows the manual-entry row with the typed text, or
                    // hides that row when the box is blank.
                    @Override
                    public void onNext(@NonNull List<String> agentCompanyList) {
                        if (AppUtils.isNotEmpty(agentCompanyList)) {
                            agentCompanies.clear();
                            gettextLayout.setVisibility(View.GONE);
                            if (agentAdapter != null) {
                                // The previous list is cleared before the reference is swapped to
                                // the server's list.
                                agentCompanies = agentCompanyList;
                                agentAdapter.setNewData(agentCompanies);
                                if (companyPopup != null) {
                                    if (!companyPopup.isShowing()) {
                                        companyPopup.showAsDropDown(linMain, 0, 0);
                                    }
                                }
                                agentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            agentCompanies.clear();
                            agentAdapter.notifyDataSetChanged();
                            if (!companySearchEdit.getText().toString().trim().equals("")) {
                                gettextLayout.setVisibility(View.VISIBLE);
                                listAgentNameText.setText(companySearchEdit.getText().toString().trim());
                            } else {
                                gettextLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // An error that gets past retry() ends this subscription. retrySearch builds a
                    // fresh pipeline on the same search box and adds it to disposables, so
                    // searching keeps working after the error.
                    @Override
                    public void onError(Throwable e) {
                        retrySearch(BandLookMessageAct2.this);
                    }
                }));
    }


    /**
     * Offers 初看 and 复看 in a sheet. A picked position writes the matching label into tvChoose2,
     * which submit maps to 0 or 1. A negative position, including -1, returns without closing the
     * sheet.
     */
    private void showVisitTypeDialog() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("初看");
        list.add("复看");

        final ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(activity).builder();
        dialog.setItemList(list);
        dialog
                .setTitle("选择带看类型")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int position) {
                if (position == -1) {
                    return;
                }
                if (position < 0) {
                    return;
                }
                if (list.get(position).equals("初看")) {
                    tvChoose2.setText("初看");
                } else {
                    tvChoose2.setText("复看");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends saveBody. Success posts an RxBus event and closes the screen with RESULT_OK and a
     * refrash extra, adding keep_second=false when the screen was opened with a house.
     */
    private void submitSaveRequest() {
        disposables.add(App.getAppComponent().apiService().saveHousingWithSee(saveBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Boolean>(BandLookMessageAct2.this, false) {
                    // Posts the same event and sets the same result as onComplete below. The
                    // difference is that the refrash extra here is an empty string, while
                    // onComplete sets it to true and also shows the success toast.
                    @Override
                    public void onNext(@NonNull Boolean saved) {
                        if (withSeeDetail != null) {
                            RxBus.getInstance().post(saveBody);
                        } else {
                            RxBus.getInstance().post(new LookHistory());
                        }
                        if (selectedHouse != null) {
                            Intent intent = new Intent();
                            intent.putExtra("keep_second", false);
                            intent.putExtra("refrash", "");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("refrash", "");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        toast.showMessage("带看信息提交成功", true);
                        toast.hideDelayed(2000);
                        if (withSeeDetail != null) {
                            RxBus.getInstance().post(saveBody);
                        } else {
                            RxBus.getInstance().post(new LookHistory());
                        }
                        if (selectedHouse != null) {
                            Intent intent = new Intent();
                            intent.putExtra("keep_second", false);
                            intent.putExtra("refrash", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("refrash", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }

                    // stateError runs for every failure. An ApiException with code 2001 shows its
                    // server message in a dialog whose button still closes the screen with
                    // RESULT_OK. Other ApiException codes go to showErrorMsg, and any other error
                    // gets no message here.
                    @Override
                    public void onError(Throwable e) {
                        stateError();
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (apiException.getCode() == 2001) {
                                final IosDialog iosDialog = new IosDialog(getPopupActivity(BandLookMessageAct2.this));
                                iosDialog.builder();
                                iosDialog.setMsg(apiException.msg);
                                iosDialog.setPositiveButton("我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        iosDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("refrash", true);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                });
                                iosDialog.show();
                            } else {
                                showErrorMsg(apiException.getCode(), apiException.msg);
                            }
                        }
                    }
                }));
    }


    /**
     * Puts houseId, houseName and withSeeDetail extras on the intent. The screen starts only when
     * the context is an Activity; any other context does nothing.
     */
    public static void startLunch(Context context, String houseId, String projectName, LookDetail.WithSeeDetail detail) {
        Intent intent = new Intent(context, BandLookMessageAct2.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", projectName);
        intent.putExtra("withSeeDetail", detail);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, -1);
        }
    }

    /**
     * ButterKnife click routing. tv_choose2 opens the visit type sheet. ll_industry opens the
     * industry picker with the current label, and onActivityResult handles
     * SelectIndustry2Act.INDUSTRY_CODE.
     */
    @OnClick({R.id.ll_visit_time, R.id.tv_choose2, R.id.tv_submit, R.id.ll_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_visit_time:
                break;
            case R.id.tv_choose2:
                showVisitTypeDialog();
                break;
            case R.id.tv_submit:
                break;
            case R.id.ll_industry:
                SelectIndustry2Act.startLunch(activity, tvIndustry.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // keyboardEnable on the immersion bar lets the layout adjust when the soft keyboard opens.
        immersionBar.keyboardEnable(true).init();
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look2;
    }

    /**
     * Multiplies by screen density and truncates toward zero. For example, 90 dp at density 2.75
     * gives 247.5, returned as 247.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }


    /**
     * Static helpers hand back the screen's activity field or forward to an instance method. The
     * anonymous listeners above call them with the screen instance.
     */
    private static Activity getHouseListActivity(BandLookMessageAct2 screen) {
        return screen.activity;
    }

    private static void checkPhone(BandLookMessageAct2 screen, String phone) {
        screen.checkPhoneOnServer(phone);
    }

    private static Activity getPopupActivity(BandLookMessageAct2 screen) {
        return screen.activity;
    }

    /**
     * Builds a new search pipeline; the old one has already ended with its error.
     */
    private static void retrySearch(BandLookMessageAct2 screen) {
        screen.observeAgentSearch();
    }

    private static Activity getKeyboardActivity(BandLookMessageAct2 screen) {
        return screen.activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result for the industry pick: the "industry" label fills tvIndustry, and "id" is
            // stored in industryId, which submit sends as customerCompanyType.
            case SelectIndustry2Act.INDUSTRY_CODE:
                // data is read only on RESULT_OK. Any other result leaves the label and industryId
                // unchanged.
                if (resultCode == RESULT_OK) {
                    String industryName = data.getStringExtra("industry");
                    industryId = data.getStringExtra("id");
                    TextViewUtils.setText(tvIndustry, industryName);
                }
                break;
        }
    }

    /**
     * Back closes the screen and sets no result here, so form input that was not submitted is
     * dropped.
     */
    @Override
    public void onBackPressedSupport() {
        finish();
    }

    /**
     * Disposing first stops the phone check, company search and save callbacks. The toast is then
     * hidden if showing and released before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) disposables.dispose();
        if (toast != null) {
            if (toast.isShowing()) toast.hide();
            toast.destroy();
        }
        super.onDestroy();
    }

    /**
     * Back first closes the company popup if it is open; otherwise it finishes the screen. Either
     * way it returns false without calling super, so the default back handling is not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            if (companyPopup != null && companyPopup.isShowing()) {
                companyPopup.dismiss();
            } else {
                onBackPressedSupport();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Receives a house picked elsewhere in a housesBean extra. A new id is appended to both lists.
     * An id already present has its house replaced at the same position; for example, with ids [a,
     * b, c], a fresh b is removed from index 1 and reinserted there, so the order stays a, b, c.
     * The list section is shown either way.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent from now on.
        setIntent(intent);
        if (intent.hasExtra("housesBean")) {
            HousingWithSeeManageDetail.HousesBean selectedHouse = (HousingWithSeeManageDetail.HousesBean) intent.getSerializableExtra("housesBean");
            if (selectedHouse != null) {
                this.linChooseBuild.setVisibility(View.VISIBLE);
                // 如果不包含在列表中
                if (!houseIds.contains(selectedHouse.houseId)) {
                    houses.add(selectedHouse);
                    houseIds.add(selectedHouse.houseId);
                    houseAdapter.setDeleteTag(intentType);
                    houseAdapter.setNewData(houses);
                } else {
                    int index = houseIds.indexOf(selectedHouse.houseId);
                    houseIds.remove(selectedHouse.houseId);
                    houses.remove(houses.get(index));
                    houses.add(index, selectedHouse);
                    houseIds.add(index, selectedHouse.houseId);
                    houseAdapter.setDeleteTag(intentType);
                    houseAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
