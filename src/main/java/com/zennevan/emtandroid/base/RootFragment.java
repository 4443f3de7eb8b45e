/*
 * Fragment counterpart of RootActivity, adding the same EmptyLayout loading and error states,
 * pull-to-refresh hook and paging fields on top of BaseFragment. initView checks the layout first:
 * it needs a view_main whose parent is a ViewGroup and throws IllegalStateException otherwise. A
 * fragment that has no view yet is skipped without an error. Pull-to-refresh clears isLoadMore and
 * calls updateViews(true), and retry calls updateViews(false). A failed load-more steps pageIndex
 * back instead of showing the empty state.
 */
package com.zennevan.emtandroid.base;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennevan.emtandroid.widget.EmptyLayout;

import app.base.BaseFragment;
import app.base.BasePresenter;
import app.image.SwipeRefreshUtils;

/**
 * 根fragment
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> implements EmptyLayout.RetryListener {

    private static final int STATE_MAIN = 0x00;
    private static final int STATE_LOADING = 0x01;
    private static final int STATE_ERROR = 0x02;
    private ViewGroup mainView;
    @SuppressWarnings("unused")
    @BindView(com.zennevan.R.id.empty_layout)
    @Nullable
    public EmptyLayout mEmptyLayout;
    @SuppressWarnings("unused")
    @BindView(com.zennevan.R.id.swipe_refresh)
    @Nullable
    public SwipeRefreshLayout mSwipeRefresh;
    public int totalPages;
    public int totalRecords;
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
     * Subclasses load data here; true means a pull-to-refresh and false means a retry from the
     * empty layout.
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
        isLoadMore = false;
        updateViews(true);
    }

    @Override
    public void initView() {
        // Without a fragment view, nothing is set up: no refresh listener and no day-mode setting.
        if (getView() == null) return;
        mainView = getView().findViewById(com.zennevan.R.id.view_main);
        if (mainView != null) {
            if (mainView.getParent() instanceof ViewGroup) {
                // The refresh listener is bound only after view_main passes both checks; as in
                // BaseActivity, day mode is set for the whole process.
                bindRefreshListener();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); //白天模式
            } else {
                throw new IllegalStateException("view_main's ParentView should be a ViewGroup.");
            }
        } else {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'view_main'.");
        }
    }


    @Override
    public void stateMain() {
    }

    @Override
    public void stateError() {
        if (!isLoadMore) {
            if (mEmptyLayout != null){
                mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_EMPTY);
                mEmptyLayout.setRetryListener(this);
            }
        } else {
            // With pageIndex 2, a failed load-more sets it to 1; a failed first load or refresh
            // instead shows the empty state with this fragment as the retry listener.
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
        // cancelAble is ignored; loading is shown inside the layout only when an EmptyLayout is
        // bound.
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
