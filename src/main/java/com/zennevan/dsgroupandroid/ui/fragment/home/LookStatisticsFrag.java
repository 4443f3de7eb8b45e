/*
 * Shows a statistics screen built from five RecyclerViews: two grids filled from fixed arrays, two
 * lists fed by the same department list, and one list of records. initData sets up the layouts and
 * adapters, then asks the presenter for the report and for the record list. showAllReport and
 * showBandLookList only swap that data into adapters created in initData. The queryType string is
 * the shared period key: it is pushed into four adapters and sent with the report request, and
 * setQueryTypeByPosition changes it later and reloads. Clicks either toggle one of two collapsible
 * sections or open another screen.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.model.querymap.LookQuery;
import com.zennevan.dsgroupandroid.ui.MoreLookStatisticsAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;

import app.adapter.AllLookRecordAdapter;
import app.adapter.LookRecordAdapter2;
import app.adapter.LookReportAdapter;
import app.adapter.ProvinceLookRecordAdapter;
import app.adapter.RecordAdapter;
import app.base.BaseFragment;
import app.common.AppConstants;
import app.contract.ReportContract;
import app.presenter.LookReportPresenter;
import app.core.sdk.util.AppUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 带看统计.
 */
public class LookStatisticsFrag extends BaseFragment<LookReportPresenter> implements ReportContract.View2 {
    /**
     * ButterKnife assigns these from frag_look_statistics, so they must not be private.
     */
    @BindView(R.id.ll_more_band)
    public LinearLayout llMoreBand;
    @BindView(R.id.tv_more_statistics)
    public TextView tvMoreStatistics;
    @BindView(R.id.rv_look_statistics)
    public RecyclerView rvLookStatistics;
    @BindView(R.id.rv_deal_statistics)
    public RecyclerView rvDealStatistics;
    @BindView(R.id.rv_purpose_doubt)
    public RecyclerView rvPurposeDoubt;
    @BindView(R.id.rl_look_statistics)
    public RelativeLayout rlLookStatistics;
    @BindView(R.id.iv_look_statistics)
    public ImageView ivLookStatistics;
    @BindView(R.id.rv_purpose)
    public RecyclerView rvPurpose;
    @BindView(R.id.rl_purpose)
    public RelativeLayout rlPurpose;
    @BindView(R.id.iv_purpose)
    public ImageView ivPurpose;
    @BindView(R.id.rv_band_look_list)
    public RecyclerView rvBandLookList;

    /**
     * Created in initData and reused; showAllReport and setQueryTypeByPosition assume they already
     * exist.
     */
    public RecordAdapter lookReportAdapter;
    public LookReportAdapter dealReportAdapter;
    public AllLookRecordAdapter purposeReportAdapter;
    public ProvinceLookRecordAdapter purposeDoubtAdapter;
    public LookRecordAdapter2 bandLookListAdapter;

    /**
     * Filter for the record list request; initData sets its time and withType before turning it
     * into a map with createMap.
     */
    private LookQuery query=new LookQuery();
    /**
     * Period key for the four report adapters and loadReportDetail; it starts at 1000, the same
     * value setQueryTypeByPosition gives position 1.
     */
    private String queryType="1000";
    /**
     * Set only when the host activity is a BandLookStatisticsAct, otherwise left null.
     */
    private BandLookStatisticsAct bandLookStatisticsAct;

    @Override
    public void initData() {
        // The presenter is filled in by inject in injectDependencies, so that must have run before this
        // method calls it below.
        AppUtils.setupGrid(rvLookStatistics, 3);
        // rvPurpose gets the same three-column grid as rvLookStatistics.
        AppUtils.setupGrid(rvPurpose, 3);
        // Each list needs its own FullyLinearLayoutManager instance, because a layout manager can
        // be attached to only one RecyclerView; nested scrolling is switched off on each.
        rvBandLookList.setLayoutManager(new FullyLinearLayoutManager(context));
        rvBandLookList.setNestedScrollingEnabled(false);
        rvDealStatistics.setLayoutManager(new FullyLinearLayoutManager(context));
        rvDealStatistics.setNestedScrollingEnabled(false);
        rvPurposeDoubt.setLayoutManager(new FullyLinearLayoutManager(context));
        rvPurposeDoubt.setNestedScrollingEnabled(false);

        // Grid items come from the constant DEAL_TABS array; the figures for them arrive later
        // through setReport in showAllReport.
        lookReportAdapter=new RecordAdapter();
        lookReportAdapter.setNewData(Arrays.asList(AppConstants.DEAL_TABS));
        lookReportAdapter.setTime(queryType);
        rvLookStatistics.setAdapter(lookReportAdapter);

        // Starts empty; its rows are set from DepWithSeeList when the report arrives.
        dealReportAdapter=new LookReportAdapter();
        dealReportAdapter.setTimeRange(queryType);
        rvDealStatistics.setAdapter(dealReportAdapter);

        // Items are the fixed INTENTION_LEVELS array, filled with figures once the report arrives.
        purposeReportAdapter=new AllLookRecordAdapter();
        purposeReportAdapter.setNewData(Arrays.asList(AppConstants.INTENTION_LEVELS));
        purposeReportAdapter.setTime(queryType);
        rvPurpose.setAdapter(purposeReportAdapter);

        // Shares DepWithSeeList with dealReportAdapter, but receives the period through setTime
        // rather than setTimeRange.
        purposeDoubtAdapter=new ProvinceLookRecordAdapter();
        purposeDoubtAdapter.setTime(queryType);
        rvPurposeDoubt.setAdapter(purposeDoubtAdapter);

        // The only adapter without a period key; its rows come from loadLookRecords and are not
        // reloaded when the period changes.
        bandLookListAdapter=new LookRecordAdapter2();
        rvBandLookList.setAdapter(bandLookListAdapter);

        // The record list uses fixed filter values that do not depend on queryType; the same "101"
        // is passed to BandLookListAct.startLunch from the ll_more_band click.
        query.time="1";
        query.withType="101";
        // Two separate requests: the report goes to the four period-keyed adapters, and the
        // records go to the band look list.
        presenter.loadReportDetail(queryType);
        presenter.loadLookRecords(query.createMap());

    }

