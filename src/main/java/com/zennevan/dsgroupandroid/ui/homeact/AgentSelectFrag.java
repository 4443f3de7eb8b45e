/*
 * Shows a paged, searchable list of recommenders in a RecyclerView and tracks one selected row.
 * updateViews resets to page 1 and replaces the adapter's data. onLoadMoreRequested advances
 * pageIndex and calls requestRecommenders, which appends the next page. Both pick the endpoint by
 * houseId: when it is empty they load the general list, and otherwise the list for that house. The
 * shared params map carries pageIndex, pageSize and the optional keyword between calls, and the
 * totals from the first page decide when paging stops.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.RecommenderList;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.AgentSelectAdapter;
import app.image.KeyboardUtils;
import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

public class AgentSelectFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    public AgentSelectAdapter adapter;
    public ArrayMap<String, Object> params = new ArrayMap<>();
    private String houseId;//不传为推荐经纪人列表
    private String keyword;//搜索关键字

    @BindView(R.id.et_search)
    public EditText etSearch;

    /**
     * Only pageIndex is overwritten here; pageSize and userInput are still in params from the last
     * updateViews, so every page uses the same size and keyword.
     */
    private void requestRecommenders() {
        params.put("pageIndex", pageIndex);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("userInput", keyword);
        }
        if (TextUtils.isEmpty(houseId)) {
            App.getAppComponent().retrofitHelper().getRecommenderList(params)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<RecommenderList>(this) {
                        @Override
                        public void onNext(@NonNull RecommenderList list) {
                            // Appends to the rows already shown and then clears the loading
                            // footer, so another page can be requested.
                            adapter.addData(list.RecommenderList);
                            adapter.loadMoreComplete();
                        }
                    });
        } else {
            App.getAppComponent().retrofitHelper().getHouseRecommenderList(houseId, params)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<RecommenderList>(this) {
                        @Override
                        public void onNext(@NonNull RecommenderList list) {
                            adapter.addData(list.RecommenderList);
                            adapter.loadMoreComplete();
                        }
                    });
        }

    }

    /**
     * 软键盘搜索按键监听
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Only Enter is handled; the non-down half of the press is consumed without searching, so
        // each press searches once.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // Empty input sets keyword to null, so updateViews sends no userInput and the
            // unfiltered list comes back.
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                keyword = etSearch.getText().toString();
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
            } else {
                keyword = null;
                updateViews(false);
                KeyboardUtils.hideKeyboard(etSearch);
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Clearing params first keeps a keyword that was removed from the search box from
        // lingering from an earlier request.
        pageIndex = 1;
        params.clear();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("userInput", keyword);
        }
        // The selection is reset because the rows are about to be replaced and the old position
        // would point at different data.
        adapter.setSelectedPosition(-1);
        if (TextUtils.isEmpty(houseId)) {
            App.getAppComponent().retrofitHelper().getRecommenderList(params)//获取推荐经纪人
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<RecommenderList>(this, isRefresh) {
                        @Override
                        public void onNext(RecommenderList list) {
                            // Totals are stored only from this first page and are read by
                            // onLoadMoreRequested; appended pages never update them.
                            totalRecords = list.TotalRecord;
                            totalPages = list.TotalPage;
                            adapter.setNewData(list.RecommenderList);
                        }
                    });
        } else {
            App.getAppComponent().retrofitHelper().getHouseRecommenderList(houseId, params)//获取推荐经纪人
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<RecommenderList>(this, isRefresh) {
                        @Override
                        public void onNext(RecommenderList list) {
                            totalRecords = list.TotalRecord;
                            totalPages = list.TotalPage;
                            adapter.setNewData(list.RecommenderList);
                        }
                    });
        }
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void initData() {
        super.initData();
        // Without a houseId argument the field stays null and the general recommender list is
        // requested.
        if (getArguments() != null)
            houseId = getArguments().getString("houseId");
        // The adapter must exist before updateViews runs, because the requests and callbacks all
        // use it.
        viewMain.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AgentSelectAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        // The lambda's adapter parameter shadows the field, hence this.adapter; a click just
        // stores the position as the selection.
        adapter.setOnItemClickListener((adapter, view, position) -> this.adapter.setSelectedPosition(position));
        etSearch.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
        updateViews(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_agent_select;
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops when the pages are used up, or when fewer rows than one page are loaded: with
        // pageSize 10 and a first page of 7 rows, 7 < 10 ends paging at once. The true argument to
        // loadMoreEnd hides the end footer in this case.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            // Example: 25 records, pageSize 10; after page 1 there are 10 rows so page 2 loads, 20
            // rows so page 3 loads, then 25 ≥ 25 so loading ends with the footer shown.
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                requestRecommenders();
            }
        }
    }

    @Override
    public void stateError() {
        // Besides the base error handling, the adapter's load-more footer is switched to its
        // failed state.
        super.stateError();
        adapter.loadMoreFail();
    }
}
