/*
 * Lists agents for approval in a paged RecyclerView, optionally limited to one company. onAttach
 * reads companyId from the arguments. updateViews (page 1, storing the paging totals) and
 * loadMoreAgents (later pages, appending) both build a request map from companyId and the current
 * paging fields. onLoadMoreRequested decides from totalPages, totalRecords and the list size
 * whether to fetch another page, and onDestroyView clears the pending requests.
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
import com.zennevan.dsgroupandroid.model.AgentList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.AgentApproveAdapter;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

public class AgentCompanyApproveFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener  {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    private CompositeDisposable disposables = new CompositeDisposable();


    public AgentApproveAdapter adapter;
    /**
     * Stays 0 when no argument is given, and 0 means no companyId key is sent, so the list is not
     * filtered by company.
     */
    private int companyId;
    private boolean loadingFlag;


    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_company_approve;
    }

    private void loadMoreAgents() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The map carries only the keys set here: companyId when it is non-zero, plus pageIndex
        // and pageSize.
        if(companyId != 0) {
            map.put("companyId", companyId);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        disposables.add(App.getAppComponent().getApiService().getAgentListByMap(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentList>(this) {
                    @Override
                    public void onNext(AgentList agentList) {
                        adapter.addData(agentList.AgentInfoList);
                        adapter.loadMoreComplete();
                    }
                })
        );
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Page 1 is always requested here, even when load-more has already advanced pageIndex.
        pageIndex = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        if(companyId != 0) {
            map.put("companyId", companyId);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        disposables.add(App.getAppComponent().getApiService().getAgentListByMap(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentList>(this, isRefresh) {
                    @Override
                    public void onNext(AgentList agentList) {
                        totalRecords = agentList.TotalRecord;
                        totalPages = agentList.TotalPage;
                        adapter.setNewData(agentList.AgentInfoList);

                        if(!AppUtils.isNotEmpty(agentList.AgentInfoList)) {
                            showEmptyMessage(adapter,"");
                        }
                    }
                })
        );
    }




    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        super.initData();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));

        adapter = new AgentApproveAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        updateViews(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before the fragment's view exists, and initData needs that view through
        // viewMain, so companyId is set before the first request. An absent key keeps the current
        // value.
        if (getArguments() != null) {
            companyId = getArguments().getInt("companyId",companyId);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With pageSize 10 and 15 total records over 2 pages, the list has 10 items after page 1,
        // so page 2 is fetched. With 15 items the size reaches totalRecords, and loadMoreEnd()
        // shows the end footer.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadMoreAgents();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Sets the footer to its failed state so the user can retry the load-more.
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, cancels pending requests while leaving the composite usable if
        // initData adds new ones for a recreated view.
        disposables.clear();
        super.onDestroyView();
    }

}
