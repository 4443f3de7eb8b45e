/*
 * Shows a paged list of supply-and-demand entries of type 1, filtered by a customer id when the
 * fragment arguments give one, and lets the user toggle a praise on an entry. initData builds the
 * adapter, attaches it to the list and starts the first load through updateViews, which resets
 * paging to page 1 and replaces the adapter data. onLoadMoreRequested then advances
 * agentHouseQuery.pageIndex, and loadMoreData appends each further page. Every request and the
 * RxBus subscription, which reloads the list when an AgentPublishBody is posted, go into one
 * CompositeDisposable that onDestroy disposes. The paging counters pageIndex, totalPages,
 * totalRecords and pageSize are inherited and shared by these methods.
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
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;
import app.network.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class CustomerRentFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the list requests, the praise requests and the RxBus subscription so that onDestroy
     * can cancel all of them at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public SupplyDemandAdapter2 adapter;
    /**
     * Reused for every list request; updateViews and onLoadMoreRequested change its pageIndex,
     * type and customerId before createMap turns it into the query map.
     */
    public AgentHouseQuery agentHouseQuery = new AgentHouseQuery();
    /**
     * Read from the "customerId" argument in initData; 0 means no argument was given, and the
     * query's customerId is then left as it was.
     */
    private int customerId;
    private MarketRequireAct marketRequireAct;

    /**
     * Fetches one more page with the given map and appends it after the rows already shown; this
     * observer overrides only onNext, so failures follow BaseObserver's own handling.
     */
    private void loadMoreData(ArrayMap<String, Object> queryMap) {
        compositeDisposable.add(
                App.getAppComponent().getApiService().getSupplyAndDemandListByMap(queryMap)
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<SupplyAndDemandList>(this) {
                            @Override
                            public void onNext(SupplyAndDemandList list) {
                                // addData appends to the existing rows, unlike setNewData in
                                // updateViews, which replaces them.
                                adapter.addData(list.SupplyAndDemandList);

                                // Resets the adapter's load-more state so that the next scroll to
                                // the end can ask for another page.
                                adapter.loadMoreComplete();
                            }


                        })
        );
    }

    private int selectedPosition;

    @Override
    public void initInject() {

    }

    /**
     * Sends a praise request for the row at position and, once it completes, flips that row's
     * praise flag and count locally instead of reloading the list; a position with no item sends
     * nothing.
     */
    private void praiseItem(int position) {
        SupplyBody body = new SupplyBody();
        SupplyAndDemand item = adapter.getItem(position);

        // The dialog cannot be closed by touching outside or pressing back, so it stays up until
        // onComplete or onError dismisses it.
        final ShapeLoadingDialog loadingDialog = new ShapeLoadingDialog(context);
        loadingDialog.setLoadingText("请稍候...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        if (item != null) {
            // The request carries only the entry id, and the response body is typed Void, so
            // nothing from it is used.
            body.Id = item.SupplyAndDemandId;
            compositeDisposable.add(
                    App.getAppComponent().getApiService().publishAgentPraise(body)
                            .compose(RxUtils.ioToMainSingleTransformer())
                            .compose(RxUtils.handleHttpResponseSingle())
                            .subscribeWith(new BaseObserver<Void>(this) {

                                @Override
                                public void showLoading() {
                                    loadingDialog.show();
                                }

                                @Override
                                public void onNext(Void result) {

                                }

                                @Override
                                public void onComplete() {
                                    loadingDialog.dismiss();

                                    // Toggles in place. For example, WetherPraise false with
                                    // PriseCount 4 becomes true and 5 and shows a toast, and a
                                    // second tap turns it back to false and 4.
                                    if (item.WetherPraise) {
                                        item.WetherPraise = false;
                                        item.PriseCount--;
                                    } else {
                                        ToastUtils.showShortToast("赞+1");
                                        item.WetherPraise = true;
                                        item.PriseCount++;
                                    }
                                    // Redraws only this row; the item was changed in place, so the
                                    // adapter data already holds the new values.
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Only an ApiException carries a server code and message to
                                    // show; any other error gets just the generic failure toast.
                                    if (e instanceof ApiException) {
                                        ApiException exception = (ApiException) e;
                                        CustomerRentFrag.this.showErrorMsg(exception.getCode(), exception.errorMsg);
                                        LogUtils.logError(exception, exception.errorMsg);

                                    }

                                    // Runs for every error type, so the dialog is closed even when
                                    // the error is not an ApiException.
                                    ToastUtils.showShortToast("点赞失败");
                                    loadingDialog.dismiss();
                                }
                            }));
        }
    }

    /**
     * Loads page 1 from scratch and replaces the adapter contents; initData calls it first, and it
     * runs again as a refresh whenever an AgentPublishBody arrives on RxBus.
     */
    @Override
    public void updateViews(boolean isRefresh) {
        // Both counters are reset so that a reload after several pages starts again from page 1;
        // without this, onLoadMoreRequested would go on from the old page number.
        pageIndex = 1;
        agentHouseQuery.pageIndex =  1 ;
        agentHouseQuery.type =  1 ;
        if (customerId != 0) {
            agentHouseQuery.customerId = customerId;
        }

        compositeDisposable.add(
                App.getAppComponent().getApiService().getSupplyAndDemandListByMap(agentHouseQuery.createMap())
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<SupplyAndDemandList>(this, isRefresh) {
                            @Override
                            public void onNext(SupplyAndDemandList list) {
                                // totalPages is the page total and totalRecords the record total.
                                // onLoadMoreRequested uses both to stop paging.
                                totalPages = list.TotalPage;
                                totalRecords = list.TotalRecord;
                                adapter.setNewData(list.SupplyAndDemandList);
                                // When the returned list is empty, the adapter is left cleared and
                                // a placeholder message is shown instead.
                                if (!AppUtils.isNotEmpty(list.SupplyAndDemandList)) {
                                    showEmptyMessage(adapter, "还未发布客户消息");
                                }
                            }
                        }));

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_house_supply;
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter must exist before the load-more listener, the praise listener and the first
        // updateViews call, because each of them uses it.
        adapter = new SupplyDemandAdapter2(new ArrayList<>());

        if (getArguments() != null) {
            customerId = getArguments().getInt("customerId", 0);
        }

        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        viewMain.setAdapter(adapter);

        // Registers this fragment so that scrolling to the end of viewMain calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setPraiseListener(new SupplyDemandAdapter2.PraiseClickListener() {
            @Override
            public void onPraise(int position) {
                selectedPosition = position;
                praiseItem(position);
            }
        });

        updateViews(false);

        // Any AgentPublishBody posted on RxBus reloads the list as a refresh; the subscription
        // sits in compositeDisposable, so it ends with the fragment.
        compositeDisposable.add(RxBus.getInstance().toObservable(AgentPublishBody.class)
                .subscribe(new Consumer<AgentPublishBody>() {
                    @Override
                    public void accept(AgentPublishBody agentPublishBody) throws Exception {
                        //收到指令更新页面
                        updateViews(true);
                    }
                }));

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a MarketRequireAct host is kept; with any other activity the field stays null.
        if (activity instanceof MarketRequireAct) {
            marketRequireAct = (MarketRequireAct) activity;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels pending requests and the RxBus subscription, so no callback touches
        // the adapter after the fragment is gone; a disposed CompositeDisposable also disposes
        // anything added to it later.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Checks whether another page exists before requesting it. For example, with pageSize 10,
     * totalPages 3, pageIndex 1, 10 rows shown and totalRecords 25, both checks pass, pageIndex
     * becomes 2 and page 2 is fetched.
     */
    @Override
    public void onLoadMoreRequested() {
        // Ends paging when the counter has passed the server's page total, or when fewer rows than
        // a full page are shown, meaning the first page already came back short; loadMoreEnd(true)
        // hides the end footer.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // Every record the server reported is already shown; loadMoreEnd() with no argument keeps
        // the end-of-list footer visible.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
            return;
        }

        //重新设置成下一次分布数据
        agentHouseQuery.pageIndex = ( ++pageIndex);
        agentHouseQuery.type =  1 ;
        isLoadMore = true;
        loadMoreData(agentHouseQuery.createMap());

    }

    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }
}
