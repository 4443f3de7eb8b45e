/*
 * Shows the user's "带看" summary: two grids built from the same labels in
 * AppConstants.WATCH_RECORD_TABS, one in month mode and one not, plus a preview list of records.
 * initData sets up the three lists and asks MyLookPresenter for the report and for a filtered
 * record list. showMyReport gives the report to both grid adapters, and showMyLookList fills the
 * preview. Tapping the more row opens BandLookListAct with the same filter values the preview
 * uses.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.LookRecord;
import com.zennevan.dsgroupandroid.model.MyLookReport;
import com.zennevan.dsgroupandroid.model.querymap.LookQuery;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.LookRecordAdapter2;
import app.adapter.MyLookRecordAdapter;
import app.common.AppConstants;
import app.contract.LookReport;
import app.presenter.MyLookPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyLookRecordAct extends BaseActivity<MyLookPresenter> implements LookReport.View2 {

    @BindView(R.id.rv_month_rank)
    public RecyclerView rvMonthRank;
    @BindView(R.id.rv_all_record)
    public RecyclerView rvAllRecord;
    @BindView(R.id.rv_band_look_list)
    public RecyclerView rvBandLookList;
    @BindView(R.id.ll_more_band)
    public LinearLayout llMoreBand;

    public MyLookRecordAdapter monthRankAdapter, allRecordAdapter;
    public LookRecordAdapter2 bandLookAdapter;

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "我的带看记录");
        // Each grid needs its own manager because a LayoutManager can serve only one RecyclerView;
        // both use 4 columns.
        GridLayoutManager firstLayoutManager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        GridLayoutManager secondLayoutManager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvMonthRank.setLayoutManager(firstLayoutManager);
        rvAllRecord.setLayoutManager(secondLayoutManager);
        firstLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every cell takes one column, so labels fill rows four at a time.
                return 1;
            }
        });
        secondLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        monthRankAdapter = new MyLookRecordAdapter();
        // Only the month grid is switched to month mode; otherwise both grids share the same
        // labels and report.
        monthRankAdapter.setMonth(true);
        allRecordAdapter = new MyLookRecordAdapter();
        rvMonthRank.setAdapter(monthRankAdapter);
        rvAllRecord.setAdapter(allRecordAdapter);
        rvBandLookList.setNestedScrollingEnabled(false);
        bandLookAdapter = new LookRecordAdapter2();
        rvBandLookList.setLayoutManager(new FullyLinearLayoutManager(activity));
        bandLookAdapter.setMine(true);
        rvBandLookList.setAdapter(bandLookAdapter);
        List<String> tabs = new ArrayList<>();
        for (String tab : AppConstants.WATCH_RECORD_TABS) {
            tabs.add(tab);
        }
        // The same list instance backs both grid adapters.
        monthRankAdapter.setNewData(tabs);
        allRecordAdapter.setNewData(tabs);
        presenter.loadLookReport();
        LookQuery query = new LookQuery();
        // time, withType and customerId here are the same values onViewClicked passes to
        // BandLookListAct.
        query.time = "1";
        query.withType = "101";
        // With no user, the customer id is an empty string rather than null.
        query.customerId = App.getAppComponent().getDataManager().getUser() != null ?
                "" + App.getAppComponent().getDataManager().getUser().Id : "";
        presenter.loadLookRecords(query.createMap());
    }

    @OnClick(R.id.ll_more_band)
    public void onViewClicked(View view) {
        // The user is looked up again at click time, so a missing user gives an empty customer id.
        BandLookListAct.startLunch(activity, "1", "", "101",
                App.getAppComponent().getDataManager().getUser() != null ?
                        "" + App.getAppComponent().getDataManager().getUser().Id : "", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_look_record;
    }

    @Override
    public void showMyLookList(List<LookRecord> recordList) {
        bandLookAdapter.setNewData(recordList);
    }

    @Override
    public void showMyReport(MyLookReport myRecord) {
        // Both grid adapters receive the same report object.
        monthRankAdapter.setReport(myRecord);
        allRecordAdapter.setReport(myRecord);
    }
}
