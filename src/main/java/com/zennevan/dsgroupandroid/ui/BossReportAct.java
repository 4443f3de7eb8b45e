/*
 * Shows a report screen: a three-column grid with one statistics cell per period, and under it a
 * vertical list of report records. initData builds both lists and asks the presenter for the
 * statistics and for the first list. The presenter answers through showReportStatistics and
 * showReportList. The static isFront flag records whether an instance has resumed and not yet been
 * destroyed. The toolbar's right button opens HouseReportedAct.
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
import app.adapter.ReportRecordAdapter3;
import app.contract.HouseReportListContract;
import app.presenter.ReportPresenter2;
import app.core.sdk.util.AppUtils;

import java.util.Arrays;

public class BossReportAct extends BaseActivity<ReportPresenter2> implements HouseReportListContract.View2 {
    /**
     * Set to true in onResume and to false only in onDestroy, so it stays true while the activity
     * is paused. Being static, it is shared by every instance.
     */
    public static boolean isFront;
    @BindView(R.id.rv_report)
    public RecyclerView rvReport;
    @BindView(R.id.ll_more_report)
    public LinearLayout llMoreReport;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    /**
     * Three labels, one for each grid cell, so with three columns they fill exactly one row.
     */
    private final String [] periodNames = new String [] {"本周", "本月", "历史"};
    public ReportRecordAdapter3 statisticsAdapter;
    public HouseReportAdapter listAdapter;
    /**
     * Default query; createMap turns it into the filter for the first list request.
     */
    public ReportQuery reportQuery = new ReportQuery();

    private void setupGridLayout(RecyclerView recyclerView) {
        // Three columns with a span size of 1 for every position, so each label takes one cell.
        GridLayoutManager layoutManager = new FullyGridLayoutManager( activity, 3, GridLayoutManager.VERTICAL, false );
        recyclerView.setLayoutManager( layoutManager );
        layoutManager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        } );
        // Nested scrolling is turned off for both lists, so they do not take part in a parent's
        // nested scroll.
        recyclerView.setNestedScrollingEnabled( false );
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_boss_report;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject( this );
    }

    @Override
    public void initData() {
        setToolBar( toolBar, "上报记录", getResources().getDrawable( R.mipmap.report ) );
        setupGridLayout( rvReport );
        statisticsAdapter = new ReportRecordAdapter3();
        statisticsAdapter.setNewData( Arrays.asList( periodNames  ) );
        rvReport.setAdapter( statisticsAdapter );

        viewMain.setLayoutManager( new LinearLayoutManager( activity ) );
        viewMain.setNestedScrollingEnabled( false );
        listAdapter = new HouseReportAdapter();
        viewMain.setAdapter( listAdapter );

        // Statistics are requested with null and the list with the default query map. The results
        // come back through showReportStatistics and showReportList.
        presenter.loadReportStatistics( null );
        presenter.loadReportList( reportQuery.createMap() );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFront = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
    }

    @OnClick(R.id.ll_more_report)
    public void onViewClicked() {
    }

    @Override
    public void rightOnClick(View view) {
        // Opens HouseReportedAct with the boolean extra "type" set to true.
        startActivity( new Intent( activity, HouseReportedAct.class )
                .putExtra( "type", true ) );
    }

    @Override
    public void showReportList(HouseReportList houseReportList) {
        // The list is replaced, not appended to. When AppUtils.isNotEmpty reports Data as empty,
        // the adapter switches to its empty-state message.
        listAdapter.setNewData( houseReportList.Data );
        if (!AppUtils.isNotEmpty( houseReportList.Data ))
            stateEmpty( listAdapter, "暂无上报记录" );
    }

    @Override
    public void showReportStatistics(ReportStatistics reportStatistics) {
        // Only the statistics are handed over here; the grid's labels were already set in
        // initData.
        statisticsAdapter.setStatistics( reportStatistics );
    }
}
