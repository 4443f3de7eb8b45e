/*
 * Shows the user's stored supply-and-demand entries as a paged list. initData sets up the adapter
 * and loads page 1 through updateViews, which records TotalRecord and TotalPage.
 * onLoadMoreRequested checks those totals and either ends loading or calls loadMoreSupplyDemands
 * for the next page. A CollectEvent on RxBus reloads page 1, and onDestroy disposes all requests
 * and that subscription.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.SupplyAndDemandList;
import com.zennevan.dsgroupandroid.model.event.CollectEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.SupplyDemandAdapter2;
import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class AgentCollectSupOrReqFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public SupplyDemandAdapter2 adapter;
    /**
     * Shared by the page requests and the RxBus subscription, so one dispose call in onDestroy
     * cancels them all.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void injectDependencies() {}

    @Override
    public int getLayoutId() {
        return R.layout.frag_house_supply;
    }

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        // The adapter starts with an empty list; the first response fills it through setNewData.
        adapter = new SupplyDemandAdapter2(new ArrayList<>());
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
        disposables.add(RxBus.getInstance().toObservable(CollectEvent.class)
                .subscribe(collectEvent -> updateViews(false)));
    }


    /**
     * Appends the next page. It passes no isRefresh to BaseObserver and leaves totalRecords and
     * totalPages unchanged, so the paging limits come from the first page only.
     */
    private void loadMoreSupplyDemands() {
        disposables.add(App.getAppComponent().getApiService().getStoreUpSupplyDemandList(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<SupplyAndDemandList>(this) {
                    @Override
                    public void onNext(@NonNull SupplyAndDemandList supplyAndDemandList) {
                        adapter.addData(supplyAndDemandList.SupplyAndDemandList);
                        adapter.loadMoreComplete();
                    }
                })
        );
    }

    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        disposables.add(App.getAppComponent().getApiService().getStoreUpSupplyDemandList(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<SupplyAndDemandList>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull SupplyAndDemandList supplyAndDemandList) {
                        totalRecords = supplyAndDemandList.TotalRecord;
                        totalPages = supplyAndDemandList.TotalPage;
                        adapter.setNewData(supplyAndDemandList.SupplyAndDemandList);

                        // An empty first page shows the empty-state message through the adapter.
                        if(!AppUtils.isNotEmpty(supplyAndDemandList.SupplyAndDemandList)) {
                            showEmptyMessage(adapter,"快去看看房源");
                        }
                    }
                })
        );

    }

    @Override
    public void onLoadMoreRequested() {
        // Loading ends with the footer hidden when pageIndex is past totalPages or the list holds
        // less than one full page, for example 6 items with pageSize 10. It ends with the footer
        // shown once the list holds totalRecords items.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadMoreSupplyDemands();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Puts the load-more footer into its failed state after the inherited stateError runs.
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        // After dispose the composite disposes anything added to it straight away, which is why it
        // is only called here at the end of the fragment's life.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
