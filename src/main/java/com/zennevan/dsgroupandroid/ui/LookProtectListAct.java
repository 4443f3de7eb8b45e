/*
 * Shows a paged list of visit-protection records loaded through the app's API service, with a
 * search box and a filter popup that both write into shared query parameters and then reload page
 * 1. updateViews fetches the first page and replaces the adapter's data. onLoadMoreRequested
 * advances pageIndex and calls loadProtectList, which appends the next page. Filter options come
 * from loadScreens, which updateViews calls again each time until a non-empty list has arrived.
 * All subscriptions go into one CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.LookProtectList;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.ScreenPop;
import com.zennevan.emtandroid.base.RootActivity;
import com.jakewharton.rxbinding2.view.RxView;

import app.adapter.LookProtectAdapter;
import app.core.sdk.util.AppUtils;
import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LookProtectListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_screen)
    public LinearLayout llScreen;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.iv_screen)
    public ImageView ivScreen;
    private LookProtectAdapter adapter;

    private ScreenPop screenPop;

    /**
     * One container holds every request and the filter-bar click stream, so a single dispose in
     * onDestroy cancels them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Search text ("userInput") and filter ("searchCondition") are kept here between reloads, so a
     * new search keeps the current filter and a new filter keeps the search text.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();

    /**
     * Holds the last load-more request so updateViews can cancel it; CompositeDisposable.remove
     * also disposes it, so a late page is never appended to a fresh first page.
     */
    private Disposable loadMoreDisposable;

    /**
     * Set only by loadScreens; while false, each updateViews asks for the filter options again.
     */
    public boolean hasScreens = false;

    /**
     * Requests the page at the current pageIndex, so onLoadMoreRequested must increment pageIndex
     * before calling this.
     */
    private void loadProtectList() {
        loadMoreDisposable = App.getAppComponent().getApiService().getLookProtectList(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookProtectList>(this) {
                    @Override
                    public void onNext(LookProtectList lookProtectList) {
                        // addData appends to the rows already shown instead of replacing them.
                        adapter.addData(lookProtectList.AgentHouseVisitProtectedList);
                        adapter.loadMoreComplete();
                    }

                });
        disposables.add(loadMoreDisposable);
    }

    /**
     * Fetches filter options and retries once on failure. The empty overrides replace
     * BaseObserver's handling of these events for this request.
     */
    private void loadScreens(int type) {
        disposables.add(App.getAppComponent().getApiService().getScreens(type, "")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .retry(1)
                .subscribeWith(new BaseObserver<List<Screen>>(this) {
                    @Override
                    public void onNext(List<Screen> screens) {
                        // The filter bar is shown after any successful response, even an empty
                        // one.
                        llScreen.setVisibility(View.VISIBLE);
                        screenPop.setDatas(screens);
                        // A null or empty list leaves hasScreens false, so the next reload tries
                        // again.
                        if (screens != null && screens.size() > 0) {
                            hasScreens = true;
                        } else {
                            hasScreens = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onRequestStart() {

                    }

                }));
    }

    /**
     * Any Enter key event is consumed; only its key-down reloads page 1. Empty text sends "" for
     * userInput, which clears that search.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                queryParams.put("userInput", "");
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            } else {
                queryParams.put("userInput", etSearch.getText().toString());
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
        }
        return false;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "带看保护记录", "保护协议");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new LookProtectAdapter();
        viewMain.setAdapter(adapter);
        screenPop = new ScreenPop(activity);
        // Binding the listener to viewMain lets the adapter call onLoadMoreRequested when the list
        // is scrolled to its end.
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
        loadScreens(2);
        // Each click on the filter bar toggles the popup: it closes the popup if open and
        // otherwise drops it down under the search bar.
        disposables.add(RxView.clicks(llScreen).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (screenPop != null && screenPop.isShowing()) {
                    screenPop.dismiss();
                } else {
                    screenPop.showAsDropDown(llSearch);
                    LogUtils.logDebug("show");
                }
            }
        }));

        etSearch.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
        screenPop.setOnItemClickListener(new ScreenPop.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 only clears the selections inside the popup without reloading.
                // Position 1 applies the current selections.
                if (position == 0) {
                    screenPop.getScreenAdapter().clearSearchConditions();
                } else if (position == 1) {
                    //点击了筛选
                    LogUtils.logDebug(ConditionUtils.toConditionString(screenPop.getScreenAdapter().getSearchConditions()));
                    // The colour and icon show whether any filter condition is currently active.
                    if (AppUtils.isNotEmpty(screenPop.getScreenAdapter().getSearchConditions())) {
                        tvScreen.setTextColor(activity.getResources().getColor(R.color.color_17AEF4));
                        ivScreen.setImageResource(R.mipmap.screen_blue);
                    } else {
                        tvScreen.setTextColor(activity.getResources().getColor(R.color.color_333333));
                        ivScreen.setImageResource(R.mipmap.screen);
                    }
                    screenPop.dismiss();
                    // The condition string is stored before updateViews so the page-1 request
                    // already carries it.
                    queryParams.put("searchCondition", ConditionUtils.toConditionString(screenPop.getScreenAdapter().getSearchConditions()));
                    updateViews(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_look_protect_list;
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also marks a pending load-more as failed so the list footer leaves its loading state.
        adapter.loadMoreFail();
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        TextHtmlAct.startLunch(activity, 0, 3, "首次带看保护协议");
    }

    /**
     * Resets to page 1 and cancels any pending append, then replaces all rows with setNewData.
     * TotalRecord and TotalPage are saved here because onLoadMoreRequested decides from them.
     */
    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        if (loadMoreDisposable != null) {
            disposables.remove(loadMoreDisposable);
        }
        disposables.add(App.getAppComponent().getApiService().getLookProtectList(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookProtectList>(this, isRefresh) {
                    @Override
                    public void onNext(LookProtectList lookProtectList) {
                        totalRecords = lookProtectList.TotalRecord;
                        totalPages = lookProtectList.TotalPage;
                        adapter.setNewData(lookProtectList.AgentHouseVisitProtectedList);
                        // A null or empty list shows the empty state.
                        if (!AppUtils.isNotEmpty(lookProtectList.AgentHouseVisitProtectedList)) {
                            stateEmpty(adapter, "暂无带看保护");
                        }
                    }
                }));
        // Retries the filter options that earlier failed or came back empty.
        if (!hasScreens)
            loadScreens(2);
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so no pending callback updates views of a finished
        // screen.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging goes on only while pageIndex is within totalPages and at least one full page is
        // shown. Example: pageSize 10, TotalRecord 25, TotalPage 3. Pages 1 and 2 hold 20 items,
        // so pageIndex becomes 3. After page 3 there are 25 items, 25 >= 25, so loading ends.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex += 1;
                isLoadMore = true;
                loadProtectList();
            }
        } else {
            // This branch covers a first page shorter than pageSize, or pageIndex past totalPages.
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open filter popup; only a second press finishes the activity.
        if (screenPop.isShowing()) {
            screenPop.dismiss();
        } else {
            finish();
        }
    }
}
