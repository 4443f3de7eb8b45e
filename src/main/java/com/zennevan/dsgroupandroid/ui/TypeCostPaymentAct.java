/*
 * Shows one of five paged, filterable lists, chosen by the type extra: type 1 uses
 * rentPropertyAdapter, type 5 uses penaltyAdapter, and types 2 to 4 share listAdapter. initData
 * creates only that adapter and wires the back button, the overdue switch (type 1 only) and
 * Enter-to-search, then calls updateViews to load page 1. updateViews resets paging and replaces
 * the rows. When the list scrolls to its end, the adapter calls onLoadMoreRequested, which either
 * calls loadData to append the next page or ends loading. Every request sends the shared
 * queryParams, so a filter set by the switch or the search also applies to the pages after it.
 */
package com.zennevan.dsgroupandroid.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AmmenerList;
import com.zennevan.dsgroupandroid.model.CleanList;
import com.zennevan.dsgroupandroid.model.ParkingList;
import com.zennevan.dsgroupandroid.model.Penalty;
import com.zennevan.dsgroupandroid.model.PenaltyList;
import com.zennevan.dsgroupandroid.model.RentProperty;
import com.zennevan.dsgroupandroid.model.RentPropertyList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.CleanPaymentAdapter;
import app.adapter.ElectricityPaymentAdapter2;
import app.adapter.ParkingPaymentAdapter2;
import app.adapter.PaymentAdapter;
import app.adapter.PenaltyAdapter;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.core.sdk.util.AppUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Scrolling to the end of the list makes the active adapter call onLoadMoreRequested. initData
 * registers that through setOnLoadMoreListener.
 */
