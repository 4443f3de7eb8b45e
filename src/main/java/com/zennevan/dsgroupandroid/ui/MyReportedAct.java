/*
 * Shows the user's report records: a two-column grid of statistics labelled by reportTypes, with a
 * list of reports below it. initData starts both presenter loads. showReportStatistics hands the
 * result to the grid adapter, and showReportList fills the list or shows an empty state. A static
 * isFront flag tracks whether this screen is in the foreground.
 */
package com.zennevan.dsgroupandroid.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseReportList;
import com.zennevan.dsgroupandroid.model.ReportStatistics;
import com.zennevan.dsgroupandroid.model.querymap.ReportQuery;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.HouseReportAdapter;
import app.adapter.ReportRecordAdapter2;
import app.contract.HouseReportListContract;
import app.presenter.ReportPresenter2;
import app.core.sdk.util.AppUtils;

import java.util.Arrays;

public class MyReportedAct extends BaseActivity<ReportPresenter2> implements HouseReportListContract.View2 {

    @BindView(R.id.rv_report)
    public RecyclerView rvReport;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.ll_more_report)
    public LinearLayout llMoreReport;
    public ReportRecordAdapter2 statisticsAdapter;
    public HouseReportAdapter adapter;
    /**
     * These two labels are the grid's items, so the grid has two cells, which fill one row of the
     * two-column layout.
     */
    private final String[] reportTypes = {"本月上报记录", "历史上报记录"};
    /**
     * Query state for the report list; its createMap result is sent as the list request's
     * parameters.
     */
    public ReportQuery query = new ReportQuery();

    /**
     * Static, so every instance shares it and it can be read without one; it is true only between
     * onResume and onPause.
     */
    public static boolean isFront;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_reported;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "我的上报记录");
        setupGridLayout(rvReport);
        viewMain.setLayoutManager(new LinearLayoutManager(activity));
        statisticsAdapter = new ReportRecordAdapter2();
        adapter = new HouseReportAdapter();
        statisticsAdapter.setNewData(Arrays.asList(reportTypes));
        rvReport.setAdapter(statisticsAdapter);
        viewMain.setNestedScrollingEnabled(false);
        viewMain.setAdapter(adapter);
        presenter.loadReportStatistics("indiv");//查上报记录
        presenter.loadReportList(query.createMap());//查统计
    }

    @Override
    public void showReportList(HouseReportList items) {
        adapter.setNewData(items.Data);
        if (!AppUtils.isNotEmpty(items.Data)) {
            stateEmpty(adapter, "暂无上报记录");
        }
    }

    @Override
    public void showReportStatistics(ReportStatistics statistics) {
        statisticsAdapter.setReport(statistics);
    }

    @OnClick(R.id.ll_more_report)
    public void onViewClicked() {
    }

    @Override
    public void onPause() {
        // The flag is cleared before super.onPause and set before super.onResume, so it already
        // holds the new state while the base class runs.
        isFront = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isFront = true;
        super.onResume();
    }

    private void setupGridLayout(RecyclerView recyclerView) {
        GridLayoutManager moreRecordManager = new FullyGridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(moreRecordManager);
        // Every item spans one column, so each row holds two cells.
        moreRecordManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }
}
