/*
 * Shows a paged list of trading records, fetched with getLookRecords, that can be filtered by
 * house name. startLunch passes four string extras, and initData copies them into the shared
 * LookQuery, attaches the adapter and the search listeners, then loads the first page. updateViews
 * resets paging to page 1 and replaces the list, while onLoadMoreRequested uses the inherited
 * paging fields to decide whether getMoreLookList should fetch and append the next page. Every
 * request is added to compositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.LookRecordList;
import com.zennevan.dsgroupandroid.model.querymap.LookQuery;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.TradingAdapter;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class TradingListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;

    private String title = "成交记录列表";

    /**
     * Shared filter for every request: the search code changes houseName, the paging code changes
     * pageIndex, and createMap turns the current values into the request parameters.
     */
    public LookQuery query = new LookQuery();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public TradingAdapter adapter;

    /**
     * 回车时按房源名称搜索
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Only Enter is handled, and the search runs only on the key-down event; the matching
        // key-up is consumed without doing anything, so one press starts one request.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Empty text clears the house-name filter and reloads the unfiltered first page.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                query.houseName = null;
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
            query.houseName = etSearch.getText().toString();
            updateViews(false);
            KeyboardUtils.hideKeyboard(etSearch);
            return true;
        }
        // Returning false lets every other key reach the EditText as normal.
        return false;
    }

    /**
     * monthOrHis is stored in query.time by initData; the other three extras go to the LookQuery
     * fields of the same names.
     */
    public static void startLunch(Context context, String monthOrHis, String department, String withType, String customerId) {
        Intent intent = new Intent(context, TradingListAct.class);
        intent.putExtra("monthOrHis", monthOrHis);
        intent.putExtra("department", department);
        intent.putExtra("withType", withType);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, title);
        query.time = getIntent().getStringExtra("monthOrHis");
        query.withType = getIntent().getStringExtra("withType");
        query.department = getIntent().getStringExtra("department");
        query.customerId = getIntent().getStringExtra("customerId");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(activity);
        viewMain.setLayoutManager(manager);
        adapter = new TradingAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);

        etSearch.setOnKeyListener((view, keyCode, keyEvent) -> onSearchKey(view, keyCode, keyEvent));
        // Clearing the text only removes the filter and does not reload; the unfiltered query is
        // used by the next request.
        compositeDisposable.add(
                RxTextView.textChanges(etSearch)
                        .subscribe(new Consumer<CharSequence>() {
                            @Override
                            public void accept(@NonNull CharSequence charSequence) throws Exception {
                                if (TextUtils.isEmpty(charSequence)) {
                                    query.houseName = null;
                                }
                            }
                        }));
        updateViews(false);

    }

    /**
     * Appends the next page and ends the loading footer; the page and record totals read from the
     * first page stay in use.
     */
    public void getMoreLookList() {
        compositeDisposable.add(App.getAppComponent().getApiService().getLookRecords(query.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookRecordList>(this) {
                    @Override
                    public void onNext(@NonNull LookRecordList lookRecordList) {
                        adapter.addData(lookRecordList.DataList);
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops loading more when the page index is past the total pages or when fewer than
        // pageSize items are loaded, which means the first page was already short. Otherwise, with
        // 20 items loaded and totalRecords 25, the page index goes from 1 to 2, is copied into the
        // query and page 2 is fetched; once 25 items are loaded, loadMoreEnd is called instead.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                query.pageIndex = pageIndex;
                isLoadMore = true;
                getMoreLookList();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also ends the adapter's load-more state as failed, so its footer does not stay in the
        // loading state after an error.
        adapter.loadMoreFail();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Any reload resets paging to page 1 and replaces the list. totalPages and totalRecords are then
        // refreshed from the response.
        isLoadMore = false;
        pageIndex = 1;
        query.pageIndex = pageIndex;
        compositeDisposable.add(App.getAppComponent().getApiService().getLookRecords(query.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookRecordList>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull LookRecordList lookRecordList) {
                        adapter.setNewData(lookRecordList.DataList);
                        totalPages = lookRecordList.TotalPage;
                        totalRecords = lookRecordList.TotalRecord;
                        // A null or empty DataList shows the empty state with its message instead
                        // of a blank list.
                        if (!AppUtils.isNotEmpty(lookRecordList.DataList)) {
                            stateEmpty(adapter, "暂无成交记录");
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look_list;
    }

}