public class TypeCostPaymentAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    /**
     * Adapter for type 1 only. It is null for every other type.
     */
    public PaymentAdapter rentPropertyAdapter;

    /**
     * Adapter for type 5 only. It is null for every other type.
     */
    public PenaltyAdapter penaltyAdapter;

    /**
     * Raw adapter shared by types 2, 3 and 4. It is null for types 1 and 5.
     */
    public BaseQuickAdapter listAdapter;

    /**
     * Rows from the latest type 1 first page. The row click listener flips isExpand in this list
     * by position.
     */
    public List<RentProperty> rentProperties;

    /**
     * Rows from the latest type 5 first page. The penalty click listener collapses all of these
     * before it expands one.
     */
    public List<Penalty> penalties;

    /**
     * Picks the list and its adapter. initData reads it from the intent, and it stays 1 when the
     * caller gave no type extra.
     */
    public int type = 1;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.ll_overdue)
    public LinearLayout llOverdue;
    @BindView(R.id.switch_btn)
    public Switch switchBtn;
    @BindView(R.id.et_search)
    public EditText etSearch;

    /**
     * Holds every list request. updateViews clears it before each new first page, and onDestroy
     * disposes it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Filters sent with every request, first page and later pages alike: Overdue from the switch
     * and keyWords from the search box. A change takes effect only through the updateViews call
     * that follows it.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();

    /**
     * Fetches the page at pageIndex and appends it to the current type's adapter. Unlike
     * updateViews, it leaves totalPages, totalRecords and the held lists untouched. Each case must use
     * the adapter initData created for that type, because the others are null.
     */
    private void loadData() {
        switch (type) {
            case 1:
                // Requests page pageIndex, which onLoadMoreRequested has already raised, with the
                // same queryParams as the first page.
                compositeDisposable.add(App.getAppComponent().getApiService().getRentPropertyList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<RentPropertyList>(this) {
                            @Override
                            public void onNext(RentPropertyList rentPropertyList) {
                                // addData appends after the rows already shown. loadMoreComplete
                                // then ends this load-more round, so a later scroll can ask for
                                // the next page.
                                rentPropertyAdapter.addData(rentPropertyList.List);
                                rentPropertyAdapter.loadMoreComplete();
                            }
                        }));
                break;
            case 2:
                compositeDisposable.add(App.getAppComponent().getApiService().getAmmenerList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<AmmenerList>(this) {
                            @Override
                            public void onNext(AmmenerList ammenerList) {
                                // Types 2 to 4 append through the shared listAdapter in the same
                                // way.
                                listAdapter.addData(ammenerList.List);
                                listAdapter.loadMoreComplete();
                            }
                        }));
                break;
            case 3:
                compositeDisposable.add(App.getAppComponent().getApiService().getCleanList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<CleanList>(this) {
                            @Override
                            public void onNext(CleanList cleanList) {
                                listAdapter.addData(cleanList.List);
                                listAdapter.loadMoreComplete();
                            }
                        }));
                break;
            case 4:
                compositeDisposable.add(App.getAppComponent().getApiService().getParkingList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<ParkingList>(this) {
                            @Override
                            public void onNext(ParkingList parkingList) {
                                listAdapter.addData(parkingList.List);
                                listAdapter.loadMoreComplete();
                            }
                        }));
                break;
            case 5:
                compositeDisposable.add(App.getAppComponent().getApiService().getPenaltyList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<PenaltyList>(this) {
                            @Override
                            public void onNext(PenaltyList penaltyList) {
                                penaltyAdapter.addData(penaltyList.List);
                                penaltyAdapter.loadMoreComplete();
                            }
                        }));
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The field's current value, 1, is the fallback when the intent has no "type" extra.
        type = getIntent().getIntExtra("type", type);
        String screenTitle = getIntent().getStringExtra("title");
        tvTitle.setText(screenTitle);

        // throttleFirst lets only the first tap in each two-second window through, so quick
        // repeated taps call finish once.
        RxView.clicks(rlBack).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                finish();
            }
        });
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));

        // Exactly one adapter is created, and the other two fields are set to null. Later code
        // picks the adapter either from type or from which field is non-null.
        switch (type) {
            case 1:
                listAdapter = null;
                penaltyAdapter = null;
                rentPropertyAdapter = new PaymentAdapter(activity);
                viewMain.setAdapter(rentPropertyAdapter);
                rentPropertyAdapter.setOnLoadMoreListener(this, viewMain);
                // Only type 1 shows the overdue switch row.
                llOverdue.setVisibility(View.VISIBLE);
                // Checking the switch adds Overdue=1 to the filters, and unchecking removes it.
                // Either way the list restarts at page 1 with the new filter.
                switchBtn.setOnCheckedChangeListener((view, isChecked) -> {
                    if (isChecked) {
                        queryParams.put("Overdue", 1);
                    } else {
                        if (queryParams.containsKey("Overdue")) {
                            queryParams.remove("Overdue");
                        }
                    }
                    updateViews(false);
                });
                break;
            case 2:
                rentPropertyAdapter = null;
                penaltyAdapter = null;
                listAdapter = new ElectricityPaymentAdapter2(activity);
                llOverdue.setVisibility(View.GONE);
                viewMain.setAdapter(listAdapter);
                listAdapter.setOnLoadMoreListener(this, viewMain);
                break;
            case 3:
                rentPropertyAdapter = null;
                penaltyAdapter = null;
                listAdapter = new CleanPaymentAdapter(activity);
                llOverdue.setVisibility(View.GONE);
                viewMain.setAdapter(listAdapter);
                listAdapter.setOnLoadMoreListener(this, viewMain);
                break;
            case 4:
                rentPropertyAdapter = null;
                penaltyAdapter = null;
                listAdapter = new ParkingPaymentAdapter2(activity);
                llOverdue.setVisibility(View.GONE);
                viewMain.setAdapter(listAdapter);
                listAdapter.setOnLoadMoreListener(this, viewMain);
                break;
            case 5:
                rentPropertyAdapter = null;
                listAdapter = null;
                penaltyAdapter = new PenaltyAdapter(activity);
                llOverdue.setVisibility(View.GONE);
                viewMain.setAdapter(penaltyAdapter);
                penaltyAdapter.setOnLoadMoreListener(this, viewMain);
                break;
        }

        // Enter in the search box runs a search. Returning false for any other key leaves it to
        // the EditText.
        etSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
            //修改回车键功能
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only the key-down event searches. The key-up of the same press is swallowed by
                // returning true, so the EditText's default Enter handling never runs.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                //修改回车键功能
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    queryParams.put("keyWords", "");
                    KeyboardUtils.hideKeyboard(etSearch);
                    updateViews(false);
                    return true;
                }
                // The trimmed text becomes the keyword. The keyboard is hidden before the list
                // restarts at page 1.
                queryParams.put("keyWords", etSearch.getText().toString().trim());
                KeyboardUtils.hideKeyboard(etSearch);
                updateViews(false);
                return true;
            }
            return false;
        });
        // initData set the unused adapters to null, so at most one of these listeners is set, and
        // rows expand only for types 1 and 5.
        if (rentPropertyAdapter != null) {
            rentPropertyAdapter.setOnItemLinClickListener(new PaymentAdapter.PaymentItemLinClickListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.N)
                public void onItemLinClick(int position, int expand) {
                    if (AppUtils.isNotEmpty(rentProperties)) {
                        // For rent rows, expand == 1 collapses the tapped row and any other value
                        // expands it. Other rows keep their state.
                        if (expand == 1) {
                            rentProperties.get(position).isExpand = false;
                        } else {
                            rentProperties.get(position).isExpand = true;
                        }
                        // Scrolls the tapped row into view. notifyDataSetChanged then redraws
                        // every row so the new isExpand value shows.
                        viewMain.getLayoutManager().smoothScrollToPosition(viewMain, new RecyclerView.State(), position);
                        rentPropertyAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (penaltyAdapter != null) {
            penaltyAdapter.setListener(new PenaltyAdapter.PenaltyClickListener() {
                // @TargetApi only silences the lint check and adds no runtime check.
                @Override
                @TargetApi(Build.VERSION_CODES.N)
                public void onLinClick(int position, int expand) {
                    if (AppUtils.isNotEmpty(penalties)) {
                        // Every penalty row is collapsed first, so at most one is expanded. expand
                        // == 1 then expands the tapped row.
                        for (Penalty item : penalties) {
                            item.isExpand = false;
                        }
                        if (expand == 1) {
                            penalties.get(position).isExpand = true;
                        } else {
                            penalties.get(position).isExpand = false;
                        }
                        // Same scroll and full redraw as for rent rows, needed here because rows
                        // other than the tapped one may have collapsed.
                        viewMain.getLayoutManager().smoothScrollToPosition(viewMain, new RecyclerView.State(), position);
                        penaltyAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        // Loads page 1. It runs after the switch, so onNext finds the adapter for this type
        // already created.
        updateViews(false);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_type_cost_payment;
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending list requests, so their onNext callbacks no longer run and
        // cannot touch the adapters after the screen is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Starts this screen. The "type" and "title" keys are the ones initData reads, and type must
     * be 1 to 5 for any adapter to be created.
     */
    public static void startLunch(Context context, int type, String title) {
        Intent intent = new Intent(context, TypeCostPaymentAct.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Loads the next page only while pageIndex is at most totalPages and the shown rows fill at
     * least one page. Otherwise, including a short first page, loadMoreEnd(true) hides the footer.
     * Once totalRecords rows are shown, loadMoreEnd() ends loading. Example with pageSize 10,
     * TotalPage 3, TotalRecord 25: pages 2 and 3 load, and at 25 rows the next request ends.
     */
    @Override
    public void onLoadMoreRequested() {
        if (type == 1) {
            if (pageIndex <= totalPages && rentPropertyAdapter.getData().size() >= pageSize) {
                if (rentPropertyAdapter.getData().size() >= totalRecords) {
                    rentPropertyAdapter.loadMoreEnd();
                } else {
                    // pageIndex is raised before loadData runs, because loadData requests the page
                    // at pageIndex.
                    pageIndex++;
                    isLoadMore = true;
                    loadData();
                }
            } else {
                rentPropertyAdapter.loadMoreEnd(true);
            }
        } else if (type == 5) {
            if (pageIndex <= totalPages && penaltyAdapter.getData().size() >= pageSize) {
                if (penaltyAdapter.getData().size() >= totalRecords) {
                    penaltyAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    isLoadMore = true;
                    loadData();
                }
            } else {
                penaltyAdapter.loadMoreEnd(true);
            }
        } else {
            if (pageIndex <= totalPages && listAdapter.getData().size() >= pageSize) {
                if (listAdapter.getData().size() >= totalRecords) {
                    listAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    isLoadMore = true;
                    loadData();
                }
            } else {
                listAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Marks the active adapter's load-more as failed after the base error handling. The adapter is
     * chosen by type as in onLoadMoreRequested: 1 for rent, 5 for penalty, and listAdapter for
     * anything else.
     */
    @Override
    public void stateError() {
        super.stateError();
        if (type == 1) {
            rentPropertyAdapter.loadMoreFail();
        } else if (type == 5) {
            penaltyAdapter.loadMoreFail();
        } else {
            listAdapter.loadMoreFail();
        }
    }

    /**
     * Restarts at page 1 with the current queryParams and replaces the adapter's rows. This is the
     * only place totalPages and totalRecords are set (from TotalPage and TotalRecord), and
     * onLoadMoreRequested checks both. It runs on first load, on a switch change and on search.
     */
    @Override
    public void updateViews(boolean isRefresh) {
        // Clearing cancels any pending first-page or next-page request, so a response for an old
        // filter cannot land after the new one. Unlike dispose, clear keeps the container usable
        // for the add below.
        compositeDisposable.clear();
        // Every reload starts from the first page, and onLoadMoreRequested advances from here.
        pageIndex = 1;
        switch (type) {
            case 1:
                compositeDisposable.add(App.getAppComponent().getApiService().getRentPropertyList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<RentPropertyList>(this, isRefresh) {
                            @Override
                            public void onNext(RentPropertyList rentPropertyList) {
                                totalPages = rentPropertyList.TotalPage;
                                totalRecords = rentPropertyList.TotalRecord;
                                // Kept for the row click listener, which toggles isExpand by
                                // position in this list.
                                rentProperties = rentPropertyList.List;
                                rentPropertyAdapter.setNewData(rentProperties);
                                // An empty first page calls the inherited stateEmpty with this
                                // adapter and a message for this type. The other four cases do the
                                // same.
                                if (!AppUtils.isNotEmpty(rentProperties)) {
                                    stateEmpty(rentPropertyAdapter, "无租金及物业费催缴");
                                }
                            }
                        }));
                break;
            case 2:
                compositeDisposable.add(App.getAppComponent().getApiService().getAmmenerList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<AmmenerList>(this, isRefresh) {
                            @Override
                            public void onNext(AmmenerList ammenerList) {
                                totalPages = ammenerList.TotalPage;
                                totalRecords = ammenerList.TotalRecord;
                                listAdapter.setNewData(ammenerList.List);
                                if (!AppUtils.isNotEmpty(ammenerList.List)) {
                                    stateEmpty(listAdapter, "无电费催缴");
                                }
                            }
                        }));
                break;
            case 3:
                compositeDisposable.add(App.getAppComponent().getApiService().getCleanList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<CleanList>(this, isRefresh) {
                            @Override
                            public void onNext(CleanList cleanList) {
                                totalPages = cleanList.TotalPage;
                                totalRecords = cleanList.TotalRecord;
                                listAdapter.setNewData(cleanList.List);
                                if (!AppUtils.isNotEmpty(cleanList.List)) {
                                    stateEmpty(listAdapter, "无保洁费催缴");
                                }
                            }
                        }));
                break;
            case 4:
                compositeDisposable.add(App.getAppComponent().getApiService().getParkingList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<ParkingList>(this, isRefresh) {
                            @Override
                            public void onNext(ParkingList parkingList) {
                                totalPages = parkingList.TotalPage;
                                totalRecords = parkingList.TotalRecord;
                                listAdapter.setNewData(parkingList.List);
                                if (!AppUtils.isNotEmpty(parkingList.List)) {
                                    stateEmpty(listAdapter, "无停车费催缴");
                                }
                            }
                        }));
                break;
            case 5:
                compositeDisposable.add(App.getAppComponent().getApiService().getPenaltyList(pageIndex, pageSize, queryParams)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<PenaltyList>(this, isRefresh) {
                            @Override
                            public void onNext(PenaltyList penaltyList) {
                                totalPages = penaltyList.TotalPage;
                                totalRecords = penaltyList.TotalRecord;
                                // Kept for the penalty click listener, which collapses every row
                                // in this list before it expands the tapped one.
                                penalties = penaltyList.List;
                                penaltyAdapter.setNewData(penalties);
                                if (!AppUtils.isNotEmpty(penalties)) {
                                    stateEmpty(penaltyAdapter, "无违约金催缴");
                                }
                            }
                        }));
                break;
        }

    }

}
