/*
 * Shows the user's own posts as a paged list with praise and delete. updateViews asks the
 * presenter for page 1; showDynamic receives it and replaces the data and totals.
 * onLoadMoreRequested requests later pages, and showMoreDynamic appends them. Praise and delete
 * first store the tapped item's index in position, and praiseSuccess and deleteSuccess then act on
 * that stored index.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.DynamicAdapter;
import app.contract.DynamicManage;
import app.image.DensityUtils;
import app.image.ToastUtils;
import app.presenter.CustomerDynamicPresenter;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;

public class MyDynamicAct extends RootActivity<CustomerDynamicPresenter> implements DynamicManage.View2, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    public DynamicAdapter adapter;

    /**
     * Shared by praise and delete: holds the index of the last item acted on, and the matching
     * success callback reads it.
     */
    private int position;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_dynamic;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "我的动态");//初始化setToolBar
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        viewMain.setLayoutManager(layoutManager);
        // Spacing between items: 10 dp converted to pixels.
        viewMain.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(10.0F)));
        adapter = new DynamicAdapter(new ArrayList<>());
        adapter.setMine(true);
        viewMain.setAdapter(adapter);
        // With a zero change duration, a redraw of a single changed item appears without a
        // cross-fade.
        viewMain.getItemAnimator().setChangeDuration(0L);
        adapter.setHaveHead(false);
        adapter.setOnLoadMoreListener(this, viewMain);

        adapter.setPraiseListener(position -> {
            praise(position);
        });
        adapter.setDeleteListener(position -> showDeleteDialog(position));

        updateViews(false);
    }

    /**
     * 点赞
     */
    private void praise(int position) {
        // Praise proceeds only when checkLogin(true) passes; otherwise neither position nor a
        // request changes.
        if (checkLogin(true)){
            MyDynamicAct.this.position = position;
            presenter.praiseDynamic(adapter.getItem(position).DynamicStateId);
        }
    }

    /**
     * 显示删除对话框
     */

    private void showDeleteDialog(final int position) {
        new IosDialog(activity).builder()
                .setMsg("你确定要删除此动态？")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyDynamicAct.this.position = position;
                        presenter.deleteDynamic(adapter.getItem(position).DynamicStateId);
                    }
                })
                .show();
    }


    @Override
    public void praiseSuccess() {
        adapter.updatePraise(position);
    }

    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        // Both paging fields are reset before reloading, so later load-more calls count from page
        // 1.
        isLoadMore = false;
        presenter.loadDynamicPage(pageIndex, pageSize, isRefresh);
    }

    @Override
    public void deleteSuccess(long dynamicId) {
        ToastUtils.showShortToast("删除成功");
        adapter.remove(position);
        // Deleting the last remaining post switches to the empty state without a reload.
        if (adapter.getData().size() == 0) {
            stateEmpty(adapter, "你暂没发动态");

        }
    }

    @Override
    public void showDynamic(DynamicList dynamicList) {
        // Totals from the first-page response bound onLoadMoreRequested until the next refresh.
        totalPages = dynamicList.TotalPage;
        totalRecords = dynamicList.TotalRecord;
        adapter.setNewData(dynamicList.DynamicStateList);
        if (!AppUtils.isNotEmpty(dynamicList.DynamicStateList)) {
            stateEmpty(adapter, "你暂没发动态");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with pageSize 10, 23 records and 3 pages: at 10 and 20 items pages 2 and 3 are
        // requested, and at 23 items with pageIndex 3 the size check ends loading. A first page
        // under 10 items ends loading at once through the first test.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            pageIndex = pageIndex + 1;
            isLoadMore = true;
            presenter.loadMoreDynamic(pageIndex, pageSize);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // A failed request marks the load-more footer as failed rather than leaving it loading.
        adapter.loadMoreFail();
    }

    @Override
    public void showMoreDynamic(DynamicList items) {
        // Appends without touching the totals; only showDynamic sets them.
        adapter.addData(items.DynamicStateList);
        adapter.loadMoreComplete();
    }


}
