/*
 * Lists supply and demand posts page by page, with a praise toggle on each row. initData reads an
 * optional customer id and deal status from the arguments, builds the adapter, and registers the
 * load-more and praise callbacks. It then runs the first load and subscribes to AgentPublishBody
 * events, which reload the list. updateViews resets to page one and replaces the data, while
 * onLoadMoreRequested moves the shared query to the next page and loadSupplyPage appends it. The
 * paging counters are inherited from RootFragment.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.model.SupplyAndDemandList;
import com.zennevan.dsgroupandroid.model.body.AgentPublishBody;
import com.zennevan.dsgroupandroid.model.body.SupplyBody;
import com.zennevan.dsgroupandroid.model.querymap.AgentHouseQuery;
import com.zennevan.dsgroupandroid.ui.MarketRequireAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.SupplyDemandAdapter2;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class HouseSupplyFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public SupplyDemandAdapter2 adapter;
    private MarketRequireAct marketActivity;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Reused for every request, so a field set by an earlier call stays until it is overwritten.
     */
    public AgentHouseQuery query = new AgentHouseQuery();
    /**
     * Both are zero when the arguments lack them, and zero leaves that filter off the query.
     */
    private int customerId;
    private int dealStatus;
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.frag_house_supply;
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Appends the page and marks the load-more step done. Unlike updateViews, it does not touch
     * totalPages or totalRecords.
     */
    private void loadSupplyPage(ArrayMap<String, Object> param) {
        disposables.add(App.getAppComponent().getApiService().getSupplyAndDemandListByMap(param)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<SupplyAndDemandList>(this) {
                    @Override
                    public void onNext(SupplyAndDemandList info) {
                        adapter.addData(info.SupplyAndDemandList);
                        adapter.loadMoreComplete();
                    }
                }));
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until the server answers. A
     * request is sent only for a non-null item; for a null item the dialog is built but never
     * shown.
     */
    private void praiseItem(int position) {
        SupplyBody body = new SupplyBody();
        SupplyAndDemand item = adapter.getItem(position);
        final ShapeLoadingDialog loadingDialog = new ShapeLoadingDialog(context);
        loadingDialog.setLoadingText("请稍候...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        if (item != null) {
            body.Id = item.SupplyAndDemandId;
            disposables.add(App.getAppComponent().getApiService().publishAgentPraise(body)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<Void>(this) {
                        @Override
                        public void onStart() {
                            loadingDialog.show();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            loadingDialog.dismiss();
                            // Local state changes only after the server completes. Removing a
                            // praise clears the flag and takes one off PriseCount.
                            if (item.WetherPraise) {
                                item.WetherPraise = false;
                                item.PriseCount -= 1;
                            } else {
                                ToastUtils.showShortToast("赞+1");
                                item.WetherPraise = true;
                                item.PriseCount += 1;

                            }
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an ApiException shows a message built from its code. Any other
                            // error just closes the dialog, and in both cases the flag and count
                            // stay unchanged.
                            if (e instanceof ApiException){
                                ApiException ex= (ApiException) e;
                                showErrorMsg(ex.getCode(),ex.message);
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    }));
        }

    }

    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        query.pageIndex = pageIndex;
        // A zero customerId leaves the query's existing customerId as it is.
        if (customerId != 0) {
            query.customerId = customerId;
        }
        if (dealStatus != 0) {
            query.dealStatus = dealStatus;
            query.type = 2;
        } else {
            query.type = 0;
        }
        disposables.add(App.getAppComponent().getApiService().getSupplyAndDemandListByMap(query.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<SupplyAndDemandList>(this, isRefresh) {
                    @Override
                    public void onNext(SupplyAndDemandList info) {
                        // These totals from the first page drive the end checks in
                        // onLoadMoreRequested.
                        totalPages = info.TotalPage;
                        totalRecords = info.TotalRecord;
                        adapter.setNewData(info.SupplyAndDemandList);
                        if (!AppUtils.isNotEmpty(info.SupplyAndDemandList)) {
                            showEmptyMessage(adapter, "还未发布房源消息");
                        }
                    }
                }));
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            customerId = getArguments().getInt("customerId", 0);
            dealStatus = getArguments().getInt("dealStatus", 0);
        }
        adapter = new SupplyDemandAdapter2(new ArrayList<SupplyAndDemand>());
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setPraiseListener(new SupplyDemandAdapter2.PraiseClickListener() {
            @Override
            public void onPraise(int position) {
                selectedPosition = position;
                praiseItem(position);
            }
        });
        // The first load runs before the RxBus subscription exists. Only later publish events
        // reload, and they pass the refresh flag.
        updateViews(false);

        disposables.add(RxBus.getInstance().toObservable(AgentPublishBody.class).subscribe(new Consumer<AgentPublishBody>() {
            @Override
            public void accept(AgentPublishBody agentPublishBody) throws Exception {
                updateViews(true);
            }
        }));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MarketRequireAct) {
            marketActivity = (MarketRequireAct) activity;
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            // After dispose, any Disposable later added to the container is disposed at once.
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Loading ends at once when the page index is already past totalPages, or when the rows so
        // far are fewer than pageSize, meaning the first page came back short.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // For example, with totalRecords 25 and a full first page at pageIndex 1, pageIndex
        // becomes 2 and page 2 is requested. Once 25 rows are loaded, the next call ends loading
        // instead.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            query.pageIndex = ++pageIndex;
            isLoadMore = true;
            // Repeats the type and deal status rules of updateViews, so the next page keeps the
            // first page's filter.
            if (dealStatus != 0) {
                query.dealStatus = dealStatus;
                query.type = 2;
            } else {
                query.type = 0;
            }
            loadSupplyPage(query.createMap());
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Marks the pending load-more step as failed, on top of the base error state.
        adapter.loadMoreFail();
    }
}
