/*
 * Shows a paged list of viewing-request history with a keyword box and a filter drop-down. Both
 * write into one searchParams map that every list request sends. initData sets up the list and the
 * filter popup, requests page one through updateViews and the filter options through loadScreens,
 * then hooks up the filter toggle, the Enter key and the popup's two buttons. updateViews reloads
 * from page 1, replaces the rows and records totalPages and totalRecords; onLoadMoreRequested uses
 * those totals to decide whether loadHistoryPage appends the next page. Every request joins one
 * CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.my;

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

import app.adapter.LookHistoryAdapter;
import app.core.sdk.util.AppUtils;
import app.image.ConditionUtils;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LookApplyRecordAct extends RootActivity  implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.iv_screen)
    public ImageView ivScreen;
    @BindView(R.id.ll_screen)
    public LinearLayout llScreen;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    private LookHistoryAdapter adapter;
    /**
     * True after a non-empty keyword search; while it is set, a reload leaves the title's record
     * count as it was.
     */
    private boolean searching;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Sent with every list request: "userInput" holds the keyword and "searchCondition" the filter
     * as JSON. Each key stays until it is replaced, so a keyword search keeps the last applied
     * filter and vice versa.
     */
    private ArrayMap<String, Object> searchParams = new ArrayMap<>();
    private ScreenPop screenPop;

    @Override
    public int getLayoutId() {
        return R.layout.act_look_apply_record;
    }


    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "带看申请记录");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new LookHistoryAdapter();
        viewMain.setAdapter(adapter);
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, viewMain);
        screenPop = new ScreenPop(activity);
        // The first page goes out with an empty searchParams, so neither a keyword nor a filter
        // applies.
        updateViews(false);
        loadScreens(1);
        //筛选面板
        disposables.add(RxView.clicks(llScreen)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A tap on the filter bar closes the popup if it is open; otherwise it
                        // opens the popup below the search bar.
                        if (null != screenPop && screenPop.isShowing()) {
                            screenPop.dismiss();
                        } else {

                            screenPop.showAsDropDown(llSearch);
                            LogUtils.logDebug("show");

                        }

                    }
                }));
        etSearch.setHint("请输入房源名称/经纪人/经纪公司");
        //根据关键字查询
        etSearch.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
        screenPop.setOnItemClickListener(new ScreenPop.OnViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 only clears the selections inside the popup; the list and
                // searchParams keep the last applied filter until position 1 is pressed.
                if (position == 0) {
                    //重置
                    screenPop.getScreenAdapter().clearSearchConditions();
                } else if (position == 1) {
                    //查询
                    LogUtils.logDebug(ConditionUtils.toJson(screenPop.getScreenAdapter().getSearchConditions()));

                    // The label and icon turn blue while any condition is selected and go back to
                    // the default colours when none is.
                    if (AppUtils.isNotEmpty(screenPop.getScreenAdapter().getSearchConditions())) {
                        tvScreen.setTextColor(activity.getResources().getColor(R.color.color_17AEF4));
                        ivScreen.setImageResource(R.mipmap.screen_blue);
                    } else {
                        tvScreen.setTextColor(activity.getResources().getColor(R.color.color_333333));
                        ivScreen.setImageResource(R.mipmap.screen);
                    }
                    screenPop.dismiss();
                    // Applying a filter clears searching, so the reload rewrites the title count
                    // even if a keyword is still in searchParams.
                    searching = false;
                    searchParams.put("searchCondition", ConditionUtils.toJson(screenPop.getScreenAdapter().getSearchConditions()));
                    updateViews(false);
                }
            }
        });

    }

    @Override
    public void injectDependencies() {

    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the ACTION_DOWN of Enter searches; the matching ACTION_UP is consumed so it
            // does nothing else.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // An empty box sets the keyword to "" rather than removing it, and reloads with
            // searching false so the title count is refreshed.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                searchParams.put("userInput", "");
                updateViews(false);
                searching = false;
                KeyboardUtils.hideSoftInput(etSearch);
                return true;
            }
            searchParams.put("userInput", etSearch.getText().toString());
            updateViews(false);
            // The flag is read in updateViews's onNext, when the result arrives, not when the
            // request is sent.
            searching = true;
            KeyboardUtils.hideSoftInput(etSearch);
            return true;
        }
        // Keys other than Enter go on to the EditText's normal handling.
        return false;
    }

    //获取筛选选项
    private void loadScreens(int type) {
        // retry(1) resubscribes once after an error; a second failure leaves the filter hidden.
        disposables.add(App.getAppComponent().apiHelper()
                .getScreens(type, "")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .retry(1)
                .subscribeWith(new BaseObserver<List<Screen>>(this) {

                    @Override
                    public void onNext(List<Screen> popScreenRespBeans) {
                        // Makes the filter bar visible and fills the popup with the returned
                        // options.
                        llScreen.setVisibility(View.VISIBLE);
                        screenPop.setDatas(popScreenRespBeans);
                    }

                    //不处理开始、完成和错误回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete() {
                    }

                    // These empty overrides skip BaseObserver's own handling, so a failed options
                    // request shows nothing and leaves the filter bar as it was.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }


    @Override
    public void onBackPressedSupport() {
        // Back closes an open filter popup first; only a second press leaves the screen.
        if (screenPop.isShowing()) {
            screenPop.dismiss();
        } else {
            finish();

        }
    }


    @Override
    public void onDestroy() {
        if (null != disposables) {
            // Disposing stops the callbacks of pending requests from running after the views are
            // gone.
            disposables.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onLoadMoreRequested() {
        // Loads another page only while pageIndex <= totalPages and the loaded rows fill at least
        // one page. Example: pageSize 10, 25 records: 10 rows loads page 2, 20 rows loads page 3,
        // and 25 reaches totalRecords, so loading ends.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            // The loaded rows already cover totalRecords, so loadMoreEnd marks the list as
            // finished.
            if (adapter.getData().size() >= totalRecords) {
                //data full
                adapter.loadMoreEnd();
            } else {
                // pageIndex advances before loadHistoryPage runs, because that method reads it for
                // the request.
                pageIndex++;
                isLoadMore = true;
                loadHistoryPage();
            }
        } else {
            // Passing true to loadMoreEnd hides the end footer. This branch is taken, for example,
            // when the first page came back with fewer than pageSize rows.
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also puts the load-more footer into its failed state, so the page that failed can be
        // requested again from the footer.
        adapter.loadMoreFail();
    }


    @Override
    public void updateViews(boolean isRefresh) {
        // Every call restarts at page 1, so a new keyword or filter drops the pages loaded so far.
        pageIndex = 1;
        disposables.add(App.getAppComponent().apiHelper().getLookHistoryList(pageIndex,
                pageSize, searchParams).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookHistoryList>(this, isRefresh) {
                    @Override
                    public void onNext(LookHistoryList lookHistoryList) {
                        // These totals are what onLoadMoreRequested checks before requesting
                        // further pages.
                        totalPages = lookHistoryList.TotalPage;
                        totalRecords = lookHistoryList.TotalRecord;
                        if (!searching)
                            tvTitle.setText("带看申请记录(共" + totalRecords + "条)");
                        // Replaces all rows, whereas loadHistoryPage adds to them.
                        adapter.setNewData(lookHistoryList.AgentHouseVisitHistory);
                        // When AppUtils reports the returned list empty, the adapter shows the
                        // empty state with this message.
                        if (!AppUtils.isNotEmpty(lookHistoryList.AgentHouseVisitHistory)) {
                            stateEmpty(adapter, "暂无带看申请记录");
                        }
                    }
                }));
    }

    //获取带看记录
    private void loadHistoryPage() {
        disposables.add(App.getAppComponent()
                .apiHelper()
                .getLookHistoryList(pageIndex, pageSize, searchParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LookHistoryList>(this) {
                    @Override
                    public void onNext(LookHistoryList lookHistoryList) {
                        // Appends the page, then clears the footer's loading state so that the
                        // next scroll to the end can request again.
                        adapter.addData(lookHistoryList.AgentHouseVisitHistory);
                        adapter.loadMoreComplete();
                    }
                }));
    }

}
