/*
 * Shows the paged list of posts attached to one activity, keyed by the activityId argument read in
 * onAttach. initData sets up the adapter and its praise callback, then updateViews loads page 1
 * and replaces all rows. When the list scrolls to its end, onLoadMoreRequested either ends paging
 * or advances pageIndex and calls loadComments to append the next page. A PublishEvent on the
 * RxBus reloads page 1, and a praise click posts a like and updates that one row in place. All
 * requests and the bus subscription share one CompositeDisposable, which onDestroy disposes before
 * releasing the adapter.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Context;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.event.PublishEvent;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.DynamicAdapter;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 描述：活动详情页的活动评论列表(动态列表)
 */

public class ActivityCommentListFrag extends RootFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_dynamic_num)
    public TextView tvDynamicNum;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public DynamicAdapter adapter;

    /**
     * Holds every request and the RxBus subscription so onDestroy can cancel them together;
     * otherwise a late reply would still run its callback against the adapter after the fragment
     * is destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays 0 unless the arguments carry an activityId, and it is the key for every list request.
     */
    private long activityId;

    @Override
    public void injectDependencies() {

    }

    /**
     * Fetches the page at the current pageIndex and appends it below the existing rows, leaving
     * the header count and totalPages alone, since only updateViews sets those.
     * onLoadMoreRequested advances pageIndex before calling this; calling it without that step
     * would append the same page twice.
     */
    private void loadComments() {
        disposables.add(App.getAppComponent().retrofitHelper().getDynamicList(PublishDynamicAct.PublishType.activity.toString(), activityId, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<DynamicList>(ActivityCommentListFrag.this) {
                    @Override
                    public void onNext(DynamicList dynamicList) {
                        adapter.addData(dynamicList.DynamicStateList);

                        // Clears the adapter's loading state so the next scroll to the bottom can
                        // call onLoadMoreRequested again.
                        adapter.loadMoreComplete();
                    }
                }));
    }

    private void onPraiseClick(int position) {
        praise(position);
    }

    /**
     * Posts a like for the row's DynamicStateId and changes the row only after the server
     * completes, so a failed request leaves the count as it was. Example: a row with PraiseCount 4
     * becomes 5, WetherPraise is set, and only that row is rebound.
     */
    private void praise(int position) {
        CommentBody body = new CommentBody();
        body.DynamicStateId = adapter.getItem(position).DynamicStateId;
        disposables.add(App.getAppComponent().retrofitHelper().publishMomentPraise(body)
                .compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(ActivityCommentListFrag.this, false) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("赞+1");
                        adapter.getItem(position).WetherPraise = true;
                        adapter.getItem(position).PraiseCount++;
                        adapter.notifyItemChanged(position);
                    }

                    // The response has no body, so all the work happens in onComplete.
                    @Override
                    public void onNext(Void aVoid) {
                    }
                }));
    }


    @Override
    public void initData() {
        super.initData();
        // The adapter starts empty; updateViews fills it with setNewData.
        adapter = new DynamicAdapter(new ArrayList<>());
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        viewMain.setAdapter(adapter);
        // Registers this fragment as the load-more listener for viewMain, so reaching the end of
        // the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setPraiseListener(position -> onPraiseClick(position));

        // Initial page-1 load; the publish-event subscription below repeats it with isRefresh set
        // to true.
        updateViews(false);


        disposables.add(RxBus.getInstance().toObservable(PublishEvent.class)
                .compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<PublishEvent>() {
                    @Override
                    public void accept(PublishEvent publishEvent) throws Exception {
                        updateViews(true);
                    }
                }));//动态发布后刷新


    }


    /**
     * Always restarts at page 1 and replaces all rows. totalRecords takes the total record count and
     * totalPages takes the page count. For example, 12 records set the header to "(12)".
     */
    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        disposables.add(App.getAppComponent().retrofitHelper().getDynamicList(PublishDynamicAct.PublishType.activity.toString(), activityId, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<DynamicList>(ActivityCommentListFrag.this, isRefresh) {
                    @Override
                    public void onNext(DynamicList dynamicList) {
                        totalRecords = dynamicList.TotalRecord;
                        totalPages = dynamicList.TotalPage;
                        TextViewUtils.setText(tvDynamicNum,"(" + totalRecords + ")");
                        adapter.setNewData(dynamicList.DynamicStateList);

                        // When the returned list has no rows, the adapter stays empty and shows
                        // the empty-state message instead.
                        if (!AppUtils.isNotEmpty(dynamicList.DynamicStateList)) {
                            showEmptyMessage(adapter, "暂无动态");
                        }

                    }
                }));
    }

    /**
     * Entry point for callers outside the fragment, which reloads page 1 the same way initData
     * does.
     */
    public void refreshList() {
        updateViews(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获取圈活动传递过来的活动id
        if (getArguments() != null) {
            // The current value is passed as the default, so activityId stays 0 when the key is
            // absent.
            activityId = getArguments().getLong("activityId", activityId);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops any pending reply from reaching the adapter after
        // it is released.
        if (disposables != null) {
            disposables.dispose();
        }
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends paging for good, with loadMoreEnd(true) hiding the footer, when pageIndex is
        // already past totalPages or fewer rows than one page are loaded. Otherwise it ends
        // normally once the adapter holds totalRecords rows, and in any other case it advances the
        // page. Example: with pageSize 10, totalRecords 25, totalPages 3 and 20 rows loaded at
        // pageIndex 2, it moves to page 3, which appends the last 5 rows.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadComments();
            }
        }
    }

    /**
     * Runs the base error handling and then marks the load-more footer as failed, so that the load
     * can be tried again.
     */
    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_activity_comment_list;
    }
}
