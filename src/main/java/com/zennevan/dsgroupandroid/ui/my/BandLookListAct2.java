/*
 * Shows a paged list of look records from the API, filtered by launch extras and by a house name
 * entered in the search box, with a row of four tabs above the list. initData builds the tabs,
 * copies the extras into lookQuery and loads page 1 through updateViews. Each page-1 response then
 * rewrites the tab labels with the total count. onLoadMoreRequested advances lookQuery.pageIndex
 * and getMoreLookList appends the next page, while a BandLookBody on RxBus triggers a page-1
 * reload. Every subscription sits in one CompositeDisposable that onDestroy disposes.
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
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.body.BandLookBody;
import com.zennevan.dsgroupandroid.model.querymap.LookQuery;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.adapter.LookRecordAdapter;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BandLookListAct2 extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * One query object is shared by search, reload and load-more, so any filter written to it
     * applies to every request that follows.
     */
    public LookQuery lookQuery = new LookQuery();
    private String title = "带看记录";
    /**
     * Collects the text watcher, the bus subscription and each API call so that onDestroy can
     * cancel them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public LookRecordAdapter lookAdapter;
    /**
     * Given to the adapter through setMine. initData derives it from whether customerId equals the
     * signed-in user's Id.
     */
    public boolean isMy;

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look_list2;
    }

    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    /**
     * Parallel lists: tabTitles holds the labels and tabEntities wraps each one in a TabEntity for
     * comTab. Both are cleared and refilled together, so their order always matches.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();
    @Override
    public void initData() {
        super.initData();

        setToolBar(toolBar, title);
        comTab.setIndicatorWidth(18);

        // Clearing first keeps the lists at four entries if this code runs again.
        tabEntities.clear();
        tabTitles.clear();
        tabTitles.add("全部");
        tabTitles.add("今日");
        tabTitles.add("本周");
        tabTitles.add("本月");
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        // Shows the plain labels until the first response replaces them with counted ones, with
        // tab 0 selected.
        comTab.setTabData(tabEntities);
        comTab.setCurrentTab(0);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {

            }
        });

        // These keys must match the ones startLunch writes; the monthOrHis extra is stored as
        // lookQuery.time.
        lookQuery.time = getIntent().getStringExtra("monthOrHis");
        lookQuery.withType = getIntent().getStringExtra("withType");
        lookQuery.department = getIntent().getStringExtra("department");
        lookQuery.customerId = getIntent().getStringExtra("customerId");
        isMy = getIntent().getBooleanExtra("isMy", false);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(mContext));
        lookAdapter = new LookRecordAdapter();
        viewMain.setAdapter(lookAdapter);
        // Responds to Enter only. The non-ACTION_DOWN event is consumed and ignored, so one press
        // runs one search. Empty text clears houseName and reloads without a filter; other text
        // becomes houseName. Either way the list restarts at page 1 and the keyboard closes.
        // Returning false for other keys lets the EditText handle typing.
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
        // The Id is turned into text before comparing, so Id 57 becomes "57" and matches
        // customerId "57". customerId must not be null here, since equals is called on it.
        if (lookQuery.customerId.equals(""+ App.getAppComponent().getDataManager().getUserInfo().Id)) {
            isMy = true;
        } else {
            isMy = false;
        }
        lookAdapter.setMine(isMy);
        // Reaching the end of viewMain now calls onLoadMoreRequested on this activity.
        lookAdapter.setOnLoadMoreListener(this, viewMain);
        // An emptied box only clears houseName and does not reload; the change takes effect at the
        // next search, bus event or page request. textChanges emits the current text once at
        // subscription, so an empty box at startup also leaves houseName null.
        disposables.add(RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence)) {
                    lookQuery.houseName = null;
                }
            }
        }));

        // Loads page 1 once the intent's filters and the adapter are set up.
        updateViews(false);
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * No isMy extra is written, so initData reads false. The adapter's mode is still decided by
     * the customerId comparison.
     */
    public  static void  startLunch(Context mContext, String monthOrTime, String department, String withType, String customerId) {
        Intent intent = new Intent(mContext, BandLookListAct2.class);
        intent.putExtra("monthOrHis", monthOrTime);
        intent.putExtra("department", department);
        intent.putExtra("withType", withType);
        intent.putExtra("customerId", customerId);
        mContext.startActivity(intent);
    }

    /**
     * Like the five-argument form, but also puts isMy in the intent.
     */
    public  static void  startLunch(Context mContext, String monthOrTime, String department, String withType, String customerId, boolean isMy) {
        Intent intent = new Intent(mContext, BandLookListAct2.class);
        intent.putExtra("monthOrHis", monthOrTime);
        intent.putExtra("department", department);
        intent.putExtra("withType", withType);
        intent.putExtra("customerId", customerId);
        intent.putExtra("isMy", isMy);
        mContext.startActivity(intent);
    }

    /**
     * Requests the page in lookQuery.pageIndex, which onLoadMoreRequested set beforehand, and
     * appends its rows to the adapter. Neither the totals nor the tab labels change here; they
     * keep the page-1 values.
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
        // A BandLookBody posted on the bus reloads page 1 with the current filters, and that
        // reload also rebuilds the tabs.
        disposables.add(RxBus.getInstance().toObservable(BandLookBody.class).subscribe(new Consumer<BandLookBody>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull BandLookBody bandLookBody) throws Exception {
                updateViews(false);
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Cancels open requests and the bus and text subscriptions so that no callback updates
        // views after destruction.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Worked case, with pageSize 10, totalRecords 25 and totalPages 3: at 10 rows page 2 is
        // fetched, at 20 rows page 3 is fetched, and at 25 rows loadMoreEnd() stops paging. A
        // first page with fewer than pageSize rows goes to loadMoreEnd(true) at once, which tells
        // the adapter to hide its end footer.
        if (pageIndex <= totalPages && lookAdapter.getData().size() >= pageSize) {//页码未超过总页数且已加载数量不少于一页
            if (lookAdapter.getData().size() >= totalRecords) {//已加载数量达到总数量
                lookAdapter.loadMoreEnd();
            } else {
                // The page number is raised before the call because getMoreLookList reads it from
                // lookQuery.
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
        // Also tells the adapter that a pending load-more failed, ending its loading footer.
        lookAdapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Resets paging, so searches and bus reloads always start at page 1 with isLoadMore
        // cleared.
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
                        // Replaces the list. The response's TotalRecord and TotalPage become the
                        // limits for onLoadMoreRequested. An empty DataList shows the no-records
                        // message through stateEmpty.
                        lookAdapter.setNewData(lookRecordList.DataList);
                        totalRecords = lookRecordList.TotalRecord;
                        totalPages = lookRecordList.TotalPage;
                        if (!AppUtils.isNotEmpty(lookRecordList.DataList)) {
                            stateEmpty(lookAdapter, "暂无带看记录");
                        }
                        // Tabs are rebuilt on every page-1 load, and each label shows the same
                        // totalRecords. For example, TotalRecord 12 gives 全部(12), 今日(12), 本周(12) and
                        // 本月(12).
                        tabEntities.clear();
                        tabTitles.clear();
                        tabTitles.add("全部("+ totalRecords+")");
                        tabTitles.add("今日("+totalRecords+")");
                        tabTitles.add("本周("+totalRecords+")");
                        tabTitles.add("本月("+totalRecords+")");
                        for (String tabTitle : tabTitles) {
                            tabEntities.add(new TabEntity(tabTitle));
                        }
                        // setTabData swaps in the new labels, and setCurrentTab(0) moves the
                        // selection back to the first tab after every page-1 reload, including
                        // reloads from search or bus events.
                        comTab.setTabData(tabEntities);
                        comTab.setCurrentTab(0);
                        comTab.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabReselect(int position) {

                            }

                            @Override
                            public void onTabSelect(int position) {

                            }
                        });
                    }
                }));
    }
}
