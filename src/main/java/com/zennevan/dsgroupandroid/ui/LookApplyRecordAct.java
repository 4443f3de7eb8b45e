/*
 * Activity listing viewing-application records as a paged RecyclerView with a text search and a
 * drop-down filter popup. All list requests share one params map: Enter in the search box writes
 * userInput, confirming the popup writes searchCondition as JSON, and either one reloads page one
 * through updateViews. Scrolling to the end calls onLoadMoreRequested, which advances the
 * inherited pageIndex and appends the next page via loadRecordPage. Filter options are fetched
 * once on start, every subscription goes into one CompositeDisposable, and onDestroy disposes it.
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
import com.zennevan.dsgroupandroid.model.LookHistoryList;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.ScreenPop;
import com.zennevan.emtandroid.base.RootActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import app.adapter.LookHistoryAdapter;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.RxUtils;

import java.util.List;

/**
 * 带看申请记录
 */

@SuppressWarnings("all")
public class LookApplyRecordAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    public EditText           etSearch;
    @BindView(R.id.ll_search)
    public LinearLayout       llSearch;
    @BindView(R.id.tv_screen)
    public TextView           tvScreen;
    @BindView(R.id.iv_screen)
    public ImageView          ivScreen;
    @BindView(R.id.ll_screen)
    public LinearLayout       llScreen;
    @BindView(R.id.view_main)
    public RecyclerView       viewMain;
    @BindView(R.id.tv_title)
    public TextView           tvTitle;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    private LookHistoryAdapter adapter;
    private ScreenPop         screenPop;
    /**
     * When true, a reload leaves the title's record count untouched; it becomes true after a
     * non-empty text search and false after an empty one or a filter confirm.
     */
    private boolean      searching;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both keys persist across requests, so a text search keeps the current filter, a filter
     * change keeps the current search text, and load-more pages use the same criteria as page one.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    @Override
    public int getLayout() {
        return R.layout.act_look_apply_record;
    }

    /**
     * Nothing is injected; requests go straight through the app component's retrofit helper.
     */
    @Override
    public void initInject() {

    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        setToolBar(toolBar, "带看申请记录");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new LookHistoryAdapter();
        viewMain.setAdapter(adapter);
        // Registers this activity as the adapter's load-more listener for viewMain, which is what
        // calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, viewMain);

        screenPop = new ScreenPop(activity);

        /**第一次更新数据 */
        updateViews(false);
        // The filter row keeps its layout visibility until loadScreens succeeds and makes it
        // visible.
        loadScreens(1);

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
        etSearch.setHint("请输入房源名称/经纪人/经纪公司");
        // Enter arrives as a down and an up event; the up event is consumed without action, so one
        // key press runs one search.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // An empty box sets userInput to an empty string rather than removing the key,
                // then reloads.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    params.put("userInput", "");
                    updateViews(false);
                    searching = false;
                    KeyboardUtils.hideKeyboard(etSearch);
                    return true;
                }
                params.put("userInput", etSearch.getText().toString());
                updateViews(false);
                searching = true;
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }
            return false;
        });
        screenPop.setOnItemClickListener(new ScreenPop.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 only clears the adapter's conditions and leaves the popup open
                // without reloading; position 1 applies them.
                if (position == 0) {
                    //重置
                    screenPop.getScreenAdapter().clearSearchConditions();
                } else if (position == 1) {
                    //确定
                    LogUtils.logDebug(ConditionUtils.toJson(screenPop.getScreenAdapter().getSearchConditions()));
                    // The label and icon turn blue while any condition is selected and go back to
                    // the plain look when none is.
                    if (AppUtils.isNotEmpty(screenPop.getScreenAdapter().getSearchConditions())) {
                        tvScreen.setTextColor(activity.getResources().getColor(R.color.color_17AEF4));
                        ivScreen.setImageResource(R.mipmap
                                                          .screen_blue);
                    } else {
                        tvScreen.setTextColor(activity.getResources().getColor(R.color
                                                                                                  .color_333333));
                        ivScreen.setImageResource(R.mipmap.screen);
                    }
                    screenPop.dismiss();
                    searching = false;
                    // The conditions are serialized after the colour check, so an empty selection
                    // is still sent in its JSON form and replaces any earlier filter.
                    params.put("searchCondition", ConditionUtils.toJson(screenPop
                                                                             .getScreenAdapter()
                                                                             .getSearchConditions()));
                    updateViews(false);
                }
            }
        });
    }

    /**
     * Fetches the page at the current pageIndex with the shared params and appends it;
     * loadMoreComplete lets the adapter ask for the next page on the next scroll to the end.
     */
    private void loadRecordPage() {
        disposables.add(App.getAppComponent().retrofitHelper()
                              .getLookHistoryList(pageIndex, pageSize, params)
                              .compose(RxUtils.ioToMainSingleTransformer())
                              .compose(RxUtils.handleHttpResponseSingle())
                              .subscribeWith(new BaseObserver<LookHistoryList>(this) {
                                  @Override
                                  public void onNext(LookHistoryList listWrapper) {
                                      adapter.addData(listWrapper.AgentHouseVisitHistory);
                                      adapter.loadMoreComplete();
                                  }
                              }));
    }

    /**
     * retry(1) resubscribes once after a failure, so at most two attempts are made; a second
     * failure reaches the empty onError and the filter row simply stays as it was.
     */
    private void loadScreens(int functionId) {
        disposables.add(App.getAppComponent().retrofitHelper().getScreens(functionId, "")
                              .compose(RxUtils.ioToMainSingleTransformer())
                              .compose(RxUtils.handleHttpResponseSingle())
                              .retry(1)
                              .subscribeWith(new BaseObserver<List<Screen>>(this) {
                                  @Override
                                  public void onNext(List<Screen> data) {
                                      llScreen.setVisibility(View.VISIBLE);
                                      screenPop.setDatas(data);

                                  }

                                  // the filter request shows no loading, completion or error state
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

    @Override
    public void onBackPressedSupport() {
        // Back closes an open filter popup first and only finishes the activity when it is already
        // closed.
        if (screenPop.isShowing()) {
            screenPop.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * More pages load only while pageIndex has not passed totalPages and the list holds at least a
     * full page. With pageSize 10 and totalRecords 25, 10 rows load page 2, 20 rows load page 3,
     * and 25 rows reach loadMoreEnd. A first page of 7 rows goes straight to loadMoreEnd(true),
     * which hides the end footer.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex = pageIndex + 1;
                isLoadMore = true;
                loadRecordPage();
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void stateError() {
        // Besides the parent's error state, the load-more footer is switched to its failed state
        // so it does not stay loading.
        super.stateError();
        adapter.loadMoreFail();
    }

    /**
     * Always restarts at page 1, stores the totals that onLoadMoreRequested checks, and replaces
     * the list with setNewData; an empty result shows the empty-state text.
     */
    @Override
    public void updateViews(boolean isRefreshing) {
        pageIndex = 1;
        disposables.add(App.getAppComponent().retrofitHelper()
                              .getLookHistoryList(pageIndex, pageSize, params)
                              .compose(RxUtils.ioToMainSingleTransformer())
                              .compose(RxUtils.handleHttpResponseSingle())
                              .subscribeWith(new BaseObserver<LookHistoryList>(this, isRefreshing) {
                                  @Override
                                  public void onNext(LookHistoryList listWrapper) {
                                      totalPages = listWrapper.TotalPage;
                                      totalRecords = listWrapper.TotalRecord;
                                      if (!searching) {
                                          tvTitle.setText("带看申请记录" + "(共" + totalRecords + "条)");
                                      }
                                      adapter.setNewData(listWrapper.AgentHouseVisitHistory);
                                      if (!AppUtils.isNotEmpty(listWrapper.AgentHouseVisitHistory)) {
                                          stateEmpty(adapter, "暂无带看申请记录");
                                      }

                                  }
                              }));
    }
}
