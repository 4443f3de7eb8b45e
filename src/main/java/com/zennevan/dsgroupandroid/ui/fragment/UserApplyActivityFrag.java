/*
 * Shows a paged list of the activities one user has applied for; the user is given by a userId
 * argument read when the fragment attaches. updateViews loads page 1 and replaces the list.
 * onLoadMoreRequested and loadActivities append later pages, and both paths use the same userId
 * and inherited paging counters. refresh lets a host reload from outside, and all requests are
 * held in one CompositeDisposable that onDestroy cancels.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CircleActivityList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.CircleActivityAdapter;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 用户所报名的活动
 *
 */
public class UserApplyActivityFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    public CircleActivityAdapter adapter;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read in onAttach from the arguments bundle; it stays null when no arguments were given.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.frag_apply_activity_list;
    }


    @Override
    public void injectDependencies() {
    }

    @Override
    public void initData() {
        adapter = new CircleActivityAdapter();
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        viewMain.setAdapter(adapter);
        // Makes reaching the end of the list call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,viewMain);
        updateViews(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments is null when the fragment was created without a bundle, so the lookup is
        // skipped then.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Restarting at page 1 means refresh and the first load both discard earlier pages, since
        // setNewData replaces the list.
        pageIndex = 1;
        disposables.add(App.getAppComponent().getApiService().getUserApplyActivityList(userId, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<CircleActivityList>(this, isRefresh) {
                    @Override
                    public void onNext(CircleActivityList circleActivityList) {
                        totalRecords = circleActivityList.TotalRecord;
                        totalPages = circleActivityList.TotalPage;
                        adapter.setNewData(circleActivityList.ActivityList);
                        if (!AppUtils.isNotEmpty(circleActivityList.ActivityList)) {
                            showEmptyMessage(adapter, "暂无");
                        }
                    }
                }));
    }

    public void refresh() {
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        if (disposables != null)
            disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Same stopping rule as the brochure list. Passing the last page or a short first page
        // hides the footer; once the loaded count reaches totalRecords the end footer is shown;
        // otherwise the next page is requested. For example, with 12 records and a page size of
        // 10, page 1 gives 10 items, page 2 is fetched and adds 2, and the next call ends at 12.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            pageIndex++;
            isLoadMore = true;
            loadActivities();
        }
    }

    private void loadActivities() {
        // Appends the page named by pageIndex and reports completion so the adapter can request
        // again at the new end.
        disposables.add(App.getAppComponent().getApiService().getUserApplyActivityList(userId, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<CircleActivityList>(this) {
                    @Override
                    public void onNext(CircleActivityList activityList) {
                        adapter.addData(activityList.ActivityList);
                        adapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void stateError() {
        super.stateError();
        // Marks the load-more footer as failed after the base error handling.
        adapter.loadMoreFail();
    }

}
