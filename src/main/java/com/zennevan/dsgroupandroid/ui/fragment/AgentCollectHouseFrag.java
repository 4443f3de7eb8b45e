/*
 * Shows the user's collected houses as a paged list. initData sets up the adapter and calls
 * updateViews for page 1, which also stores the paging totals. When the list scrolls to its end,
 * the adapter calls onLoadMoreRequested, which uses those totals either to end loading or to fetch
 * the next page through loadMoreHouses. A CollectEvent on RxBus reloads from page 1, and onDestroy
 * disposes every request and the bus subscription together.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Collect;
import com.zennevan.dsgroupandroid.model.event.CollectEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.AgentHouseListAdapter;
import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;

public class AgentCollectHouseFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Public because the matching _ViewBinding class assigns this field directly.
     */
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public AgentHouseListAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();


    private void loadMoreHouses() {
        disposables.add(App.getAppComponent().getApiService().getCollects(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Collect>(this) {
                    @Override
                    public void onNext(@NonNull Collect collect) {
                        adapter.addData(collect.House);
                        adapter.loadMoreComplete();
                    }
                })
        );
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Resetting to 1 means the next load-more after a refresh or a CollectEvent asks for page
        // 2.
        pageIndex = 1;
        disposables.add(App.getAppComponent().getApiService().getCollects(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Collect>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull Collect collect) {
                        totalRecords = collect.TotalRecord;
                        totalPages = collect.TotalPage;
                        // setNewData replaces the list, dropping items appended by earlier
                        // load-more pages.
                        adapter.setNewData(collect.House);

                        if(!AppUtils.isNotEmpty(collect.House)) {
                            showEmptyMessage(adapter,"快去看看房源");
                        }
                    }
                })
        );

    }

    @Override
    public void injectDependencies() {}

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));

        adapter = new AgentHouseListAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
        disposables.add(RxBus.getInstance().toObservable(CollectEvent.class)
                .subscribe(collectEvent -> updateViews(false)));
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_house_supply;
    }

    @Override
    public void onLoadMoreRequested() {
        // Say pageSize is 10 and the first response reports 25 records over 3 pages. After 10
        // items the else branch fetches page 2, after 20 items it fetches page 3, and at 25 items
        // size >= totalRecords ends loading with loadMoreEnd(). A first page of only 7 items is
        // below pageSize, so the first branch ends with loadMoreEnd(true) instead.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {

            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                // pageIndex is advanced before the request, so loadMoreHouses reads the new page
                // number.
                pageIndex++;
                isLoadMore = true;
                loadMoreHouses();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
