/*
 * Shows a paged list of recommended agents, with keyword search. updateViews fetches page 1 and
 * replaces the adapter data. onLoadMoreRequested advances pageIndex, and loadData appends the next
 * page. Both requests send the same queryParams, so a keyword applied with Enter also shapes every
 * later page request. All subscriptions go into one CompositeDisposable, which is disposed when
 * the activity is destroyed.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.AgentApproveAdapter;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

public class MyAgentListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    public AgentApproveAdapter adapter;

    @BindView(R.id.et_search)
    public EditText etSearch;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Extra query sent with every agent request; only the "keywords" key is ever set, and
     * onSearchKey sets it.
     */
    private ArrayMap<String, Object> queryParams = new ArrayMap<>();

    /**
     * True while a non-empty keyword is applied; while it is true the title keeps its count
     * instead of showing the filtered totals.
     */
    private boolean searching;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_my_agent;
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "我的经纪人");//初始化setToolBar
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new AgentApproveAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
        etSearch.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
    }


    @Override
    public void onLoadMoreRequested() {
        // Example with pageSize 10 and 25 records over 3 pages: at 10 and 20 items the else branch
        // requests pages 2 and 3, and at 25 items with pageIndex 3 the middle check ends loading.
        // A first page shorter than pageSize ends loading at once through the first check.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            ++pageIndex;
            isLoadMore = true;
            loadData();
        }
    }

    private void loadData() {
        disposables.add(App.getAppComponent()
                .getApiService()
                .getUserRecommendAgents(pageIndex, pageSize,queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentList>(this) {
                    @Override
                    public void onNext(AgentList bean) {
                        adapter.addData(bean.AgentInfoList);
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void updateViews(boolean isRefresh) {
        // A fresh query, whether from a refresh or a new search, always starts at page 1, so later
        // load-more calls count from there.
        pageIndex = 1;
        disposables.add(App.getAppComponent()
                .getApiService()
                .getUserRecommendAgents(pageIndex, pageSize,queryParams)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentList>(this,isRefresh) {
                    @Override
                    public void onNext(AgentList bean) {
                        // These totals come from the first-page response and bound
                        // onLoadMoreRequested until the next refresh.
                        totalRecords = bean.TotalRecord;
                        totalPages = bean.TotalPage;
                        adapter.setNewData(bean.AgentInfoList);
                        // While searching, totalRecords is the match count, so the title keeps the
                        // last unfiltered count.
                        if (!isSearching()){
                            tvTitle.setText("我的经纪人(" + totalRecords + ")");
                        }

                        if (!AppUtils.isNotEmpty(bean.AgentInfoList)){
                            stateEmpty(adapter, "");
                        }
                    }
                }));
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        boolean consume = false;
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            // Enter's key-up and other non-down actions are swallowed, so one press triggers only
            // one search.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // The emptiness test uses the untrimmed text, so whitespace-only input takes the
            // search branch with an empty trimmed keyword and searching set to true.
            if (TextUtils.isEmpty(etSearch.getText().toString())){
                queryParams.put("keywords", "");
                searching = false;
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                return true;
            }else {
                queryParams.put("keywords", etSearch.getText().toString().trim());
                searching = true;
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
                consume = true;
            }
        }
        // Keys other than Enter return false, so the EditText still handles them.
        return consume;
    }

    @Override
    public void stateError() {
        super.stateError();
        // A failed request marks the load-more footer as failed rather than leaving it in its
        // loading state.
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending request callbacks from touching the adapter and views of a
        // destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * 是否是搜索
     */
    private boolean isSearching(){
       return searching;
    }


}
