/*
 * Activity base for list screens that replaces BaseActivity's progress dialog with an in-layout
 * EmptyLayout and adds pull-to-refresh and paging state. Subclasses load data in updateViews.
 * Pull-to-refresh clears isLoadMore and asks for a refresh, and the retry button asks for a
 * non-refresh load. On error, a first load shows the empty state with retry, while a failed
 * load-more only steps pageIndex back by one. Both layout views are optional, and each use of them
 * is null-checked.
 */
package com.zennevan.emtandroid.base;

import androidx.annotation.Nullable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.emtandroid.widget.EmptyLayout;

import app.base.BasePresenter;
import app.image.SwipeRefreshUtils;

/**
 * 根view基类
 */
public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T>
        implements EmptyLayout.RetryListener {

    private static final int STATE_MAIN = 0x00;
    private static final int STATE_LOADING = 0x01;
    private static final int STATE_ERROR = 0x02;
    @SuppressWarnings("unused")
    @BindView(R.id.empty_layout)
    @Nullable
    public EmptyLayout mEmptyLayout;
    @SuppressWarnings("unused")
    @BindView(R.id.swipe_refresh)
    @Nullable
    public SwipeRefreshLayout mSwipeRefresh;
    public int totalRecords;
    public int totalPages;
    private int pageOffset = 0;
    /**
     * 是否是加载更多
     */
    public boolean isLoadMore = false;
    /**
     * 每页数量
     */
    public int pageSize = 10;
    /**
     * 页码
     */
    public int pageIndex = 1;

    /**
     * Called with true from pull-to-refresh and with false from the retry button.
     */
    public abstract void updateViews(boolean isRefresh);

    /**
     * 绑定刷新监听事件
     */
    private void bindRefreshListener() {
        if (mSwipeRefresh != null) {
            SwipeRefreshUtils.setupRefresh(mSwipeRefresh, this::onRefresh);
        }
    }
    /**
     * 刷新数据
     */
    private void onRefresh() {
        // Clearing isLoadMore means a failure of this refresh shows the empty layout instead of
        // stepping pageIndex back.
        isLoadMore = false;
        updateViews(true);
    }

    /**
     * 初始化操作
     */
    @Override
    public void initSwipeRefresh() {
        bindRefreshListener();
    }


    @Override
    public void stateMain() {
    }

    @Override
    public void stateError() {
        // For example, a failed load-more with pageIndex 3 leaves it at 2; the empty state is
        // shown only when a first load or a refresh failed.
        if (!isLoadMore) {
            if (mEmptyLayout != null){
                mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_EMPTY);
                mEmptyLayout.setRetryListener(this);
            }
        } else {
            --pageIndex;
        }
        finishRefresh();
    }

    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void stateLoading(boolean cancelAble) {
        // Overrides BaseActivity's dialog, so cancelAble is ignored and loading shows inside the
        // layout; without an EmptyLayout nothing is shown.
        if (mEmptyLayout != null)
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null)
            mEmptyLayout.hide();
    }

    @Override
    public void onRetry() {
        updateViews(false);
    }
}
