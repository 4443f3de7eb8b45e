/*
 * Shows a rental occupancy snapshot: an overall occupancy percentage with a ring chart, and a
 * per-project list for one snapshot date. initData sets up the click handlers, puts today's date
 * in the date label, requests the filter options, and 200 ms later loads the first snapshot. The
 * options response sets the allowed and default snapshot dates, builds the date picker, and fills
 * the mode tabs and the area-type names. Each filter change (tab, picked date, area type) shows
 * the loading dialog and calls updateViews after a 100 ms timer. updateViews reads the shared
 * filter state (projectMode, areaTypeId and the date label's text) and rebuilds the list, whose
 * rows open RentProListAct.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import app.adapter.ProjectRentAdapter;
import com.zennevan.dsgroupandroid.model.ProjectOptions;
import com.zennevan.dsgroupandroid.model.ProjectRentSnapshot;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;
import com.zennevan.emtandroid.base.RootActivity;
import app.observer.BaseObserver;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.king.view.circleprogressview.CircleProgressView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RentProgressAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    //下拉刷新
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.tv_select_date)
    public TextView tvSelectDate;
    @BindView(R.id.tv_choose_types)
    public TextView tvChooseTypes;

    @BindView(R.id.ll_select_date)
    public LinearLayout llSelectDate;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;

    @BindView(R.id.tv_all_occupancyrate)
    public TextView tvAllOccupancyrate;
    @BindView(R.id.tv_rentedarea)
    public TextView tvRentedArea;
    @BindView(R.id.tv_rentablearea)
    public TextView tvRentableArea;
    @BindView(R.id.rv_rent_house)
    public RecyclerView rvRentHouse;

    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.pr_occupancyrate)
    public CircleProgressView prOccupancyrate;

    //时间选择器
    private TimePickerView timePicker;

    //加载的时候的动画+进度条
    private ShapeLoadingDialog loadingDialog;

    /**
     * Replaced by a fresh instance on every snapshot response, so callers must not keep a
     * reference to it across reloads.
     */
    public ProjectRentAdapter houseAdapter;
    /**
     * Tab labels in display order; they can be fewer than the server's modes because only three
     * known mode texts get a tab.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Area types from the options response, kept in the same order as areaTypeNames so a name can
     * be matched back to its value.
     */
    public List<ProjectOptions.AreaTypesBean> areaTypes = new ArrayList<>();
    /**
     * Display names for the area-type sheet; empty until options arrive, which keeps the type
     * chooser from opening.
     */
    public ArrayList<String> areaTypeNames = new ArrayList<>();

    /**
     * Snapshot date bounds and default, stored as yyyy-MM-dd after the options response; row
     * clicks are ignored while maxDate or minDate is still empty.
     */
    public String maxDate = "";
    public String minDate = "";
    public String defaultDate = "";
    /**
     * Filter values sent with every snapshot request; they stay 0 and 2 until the user picks a tab
     * or an area type.
     */
    public int projectMode = 0;
    public int areaTypeId = 2;

    public int pendingIndex = -1;

    /**
     * Stays empty when no user is logged in, and is then sent as an empty id.
     */
    public String userId = "";
    /**
     * Holds the request and event subscriptions so onDestroy can cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public int getLayoutId() {
        return R.layout.act_rent_progress;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "出租进度");
        if (App.getAppComponent().getDataManager().getLoginUser() != null) {
            // Reads the login user a second time after the null check, then turns its Id into the
            // string the API calls take.
            userId = String.valueOf(App.getAppComponent().getDataManager().getLoginUser().Id);
        }
        this.prOccupancyrate.setProgressColor(Color.parseColor("#0B73FB"), Color.parseColor("#2C8FFF"), Color.parseColor("#3180FB"));
        this.comTab.setIndicatorWidth(14.0f);
        houseAdapter = new ProjectRentAdapter();
        this.rvRentHouse.setLayoutManager(new FullyLinearLayoutManager(activity));
        this.rvRentHouse.setAdapter(houseAdapter);

        // throttleFirst lets only the first click in each 2-second window through, so a double tap
        // calls finish once.
        RxView.clicks(this.rlBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(this.tvChooseTypes)
                //2s防重复提交
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // areaTypeNames is filled only by a successful options response with area
                        // types, so taps before that do nothing.
                        if (areaTypeNames == null || areaTypeNames.size() == 0)
                            return;
                        openAreaTypeDialog(RentProgressAct.this);
                    }
                });

        RxView.clicks(this.llSelectDate)
                //2s防重复提交
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (tvSelectDate.getText().toString().trim().equals("")) {
                            return;
                        }
                        // The picker is created in showDateTimePicker once the options response
                        // carries all three dates.
                        KeyboardUtils.hideKeyboard(llSelectDate);
                        //时间选择弹出
                        getTimePicker(RentProgressAct.this).show();
                    }
                });

        // Today's date is the starting filter. The options response overwrites it with the server
        // default if all three dates parse, so the first load, 200 ms later, uses today's date
        // unless the options arrive before then.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date now = new Date();
        String nowDate = formatter.format(now);
        tvSelectDate.setText(nowDate);

        loadProjectOptions();

        showLoadingOnUiThread(true);
        // The delay gives loadProjectOptions a chance to set the default date and filters before
        // the first snapshot request reads them.
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            updateViews(false);
        });

        //收到事件后关闭页面
        disposables.add(RxBus.getInstance().toObservable(ApplyKnowEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<ApplyKnowEvent>() {
                    @Override
                    public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                        finish();
                    }
                }));

    }

    /**
     * Fetches the filter options once and applies three independent parts: date bounds and picker,
     * mode tabs, area types. Each part is skipped when its data is empty.
     */
    private void loadProjectOptions() {
        disposables.add(App.getAppComponent().getRetrofitHelper().getProjectOptions(userId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ProjectOptions>(this, false) {
                    @Override
                    public void onNext(@NonNull ProjectOptions options) {
                        // All three dates must be non-empty; if any is missing, the date bounds
                        // stay empty and no picker is built.
                        if (!options.SnapshotMaxDate.equals("") && !options.SnapshotMinDate.equals("") && !options.DefaultSnapshotDate.equals("")) {
                            maxDate = options.SnapshotMaxDate;
                            minDate = options.SnapshotMinDate;
                            defaultDate = options.DefaultSnapshotDate;

                            // 定义时间格式和日期格式的 SimpleDateFormat 对象
                            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                            // Each value is converted from yyyy-MM-ddTHH:mm:ss to yyyy-MM-dd in
                            // turn, so a parse failure leaves that value and the ones after it
                            // unconverted, and the label keeps its old text.
                            try {
                                // 解析时间字符串为 Date 类型
                                Date parsedMaxDate = dateTimeFormat.parse(maxDate);
                                //格式化成yyyy-MM-dd
                                maxDate = dateFormat.format(parsedMaxDate);

                                // 解析时间字符串为 Date 类型
                                Date parsedMinDate = dateTimeFormat.parse(minDate);
                                //格式化成yyyy-MM-dd
                                minDate = dateFormat.format(parsedMinDate);

                                // 解析时间字符串为 Date 类型
                                Date parsedDefaultDate = dateTimeFormat.parse(defaultDate);
                                //格式化成yyyy-MM-dd
                                defaultDate = dateFormat.format(parsedDefaultDate);
                                tvSelectDate.setText(defaultDate);

                            } catch (Exception e) {
                                // 解析过程中可能发生异常，例如格式不匹配或解析错误
                                e.printStackTrace();
                            }

                            //---------开始设置时间选择---
                            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                            //使用
                            Calendar maxCale = Calendar.getInstance();
                            // Each calendar starts at the current moment and keeps it if its date
                            // fails to parse; set(y, m, d) below changes only the date and keeps
                            // the current time of day.
                            Calendar minCale = Calendar.getInstance();
                            Calendar defaultCale = Calendar.getInstance();
                            try {
                                // 使用 SimpleDateFormat 解析日期字符串
                                Date parsedMaxDate = dayFormat.parse(maxDate);

                                // 使用 Calendar 存储解析结果
                                Calendar parsedMaxCale = Calendar.getInstance();
                                parsedMaxCale.setTime(parsedMaxDate);

                                // 获取 Calendar 中的年、月、日
                                int maxYear = parsedMaxCale.get(Calendar.YEAR);
                                // Calendar.MONTH is zero-based, but it is passed straight back to
                                // Calendar.set, which also expects zero-based months, so nothing
                                // is shifted.
                                int maxMonth = parsedMaxCale.get(Calendar.MONTH);
                                int maxDay = parsedMaxCale.get(Calendar.DAY_OF_MONTH);

                                // 设置 Calendar 中的年、月、日
                                maxCale.set(maxYear, maxMonth, maxDay);

                                // 使用 SimpleDateFormat 解析日期字符串
                                Date parsedMinDate = dayFormat.parse(minDate);

                                // 使用 Calendar 存储解析结果
                                Calendar parsedMinCale = Calendar.getInstance();
                                parsedMinCale.setTime(parsedMinDate);

                                // 获取 Calendar 中的年、月、日
                                int minYear = parsedMinCale.get(Calendar.YEAR);
                                int minMonth = parsedMinCale.get(Calendar.MONTH);
                                int minDay = parsedMinCale.get(Calendar.DAY_OF_MONTH);

                                // 设置 Calendar 中的年、月、日
                                minCale.set(minYear, minMonth, minDay);

                                // 使用 SimpleDateFormat 解析日期字符串
                                Date parsedDefaultDate = dayFormat.parse(defaultDate);

                                // 使用 Calendar 存储解析结果
                                Calendar parsedDefaultCale = Calendar.getInstance();
                                parsedDefaultCale.setTime(parsedDefaultDate);

                                // 获取 Calendar 中的年、月、日
                                int defaultYear = parsedDefaultCale.get(Calendar.YEAR);
                                int defaultMonth = parsedDefaultCale.get(Calendar.MONTH);
                                int defaultDay = parsedDefaultCale.get(Calendar.DAY_OF_MONTH);

                                // 设置 Calendar 中的年、月、日
                                defaultCale.set(defaultYear, defaultMonth, defaultDay);

                            } catch (ParseException e) {
                                // 解析异常
                                e.printStackTrace();
                            }

                            // Builds a new picker on each options response, replacing any previous
                            // one held in timePicker.
                            openDateTimePicker(RentProgressAct.this, defaultCale, minCale, maxCale);
                        }


                        // Server mode texts map to short tab labels ("请选择" becomes "全部", "承租模式"
                        // becomes "承租", "合作模式" becomes "合作"); any other text gets no tab, so tab
                        // positions need not match ProjectModes indexes.
                        if (options.ProjectModes != null && options.ProjectModes.size() != 0) {
                            tabEntities.clear();
                            for (ProjectOptions.ProjectModesBean mode : options.ProjectModes) {
                                if (mode.getText().trim().equals("请选择")) {
                                    tabEntities.add(new TabEntity("全部"));
                                } else if (mode.getText().trim().equals("承租模式")) {
                                    tabEntities.add(new TabEntity("承租"));
                                } else if (mode.getText().trim().equals("合作模式")) {
                                    tabEntities.add(new TabEntity("合作"));
                                }
                            }
                            comTab.setTabData(tabEntities);
                            // The listener is attached after setCurrentTab(0), so this selection
                            // triggers no reload and projectMode keeps its starting 0.
                            comTab.setCurrentTab(0);
                            comTab.setOnTabSelectListener(new OnTabSelectListener() {
                                @Override
                                public void onTabSelect(int position) {
                                    // The tab title is mapped back to its server text and that
                                    // mode's value is parsed as an int; a value that is not a
                                    // number throws NumberFormatException here.
                                    if (tabEntities.get(position).getTabTitle().equals("全部")) {
                                        for (ProjectOptions.ProjectModesBean mode : options.ProjectModes) {
                                            if (mode.getText().trim().equals("请选择")) {
                                                projectMode = Integer.parseInt(mode.getValue());
                                            }
                                        }
                                    } else if (tabEntities.get(position).getTabTitle().equals("承租")) {
                                        for (ProjectOptions.ProjectModesBean mode : options.ProjectModes) {
                                            if (mode.getText().trim().equals("承租模式")) {
                                                projectMode = Integer.parseInt(mode.getValue());
                                            }
                                        }
                                    } else if (tabEntities.get(position).getTabTitle().equals("合作")) {
                                        for (ProjectOptions.ProjectModesBean mode : options.ProjectModes) {
                                            if (mode.getText().trim().equals("合作模式")) {
                                                projectMode = Integer.parseInt(mode.getValue());
                                            }
                                        }
                                    }
                                    //刷新
                                    showLoadingOnUiThread(true);
                                    Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                        updateViews(false);
                                    });
                                }

                                @Override
                                public void onTabReselect(int position) {

                                }
                            });
                        }

                        // Names are added in the same order as the beans, so position i in the
                        // type sheet refers to areaTypes.get(i).
                        if (options.AreaTypes != null && options.AreaTypes.size() != 0) {
                            areaTypes.clear();
                            areaTypes.addAll(options.AreaTypes);
                            areaTypeNames.clear();
                            for (ProjectOptions.AreaTypesBean item : options.AreaTypes) {
                                areaTypeNames.add(item.getText());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Request arguments, in order: user id, an empty string, the date label's trimmed text,
        // projectMode and areaTypeId. Each call starts a new request, so tapping filters quickly
        // can leave several in flight.
        disposables.add(App.getAppComponent().getRetrofitHelper().getProjectRentSnapshotList(userId,"",tvSelectDate.getText().toString().trim(),projectMode,areaTypeId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ProjectRentSnapshot>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull ProjectRentSnapshot projectRentSnapshot) {
                        // Results are applied 100 ms later on the main thread. hideLoadingOnUiThread below
                        // runs right away, not after the views update.
                        disposables.add(Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    TextViewUtils.setText(tvAllOccupancyrate,projectRentSnapshot.Total.OccupancyRate + "%");
                                    // intValue drops the fraction, so an OccupancyRate of 87.6
                                    // shows "87.6%" in the label while the ring is set to 87.
                                    int occupancyRate = new BigDecimal(projectRentSnapshot.Total.OccupancyRate).intValue();
                                    prOccupancyrate.setProgress(occupancyRate);
                                    prOccupancyrate.showAnimation(0,occupancyRate, 1000);
                                    // A new adapter and layout manager are set on every response,
                                    // so the list is replaced, never appended to, and any earlier
                                    // item-click listener goes with the old adapter.
                                    houseAdapter = new ProjectRentAdapter();
                                    rvRentHouse.setLayoutManager(new FullyLinearLayoutManager(getHostActivity(RentProgressAct.this)));
                                    rvRentHouse.setAdapter(houseAdapter);
                                    houseAdapter.setNewData(projectRentSnapshot.Rows);
                                    houseAdapter.setOnItemClickListener(new ProjectRentAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // Without both bounds the detail screen could not be
                                            // given a date range, so the click is dropped.
                                            if (maxDate.equals("") || minDate.equals("")) {
                                                return;
                                            }
                                            // Passes the row's ProjectId as a string, its name,
                                            // both date bounds and the currently selected date.
                                            RentProListAct.startLunch(getHostActivityForDialog(RentProgressAct.this),
                                                    "" + houseAdapter.getItem(position).ProjectId,houseAdapter.getItem(position).ProjectName,maxDate,minDate,tvSelectDate.getText().toString().trim());
                                        }
                                    });

                                }));
                        hideLoadingOnUiThread();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Dismissing again is harmless because dismissLoadingDialog checks
                        // isShowing.
                        hideLoadingOnUiThread();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingOnUiThread();
                    }
                }));
    }

    @Override
    public void stateError() {
        super.stateError();
        // Marks the adapter's load-more as failed and closes the loading dialog that was opened
        // before the request.
        houseAdapter.loadMoreFail();
        hideLoadingOnUiThread();
    }

    /**
     * Wrapped in runOnUiThread so timer callbacks and observers on any thread can show and hide
     * the dialog.
     */
    public void showLoadingOnUiThread(boolean isCancel) {
        runOnUiThread(() -> {
            showLoadingDialog( isCancel);
        });
    }

    public void hideLoadingOnUiThread() {
        runOnUiThread(() -> {
            dismissLoadingDialog();
        });
    }

    /**
     * Reloads the whole snapshot with the current filters; updateViews always swaps in a new
     * adapter.
     */
    @Override
    public void onLoadMoreRequested() {
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests, delayed view updates and the close-on-event subscription
        // before the activity goes away.
        if (disposables != null) disposables.dispose();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    //dp 转 px
    private int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private void showLoadingDialog(boolean isCancel) {
        // A visible dialog is reused, so repeated calls do not stack dialogs; its cancelable
        // setting from the first call is kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new ShapeLoadingDialog(activity);
        loadingDialog.setLoadingText("请稍候...");
        loadingDialog.setCanceledOnTouchOutside(false);
        //点击返回键时候动画消失
        loadingDialog.setCancelable(isCancel);
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The picker only allows dates from minCale to maxCale, opens on defaultCale, and shows year,
     * month and day columns.
     */
    private void showDateTimePicker(Calendar defaultCale, Calendar minCale, Calendar maxCale) {
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only updates the label; the reload is started by the finish button, which reads
                // the label after this runs.
                tvSelectDate.setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTime(date);
            }
        })
                .setDate(defaultCale)
                .setRangDate(minCale, maxCale)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the wheel's date to the OnTimeSelectListener,
                                // which writes the label before the delayed updateViews reads it.
                                getTimePicker(RentProgressAct.this).returnData();
                                getTimePicker(RentProgressAct.this).dismiss();

                                //刷新
                                showLoadingOnUiThread(true);
                                Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                    updateViews(false);
                                });
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing without returnData leaves the label and filters
                                // unchanged and does not reload.
                                getTimePicker(RentProgressAct.this).dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Static forwarders that take the activity as an argument; both host getters return the same
     * activity field.
     */
    public static void openDateTimePicker(RentProgressAct rentProgressAct, Calendar defaultCale, Calendar minCale, Calendar maxCale) {
        rentProgressAct.showDateTimePicker(defaultCale,minCale,maxCale);
    }

    public static TimePickerView getTimePicker(RentProgressAct rentProgressAct) {
        return rentProgressAct.timePicker;
    }

    public static Activity getHostActivity(RentProgressAct rentProgressAct) {
        return rentProgressAct.activity;
    }

    public static Activity getHostActivityForDialog(RentProgressAct rentProgressAct) {
        return rentProgressAct.activity;
    }

    /**
     * Builds a new action sheet on each open from the current areaTypeNames; choosing an item
     * updates areaTypeId and the label, then reloads.
     */
    private void showAreaTypeDialog() {
        ActionSheetChooseDialog chooseDialog = new ActionSheetChooseDialog(activity).builder();
        chooseDialog.setItemList(areaTypeNames);
        chooseDialog.setTitle("选择类型").setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        chooseDialog.setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Every negative index is rejected, including -1; the second check also covers any
                // other negative value.
                if (which == -1) {
                    return;
                }

                if (which < 0) {
                    return;
                }

                // The trimmed name is compared with each type's raw text; if several match, the
                // last one wins, and if none match, areaTypeId keeps its previous value.
                for (ProjectOptions.AreaTypesBean areaType : areaTypes) {
                    if (areaTypeNames.get(which).trim().equals(areaType.getText())) {
                        areaTypeId = Integer.parseInt(areaType.getValue());
                    }
                }
                // The chosen name is shown followed by a trailing space.
                tvChooseTypes.setText(areaTypeNames.get(which) + " ");

                //注意退出dialog
                chooseDialog.dismiss();

                //刷新
                showLoadingOnUiThread(true);
                Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    updateViews(false);
                });
            }
        });
        chooseDialog.show();
    }

    public static void openAreaTypeDialog(RentProgressAct rentProgressAct) {
        rentProgressAct.showAreaTypeDialog();
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static boolean isValidDate(String inDate) {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        try {
            LocalDate.parse(inDate, dtf);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
