/*
 * Shows lease statistics: header totals above a list of building rows, filtered by owner type
 * (three toggle views), lease status (a three-tab bar) and sort order (an action sheet). Each
 * control writes one field (areaTypes, rentType or sortBy) and calls loadData. loadData sends all
 * three values to the lease-statistics request and hands the response to renderStatistics on the
 * main thread. refreshHeader decides whether the header totals are redrawn and the list scrolled
 * to the top; the list is replaced on every response. Load-more is ended at once because each
 * response carries the whole list.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.LeaseStatistics;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.CustomLoadMoreView;
import com.zennevan.dsgroupandroid.widget.DonutProgress;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.ImaginaryLineView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;

import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.LeaseStatisticsAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class LeaseStatisticsAct extends BaseActivity {


    @BindView(R.id.tv_space)
    public TextView tvSpace;
    @BindView(R.id.tv_center)
    public TextView tvCenter;
    @BindView(R.id.tv_owner)
    public TextView tvOwner;
    @BindView(R.id.rv_lease)
    public RecyclerView rvLease;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    public LeaseStatisticsAdapter adapter;
    /**
     * Index of the last clicked owner toggle, 0 to 2; it indexes tabViews and ownerTypeNames
     * alike.
     */
    private int selectedIndex;
    /**
     * Comma-joined names of the selected owner types, sent as the area filter; it starts with all
     * three.
     */
    private String areaTypes;
    /**
     * Same order as ownerTypeNames, so toggle i stands for name i.
     */
    private TextView[] tabViews;
    public View headerView;
    /**
     * These names are both labels and filter values: onViewClicked joins the selected ones into
     * areaTypes.
     */
    private final String[] ownerTypeNames = {"东朔空间", "商务中心", "小业主"};
    /**
     * Tab titles. Positions 0, 1 and 2 map to rentType "rentout", "rentin" and null in the tab
     * listener.
     */
    private final String[] leaseStatusNames = {"免租期外", " 免租期内", "所有"};
    /**
     * Count of selected owner toggles. It starts at 3 because all three are selected in
     * initEventAndData, and onViewClicked keeps it at 1 or more.
     */
    private int selectedCount = 3;
    /**
     * Item 0 sets sortBy to null and item 1 sets it to "Percent".
     */
    private final String[] sortNames = {"按面积排序", "按租赁进度排序"};
    private String sortBy = "Percent";
    /**
     * When false, the response to a request sent meanwhile only replaces the list and leaves the
     * header totals and scroll position as they are. Sort changes clear this flag and owner-type
     * changes set it. Tab changes leave it as it was.
     */
    private boolean refreshHeader = true;
    @Override
    public int getLayout() {
        return R.layout.act_lease_statistics;
    }
    /**
     * null is the state of tab 2 ("所有"), which is selected when the screen opens.
     */
    private String rentType = null;
    @Override
    public void initEventAndData() {
        setToolBar(toolBar,"租赁进度统计");
        rvLease.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new LeaseStatisticsAdapter();
        // The header is inflated once and kept; renderStatistics looks up its child views again on
        // each redraw.
        headerView = View.inflate(activity, R.layout.lease_head, null);
        final ImaginaryLineView view_line = findView(headerView, R.id.view_line);
        final ImaginaryLineView view_line1 = findView(headerView, R.id.view_line1);
        final TextView tv_change_sort = findView(headerView, R.id.tv_change_sort);
        // The sort listener gets the header's sort label so the chosen item can update its text.
        findView(headerView, R.id.ll_change_sort).setOnClickListener(new SortSheetClickListener(this, tv_change_sort));
        view_line.setLineAttribute(301989888, 2, new float[]{10, 2, 5, 5});
        view_line1.setLineAttribute(301989888, 2, new float[]{10, 2, 5, 5});
        adapter.setHeaderView(headerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        rvLease.setAdapter(adapter);
        // All three owner types to start with, matching the three setSelected(true) calls below.
        areaTypes = ownerTypeNames[0] + "," + ownerTypeNames[1] + "," + ownerTypeNames[2];
        tvSpace.setSelected(true);
        tvCenter.setSelected(true);
        tvOwner.setSelected(true);
        // Tab entities come from leaseStatusNames in order, so tab positions match the rentType
        // switch below.
        for (String leaseStatusName : leaseStatusNames) {
            tabEntities.add(new TabEntity(leaseStatusName));
        }
        comTab.setTabData(tabEntities);
        // Starting on tab 2 matches rentType's initial null.
        comTab.setCurrentTab(2);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 to 2 exist; any other value would leave rentType unchanged.
                switch (position){
                    case 0:
                        rentType="rentout";
                        break;
                    case 1:
                        rentType="rentin";
                        break;
                    case 2:
                        rentType=null;
                        break;
                }
                loadData();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The first request runs with refreshHeader still true, so the header totals are filled
        // in.
        loadData();
        // The order must match ownerTypeNames, because onViewClicked pairs them by index.
        tabViews = new TextView[]{tvSpace, tvCenter, tvOwner};
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ends load-more as soon as it is asked for, so no further pages are requested.
                adapter.loadMoreEnd();
            }
        }, rvLease);
    }
    /**
     * Filled from leaseStatusNames in initEventAndData before it is passed to setTabData.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * A static class that takes the activity explicitly; the two item listeners reach the activity
     * and the label through it.
     */
    private static class SortSheetClickListener implements View.OnClickListener {
        private final LeaseStatisticsAct activity;
        private final TextView sortView;

        public SortSheetClickListener(LeaseStatisticsAct activity, TextView sortView) {
            this.activity = activity;
            this.sortView = sortView;
        }

        @Override
        public void onClick(View view) {
            // The first sheet item goes to ResetSortListener and the second to
            // PercentSortListener, matching the order of sortNames.
            new ActionSheetDialog(activity.activity).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(activity.sortNames[0], ActionSheetDialog.SheetItemColor.Basic, new ResetSortListener(this)).addSheetItem(activity.sortNames[1], ActionSheetDialog.SheetItemColor.Basic, new PercentSortListener(this)).show();

        }
    }

    /**
     * Handles the second sheet item: it sorts by "Percent" and keeps the header as it is.
     */
    private static class PercentSortListener implements ActionSheetDialog.OnSheetItemClickListener {

        private final SortSheetClickListener owner;

        public PercentSortListener(SortSheetClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(int which) {
            owner.activity.sortBy = "Percent";
            owner.activity.refreshHeader = false;
            owner.sortView.setText(owner.activity.sortNames[1]);
            owner.activity.loadData();
        }
    }

    /**
     * Handles the first sheet item: sortBy becomes null, which is sent as is with the request.
     */
    private static class ResetSortListener implements ActionSheetDialog.OnSheetItemClickListener {

        private final SortSheetClickListener owner;

        public ResetSortListener(SortSheetClickListener owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(int which) {
            owner.sortView.setText(owner.activity.sortNames[0]);
            owner.activity.sortBy = null;
            owner.activity.refreshHeader = false;
            owner.activity.loadData();
        }
    }

    @OnClick({R.id.tv_space, R.id.tv_center, R.id.tv_owner})
    public void onViewClicked(View view) {
        // Stays true except when the click would deselect the only selected owner type.
        boolean reload = true;
        switch (view.getId()) {
            case R.id.tv_space:
                selectedIndex = 0;
                break;
            case R.id.tv_center:
                selectedIndex = 1;
                break;
            case R.id.tv_owner:
                selectedIndex = 2;
                break;
        }
        // Toggles the clicked view. Example: all three selected and tv_center clicked gives count
        // 2 and areaTypes "东朔空间,小业主". With only tv_owner selected, clicking it changes nothing and
        // sends no request.
        if (tabViews[selectedIndex].isSelected()) {
            // at least one owner type stays selected
            if (selectedCount == 1) {
                reload = false;
            } else {
                selectedCount--;
                tabViews[selectedIndex].setSelected(false);
            }
        } else {
            tabViews[selectedIndex].setSelected(true);
            selectedCount++;
        }
        if (reload) {
            // Joins the selected names with a trailing comma; at least one is always selected, so
            // the builder is never empty.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tabViews.length; i++) {
                if (tabViews[i].isSelected()) {
                    sb.append(ownerTypeNames[i] + ",");
                }
            }
            refreshHeader = true;
            // Cuts off the trailing comma, turning "东朔空间,商务中心," into "东朔空间,商务中心".
            areaTypes = sb.toString().substring(0, sb.toString().length() - 1);
            loadData();
        }

    }

    private void loadData() {
        // Captures the flag when the request is sent; later filter changes may change the field
        // before the response arrives.
        final boolean redrawHeader = refreshHeader;
        App.getAppComponent().getHttpHelper().getLeaseStatistics(areaTypes,sortBy,rentType)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<LeaseStatistics>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<LeaseStatistics>(this, false) {
                    @Override
                    public void onNext(LeaseStatistics leaseStatistics) {
                        // Puts the request-time flag in place for renderStatistics. The finally
                        // block restores whatever value was set in the meantime, even if rendering
                        // throws.
                        boolean current = refreshHeader;
                        refreshHeader = redrawHeader;
                        try {
                            renderStatistics(leaseStatistics);
                        } finally {
                            refreshHeader = current;
                        }
                    }
                });
    }

    private void renderStatistics(LeaseStatistics leaseStatistics) {
        if (refreshHeader) {
            // Scrolls to the top only when the header is redrawn; a sort change keeps the scroll
            // position.
            rvLease.scrollToPosition(0);
            DonutProgress progress = findView(headerView, R.id.progress);
            TextView tv_total_area = findView(headerView, R.id.tv_total_area);
            TextView tv_rented_area = findView(headerView, R.id.tv_rented_area);
            TextView tv_renting_area = findView(headerView, R.id.tv_renting_area);
            TextView tv_build_count = findView(headerView, R.id.tv_build_count);
            TextView tv_rent_count_company = findView(headerView, R.id.tv_rent_count_company);
            TextView tv_rent_count_personal = findView(headerView, R.id.tv_rent_count_personal);
            TextView tv_average_price_company = findView(headerView, R.id.tv_average_price_company);
            TextView tv_average_price_personal = findView(headerView, R.id.tv_average_price_personal);
            String percentStr = leaseStatistics.totalStatistics.Percents;
            // Drops the last character of Percents and parses the rest, so "75.5%" becomes "75.5".
            // A remainder that is not a number, or an empty Percents, throws.
            progress.setDonut_progress("" + Float.valueOf(percentStr.substring(0, percentStr.length() - 1)));
            TextViewUtils.setText(tv_build_count, leaseStatistics.totalStatistics.BuildingTotal+"个");
            TextViewUtils.setText(tv_rent_count_company, leaseStatistics.totalStatistics.RentContractTotalCpy+"个");
            TextViewUtils.setText(tv_rent_count_personal, leaseStatistics.totalStatistics.RentContractTotalPrg+"个");
            TextViewUtils.setText(tv_average_price_company, leaseStatistics.totalStatistics.RentUnitPriceAvgCpy+"元/㎡·天");
            TextViewUtils.setText(tv_average_price_personal,leaseStatistics.totalStatistics.RentUnitPriceAvgPrg+"元/㎡·天");
            TextViewUtils.setText(tv_total_area, AppUtils.formatDecimalRounded(leaseStatistics.totalStatistics.TotalArea, 2, true));
            TextViewUtils.setText(tv_rented_area, AppUtils.formatDecimalRounded(leaseStatistics.totalStatistics.OnHireArea, 2, true));
            TextViewUtils.setText(tv_renting_area, AppUtils.formatDecimalRounded(leaseStatistics.totalStatistics.StayHireArea, 2, true));
        }
        // The list is replaced on every response, whether or not the header was redrawn.
        adapter.setNewData(leaseStatistics.buildingStatisticsList);
    }

    @Override
    public void injectDependencies() {

    }
}
