/*
 * Lists agent companies in a paged RecyclerView with a search box. Pressing Enter in etSearch
 * stores the typed text as searchKeyword, or null when the box is empty, and reloads through
 * updateViews. updateViews cancels pending requests, asks for page 1 and records the paging
 * totals. onLoadMoreRequested uses those totals to end loading or to call loadMoreCompanies, which
 * appends the next page using the same keyword. onDestroyView clears the pending requests.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentCompanyList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.observer.BaseObserver;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.adapter.AgentCompanyCardAdapter;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

public class AgentCompanyListFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener  {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    private CompositeDisposable disposables = new CompositeDisposable();


    public AgentCompanyCardAdapter adapter;
    /**
     * Kept between requests so every load-more page uses the keyword of the last search; null
     * means no userInput key is sent.
     */
    private String searchKeyword;


    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_company_list;
    }

    private void loadMoreCompanies() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        if(searchKeyword!=null) {
            map.put("userInput", searchKeyword);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        disposables.add(App.getAppComponent().getApiService().searchAgentCompanies(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentCompanyList>(this) {
                    @Override
                    public void onNext(AgentCompanyList agentCompanyList) {
                        adapter.addData(agentCompanyList.AgentCompanyList);
                        adapter.loadMoreComplete();
                    }
                })
        );
    }

    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        // Cancels any in-flight first-page or load-more request before the new one, so a late
        // response for an earlier keyword cannot replace or append to the list after a new search
        // starts.
        disposables.clear();
        ArrayMap<String, Object> map = new ArrayMap<>();
        if(searchKeyword!=null) {
            map.put("userInput", searchKeyword);
        }
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        disposables.add(App.getAppComponent().getApiService().searchAgentCompanies(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentCompanyList>(this, isRefresh) {
                    @Override
                    public void onNext(AgentCompanyList agentCompanyList) {
                        totalRecords = agentCompanyList.TotalRecord;
                        totalPages = agentCompanyList.TotalPage;
                        // Replaces the list, dropping the results of the previous search or of
                        // earlier pages.
                        adapter.setNewData(agentCompanyList.AgentCompanyList);

                        if(!AppUtils.isNotEmpty(agentCompanyList.AgentCompanyList)) {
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

        adapter = new AgentCompanyCardAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        // Only the Enter key is handled; other keys return false so the EditText processes them as
        // usual.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter produces both a down and an up event. The search runs on ACTION_DOWN only,
                // and the up event is still consumed by returning true.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                pageIndex = 1;
                // An empty box clears the keyword, so the reload lists companies without a
                // userInput filter.
                if(TextUtils.isEmpty(etSearch.getText().toString())){
                    searchKeyword = null;
                    updateViews(false);
                    KeyboardUtils.hideKeyboard(etSearch);
                    return true;
                }
                searchKeyword = etSearch.getText().toString();
                KeyboardUtils.hideKeyboard(etSearch);
                updateViews(false);
                return true;
            }
            return false;
        });
        // The initial load has no keyword, since searchKeyword starts null.
        updateViews(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Say pageSize is 10 and a search returns 4 companies: the size is below pageSize, so
        // loadMoreEnd(true) ends loading with the footer hidden and no second request is made.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadMoreCompanies();
            }
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    @Override
    public void onDestroyView() {
        // clear keeps the composite usable for requests added after the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }

}
