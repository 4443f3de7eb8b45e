/*
 * Shows saved houses as a paged list and lets the user remove entries. initData sets up the list,
 * then calls updateViews(false) to fetch page 1 through CollectPresenter. showCollect replaces the
 * rows and records the server totals; onLoadMoreRequested uses those totals to fetch further
 * pages, which showMoreCollect appends. Removing an entry takes two steps: confirming the dialog
 * stores the row index in selectedPosition and asks the presenter to cancel, and cancelSuccess
 * later removes that stored row.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Collect;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.CollectAdapter;
import app.contract.CollectList;
import app.presenter.CollectPresenter;
import app.core.sdk.util.AppUtils;

/**
 * 我的收藏
 */
public class MyCollectAct extends RootActivity<CollectPresenter> implements CollectList.View2, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private CollectAdapter adapter;

    /**
     * Row index confirmed in the cancel dialog; cancelSuccess removes this index, so it must still
     * point at the same row when the presenter reports success.
     */
    private int selectedPosition;

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);     //绑定Presenter
    }

    @Override
    public void initData() {
        super.initData();

        setToolBar(toolBar, "我的收藏");
        viewMain.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        adapter = new CollectAdapter();
        viewMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setCancelListener(position -> showCancelDialog(position));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field, so the outer field is used to get a
                // typed HouseDetail, whose Id is turned into a String for the detail screen.
                HouseDetail detail = MyCollectAct.this.adapter.getItem(position);
                AgentHouseDetail2Act.startLunch(activity, "" + detail.Id);
            }
        });

        // Resets pageIndex to 1 and requests the first page as a plain load rather than a refresh.
        updateViews(false);
    }

    /**
     * 显示取消收藏对话框
     */
    private void showCancelDialog(int position) {
        new IosDialog(activity)
                .builder()
                .setMsg("是否取消收藏")
                .setCancelable(false)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved only on confirm, so a dismissed dialog leaves the earlier value in
                        // place.
                        selectedPosition = position;

                        presenter.cancelCollect(adapter.getItem(position).Id);
                    }
                })
                .show();
    }

    @Override
    public void cancelSuccess() {
        adapter.remove(selectedPosition);
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex, pageSize, totalPages and totalRecords are not declared here and come from the
        // parent class. A page is requested only while fewer rows are shown than the total. For
        // example, with pageSize 10 and 25 records, 10 and then 20 rows trigger pages 2 and 3, and
        // at 25 rows the footer ends.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize &&
                adapter.getData().size() < totalRecords) {
            pageIndex++;
            isLoadMore = true;
            presenter.loadMoreCollects(pageIndex, pageSize);
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showCollect(Collect collect) {
        // Totals are stored before the rows so onLoadMoreRequested can tell when the list is
        // complete.
        totalRecords = collect.TotalRecord;
        totalPages = collect.TotalPage;

        adapter.setNewData(collect.House);
        if (!AppUtils.isNotEmpty(collect.House)) {
            stateEmpty(adapter, "快去看看房源");
        }
    }

    @Override
    public void showMoreCollect(Collect collect) {
        adapter.addData(collect.House);
        adapter.loadMoreComplete();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also moves the adapter's load-more footer out of its loading state, so a later scroll
        // can retry.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        pageIndex = 1;
        presenter.loadCollectPage(pageIndex, pageSize, isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_collect;
    }

}