    /**
     * Checks this.activity rather than the parameter, so it relies on super.onAttach having set
     * that field first; any other host leaves bandLookStatisticsAct null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(this.activity instanceof BandLookStatisticsAct){
            bandLookStatisticsAct= (BandLookStatisticsAct) this.activity;
        }
    }

    /**
     * Layout resource that must contain every view id bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.frag_look_statistics;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler for four ids: the two image ids toggle a section, and the other two open
     * screens.
     */
    @OnClick({R.id.iv_look_statistics, R.id.iv_purpose, R.id.tv_more_statistics, R.id.ll_more_band})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_look_statistics:
                // Collapses the section when it is visible and expands it otherwise; the icon
                // shows record_expand while the section is hidden and record_collapse while it is
                // shown.
                if(rlLookStatistics.getVisibility()==View.VISIBLE){
                    rlLookStatistics.setVisibility(View.GONE);
                    ivLookStatistics.setImageResource(R.mipmap.record_expand);
                }else {
                    rlLookStatistics.setVisibility(View.VISIBLE);
                    ivLookStatistics.setImageResource(R.mipmap.record_collapse);
                }
                break;
            case R.id.iv_purpose:
                if(rlPurpose.getVisibility()==View.VISIBLE){
                    rlPurpose.setVisibility(View.GONE);
                    ivPurpose.setImageResource(R.mipmap.record_expand);
                }else {
                    rlPurpose.setVisibility(View.VISIBLE);
                    ivPurpose.setImageResource(R.mipmap.record_collapse);
                }
                break;
            // Opens MoreLookStatisticsAct with no extras, so the current queryType is not passed
            // on.
            case R.id.tv_more_statistics:
                startActivity(new Intent(activity, MoreLookStatisticsAct.class));
                break;
            case R.id.ll_more_band:
                // Fixed arguments; like the record query, this does not follow the selected
                // period.
                BandLookListAct.startLunch(context,"1","0","101","");
                break;
        }
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    /**
     * Feeds one report to four adapters: the two grids read figures through setReport, and the two
     * lists both take DepWithSeeList. The report must be non-null, since its field is read
     * directly.
     */
    @Override
    public void showAllReport(AllLookReport allLookReport) {
        lookReportAdapter.setReport(allLookReport);
        purposeReportAdapter.setReport(allLookReport);
        dealReportAdapter.setNewData(allLookReport.DepWithSeeList);
        purposeDoubtAdapter.setNewData(allLookReport.DepWithSeeList);
    }

    @Override
    public void showBandLookList(List<LookRecord> recordList) {
        bandLookListAdapter.setNewData(recordList);
    }

    /**
     * Maps a tab position to a period key, pushes it into the four report adapters and reloads
     * only the report, not the record list. For example, position 3 sets "1002" and position 2
     * sets "1003". Positions outside 0 to 5 leave queryType unchanged but still trigger a reload.
     */
    public void setQueryTypeByPosition(int position){
        switch (position){
            case 0:
                queryType="1001";
                break;
            case 1:
                queryType="1000";
                break;
            case 2:
                queryType="1003";
                break;
            case 3:
                queryType="1002";
                break;
            case 4:
                queryType="1005";
                break;
            case 5:
                queryType="1004";
                break;
        }
        // Requires initData to have run first, since the adapters are created there.
        lookReportAdapter.setTime(queryType);
        dealReportAdapter.setTimeRange(queryType);
        purposeReportAdapter.setTime(queryType);
        purposeDoubtAdapter.setTime(queryType);
        presenter.loadReportDetail(queryType);
    }

    /**
     * Builds a four-column grid in which each item takes one span, so each row holds four items;
     * nested scrolling is turned off as it is for the other lists.
     */
    private void setupGridLayout(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }


}
