/*
 * Lists shared meeting rooms page by page and opens a room's detail screen on tap. The paging
 * state pageIndex, pageSize, totalRecords, totalPages and isLoadMore is inherited from the base
 * activity and shared by onLoadMoreRequested, updateViews, showCoWork and stateError. onStart
 * loads through presenter.searchNearbyFromLocation, updateViews reloads from page 1, and reaching
 * the list's end asks for the next page. showCoWork replaces the list and showMoreWork appends to
 * it.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorking;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;
import com.umeng.analytics.MobclickAgent;

import app.image.LogUtils;
import app.adapter.CoWorkAdapter;
import app.contract.CoWorkList;
import app.presenter.CoWorkingPresenter;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;

/**
 * 共享会议室
 */
public class CoWorkSpaceAct extends RootActivity<CoWorkingPresenter>
        implements CoWorkList.View2, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    /**
     * Starts empty in initData and is filled by showCoWork and showMoreWork.
     */
    public CoWorkAdapter coWorkAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.act_cowrok_space;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // The base initData runs first, before the toolbar and list are set up.
        super.initData();

        setToolBar(toolBar, "共享会议室", getResources().getDrawable(R.mipmap.doubt));

        coWorkAdapter = new CoWorkAdapter(new ArrayList<>());

        viewMain.setLayoutManager(new LinearLayoutManager(activity));
        viewMain.addItemDecoration(new SpacesItemDecoration(20));
        viewMain.setAdapter(coWorkAdapter);

        coWorkAdapter.setOnItemClickListener((adapter, view, position) -> onCoWorkItemClick(adapter, view, position));
        // Load-more callbacks come to onLoadMoreRequested in this class while viewMain scrolls.
        coWorkAdapter.setOnLoadMoreListener(this, viewMain);

        // A footer view is always appended below the rooms.
        coWorkAdapter.setFooterView(View.inflate(activity, R.layout.foot_view, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void onCoWorkItemClick(BaseQuickAdapter adapter, View view, int position) {
        MobclickAgent.onEvent(activity, "8");

        CoWorking.CoWorkDetail detail = coWorkAdapter.getItem(position);

        // Passes the room id and a "type---room" title built the same way CoWorkOrderAct builds
        // its toolbar title.
        CoWorkDetailAct.startLunch(activity,detail.MeetingroomId,detail.RoomTypeName+"---"+detail.MeetingroomName);
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is requested only while pageIndex has not passed totalPages and the list holds
        // at least a full page. With pageSize 10 and 7 items, no further page is requested.
        if (pageIndex <= totalPages && coWorkAdapter.getData().size() >= pageSize) {
            //有下一页请求
            if (coWorkAdapter.getData().size() >= totalRecords) {
                //数据全部加载完毕
                coWorkAdapter.loadMoreEnd();
                // Ends paging with the end view shown; the else branch below passes true instead.
                return;
            }
            // pageIndex is raised before the call. Example: 25 records, pageSize 10, 20 loaded,
            // pageIndex 2 gives a request for page 3. isLoadMore tells stateError to keep the rows
            // already shown.
            presenter.searchNearbyMore(++pageIndex, pageSize, 0, 0);
            isLoadMore = true;
        } else {
            //数据全部加载完毕
            coWorkAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // 刷新
        pageIndex = 1;
        // Resets the counter so later load-more requests continue from page 2.
        presenter.searchNearby(1, pageSize, 0, 0, isRefresh);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, using whatever pageIndex is current.
        presenter.searchNearbyFromLocation(this, pageIndex, pageSize);
    }

    @Override
    public void rightOnClick(View v) {
        TextHtmlAct.startLunch(activity, 1, 1, "共享会议室使用协议");
    }


    @Override
    public void showCoWork(CoWorking coWorking) {
        totalRecords = coWorking.TotalRecord;
        // Ceiling division: 25 records with pageSize 10 give (25 + 9) / 10 = 3 pages; 0 records
        // give 0.
        totalPages = (totalRecords + pageSize - 1) / pageSize;

        // The server date is set before the rows so the adapter has it when they bind.
        coWorkAdapter.setServerDate(coWorking.ServerDate);

        coWorkAdapter.setNewData(coWorking.details);
        // When the page has no rooms, the adapter shows an empty-state message instead.
        if (!AppUtils.isNotEmpty(coWorking.details)) {
            stateEmpty(coWorkAdapter, "更多共享会议室，即将开放");
        }
    }

    @Override
    public void showMoreWork(CoWorking coWorking) {
        coWorkAdapter.addData(coWorking.details);
        // Marks this page done so the adapter can request the next one.
        coWorkAdapter.loadMoreComplete();
        LogUtils.logDebug(coWorkAdapter.getData().size() + "========size");
    }

    @Override
    public void stateError() {
        // Load-more is marked failed; on a first-page failure the rows are also cleared.
        super.stateError();
        coWorkAdapter.loadMoreFail();
        if (!isLoadMore) {
            coWorkAdapter.getData().clear();
            coWorkAdapter.notifyDataSetChanged();
        }
    }

}
