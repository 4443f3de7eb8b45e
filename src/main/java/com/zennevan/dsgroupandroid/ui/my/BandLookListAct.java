/*
 * Shows a paged list of look records fetched from the app's API, filtered by extras from the
 * launching intent and by a house name typed into the search box. startLunch builds the intent,
 * and initData copies its extras into lookQuery, wires the adapter, search box and load-more
 * listener, then loads page 1 through updateViews. Reaching the end of the list calls
 * onLoadMoreRequested, which advances lookQuery.pageIndex and appends the next page through
 * getMoreLookList. Any BandLookBody posted on RxBus reloads page 1. Every subscription goes into
 * one CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.LookRecordList;
import com.zennevan.dsgroupandroid.model.body.BandLookBody;
import com.zennevan.dsgroupandroid.model.querymap.LookQuery;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.LookRecordAdapter2;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class BandLookListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * Shared request state. Search, reload and load-more all change this one object and send
     * lookQuery.createMap(), so a filter set here stays in every later request until it is
     * changed.
     */
    public LookQuery lookQuery = new LookQuery();
    private String title = "带看记录列表";
    /**
     * Holds the text watcher, the RxBus subscription and every API call so that onDestroy can
     * cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public LookRecordAdapter2 lookAdapter;
    /**
     * Passed to the adapter through setMine. initData sets it from whether customerId matches the
     * signed-in user's Id.
     */
    public boolean isMy;

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look_list;
    }

    @Override
    public void initData() {
        super.initData();

        setToolBar(toolBar, title);
        // These keys must match the ones startLunch writes; the monthOrHis extra goes into
        // lookQuery.time.
        lookQuery.time = getIntent().getStringExtra("monthOrHis");
        lookQuery.withType = getIntent().getStringExtra("withType");
        lookQuery.department = getIntent().getStringExtra("department");
        lookQuery.customerId = getIntent().getStringExtra("customerId");
        isMy = getIntent().getBooleanExtra("isMy", false);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(mContext));
        lookAdapter = new LookRecordAdapter2();
        viewMain.setAdapter(lookAdapter);
        // Acts on Enter only. The non-ACTION_DOWN half of the key press is consumed without
        // action, so each press searches once. An empty box clears houseName and reloads without a
        // filter; otherwise the text becomes houseName. Both paths restart at page 1 and hide the
        // keyboard. Other keys return false so that typing still reaches the EditText.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    lookQuery.houseName = null;
                    updateViews(false);
                    KeyboardUtils.hideKeyboard(etSearch);
                    return true;
                }
                lookQuery.houseName = etSearch.getText().toString();
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
            return false;
        });
        // The user's Id is converted to text before the comparison, so Id 57 becomes "57" and
        // matches customerId "57". customerId must be non-null at this point, because equals is
        // called on it.
        if (lookQuery.customerId.equals(""+ App.getAppComponent().getDataManager().getUserInfo().Id)) {
            isMy = true;
        } else {
            isMy = false;
        }
        lookAdapter.setMine(isMy);
        // Registers this activity as the load-more listener, so reaching the end of viewMain calls
        // onLoadMoreRequested.
        lookAdapter.setOnLoadMoreListener(this, viewMain);
        // Clearing the box only sets houseName to null and does not reload, so the unfiltered
        // query takes effect at the next Enter, RxBus event or page request. textChanges emits the
        // current text once on subscribe, so an empty box at startup also leaves houseName null.
        disposables.add(RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    lookQuery.houseName = null;
                }
            }
        }));

        // First load of page 1, made after every filter from the intent is in place.
        updateViews(false);
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Sends no isMy extra, so initData reads it as false. The adapter's mode still comes from the
     * customerId comparison.
     */
    public  static void  startLunch(Context mContext, String monthOrTime, String department, String withType, String customerId) {
        Intent intent = new Intent(mContext, BandLookListAct.class);
        intent.putExtra("monthOrHis", monthOrTime);
        intent.putExtra("department", department);
        intent.putExtra("withType", withType);
        intent.putExtra("customerId", customerId);
        mContext.startActivity(intent);
    }

    /**
     * Same as the five-argument form, but also stores isMy in the intent.
     */
    public  static void  startLunch(Context mContext, String monthOrTime, String department, String withType, String customerId, boolean isMy) {
        Intent intent = new Intent(mContext, BandLookListAct.class);
        intent.putExtra("monthOrHis", monthOrTime);
        intent.putExtra("department", department);
        intent.putExtra("withType", withType);
        intent.putExtra("customerId", customerId);
        intent.putExtra("isMy", isMy);
        mContext.startActivity(intent);
    }

    /**
     * Fetches the page named by lookQuery.pageIndex, which onLoadMoreRequested has already
     * advanced, and appends its rows. loadMoreComplete lets the adapter ask for another page
     * later. The totals are not updated here, so they keep the values the page-1 response set.
     */
    public void getMoreLookList() {
        disposables.add(App.getAppComponent().getApi()
                .getLookRecords(lookQuery.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookRecordList>(this) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LookRecordList lookRecordList) {
                        lookAdapter.addData(lookRecordList.DataList);
                        lookAdapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any BandLookBody posted on the bus reloads from page 1 with the current filters.
        disposables.add(RxBus.getInstance().toObservable(BandLookBody.class).subscribe(new Consumer<BandLookBody>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull BandLookBody bandLookBody) throws Exception {
                updateViews(false);
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending requests and the bus and text subscriptions, so no callback
        // reaches the views after destruction.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with pageSize 10, totalRecords 25 and totalPages 3: when page 1 holds 10
        // rows, page 2 is requested; at 20 rows, page 3 is requested; at 25 rows the inner check
        // calls loadMoreEnd(). A first page shorter than pageSize goes straight to
        // loadMoreEnd(true), which tells the adapter to hide its end footer.
        if (pageIndex <= totalPages && lookAdapter.getData().size() >= pageSize) {//页码未超过总页数且已加载数量不少于一页
            if (lookAdapter.getData().size() >= totalRecords) {//已加载数量达到总数量
                lookAdapter.loadMoreEnd();
            } else {
                // pageIndex advances before the request so that getMoreLookList sends the next
                // page number.
                pageIndex++;
                lookQuery.pageIndex = pageIndex;
                isLoadMore = true;
                getMoreLookList();
            }
        } else {
            lookAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also marks any pending load-more as failed in the adapter, so its footer leaves the
        // loading state.
        lookAdapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Resets paging, so a new search and a bus-triggered reload both start from page 1 with
        // isLoadMore cleared.
        isLoadMore = false;
        pageIndex = 1;
        lookQuery.pageIndex = pageIndex;
        disposables.add(App.getAppComponent().getApi()
                .getLookRecords(lookQuery.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookRecordList>(this,isRefresh) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull LookRecordList lookRecordList) {
                        // setNewData replaces the whole list. TotalRecord and TotalPage from this
                        // response are the limits onLoadMoreRequested checks. An empty DataList
                        // makes stateEmpty show the no-records message on the adapter.
                        lookAdapter.setNewData(lookRecordList.DataList);
                        totalRecords = lookRecordList.TotalRecord;
                        totalPages = lookRecordList.TotalPage;
                        if (!AppUtils.isNotEmpty(lookRecordList.DataList)) {
                            stateEmpty(lookAdapter, "暂无带看记录");
                        }
                    }
                }));
    }
}
