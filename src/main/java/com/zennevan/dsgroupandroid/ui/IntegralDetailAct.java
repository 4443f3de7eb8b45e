/*
 * Lists the user's integral records page by page. initData sets up the list and the load-more
 * callback, then calls updateViews, which fetches page 1 and records the total page and record
 * counts. Reaching the list end calls onLoadMoreRequested, which decides whether loadIntegralPage
 * should fetch and append the next page. The counters pageIndex, pageSize, totalPages,
 * totalRecords and isLoadMore are inherited from RootActivity, and both fetch paths share them.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.IntegralList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.IntegralDetailAdapter;
import app.core.sdk.util.AppUtils;

public class IntegralDetailAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    private IntegralDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_intergral_detail;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "积分明细");
        adapter = new IntegralDetailAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(adapter);
        // The adapter watches viewMain's scrolling to call onLoadMoreRequested when its end is
        // reached.
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging goes on only while pages remain and the list holds at least one full page. With
        // pageSize 10 and totalRecords 25: at 10 items page 2 is fetched, at 20 items page 3 is
        // fetched, and at 25 items loadMoreEnd stops paging. A first page with fewer than pageSize
        // items goes to the else branch.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadIntegralPage();
            }
        } else {
            // The true flag is BaseQuickAdapter's "gone" option, which hides the footer instead of
            // showing an end-of-list message.
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void stateError() {
        // Turns the load-more footer into its failed state as well, so the user can retry the
        // page.
        super.stateError();
        adapter.loadMoreFail();
    }

    private void loadIntegralPage() {
        App.getAppComponent().getApiService().getIntegralList(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<IntegralList>(this) {
                    @Override
                    public void onNext(IntegralList integralList) {
                        // Appends rather than replaces, then re-arms load-more for the next page.
                        adapter.addData(integralList.CreditDetailList);
                        adapter.loadMoreComplete();
                    }
                });
    }


    @Override
    public void updateViews(boolean isRefresh) {
        // Each refresh starts again from page 1 and replaces the list below.
        pageIndex = 1;
        App.getAppComponent().getApiService().getIntegralList(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<IntegralList>(this, isRefresh) {
                    @Override
                    public void onNext(IntegralList integralList) {
                        // Totals are read only from the first page; onLoadMoreRequested later
                        // compares against them.
                        totalPages = integralList.TotalPage;
                        totalRecords = integralList.TotalRecord;
                        adapter.setNewData(integralList.CreditDetailList);
                        // An empty or missing list switches to the empty state with its message.
                        if (!AppUtils.isNotEmpty(integralList.CreditDetailList)) {
                            stateEmpty(adapter, "暂无积分明细");
                        }
                    }
                });
    }
}
