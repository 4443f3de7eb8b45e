/*
 * Drives a searchable, filterable list of report records. initData copies the launch extras into
 * reportQuery, wires up the adapter, search key, screen popup and three RxBus event types, then
 * requests the first page and the screen options. Every filter change (search text, popup confirm,
 * bus event) goes through updateViews, which resets paging to page 1 and replaces the list;
 * onLoadMoreRequested advances pageIndex, and loadReportList appends the next page. reportQuery is
 * the shared state that every list request reads, and each subscription is added to disposables,
 * which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseReportList;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.body.ReportFlowBody;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;
import com.zennevan.dsgroupandroid.model.body.TicklingBody;
import com.zennevan.dsgroupandroid.model.querymap.ReportQuery;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.ScreenPop;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.HouseReportAdapter;
import app.base.RxBus;
import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Paged list of report records, filtered by statusId plus either userId or settleId, by search text
 * and by screen conditions. Paging state (pageIndex, totalPages, totalRecords, pageSize, isLoadMore)
 * comes from RootActivity.
 */
public class ReportListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    public HouseReportAdapter adapter;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_screen)
    public ImageView ivScreen;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.ll_screen)
    public LinearLayout llScreen;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    /**
     * Sent with each list request; its fields keep their values across pages and reloads until
     * they are overwritten.
     */
    public ReportQuery reportQuery = new ReportQuery();
    /**
     * Collects the bus subscriptions and network requests so onDestroy can dispose them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    private ScreenPop screenPop;
    private String userId;
    private String statusId;
    private String settleId;

    @Override
    public void initData() {
        super.initData();
        // Each of the three bus event types reloads page 1 with the current filters; the event
        // contents are not read.
        disposables.add(RxBus.getInstance().toObservable(TicklingBody.class).subscribe(new Consumer<TicklingBody>() {
            @Override
            public void accept(TicklingBody ticklingBody) throws Exception {
                updateViews(false);
            }
        }));
        disposables.add(RxBus.getInstance().toObservable(ReportFlowBody.class).subscribe(new Consumer<ReportFlowBody>() {
            @Override
            public void accept(ReportFlowBody reportFlowBody) throws Exception {
                updateViews(false);
            }
        }));
        disposables.add(RxBus.getInstance().toObservable(ReportIndeedBody.class).subscribe(new Consumer<ReportIndeedBody>() {
            @Override
            public void accept(ReportIndeedBody reportIndeedBody) throws Exception {
                updateViews(false);
            }
        }));
        setToolBar(toolBar, "上报记录列表");
        userId = getIntent().getStringExtra("userId");
        statusId = getIntent().getStringExtra("statusId");
        // Each launch helper sets only one of userId and settleId, so the other one is null here.
        settleId = getIntent().getStringExtra("seletId");
        // Created before loadScreens and setOnItemClickListener, both of which use it.
        screenPop = new ScreenPop(activity);
        reportQuery.statusId = statusId;
        reportQuery.userId = userId;
        reportQuery.settleId = settleId;
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(activity);
        viewMain.setLayoutManager(linearLayoutManager);
        adapter = new HouseReportAdapter();
        viewMain.setAdapter(adapter);
        etSearch.setHint("请输入大厦名称");
        // Enter in the search box is handled by onSearchKey; other keys return false and reach the
        // EditText as usual.
        etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
        loadScreens();
        screenPop.setOnItemClickListener(new ScreenPop.OnViewClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Position 0 clears the chosen conditions without reloading. Position 1 applies
                // them: the screen text and icon switch to the highlighted resources when any
                // condition is set and to the default ones otherwise, the popup closes, and page 1
                // reloads. Other positions do nothing.
                if (pos == 0) {
                    screenPop.getScreenAdapter().clearSearchConditions();
                } else if (pos == 1) {
                    LogUtils.logDebug(ConditionUtils.toCondition(screenPop.getScreenAdapter().getSearchConditions()));
                    if (AppUtils.isNotEmpty(screenPop.getScreenAdapter().getSearchConditions())) {
                        tvScreen.setTextColor(getResourcesActivity(ReportListAct.this).getResources().getColor(R.color.color_17AEF4));
                        ivScreen.setImageResource(R.mipmap.screen_blue);
                    } else {
                        tvScreen.setTextColor(getColorActivity(ReportListAct.this).getResources().getColor(R.color.color_333333));
                        ivScreen.setImageResource(R.mipmap.screen);
                    }
                    screenPop.dismiss();
                    // searchCondition is set before updateViews because updateViews builds its
                    // request from reportQuery.
                    reportQuery.searchCondition = ConditionUtils.toCondition(screenPop.getScreenAdapter().getSearchConditions());
                    updateViews(false);
                }
            }
        });
    }

    /**
     * Consumes both the down and up events of Enter but acts only on ACTION_DOWN, so one press
     * runs one search. Empty text sets userInput to null, dropping the text filter; otherwise the
     * text is used as typed. In both cases page 1 reloads and the keyboard hides.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {//编辑框查询
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                reportQuery.userInput = null;
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
            } else {
                reportQuery.userInput = etSearch.getText().toString();
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_report_list;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Disposing stops pending requests and bus events from reaching views after the activity
        // is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page loads only while pageIndex <= totalPages and the list holds at least one
        // full page. With a page size of 10 and 7 rows, loading ends at once. With totalRecords 25,
        // loading ends once all 25 rows are present.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                // pageIndex is incremented before it is copied, so after page 1 the request asks
                // for page 2.
                reportQuery.pageIndex = ++pageIndex;
                isLoadMore = true;
                loadReportList();
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * Appends the next page. Unlike updateViews, it does not update totalPages or totalRecords, so
     * they keep the values from the last page-1 response.
     */
    private void loadReportList() {
        disposables.add(App.getAppComponent()
                .getApiService().getHouseReports(reportQuery.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseReportList>(this) {
                    @Override
                    public void onNext(@NonNull HouseReportList list) {
                        adapter.addData(list.Data);
                        // Marks this load finished so the adapter can request the next page.
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @OnClick({R.id.ll_screen})
    public void onViewClicked() {
        // Toggles the popup: a tap while it is showing closes it; otherwise the popup opens below
        // the search bar.
        if (screenPop != null && (screenPop.isShowing())) {
            screenPop.dismiss();
        } else {
            screenPop.showAsDropDown(llSearch);
        }
    }

    private void loadScreens() {
        // retry(1) resubscribes once after an error. llScreen is made visible only after a
        // successful response.
        disposables.add(App.getAppComponent()
                .getApiService().getScreens(6, "")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .retry(1)
                .subscribeWith(new BaseObserver<List<Screen>>(this) {
                    // These empty overrides replace BaseObserver's start, complete and error
                    // handlers for this request only, so a failure leaves llScreen unchanged.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(List<Screen> screens) {
                        llScreen.setVisibility(View.VISIBLE);
                        screenPop.setDatas(screens);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Besides the base error handling, switches the adapter's load-more footer to its failed
     * state.
     */
    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    /**
     * Resets to page 1 and replaces the adapter data with the response. The totals stored here
     * limit later onLoadMoreRequested calls. isRefresh is passed on to BaseObserver; the calls
     * within this class all pass false.
     */
    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        reportQuery.pageIndex = pageIndex;
        disposables.add(App.getAppComponent()
                .getApiService().getHouseReports(reportQuery.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseReportList>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull HouseReportList list) {
                        totalPages = list.TotalPage;
                        totalRecords = list.TotalRecord;
                        adapter.setNewData(list.Data);//resetData
                        // An empty or missing Data list switches the adapter to the empty state
                        // with a message.
                        if (!AppUtils.isNotEmpty(list.Data)) {
                            stateEmpty(adapter, "暂无上报记录");
                        }
                    }
                }));
    }

    public static ScreenPop getScreenPop(ReportListAct reportListAct) {
        return reportListAct.screenPop;
    }

    /**
     * Both this accessor and getColorActivity return the same activity field; the screen listener
     * uses them to resolve colour resources.
     */
    public static Activity getResourcesActivity(ReportListAct reportListAct) {
        return reportListAct.activity;
    }


    public static Activity getColorActivity(ReportListAct reportListAct) {
        return reportListAct.activity;
    }


    /**
     * startLunch passes userId; startLunchWithSettleId passes the settle id under "seletId".
     */
    public static void startLunch(Context context, String statusId, String userId) {
        Intent intent = new Intent(context, ReportListAct.class);
        intent.putExtra("statusId", statusId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Puts the settle id under the same "seletId" key that initData reads.
     */
    public static void startLunchWithSettleId(Context context, String statusId, String settleId) {
        Intent intent = new Intent(context, ReportListAct.class);
        intent.putExtra("statusId", statusId);
        intent.putExtra("seletId", settleId);
        context.startActivity(intent);
    }
}
