/*
 * Lists exchange records in a paged RecyclerView. initData sets up the list and loads page 1
 * through updateViews, which also records the total page and record counts. onLoadMoreRequested
 * compares those counts and the list size to decide whether requestPage should fetch and append
 * the next page. Every request goes into one CompositeDisposable that onDestroy disposes, and an
 * empty first page swaps in an empty view that links to GoodsTypeAct.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ExchangeGoodsList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ExchangeRecordAdapter;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;
import io.reactivex.disposables.CompositeDisposable;

public class ExchangeRecordAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    private ExchangeRecordAdapter adapter;
    /**
     * Collects each network subscription so that disposing it cancels pending requests and their
     * callbacks never reach the views of a destroyed screen.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "兑换记录");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new ExchangeRecordAdapter();
        viewMain.setAdapter(adapter);
        updateViews(false);
        adapter.setOnLoadMoreListener(this, viewMain);
    }

    @Override
    public void onLoadMoreRequested() {

        // totalPages and totalRecords come from the first page's TotalPage and TotalRecord.
        if (pageIndex <= totalPages) {
            // Example with pageSize 10, totalPages 3 and totalRecords 25: after page 1 the list
            // holds 10 items, not fewer than 10, and 10 < 25, so page 2 is fetched. After page 3
            // it holds 25, and 25 < 25 fails, so loading ends. A first page of only 7 items ends
            // paging here at once.
            if (adapter.getData().size() < pageSize) {
                // loadMoreEnd(true) ends paging with the end-of-list footer hidden. It is used
                // here and when pageIndex has passed totalPages.
                adapter.loadMoreEnd(true);

            } else {
                if (adapter.getData().size() < totalRecords) {
                    pageIndex++;
                    isLoadMore = true;
                    requestPage();
                } else {
                    // All records are loaded; loadMoreEnd() without an argument ends paging and
                    // keeps the end footer.
                    adapter.loadMoreEnd();
                }
            }
        } else {
            adapter.loadMoreEnd(true);

        }
    }

    /**
     * Appends the page at pageIndex. Unlike updateViews, it leaves totalPages and totalRecords
     * unchanged.
     */
    private void requestPage() {
        // Adding the subscription to disposables ties this request to the screen's lifetime.
        disposables.add(App.getAppComponent().getRetrofitHelper().getExchangeRecordList(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ExchangeGoodsList>(this) {
                    @Override
                    public void onNext(ExchangeGoodsList data) {
                        // Appends rather than replaces, then clears the loading state so the
                        // adapter can ask for the next page on the next scroll to the end.
                        adapter.addData(data.ExchangedGoodsList);
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void stateEmpty(BaseQuickAdapter adapter, String msg) {
        View emptyView = View.inflate(activity, R.layout.view_no_order, null);
        TextView tvGoodsType = findView(emptyView, R.id.tv_goods_type);
        tvGoodsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, GoodsTypeAct.class));
                // Closing this screen after opening GoodsTypeAct means Back does not return to the
                // empty list.
                finish();
            }
        });
        if (adapter != null) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Ends the adapter's loading state for the page whose request failed.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(final boolean isRefresh) {
        // Resets to the first page, so each call restarts paging; setNewData below replaces the
        // list instead of appending to it.
        pageIndex = 1;
        disposables.add(App.getAppComponent().getRetrofitHelper().getExchangeRecordList(pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ExchangeGoodsList>(this, isRefresh) {
                    @Override
                    public void onNext(ExchangeGoodsList data) {
                        // The only place these totals are set; onLoadMoreRequested relies on them,
                        // and requestPage leaves them unchanged.
                        totalPages = data.TotalPage;
                        totalRecords = data.TotalRecord;
                        adapter.setNewData(data.ExchangedGoodsList);
                        if (!AppUtils.isNotEmpty(data.ExchangedGoodsList)) {
                            stateEmpty(adapter, "");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing cancels in-flight requests; anything added to the container after this is
        // disposed immediately.
        disposables.dispose();
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_exchange_record;
    }
}
