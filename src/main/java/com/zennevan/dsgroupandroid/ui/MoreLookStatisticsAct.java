/*
 * Shows overall viewing statistics in two grids and two vertical lists, with a time-range selector
 * and two sections that can be collapsed. initData sets up the four lists and adapters, seeds the
 * time labels and options, and requests the report detail with the starting code "3".
 * showAllReport, the view callback for that data, gives the whole report to both grids and its
 * DepWithSeeList rows to both lists. The time row opens a sheet whose pick goes through
 * applyTimeSelection, and the two icons toggle their sections through the View-taking
 * onViewClicked. timeValue and timeOptions are the state these steps share, and timeOptions stays
 * null until initData has run.
 */
package com.zennevan.dsgroupandroid.ui;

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
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.AllLookRecordAdapter;
import app.adapter.LookReportAdapter;
import app.adapter.ProvinceLookRecordAdapter;
import app.adapter.RecordAdapter;
import app.common.AppConstants;
import app.contract.ReportContract;
import app.presenter.LookReportPresenter;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreLookStatisticsAct extends BaseActivity<LookReportPresenter> implements ReportContract.View2 {

    @BindView(R.id.tv_change_time)
    public TextView tvChangeTime;
    @BindView(R.id.ll_change_time)
    public LinearLayout llChangeTime;
    @BindView(R.id.ll_history_head)
    public LinearLayout llHistoryHead;
    @BindView(R.id.rv_look_statistics)
    public RecyclerView rvLookStatistics;
    @BindView(R.id.rv_deal_statistics)
    public RecyclerView rvDealStatistics;
    @BindView(R.id.rv_purpose)
    public RecyclerView rvPurpose;
    @BindView(R.id.rv_purpose_doubt)
    public RecyclerView rvPurposeDoubt;
    @BindView(R.id.rl_look_statistics)
    public RelativeLayout rlLookStatistics;
    @BindView(R.id.iv_look_statistics)
    public ImageView ivLookStatistics;
    @BindView(R.id.rl_purpose)
    public RelativeLayout rlPurpose;
    @BindView(R.id.iv_purpose)
    public ImageView ivPurpose;

    /**
     * Grid over the DEAL_TABS entries; it is fed the whole report in showAllReport.
     */
    public RecordAdapter lookStatisticsAdapter;
    /**
     * List over DepWithSeeList rows; unlike the other three adapters, it receives the time code
     * through setTimeRange rather than setTime.
     */
    public LookReportAdapter dealStatisticsAdapter;
    /**
     * Grid over the INTENTION_LEVELS entries; it is also fed the whole report.
     */
    public AllLookRecordAdapter purposeAdapter;
    /**
     * Second list, built from the same DepWithSeeList rows as dealStatisticsAdapter.
     */
    public ProvinceLookRecordAdapter purposeDoubtAdapter;

    /**
     * The three labels the sheet offers, leaving out the range in force; null until initData runs,
     * and rewritten in place after each pick.
     */
    private String[] timeOptions;
    /**
     * The order fixes the codes: index 0 gives "3", 1 gives "6", 2 gives "12" and 3 gives "1".
     */
    private final String[] timeLabels = new String[] { "三个月内", "六个月内", "一年内", "所有" };
    private final List<String> timeLabelList = new ArrayList<>();
    /**
     * Current time code shared by all four adapters and the presenter request; it starts as "3",
     * the code for index 0.
     */
    private String timeValue = "3";

    private void setupGridRecyclerView(RecyclerView recyclerView) {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
    }

    
    /**
     * Takes a sheet index (0 to 2) into timeOptions, shows that label, and finds its index in
     * timeLabelList to choose timeValue. It passes the code to all four adapters, requests the
     * detail again, and writes the three unpicked labels back into timeOptions in place; toArray
     * reuses the array because both hold three. Example from the start: index 2 picks 所有 at
     * position 3, so timeValue becomes "1" and the options become 三个月内, 六个月内, 一年内.
     */
    private void applyTimeSelection(final int timeIdx) {
        tvChangeTime.setText(timeOptions[timeIdx]);
        List<String> otherLabels = new ArrayList<>();
        // If no label matched, position stays 0 and the code falls back to "3".
        int position = 0;
        // Labels are distinct, so one entry matches and otherLabels collects exactly three.
        for (int i = 0; i < timeLabelList.size(); i++) {
            if (!timeOptions[timeIdx].equals(timeLabelList.get(i))) {
                otherLabels.add(timeLabelList.get(i));
            } else {
                position = i;
            }
        }
        // index of the chosen label in the full list decides the time filter
            switch (position) {    
                case 0: timeValue = "3"; break;    
                case 1: timeValue = "6"; break;   
                case 2: timeValue = "12"; break;    
                case 3: timeValue = "1"; break;   
                default: 
                    timeValue = "3";   
                    break;   }
        lookStatisticsAdapter.setTime(timeValue);
        dealStatisticsAdapter.setTimeRange(timeValue);
        purposeAdapter.setTime(timeValue);
        purposeDoubtAdapter.setTime(timeValue);
        presenter.loadReportDetail(timeValue);
        presenter.loadReportDetail(timeValue);
        // the labels not chosen become the next options
        otherLabels.toArray(timeOptions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_more_look_statistics;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // Fixed title; nothing later in this class changes it.
        setToolBar(toolBar, "带看统计");
        // Layout managers are set before any adapter is attached; the two lists below also have
        // nested scrolling turned off.
        AppUtils.setupGrid(rvLookStatistics, 3);
        AppUtils.setupGrid(rvPurpose, 3);
        rvDealStatistics.setLayoutManager(new FullyLinearLayoutManager(activity));
        rvDealStatistics.setNestedScrollingEnabled(false);
        rvPurposeDoubt.setLayoutManager(new FullyLinearLayoutManager(activity));
        rvPurposeDoubt.setNestedScrollingEnabled(false);

        lookStatisticsAdapter = new RecordAdapter();
        // The grid rows come from a fixed constant list; the report itself arrives later through
        // setReport.
        lookStatisticsAdapter.setNewData(Arrays.asList(AppConstants.DEAL_TABS));
        lookStatisticsAdapter.setTime(timeValue);
        rvLookStatistics.setAdapter(lookStatisticsAdapter);

        dealStatisticsAdapter = new LookReportAdapter();
        dealStatisticsAdapter.setTimeRange(timeValue);
        rvDealStatistics.setAdapter(dealStatisticsAdapter);

        purposeAdapter = new AllLookRecordAdapter();
        purposeAdapter.setNewData(Arrays.asList(AppConstants.INTENTION_LEVELS));
        purposeAdapter.setTime(timeValue);
        rvPurpose.setAdapter(purposeAdapter);

        purposeDoubtAdapter = new ProvinceLookRecordAdapter();
        purposeDoubtAdapter.setTime(timeValue);
        rvPurposeDoubt.setAdapter(purposeDoubtAdapter);

        // timeLabelList mirrors timeLabels. The starting options leave out 三个月内 because the
        // starting code "3" belongs to it.
        for (String s : timeLabels) {
            timeLabelList.add(s);
        }
        this.timeOptions = new String[]{
                "六个月内", "一年内", "所有"
        };
        lookStatisticsAdapter.setTime(timeValue);
        dealStatisticsAdapter.setTimeRange(timeValue);
        purposeAdapter.setTime(timeValue);
        purposeDoubtAdapter.setTime(timeValue);
        presenter.loadReportDetail(timeValue);
        presenter.loadReportDetail(timeValue);
    }

    /**
     * The sheet cannot be dismissed by back or an outside tap, and each entry passes its own fixed
     * index. Captions are read when the sheet is built, so the next opening reflects the last
     * pick.
     */
    @OnClick({R.id.ll_change_time})
    public void onViewClicked() {
        new ActionSheetDialog(activity).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem(timeOptions[0], ActionSheetDialog.SheetItemColor.Basic,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                applyTimeSelection(0);
                            }
                        })
                .addSheetItem(timeOptions[1], ActionSheetDialog.SheetItemColor.Basic,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                applyTimeSelection(1);
                            }
                        })
                .addSheetItem(timeOptions[2], ActionSheetDialog.SheetItemColor.Basic,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                applyTimeSelection(2);
                            }
                        })
                .show();
    }

    /**
     * The grids take the whole report, while both lists take the same DepWithSeeList rows.
     */
    @Override
    public void showAllReport(AllLookReport allLookReport) {
        lookStatisticsAdapter.setReport(allLookReport);
        purposeAdapter.setReport(allLookReport);
        dealStatisticsAdapter.setNewData(allLookReport.DepWithSeeList);
        purposeDoubtAdapter.setNewData(allLookReport.DepWithSeeList);
    }

    @Override
    public void showBandLookList(List<LookRecord> bandLook) {
    }

    /**
     * Handles both collapse icons, told apart by view ID. Each toggles its section between VISIBLE
     * and GONE and swaps the icon: record_expand while hidden, record_collapse while shown. Any
     * state other than VISIBLE, INVISIBLE included, counts as hidden and is made visible.
     */
    @OnClick({R.id.iv_look_statistics, R.id.iv_purpose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_look_statistics:
                if (rlLookStatistics.getVisibility() == View.VISIBLE) {
                    rlLookStatistics.setVisibility(View.GONE);
                    ivLookStatistics.setImageResource(R.mipmap.record_expand);
                } else {
                    rlLookStatistics.setVisibility(View.VISIBLE);
                    ivLookStatistics.setImageResource(R.mipmap.record_collapse);
                }
                break;
            case R.id.iv_purpose:
                if (rlPurpose.getVisibility() == View.VISIBLE) {
                    rlPurpose.setVisibility(View.GONE);
                    ivPurpose.setImageResource(R.mipmap.record_expand);
                } else {
                    rlPurpose.setVisibility(View.VISIBLE);
                    ivPurpose.setImageResource(R.mipmap.record_collapse);
                }
                break;
        }
    }
}
