/*
 * Lists the gifts of one type page by page in a RecyclerView with load-more paging. updateViews
 * fetches page 1, records the total page and record counts and replaces the adapter data.
 * onLoadMoreRequested then advances pageIndex, and requestGoodsList appends each following page.
 * Both requests and a bus subscription that closes the screen on an ExchangeBody share one
 * CompositeDisposable, which is released in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.GoodsList;
import com.zennevan.dsgroupandroid.model.body.ExchangeBody;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.GoodsAdapter;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class GoodsListAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;


    private CompositeDisposable disposables = new CompositeDisposable();


    private String name;
    private int goodTypeId;
    private GoodsAdapter adapter;


    @Override
    public void injectDependencies() {

    }

    /**
     * Appends one page and signals that the load-more is complete. It does not refresh the totals,
     * which come only from the first page.
     */
    private void requestGoodsList() {
        disposables.add(App.getAppComponent()
                .apiService()
                .getGoodsList(goodTypeId, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<GoodsList>(this) {
                    @Override
                    public void onNext(GoodsList data) {
                        adapter.addData(data.GoodsList);
                        adapter.loadMoreComplete();
                    }
                })
        );
    }


    /**
     * initData reads the extras back under the same keys, and name becomes the toolbar title.
     */
    public static void startLunch(Context context, int goodTypeId, String name) {
        Intent intent = new Intent(context, GoodsListAct.class);
        intent.putExtra("goodTypeId", goodTypeId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_list;
    }

    @Override
    public void initData() {
        super.initData();
        goodTypeId = getIntent().getIntExtra("goodTypeId", goodTypeId);
        name = getIntent().getStringExtra("name");
        setToolBar(toolBar, name);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new GoodsAdapter(R.layout.item_goods_list);
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        // Loads page 1 as soon as the list and adapter are set up.
        updateViews(false);

        disposables.add(
                RxBus.getInstance().toObservable(ExchangeBody.class)
                        .subscribe(new Consumer<ExchangeBody>() {
                            @Override
                            public void accept(ExchangeBody exchangeBody) throws Exception {
                                finish();
                            }
                        }));
    }

    @Override
    public void onDestroy() {
        if (disposables!=null){
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging stops with a hidden end footer when pageIndex is past totalPages or the first
        // page came back short. It stops with a visible footer once all records are loaded. For
        // example, with pageSize 10 and 25 records on 3 pages, 10 items loads page 2, 20 items
        // loads page 3, and 25 items reaches totalRecords and ends. A first page of 7 items ends
        // at once.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();//default visible
                return;
            }
            // pageIndex is raised before the request, so requestGoodsList asks for the next page.
            pageIndex++;
            isLoadMore = true;
            requestGoodsList();
        }
    }

    /**
     * Also marks the load-more footer as failed, so paging does not stay in its loading state.
     */
    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }


    @Override
    public void updateViews(boolean isRefresh) {
        // A refresh always restarts at page 1 and replaces the adapter data instead of appending
        // to it.
        pageIndex = 1;
        disposables.add(
                App.getAppComponent()
                        .apiService()
                        .getGoodsList(goodTypeId, pageIndex, pageSize)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<GoodsList>(this, isRefresh) {
                            @Override
                            public void onNext(GoodsList data) {
                                totalPages = data.TotalPage;
                                totalRecords = data.TotalRecord;
                                adapter.setNewData(data.GoodsList);
                                // An empty first page switches to the empty state with a "no
                                // gifts" message.
                                if (!AppUtils.isNotEmpty(data.GoodsList)) {
                                    stateEmpty(adapter, "暂无礼品");
                                }
                            }
                        })
        );
    }
}
