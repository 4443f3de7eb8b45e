/*
 * Shows one department's viewing statistics in two three-column grids and lets the user switch the
 * time range they cover. initData builds both adapters, seeds the four time labels, puts the three
 * labels other than the current one in timeOptions, and requests the report with time code "3".
 * showAllReport is the view callback that receives the report; it titles the toolbar and hands the
 * report to both adapters. Tapping the time row opens a sheet built from timeOptions, and the
 * picked entry goes to applyTimeSelection. That method derives the new code, pushes it to both
 * adapters, reloads and rotates the options. initData must run before the row is tapped, because
 * timeOptions is null until then.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.model.querymap.LookQuery;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.AllLookReportAdapter;
import app.adapter.RecordAdapter2;
import app.common.AppConstants;
import app.contract.ReportContract;
import app.presenter.LookReportPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreDepLookStatisticAct extends BaseActivity<LookReportPresenter> implements ReportContract.View2 {

    @BindView(R.id.tv_change_time) public TextView tvChangeTime;
    @BindView(R.id.ll_change_time) public LinearLayout llChangeTime;
    @BindView(R.id.ll_history_head) public LinearLayout llHistoryHead;
    @BindView(R.id.rv_global_statistics) public RecyclerView rvGlobalStatistics;
    @BindView(R.id.rv_global_purpose) public RecyclerView rvGlobalPurpose;
    public RecordAdapter2 statisticsAdapter;
    public AllLookReportAdapter purposeAdapter;
    /**
     * Holds the current time code in its time field; initData writes "3" and each pick in
     * applyTimeSelection overwrites it.
     */
    private LookQuery query = new LookQuery();
    /**
     * The order of this list fixes the time codes: index 0 gives "3", 1 gives "6", 2 gives "12"
     * and 3 gives "1".
     */
    private final String[] defaultTimeLabels = new String[]{
            "三个月内", "六个月内", "一年内", "所有"
    };
    /**
     * Copy of defaultTimeLabels, filled once in initData; applyTimeSelection searches it to find
     * the index of the picked label.
     */
    private final List<String> timeLabelList = new ArrayList<>();
    /**
     * The three labels the sheet offers, leaving out the range now in force; null until initData
     * runs, and rewritten in place after each pick.
     */
    private String[] timeOptions;

    /**
     * Gives a list a three-column vertical grid in which each item takes one column, with nested
     * scrolling turned off; initData uses it for both grids.
     */
    private void setupGridRecyclerView(RecyclerView recyclerView) {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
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
     * Takes an index into timeOptions (0 to 2, from the sheet), shows that label, and finds its
     * place in timeLabelList to pick the code. It passes the code to both adapters, reloads, then
     * copies the three unpicked labels back; since that list holds exactly three, toArray fills
     * the existing timeOptions array. Example from the start: the options are 六个月内, 一年内, 所有. Index
     * 1 picks 一年内, which sits at position 2, so the code becomes "12" and the options turn into
     * 三个月内, 六个月内, 所有.
     */
    private void applyTimeSelection(final int timeIdx) {
        tvChangeTime.setText(timeOptions[timeIdx]);
        List<String> otherLabels = new ArrayList<>();
        // Stays 0 if no label matches, which leads to case 0 and the code "3".
        int position = 0;
        // Labels are distinct, so exactly one entry matches and otherLabels ends up with three
        // entries.
        for (int i = 0; i < timeLabelList.size(); i++) {
            if (!timeOptions[timeIdx].equals(timeLabelList.get(i))) {
                otherLabels.add(timeLabelList.get(i));
            } else {
                position = i;
            }
        }
        // index of the chosen label in the full list decides the time filter
            switch (position) {    
                case 0: query.time = "3"; break;    
                case 1: query.time = "6"; break;   
                case 2: query.time = "12"; break;    
                case 3: query.time = "1"; break;   
                default: 
                    query.time = "3";   
                    break;   }
        statisticsAdapter.setTime(query.time);  
        purposeAdapter.setTime(query.time);
        presenter.loadReportList(query.time);
        // the labels not chosen become the next options
        otherLabels.toArray(timeOptions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_more_dep_statistics;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setupGridRecyclerView(rvGlobalPurpose);
        setupGridRecyclerView(rvGlobalStatistics);
        statisticsAdapter = new RecordAdapter2();
        purposeAdapter = new AllLookReportAdapter();
        rvGlobalStatistics.setAdapter(statisticsAdapter);
        rvGlobalPurpose.setAdapter(purposeAdapter);
        statisticsAdapter.setNewData(Arrays.asList(AppConstants.DEAL_TABS));
        purposeAdapter.setNewData(Arrays.asList(AppConstants.INTENTION_LEVELS));

        query.time = "3";
        for (String s : defaultTimeLabels) {
            timeLabelList.add(s);
        }
        this.timeOptions = new String[]{
                "六个月内", "一年内", "所有"
        };
        statisticsAdapter.setTime(query.time);
        purposeAdapter.setTime(query.time);
        presenter.loadReportList(query.time);
    }

    /**
     * The sheet cannot be dismissed by back or an outside tap, and each entry passes its own fixed
     * index. Captions are read when the sheet is built, so the next opening shows the labels left
     * by the last pick.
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
     * Sets the toolbar title to the department name plus a fixed suffix only when DeptName is
     * non-empty (TextUtils.isEmpty also treats null as empty), then gives the same report to both
     * grids.
     */
    @Override
    public void showAllReport(AllLookReport allLookReport) {
        if (!TextUtils.isEmpty(allLookReport.DeptName)) {
            setToolBar(toolBar,  allLookReport.DeptName +"带看统计");
        }
        statisticsAdapter.setReport(allLookReport);
        purposeAdapter.setReport(allLookReport);
    }

    @Override
    public void showBandLookList(List<LookRecord> bandLookList) {

    }
}
