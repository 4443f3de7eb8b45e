/*
 * Lists one user's dynamic posts with paging, liking and deleting. userId is read from the
 * fragment arguments in onAttach, before initEventAndData starts the first page load. The
 * presenter replies through the View2 callbacks showDynamic, showMoreDynamic, praiseSuccess and
 * deleteSuccess. pageIndex, pageSize, totalPages, totalRecords and isLoadMore are inherited from
 * RootFragment and are read and updated here. pendingPosition carries the tapped row from a like
 * or delete request to its reply.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.DynamicAdapter;
import app.contract.DynamicManage;
import app.presenter.CustomerDynamicPresenter;
import app.core.sdk.util.AppUtils;
import app.image.LogUtils;

import java.util.ArrayList;

public class MyDynamicFrag extends RootFragment<CustomerDynamicPresenter> implements DynamicManage.View2, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    public DynamicAdapter adapter;

    private LinearLayoutManager layoutManager;
    public String userId;
    /**
     * Overwritten by every like or delete tap, so praiseSuccess updates the row of the most recent
     * tap.
     */
    private int pendingPosition;

    @Override
    public int getLayoutId() {
        return R.layout.frag_my_dynamic;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        layoutManager = new FullyLinearLayoutManager(context);
        viewMain.setLayoutManager(layoutManager);
        adapter = new DynamicAdapter(new ArrayList<>());
        viewMain.setAdapter(adapter);
        // A zero change duration makes an updated row, such as one whose like count changed,
        // redraw without a fade animation.
        viewMain.getItemAnimator().setChangeDuration(0L);
        adapter.setHaveHead(false);
        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setPraiseListener(position -> praiseItem(position));
        adapter.setDeleteListener(position -> confirmDelete(position));
        updateViews(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments, userId stays null and is passed to the presenter as it is.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    /**
     * 点赞操作
     */
    private void praiseItem(int position) {
        // Nothing is sent unless checkLogin(true) returns true.
        if (checkLogin(true)) {
            pendingPosition = position;
            presenter.praise(adapter.getItem(position).DynamicStateId);
        }
    }

    /**
     * 确认删除动态
     */
    private void confirmDelete(int position) {
        new IosDialog(context).builder().setMsg("你确定要删除此动态？")
                .setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingPosition = position;
                presenter.deleteDynamic(adapter.getItem(position).DynamicStateId);
            }
        }).show();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Always restarts at page 1; isRefresh is not used.
        pageIndex = 1;
        presenter.getDynamic(userId, pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends paging when pageIndex is already past totalPages, or when fewer rows than pageSize
        // are loaded. For example, with pageSize 10 and 7 rows loaded there can be no next page.
        // This branch passes true to loadMoreEnd, unlike the check below.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // Also stops once the loaded rows reach totalRecords, such as 20 rows loaded out of 20
        // records.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
            return;
        }
        // The page is advanced before the request, so with pageSize 10 the second call asks for
        // page 2.
        pageIndex++;
        isLoadMore = true;
        presenter.getMoreDynamic(userId, pageIndex, pageSize);
    }

    @Override
    public void showDynamic(DynamicList dynamicList) {
        this.totalPages = dynamicList.TotalPage;
        this.totalRecords = dynamicList.TotalRecord;
        adapter.setNewData(dynamicList.DynamicStateList);
        // Totals and data are set first, then an empty page switches the adapter to the empty
        // view.
        if (!AppUtils.isNotEmpty(dynamicList.DynamicStateList)) {
            showEmptyMessage(adapter, "他还没发布任何动态");
        }
    }

    @Override
    public void showMoreDynamic(DynamicList dynamicList) {
        adapter.addData(dynamicList.DynamicStateList);
        adapter.loadMoreComplete();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also marks load-more as failed, so the adapter's footer leaves the loading state.
        adapter.loadMoreFail();
    }

    @Override
    public void praiseSuccess() {
        adapter.updatePraise(pendingPosition);
    }

    @Override
    public void deleteSuccess(long id) {
        // The row is found by the id returned with the reply rather than by pendingPosition, so
        // the right row is removed even if the list has shifted. Only the first match is removed.
        if (adapter == null || adapter.getData().size() == 0) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).DynamicStateId == id) {
                adapter.remove(i);
                if (adapter.getData().size() == 0) {
                    showEmptyMessage(adapter, "你暂无动态");
                }
                LogUtils.logDebug("delete");
                break;
            }
        }
    }

    @Override
    public void showEmptyMessage(BaseQuickAdapter adapter, String message) {
        // A fresh empty view is inflated on each call; the message replaces the layout's text only
        // when it is not empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_no_dynamic, null, false);
        TextView tvMsg = findView(emptyView, R.id.tv_msg);
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        if (adapter != null) {
            adapter.setEmptyView(emptyView);
        }
    }
}
