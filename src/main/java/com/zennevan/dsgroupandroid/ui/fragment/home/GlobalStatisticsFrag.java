/*
 * Shows department report statistics: two three-column grids filled from constant arrays, plus a
 * list of look records. LookReportPresenter supplies the data through the ReportContract.View2
 * callbacks. initData builds the adapters and calls loadData, which requests the report for type
 * "1000" and the look records for a LookQuery. switchStatisticsType later reloads only the report,
 * for a chosen tab position. The type is pushed into both grid adapters before each report
 * request. showAllReport gives the report to the adapters and sets the host activity's title.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.model.querymap.LookQuery;
import com.zennevan.dsgroupandroid.ui.MoreDepLookStatisticAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;

import app.adapter.AllLookReportAdapter;
import app.adapter.RecordAdapter2;
import app.adapter.LookRecordAdapter2;
import app.base.BaseFragment;
import app.common.AppConstants;
import app.contract.ReportContract;
import app.presenter.LookReportPresenter;

import java.util.Arrays;
import java.util.List;

public class GlobalStatisticsFrag extends BaseFragment<LookReportPresenter> implements ReportContract.View2 {
    @BindView(R.id.rv_global_statistics)
    public RecyclerView rvGlobalStatistics;
    @BindView(R.id.rv_global_purpose)
    public RecyclerView rvGlobalPurpose;
    @BindView(R.id.rv_band_look_list)
    public RecyclerView rvBandLookList;
    @BindView(R.id.ll_more_band)
    public LinearLayout llMoreBand;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.tv_more_statistics)
    public TextView tvMoreStatistics;

    public RecordAdapter2 statisticsAdapter;
    public AllLookReportAdapter purposeAdapter;
    public LookRecordAdapter2 bandLookAdapter;
    /**
     * Set only when the host is BandLookStatisticsAct. showAllReport uses it without a null check,
     * so this fragment expects that host.
     */
    private BandLookStatisticsAct bandLookStatisticsAct;
    private LookQuery lookQuery;
    /**
     * Type code last sent with a report request; starts empty and is set by loadData or
     * switchStatisticsType.
     */
    private String statisticsType;

    /**
     * Defaults are set here so getLookQuery returns a usable object even before initData runs.
     */
    public GlobalStatisticsFrag() {
        lookQuery = new LookQuery();
        statisticsType = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_global_statistics;
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    /**
     * Three fixed columns with one span per item, so six items form two rows. Nested scrolling is
     * off so the grid does not scroll separately from its parent.
     */
    private void setupGridLayout(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new FullyGridLayoutManager(context, 3,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        rvBandLookList.setLayoutManager(layoutManager);
        rvBandLookList.setNestedScrollingEnabled(false);
        bandLookAdapter = new LookRecordAdapter2();
        rvBandLookList.setAdapter(bandLookAdapter);


        setupGridLayout(rvGlobalPurpose);
        setupGridLayout(rvGlobalStatistics);

        statisticsAdapter = new RecordAdapter2();
        purposeAdapter = new AllLookReportAdapter();
        rvGlobalStatistics.setAdapter(statisticsAdapter);
        rvGlobalPurpose.setAdapter(purposeAdapter);

        // The cell lists are fixed here; showAllReport later passes the report to these same
        // adapters.
        statisticsAdapter.setNewData(Arrays.asList(AppConstants.DEAL_TABS));
        purposeAdapter.setNewData(Arrays.asList(AppConstants.INTENTION_LEVELS));

        loadData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (this.activity instanceof BandLookStatisticsAct) {
            bandLookStatisticsAct = ((BandLookStatisticsAct) this.activity);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showAllReport(AllLookReport report) {
        bandLookStatisticsAct.setTitle(report.DeptName);
        statisticsAdapter.setReport(report);
        purposeAdapter.setReport(report);
    }

    @Override
    public void showBandLookList(List<LookRecord> list) {
        bandLookAdapter.setNewData(list);
    }

    public void loadData() {
        // The query map is built from time and withType, so both must be set before loadLookRecords.
        lookQuery.time = "1";
        lookQuery.withType = "101";

        // The first load always uses "1000", the same code that tab position 1 selects in
        // switchStatisticsType.
        statisticsType = "1000";
        presenter.loadReportList("1000");

        statisticsAdapter.setTime(statisticsType);
        purposeAdapter.setTime(statisticsType);
        presenter.loadLookRecords(lookQuery.createMap());
    }

    public void switchStatisticsType(int position) {

        // Positions map to codes out of numeric order, for example 0 to "1001" and 1 to "1000". A
        // position outside 0 to 5 leaves statisticsType unchanged, so the previous type is
        // requested again.
        switch (position) {
            case 0:
                statisticsType = "1001";
                break;
            case 1:
                statisticsType = "1000";
                break;
            case 2:
                statisticsType = "1003";
                break;
            case 3:
                statisticsType = "1002";
                break;
            case 4:
                statisticsType = "1005";
                break;
            case 5:
                statisticsType = "1004";
                break;
        }
        statisticsAdapter.setTime(statisticsType);
        purposeAdapter.setTime(statisticsType);
        presenter.loadReportList(statisticsType);
    }

    @OnClick({R.id.ll_more_band, R.id.tv_more_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more_band:
                // Fixed arguments; "1" and "101" match the time and withType that loadData puts
                // into lookQuery.
                BandLookListAct.startLunch(context, "1", "0", "101", "");
                break;
            case R.id.tv_more_statistics:
                startActivity(new Intent(activity, MoreDepLookStatisticAct.class));
                break;
        }
    }

    /**
     * Returns the fragment's own query object; loadData overwrites its time and withType on each
     * call.
     */
    public LookQuery getLookQuery(){
        return lookQuery;
    }
}
