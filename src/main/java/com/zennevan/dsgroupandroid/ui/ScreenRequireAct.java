/*
 * Pages through getDiscountedOrHighBrokerageHousesPaged using one shared queryParams map that
 * holds type, userInput and searchCondition. Opening the screen, pressing enter in the search
 * field or submitting conditions writes a key and calls updateViews, which restarts at page 1 and
 * replaces the adapter data. Scrolling to the end calls onLoadMoreRequested, which advances
 * pageIndex, and loadWorkPage appends that page. getScreens supplies the condition choices, and
 * any ApplyKnowEvent on RxBus finishes the activity. All requests and the bus subscription are
 * disposed together in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.event.ApplyKnowEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.AgentHouseListAdapter;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.image.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Lists works filtered by type, search text and chosen conditions. Paging uses the inherited
 * pageIndex, pageSize, totalPages and totalRecords.
 */
public class ScreenRequireAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;


    /**
     * Used when the intent has no type extra, and sent as the type query parameter.
     */
    private int type = 1;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keys are only ever put, never removed. Each filter stays in effect for later pages and
     * searches until a new value replaces it.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();
    public AgentHouseListAdapter adapter;

    public static void startLunch(Context context, int type) {
        Intent intent = new Intent(context, ScreenRequireAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", type);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new AgentHouseListAdapter();
        viewMain.setAdapter(adapter);
        queryParams.put("type", type);
        // Registered before the first load so the adapter can call onLoadMoreRequested when the
        // list end is reached.
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);

        // Only ENTER is consumed, and its non-down events return true without work, so one press
        // runs one search. Blank input stores an empty userInput and reloads; any other input
        // stores the trimmed text.
        searchLayout.getEtSearch().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                pageIndex = 1;
                if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString().trim())) {
                    queryParams.put("userInput", "");
                    updateViews(false);
                    KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                    return true;
                }
                queryParams.put("userInput", searchLayout.getEtSearch().getText().toString().trim());
                KeyboardUtils.hideKeyboard(searchLayout.getEtSearch());
                updateViews(false);
                return true;
            }
            return false;
        });

        // Any ApplyKnowEvent closes this screen.
        disposables.add(RxBus.getDefault().toObservable(ApplyKnowEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<ApplyKnowEvent>() {
                    @Override
                    public void accept(ApplyKnowEvent applyKnow) throws Exception {
                        finish();
                    }
                }));
        // Showing or hiding the search panel only redraws the current list.
        searchLayout.setShowOrHideListener(() -> refreshAdapter());

        // Condition choices are requested once, with 4 and this fixed key.
        loadScreens("上海");

        searchLayout.setComitListener(list -> applyCondition(list));
        searchLayout.setBackOnClickListener(view -> onBackClicked(view));

    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void applyCondition(List list) {
        // All selected conditions travel as one JSON string, and updateViews reloads from page 1.
        String json = ConditionUtils.toJson(list);
        queryParams.put("searchCondition", json);
        updateViews(false);
    }

    private void loadScreens(String key) {
        disposables.add(App.getAppComponent().retrofitHelper()
                .getScreens(4, key)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Screen>>(this) {
                    @Override
                    public void onNext(List<Screen> screens) {
                        searchLayout.setDatas(screens, "0");
                    }

                    // onRequestStart and onComplete are overridden without calling super, so the
                    // base observer's start and completion handling is skipped for this request.
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging continues only while pages remain and the loaded list is at least one page long.
        // Example: pageSize 10 and totalRecords 25 load pages 2 and 3, then end at 25 items.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            // Once the loaded count reaches totalRecords, no further page is requested.
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadWorkPage();
            }
        } else {
            // Passing true to loadMoreEnd hides the end footer; this happens when pages are
            // exhausted or the list is shorter than one page.
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * Shows the base error state and the adapter's load-more failure footer together, so a failed
     * page can be retried.
     */
    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_screen_require;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Every call restarts at page 1, and setNewData replaces the list instead of appending.
        // isRefresh is passed on to BaseObserver.
        pageIndex = 1;
        disposables.add(App.getAppComponent().retrofitHelper()
                .getDiscountedOrHighBrokerageHousesPaged(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HomeSiftWork>(this, isRefresh) {
                    @Override
                    public void onNext(HomeSiftWork homeSiftWork) {
                        // These totals from the first page drive onLoadMoreRequested's checks.
                        totalPages = homeSiftWork.TotalPage;
                        totalRecords = homeSiftWork.TotalRecord;
                        adapter.setNewData(homeSiftWork.works);
                        // An empty or null works list shows the empty state on the adapter.
                        if (!AppUtils.isNotEmpty(homeSiftWork.works)) {

                            stateEmpty(adapter, "更多房源，即将开放");
                        }
                    }
                }));

    }

    private void loadWorkPage() {
        disposables.add(App.getAppComponent().retrofitHelper()
                .getDiscountedOrHighBrokerageHousesPaged(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HomeSiftWork>(this) {
                    @Override
                    public void onNext(HomeSiftWork homeSiftWork) {
                        // The page is appended to the list. If the request fails, RootActivity's
                        // stateError steps pageIndex back so the same page is requested again.
                        adapter.addData(homeSiftWork.works);
                        adapter.loadMoreComplete();
                    }
                }));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancels pending page requests and the bus subscription before the base teardown.
        disposables.dispose();
        super.onDestroy();
    }

}
