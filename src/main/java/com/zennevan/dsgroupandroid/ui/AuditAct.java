/*
 * Shows report statistics for four periods in a single-row grid above a list of house reports.
 * ReportPresenter2 loads both and returns them through the View2 callbacks. initData sets up both
 * adapters before asking the presenter for data, because the callbacks write straight into those
 * adapters. A static flag records whether the screen is in the foreground. The toolbar's right
 * action opens HouseReportedAct with "type" set to true.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.view.View;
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
import app.adapter.ReportStatisticsAdapter;
import app.contract.HouseReportListContract;
import app.presenter.ReportPresenter2;

import java.util.Arrays;

public class AuditAct extends BaseActivity<ReportPresenter2> implements HouseReportListContract.View2 {
    /**
     * Static, so code without an instance can read it; true from onResume until onPause.
     */
    public static boolean isFront;
    @BindView(R.id.rv_report)
    public RecyclerView rvReport;
    @BindView(R.id.ll_more_report)
    public LinearLayout llMoreReport;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    /**
     * Four titles with span count 4 and span size 1 fill exactly one grid row.
     */
    private final String[] periodTitles = new String[]{
            "待反馈", "本周", "本月", "历史"
    };
    public ReportQuery reportQuery = new ReportQuery();
    public HouseReportAdapter reportListAdapter;
    public ReportStatisticsAdapter reportTypeAdapter;

    @Override
    public void injectDependencies() {
        this.createActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_audit;
    }

    /**
     * Each item takes one of four columns, so item n sits in row n / 4 and column n % 4; for
     * example, item 5 is in row 1, column 1.
     */
    private void setupGridLayout(final RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this.activity, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Nested scrolling is turned off so the grid scrolls with its parent instead of by itself.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        this.setToolBar(this.toolBar, "上报记录", this.getResources().getDrawable(R.mipmap.report));
        this.reportTypeAdapter = new ReportStatisticsAdapter();
        this.setupGridLayout(this.rvReport);
        // Arrays.asList gives a fixed-size list backed by the title array, so the adapter cannot
        // add or remove items from it.
        this.reportTypeAdapter.setNewData(Arrays.asList(this.periodTitles));
        this.rvReport.setAdapter(this.reportTypeAdapter);
        this.viewMain.setLayoutManager(new LinearLayoutManager(this.activity));
        this.viewMain.setNestedScrollingEnabled(false);
        this.reportListAdapter = new HouseReportAdapter();
        this.viewMain.setAdapter(this.reportListAdapter);
        // The list request uses the query's map; the statistics request is sent with null.
        this.presenter.loadReportList(this.reportQuery.createMap());
        this.presenter.loadReportStatistics(null);
    }

    @Override
    public void onPause() {
        isFront = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isFront = true;
        super.onResume();
    }

    @OnClick({R.id.ll_more_report})
    public void onViewClicked() {
    }

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        this.startActivity((new Intent(this.activity, HouseReportedAct.class)).putExtra("type", true));
    }

    @Override
    public void showReportList(HouseReportList data) {
        // Replaces every row with the response's Data list.
        this.reportListAdapter.setNewData(data.Data);
    }

    @Override
    public void showReportStatistics(ReportStatistics reportStatistics) {
        // Statistics go to the grid adapter, which matches them to the four period cells.
        this.reportTypeAdapter.setStatistics(reportStatistics);
    }
}
