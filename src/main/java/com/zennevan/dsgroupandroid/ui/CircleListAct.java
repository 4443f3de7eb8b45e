/*
 * Shows a paged list of circles in a RecyclerView and lets a logged-in user join one from a row.
 * initData sets up the adapter and asks the presenter for the first page. The presenter answers
 * through showCircleList for a fresh page, showMoreCircle for appended pages and stateError on
 * failure. The paging state (pageIndex, pageSize, totalPages, totalRecords, isLoadMore) is
 * inherited, and updateViews resets it before each first-page load. A join tap records the row
 * position, which joinCircle later reads to mark that row and open its detail screen.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CircleList;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.CircleAdapter2;
import app.contract.CircleList2;
import app.presenter.CirclePresenter2;
import app.core.sdk.util.AppUtils;

public class CircleListAct extends RootActivity<CirclePresenter2> implements CircleList2.View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private CircleAdapter2 adapter;
    /**
     * Position of the last row whose join was requested. joinCircle reads it, so it is set before
     * presenter.joinCircle is called.
     */
    private int clickedPos;

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "热门圈子");
        adapter = new CircleAdapter2(R.layout.item_circle_list, false);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        viewMain.setHasFixedSize(true);
        viewMain.setAdapter(adapter);
        updateViews(false);
        adapter.setOnLoadMoreListener(this, viewMain);

        adapter.setListener(new CircleAdapter2.CircleClickListener() {
            @Override
            public void onClick(int pos) {
                // When checkLogin(true) returns false, no position is recorded and no join is
                // requested.
                if (checkLogin(true)) {
                    clickedPos = pos;
                    presenter.joinCircle(adapter.getItem(pos).MomentId);
                }
            }
        });
    }

    @Override
    public void joinCircle() {
        adapter.getItem(clickedPos).IsJoinMoment = true;
        adapter.notifyDataSetChanged();

        // The detail screen opens with the joined row's MomentId after that row's join flag has
        // been set.
        CircleDetailAct.startLunch(activity,
                adapter.getItem(clickedPos).MomentId);
    }

    @Override
    public void joinSuccess(long circleId) {
        // Marks only the first row whose MomentId matches and refreshes once; if no row matches,
        // nothing changes.
        for (Moment moment : adapter.getData()) {
            if (moment.MomentId == circleId) {
                moment.IsJoinMoment = true;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more continues only while pageIndex has not passed totalPages and at least one full
        // page is loaded. For example, with pageSize 10, a first page of 7 rows ends paging at
        // once.
        if (pageIndex <= totalPages && adapter.getData().size() >= pageSize) {
            // With pageSize 10 and totalRecords 25, having 20 rows loaded moves pageIndex from 2
            // to 3 and requests page 3. Having 25 rows loaded ends paging here.
            if (adapter.getData().size() >= totalRecords) {
                adapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                presenter.loadCircles(pageIndex, pageSize);
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showCircleList(CircleList circleList) {
        totalRecords = circleList.TotalRecord;
        totalPages = circleList.TotalPage;

        // setNewData replaces all rows, so a refresh discards any appended pages.
        adapter.setNewData(circleList.MomentList);
        // When AppUtils.isNotEmpty rejects the list, the adapter's empty state is shown with the
        // given message.
        if (!AppUtils.isNotEmpty(circleList.MomentList)) {
            stateEmpty(adapter, "更多圈子,敬请期待");
        }
    }

    @Override
    public void showMoreCircle(CircleList circleList) {
        adapter.addData(circleList.MomentList);
        adapter.loadMoreComplete();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Also marks the pending load-more as failed, so the adapter's footer leaves its loading
        // state.
        adapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Resets paging to the first page and clears isLoadMore before asking for that page;
        // isRefresh is passed straight to the presenter.
        pageIndex = 1;
        isLoadMore = false;
        presenter.loadCirclePage(pageIndex, pageSize, isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_circle_list;
    }
}
