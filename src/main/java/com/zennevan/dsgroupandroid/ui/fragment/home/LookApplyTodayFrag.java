/*
 * Shows a paged list of viewing-application records for the time range given in its "timeRange"
 * argument, requested with the logged-in user's token and the trimmed search text. initData reads
 * the argument and the token, attaches the adapter, and loads page 1 through updateViews.
 * updateViews replaces the list and writes the four counts into the host activity's segment tab
 * titles, while onLoadMoreRequested and loadHousingRecords append later pages. Pressing Enter in
 * the search field reruns the page-1 query. All requests share one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRecordList;
import com.zennevan.dsgroupandroid.ui.homeact.RepairManagerAct;
import com.zennevan.dsgroupandroid.ui.my.LookApplyRecordAct2;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.adapter.LookApplyRecordAdapter;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LookApplyTodayFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    public ArrayList<com.flyco.tablayout.listener.CustomTabEntity> weekCounts = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();
    public LookApplyRecordAdapter adapter;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    /**
     * Assigned only in onAttach when the host is a LookApplyRecordAct2; while it is null,
     * updateViews skips the tab titles.
     */
    private LookApplyRecordAct2 hostActivity;
    /**
     * Collects page-1 and append subscriptions so onDestroy can cancel every pending request
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Tracks the pending append so updateViews can remove (and thereby dispose) it before starting
     * a new first page.
     */
    private Disposable loadMoreDisposable;

    /**
     * Set by onSearchKey only; no code here reads it.
     */
    private boolean searching;

    public String token = "";

    // 时间范围参数，默认"0"
    public String timeRange = "0";

    @Override
    public int getLayoutId() {
        return R.layout.frag_look_apply_all;
    }

    @Override
    public void injectDependencies() {
    }

    /**
     * The argument and the token must be read before updateViews, which sends both, and the
     * adapter must exist before onNext fills it.
     */
    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            timeRange = getArguments().getString("timeRange", timeRange);
        }

        // Reset to empty first, so a missing user or an empty token sends an empty token.
        token = "";
        if (App.getAppComponent().getPreferencesHelper().getLoginUser() != null) {
            if (!TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getLoginUser().token)) {
                token = App.getAppComponent().getPreferencesHelper().getLoginUser().token;
            }
        }
        //list view
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        adapter = new LookApplyRecordAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        //load
        updateViews(false);
        etSearch.setOnKeyListener(((v, keyCode, event) -> onSearchKey(v, keyCode, event)));
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        if (loadMoreDisposable != null) {
            disposables.remove(loadMoreDisposable);
            loadMoreDisposable = null;
        }
        pageIndex = 1;
        disposables.add(App.getAppComponent().getHttpHelper().getHousingWithSeeRecordList(token, timeRange, etSearch.getText().toString().trim(), pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HousingWithSeeRecordList>(this, isRefresh) {
                    @Override
                    public void onNext(HousingWithSeeRecordList lookHistoryList) {
                        // totalPages holds the total page count and totalRecords the total record count;
                        // the load-more checks read both.
                        totalPages = Integer.parseInt(lookHistoryList.totalPage);
                        totalRecords = Integer.parseInt(lookHistoryList.totalRecord);
                        // The counts are inserted verbatim, with no cap and no null handling. For
                        // example, allCount "1500" gives "全部(1500)" and a null count gives
                        // "全部(null)".
                        if (hostActivity != null) {
                            hostActivity.getSegTab().getTitleView(0).setText("全部(" + lookHistoryList.allCount + ")");
                            hostActivity.getSegTab().getTitleView(1).setText("今日(" + lookHistoryList.todayCount + ")");
                            hostActivity.getSegTab().getTitleView(2).setText("本周(" + lookHistoryList.weekCount + ")");
                            hostActivity.getSegTab().getTitleView(3).setText("本月(" + lookHistoryList.monthCount + ")");
                        }
                        // Goes through the static applyRecords, which calls showRecords to replace
                        // the adapter data.
                        applyRecords(LookApplyTodayFrag.this, lookHistoryList.items);
                    }
                })
        );
    }

    /**
     * Ends loading when pageIndex is past totalPages or the list holds less than one full page. It
     * also ends when the list already holds totalRecords items. Otherwise it fetches the next
     * page; for example, 20 items with totalRecords 25 requests page 3.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadHousingRecords();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LookApplyRecordAct2) {
            hostActivity = (LookApplyRecordAct2) activity;
        }
    }

    /**
     * Appends the page at the current pageIndex without touching the totals or the tab titles; the
     * disposable is kept so that a new search can cancel it.
     */
    private void loadHousingRecords() {
        disposables.add(loadMoreDisposable =
                App.getAppComponent().getHttpHelper().getHousingWithSeeRecordList(token, timeRange, etSearch.getText().toString().trim(), pageIndex, pageSize)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<HousingWithSeeRecordList>(this) {

                            @Override
                            public void onNext(HousingWithSeeRecordList lookHistoryList) {
                                // loadMoreComplete after appending lets the adapter ask for
                                // another page.
                                adapter.addData(lookHistoryList.items);
                                adapter.loadMoreComplete();
                            }

                        })
        );
    }

    /**
     * 展示带看申请记录
     */
    private void showRecords(List<HousingWithSeeRecordList.ItemsBean> records) {
        // No click listener is set on the rows here; the empty-state text appears when
        // AppUtils.isNotEmpty reports false.
        adapter.setNewData(records);
        if (!AppUtils.isNotEmpty(records)) {
            showEmptyMessage(adapter, "暂无带看申请记录");
        }
    }

    @Override
    public void stateError() {
        // Unlike the sibling class, the adapter is used without a null check, so an error reported
        // before initData would hit a null adapter.
        super.stateError();
        adapter.loadMoreFail();
    }

    /**
     * 鍵盤搜索按鈕的響應
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            //對空內容進行處理
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                updateViews(false);
                searching = false;
                //隱藏鍵盤
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
            //點搜索按鈕的響應
            updateViews(false);
            searching = true;
            //隱藏鍵盤
            KeyboardUtils.hideKeyboard(etSearch);
            return true;
        }
        return false;
    }

    public static LookApplyRecordAct2 getHostActivity(LookApplyTodayFrag lookApplyTodayFrag) {
        return lookApplyTodayFrag.hostActivity;
    }

    /**
     * Takes a raw List and hands it unchecked to showRecords.
     */
    public static void applyRecords(LookApplyTodayFrag lookApplyTodayFrag, List records) {
        lookApplyTodayFrag.showRecords(records);
    }
}
