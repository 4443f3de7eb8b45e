/*
 * Shows a paged list of matched supply and demand posts, with the server's total count and a
 * praise toggle on each row. initData sets up the list with 10 dp spacing, registers the load-more
 * and praise callbacks, sets query type 0, runs the first load and subscribes to AgentPublishBody
 * events that reload it. The ll_change action sheet switches the type between 0 and 1 and reloads
 * from page one. onLoadMoreRequested advances the page in the shared MatchQuery, which
 * loadMatchPage then appends. The paging counters are inherited from RootFragment and set from
 * each first-page response.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.util.ArrayMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.model.SupplyAndDemandList;
import com.zennevan.dsgroupandroid.model.body.AgentPublishBody;
import com.zennevan.dsgroupandroid.model.body.SupplyBody;
import com.zennevan.dsgroupandroid.model.querymap.MatchQuery;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.SupplyDemandAdapter2;
import app.adapter.SupplyDemandAdapter3;
import app.base.RxBus;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class IntelligentMatchFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public SupplyDemandAdapter3 adapter;
    /**
     * Shared by every request, so type and pageIndex persist until something changes them.
     */
    public MatchQuery query = new MatchQuery();
    @BindView(R.id.tv_change_time)
    public TextView tvChangeTime;
    @BindView(R.id.ll_change)
    public LinearLayout llChange;
    private CompositeDisposable disposables = new CompositeDisposable();
    private int selectedPosition;


    @Override
    public int getLayoutId() {
        return R.layout.frag_intelligent_match;
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * The request map comes from query.createMap(), so query.pageIndex must be set before this
     * runs, as onLoadMoreRequested does. The page is appended and the load-more step marked done.
     */
    private void loadMatchPage(ArrayMap<String, Object> param) {
        disposables.add(App.getAppComponent().getApiService().getSupplyDemandMatchList(query.createMap())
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
     * Praise toggle for one row. The server call must complete before the local flag and count
     * change. A praise adds one to PriseCount and removing it takes one off.
     */
    private void praiseItem(int position) {
        SupplyBody body = new SupplyBody();
        // No loading dialog is shown, and a null item sends nothing. On error the row stays as it
        // was, because only onComplete changes it.
        SupplyAndDemand item = adapter.getItem(position);
        if (item != null) {
            body.Id = item.SupplyAndDemandId;
            disposables.add(App.getAppComponent().getApiService().publishAgentPraise(body)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<Void>(this) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // For example, an unpraised row with PriseCount 3 becomes praised with
                            // 4 and shows a toast; a second successful call takes it back to 3.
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
                        public void onNext(Void aVoid) {

                        }
                    }));
        }

    }


    @Override
    public void updateViews(boolean isRefresh) {
        // Every reload starts again at page one and replaces the list, dropping any pages loaded
        // before.
        pageIndex = 1;
        query.pageIndex = pageIndex;
        disposables.add(App.getAppComponent().getApiService().getSupplyDemandMatchList(query.createMap())
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<SupplyAndDemandList>(this, isRefresh) {
                    @Override
                    public void onNext(SupplyAndDemandList info) {
                        totalPages = info.TotalPage;
                        totalRecords = info.TotalRecord;
                        adapter.setNewData(info.SupplyAndDemandList);
                        // tvNum shows the server's total record count, not the number of rows
                        // loaded so far.
                        TextViewUtils.setText(tvNum, info.TotalRecord);
                        if (!AppUtils.isNotEmpty(info.SupplyAndDemandList)) {
                            showEmptyMessage(adapter, "更多房源，即将开放");
                        }
                    }
                }));
    }

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        // 10 dp is converted to pixels for the screen density.
        viewMain.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(10.0F)));
        adapter = new SupplyDemandAdapter3(new ArrayList<SupplyAndDemand>());
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setClickListener(new SupplyDemandAdapter2.PraiseClickListener() {
            @Override
            public void onPraise(int position) {
                selectedPosition = position;
                praiseItem(position);
            }
        });
        // Starts with the same type that the first action sheet entry sets.
        query.type = 0;
        updateViews(false);
        disposables.add(RxBus.getInstance().toObservable(AgentPublishBody.class).subscribe(new Consumer<AgentPublishBody>() {
            @Override
            public void accept(AgentPublishBody agentPublishBody) throws Exception {
                updateViews(true);
            }
        }));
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
        // Loading ends at once when the page index is past totalPages, or when the rows are fewer
        // than pageSize because the first page came back short.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // Loading ends once the loaded rows reach totalRecords, for example 25 of 25. Otherwise
        // pageIndex moves, for example from 1 to 2, before loadMatchPage reads it from the query.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            query.pageIndex = ++pageIndex;
            isLoadMore = true;
            loadMatchPage(query.createMap());
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Marks the pending load-more step as failed, on top of the base error state.
        adapter.loadMoreFail();
    }

    @OnClick(R.id.ll_change)
    public void onViewClicked() {
        // Each sheet item sets query.type to 0 or 1, shows its label in tvChangeTime and reloads
        // from page one without the refresh flag.
        new ActionSheetDialog(context).builder()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("全部", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                query.type = 0;
                                tvChangeTime.setText("全部");
                                updateViews(false);
                            }
                        })
                .addSheetItem("我的", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                query.type = 1;
                                tvChangeTime.setText("我的");
                                updateViews(false);
                            }
                        }).show();
    }
}
