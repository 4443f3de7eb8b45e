/*
 * Lists houses from a paged query whose parameters come from the start intent's type, the search
 * box text and the conditions chosen in the SearchLayout filter panel. updateViews loads page 1
 * and replaces the list. onLoadMoreRequested and loadWorks append later pages, and both read the
 * same queryParams. A search is started by pressing Enter, by closing the keyboard, or by
 * committing filter conditions, and each one resets to page 1. The filter options come from
 * loadScreens, which also decides whether the commission option is shown. An ApplyKnowEvent on the
 * bus closes the screen.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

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
import app.util2.SoftKeyboardWatcher;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.image.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ScreenRequireAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.search_layout)
    public SearchLayout searchLayout;
    public AgentHouseListAdapter adapter;
    /**
     * -1 means the keyboard has not opened yet, 1 means it is open, and 0 means it closed after
     * being open. Only a close that follows an open starts a search.
     */
    private int keyboardState = -1;
    /**
     * Becomes true once the filter request returns a non-empty list. While it is false, each
     * updateViews requests the filters again.
     */
    public boolean hasSearchScreens = false;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the type, userInput and searchCondition keys sent with every page request. Each put
     * replaces the previous value, so the latest text and the latest conditions apply together.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();
    private int type = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_screen_require;
    }

    @Override
    public void injectDependencies() {

    }


    @Override
    public void setStatusBar() {

    }

    public static void startLunch(Context context, int type) {
        Intent intent = new Intent(context, ScreenRequireAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Set when Enter starts a search and cleared when that first-page request succeeds or fails.
     * Until then, further Enter presses are ignored.
     */
    public boolean searchPending = false;


    @Override
    public void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", type);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new AgentHouseListAdapter();
        viewMain.setAdapter(adapter);
        queryParams.put("type", type);
        adapter.setOnLoadMoreListener(this, viewMain);
        // Initial first-page load. hasSearchScreens is still false at this point, so this call
        // also requests the filters.
        updateViews(false);

        searchLayout.getEtSearch().setOnKeyListener((v, keyCode, event) -> {
            // 搜索按钮被点击了
            if (keyCode == KeyEvent.KEYCODE_ENTER && !searchPending) {
                searchPending = true;
                pageIndex = 1;
                // Blank or whitespace-only text is sent as an empty userInput, which drops the
                // text filter.
                if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString().trim())) {
                    queryParams.put("userInput", "");
                    updateViews(false);
                    KeyboardUtils.hideSoftKeyboard(searchLayout.getEtSearch());
                    return true;
                }
                queryParams.put("userInput", searchLayout.getEtSearch().getText().toString().trim());
                KeyboardUtils.hideSoftKeyboard(searchLayout.getEtSearch());
                updateViews(false);
                return true;
            }
            return false;
        });

        keyboardState = -1;
        // Closing the keyboard runs the same search as Enter, but without the searchPending guard.
        SoftKeyboardWatcher.watchKeyboard(activity, new SoftKeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean isOpen, int keyboardHeight) {
                if (isOpen) {
                    keyboardState = 1;
                } else {
                    if (keyboardState == 1) {
                        keyboardState = 0;
                        pageIndex = 1;
                        if (TextUtils.isEmpty(searchLayout.getEtSearch().getText().toString().trim())) {
                            queryParams.put("userInput", "");
                            updateViews(false);
                            KeyboardUtils.hideSoftKeyboard(searchLayout.getEtSearch());
                            return;
                        }
                        queryParams.put("userInput", searchLayout.getEtSearch().getText().toString().trim());
                        KeyboardUtils.hideSoftKeyboard(searchLayout.getEtSearch());
                        updateViews(false);
                    }
                }
            }
        });
        // Any ApplyKnowEvent closes this screen.
        disposables.add(RxBus.getInstance().toObservable(ApplyKnowEvent.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<ApplyKnowEvent>() {
            @Override
            public void accept(ApplyKnowEvent applyKnowEvent) throws Exception {
                ScreenRequireAct.this.finish();
            }
        }));
        searchLayout.setShowOrHideListener(() -> {
            notifyAdapterChanged();
        });
        // Requests the filter options for this city name.
        loadScreens("上海");
        // Committed conditions become the searchCondition parameter, and the list reloads from
        // page 1.
        searchLayout.setComitListener(selected -> {
            onConditionsCommitted(selected);
        });
        searchLayout.setBackOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    //筛选
    private void loadScreens(String cityName) {
        // Loads the filter options with the fixed arguments 4 and the city name. The empty
        // overrides replace the base observer's start, completion and error handling, so a failure
        // here only leaves hasSearchScreens false.
        disposables.add(App.getAppComponent().getRetrofitHelper().getScreens(4, cityName)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Screen>>(this) {
                    @Override
                    public void onNext(List<Screen> result) {
                        searchLayout.setDatas(result, "1");
                        if (result != null && result.size() > 0) {
                            hasSearchScreens = true;
                        } else {
                            hasSearchScreens = false;
                        }
                        // The commission option is shown only when a stored user has a non-empty
                        // token and the user type is 1 or 4.
                        String token = "";
                        if (App.getAppComponent().getPreferencesHelper().getUser() != null) {
                            if (!TextUtils.isEmpty(App.getAppComponent().getPreferencesHelper().getUser().token)) {
                                token = App.getAppComponent().getPreferencesHelper().getUser().token;
                            }
                        }
                        if (token.equals("")) {
                            searchLayout.setShowCommission(false);
                        } else {
                            if (App.getAppComponent().getPreferencesHelper().getUserType() == 1
                                    || App.getAppComponent().getPreferencesHelper().getUserType() == 4) {
                                searchLayout.setShowCommission(true);
                            } else {
                                searchLayout.setShowCommission(false);
                            }
                        }
                    }

                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }


    // 加载请求
    private void loadWorks() {
        // Requests the current pageIndex with the same queryParams, appends the works it returns
        // and ends the load-more spinner.
        disposables.add(App.getAppComponent().getRetrofitHelper().getDiscountedOrHighBrokerageHousesPaged(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HomeSiftWork>(this) {
                    @Override
                    public void onNext(HomeSiftWork result) {
                        adapter.addData(result.works);
                        adapter.loadMoreComplete();
                    }
                }));
    }


    @Override
    public void onLoadMoreRequested() {
        // Example with a page size of 10, 3 total pages and 25 total records. At 10 items the
        // request goes for page 2, and at 20 items for page 3. At 25 items the size equals the
        // total, so loadMoreEnd is called. Fewer items than one page ends loading at once.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex += 1;
                // Marks the request as a load-more for the error handling.
                isLoadMore = true;
                loadWorks();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also marks the load-more footer as failed so the user can retry.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        // A first-page load is not a load-more, so its failure shows the error view instead of
        // stepping pageIndex back.
        isLoadMore = false;
        disposables.add(App.getAppComponent().getRetrofitHelper().getDiscountedOrHighBrokerageHousesPaged(pageIndex, pageSize, queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HomeSiftWork>(this, isRefresh) {
                    @Override
                    public void onNext(HomeSiftWork result) {
                        searchPending = false;
                        // Stored for onLoadMoreRequested to compare against.
                        totalPages = result.TotalPage;
                        totalRecords = result.TotalRecord;
                        // Replaces the whole list. An empty or missing works list shows the empty
                        // state message.
                        adapter.setNewData(result.works);
                        if (!AppUtils.isNotEmpty(result.works)) {
                            stateEmpty(adapter, "更多房源，即将开放");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        searchPending = false;
                        super.onError(t);
                    }
                }));
        // Retries the filter request whenever an earlier one failed or returned nothing.
        if (!hasSearchScreens) {
            loadScreens("上海");
        }
    }

    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onConditionsCommitted(List selected) {
        queryParams.put("searchCondition", ConditionUtils.buildCondition(selected));
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        // Ends the page, filter and bus subscriptions together with the activity.
        disposables.dispose();
        super.onDestroy();
    }
}
