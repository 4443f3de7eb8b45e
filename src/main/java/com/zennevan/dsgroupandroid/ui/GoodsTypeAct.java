/*
 * Lists gift categories in a three-column grid inside a swipe-refresh layout, with paged loading.
 * updateViews resets to page 1, replaces the adapter data and stores the total pages and records
 * from the response. onLoadMoreRequested compares those totals with the loaded count and either
 * ends paging or advances pageIndex and calls loadGoodsTypes, which appends the next page. The
 * paging fields pageIndex, pageSize, totalPages, totalRecords and isLoadMore are inherited rather
 * than declared here. All requests and an RxBus listener that closes the screen go into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.GoodsTypesList;
import com.zennevan.dsgroupandroid.model.body.ExchangeBody;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.GoodsTypeAdapter;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 礼品分类界面
 */
public class GoodsTypeAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    private GoodsTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_type;
    }

    /**
     * Holds every request and the RxBus subscription of this screen so onDestroy can cancel them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "礼品分类");
        // Span count 3 with every item taking span 1 puts exactly three categories in each row.
        GridLayoutManager manager = new FullyGridLayoutManager(activity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        viewMain.setLayoutManager(manager);
        adapter = new GoodsTypeAdapter();
        viewMain.setAdapter(adapter);
        // The first page loads before the load-more listener is attached, and it sets totalPages and
        // totalRecords for paging.
        updateViews(false);
        adapter.setOnLoadMoreListener(this, viewMain);
        // GoodsWriteOrderAct posts an ExchangeBody after an exchange attempt, and this screen
        // finishes on it so the user is not returned to the category list.
        disposables.add(RxBus.getInstance().toObservable(ExchangeBody.class).subscribe(new Consumer<ExchangeBody>() {
            @Override
            public void accept(ExchangeBody exchangeBody) throws Exception {
                finish();
            }
        }));
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    private void loadGoodsTypes() {
        // Requests the page that onLoadMoreRequested has just advanced pageIndex to, and appends
        // the result instead of replacing it.
        disposables.add(App.getAppComponent().getApiService().getGoodsTypes(pageIndex, pageSize).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<GoodsTypesList>(this) {

                    @Override
                    public void onNext(GoodsTypesList goodTypesList) {
                        adapter.addData(goodTypesList.GoodsTypeList);
                        // Marks the footer as done loading so the adapter can request the next
                        // page again.
                        adapter.loadMoreComplete();
                    }
                }));

    }

    @Override
    public void onLoadMoreRequested() {
        // Paging continues only while pageIndex has not passed totalPages and at least one full
        // page is loaded. Example with pageSize 10, totalPages 3 and totalRecords 25: at 10 items
        // the code loads page 2, at 20 items page 3, and at 25 items it calls loadMoreEnd.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadGoodsTypes();
            }
        } else {
            // Reached when the first page held fewer than pageSize items or the page count is
            // exhausted; passing true differs from the plain loadMoreEnd call above.
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also puts the adapter's footer into its failed state, so it leaves the loading state
        // after an error.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Every call restarts at page 1, and setNewData below replaces the list, so earlier pages
        // are dropped.
        pageIndex = 1;
        disposables.add(App.getAppComponent().getApiService().getGoodsTypes(pageIndex, pageSize).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<GoodsTypesList>(this, isRefresh) {

                    @Override
                    public void onNext(GoodsTypesList goodTypesList) {
                        // These totals are what onLoadMoreRequested checks before fetching another
                        // page.
                        totalPages = goodTypesList.TotalPage;
                        totalRecords = goodTypesList.TotalRecord;
                        adapter.setNewData(goodTypesList.GoodsTypeList);
                    }
                }));
    }
}
