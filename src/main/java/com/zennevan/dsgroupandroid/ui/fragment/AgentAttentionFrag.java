/*
 * Shows the agents the user follows. updateViews fetches the whole list in one request and
 * replaces the adapter's rows, and any AttentionEvent posted on RxBus runs the same reload. The
 * request and the bus subscription share one CompositeDisposable that is disposed in onDestroy.
 * Rows use AgentApproveAdapter inside the frag_house_supply layout.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.event.AttentionEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.AgentApproveAdapter;
import app.base.RxBus;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AgentAttentionFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    public AgentApproveAdapter agentAdapter;
    /**
     * Disposed in onDestroy; after dispose, anything added is disposed immediately, so nothing can
     * be started through it later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.frag_house_supply;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void updateViews(boolean showRefresh) {
        // This request takes no page argument, so resetting pageIndex only affects the checks in
        // onLoadMoreRequested.
        pageIndex = 1;

        disposables.add(App.getAppComponent().apiService().getMyAttentionAgents()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<List<AgentMyInfo>>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<AgentMyInfo>>(this, showRefresh) {
                    @Override
                    public void onNext(@NonNull List<AgentMyInfo> agents) {
                        agentAdapter.setNewData(agents);
                        if (!AppUtils.isNotEmpty(agents)) {
                            showEmptyMessage(agentAdapter, "还没关注别人");
                        }
                    }
                }));
    }

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        agentAdapter = new AgentApproveAdapter();
        viewMain.setAdapter(agentAdapter);

        updateViews(false);

        // Subscribed after the first load so every later AttentionEvent reloads the list. The
        // subscription lasts until onDestroy, longer than the view.
        disposables.add(RxBus.getInstance().toObservable(AttentionEvent.class)
                .subscribe(new Consumer<AttentionEvent>() {
                    @Override
                    public void accept(AttentionEvent attentionEvent) throws Exception {
                        updateViews(false);
                    }
                }));
    }

    /**
     * Disposes the bus subscription and any running request together; the null check guards a
     * container that is never reassigned.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Uses the same paging checks as the agent approval list, with the inherited pageIndex,
     * totalPages, pageSize and totalRecords.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex > totalPages || agentAdapter.getData().size() < pageSize) {
            agentAdapter.loadMoreEnd(true);
            return;
        }
        if (agentAdapter.getData().size() >= totalRecords) {
            agentAdapter.loadMoreEnd();
        } else {
            pageIndex++;
            isLoadMore = true;
            loadMoreData();
        }
    }

    /**
     * Besides the base error state, marks the load-more footer as failed.
     */
    @Override
    public void stateError() {
        super.stateError();
        agentAdapter.loadMoreFail();
    }

    private void loadMoreData() {
    }

}
