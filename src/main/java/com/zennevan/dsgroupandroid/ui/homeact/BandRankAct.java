/*
 * Shows one leaderboard whose kind (Look, Deal or House) is fixed by the launching intent, with
 * period tabs and, for deal ranks, a three-way sort switch. initData reads the extras, builds tabs
 * from RankFrag.mTitles, turns the chosen tab into a period code through applyTimeRange and calls
 * loadRank. loadRank lazily creates the adapter for the kind and asks the injected RankPresenter
 * for data. The presenter answers through the DealRankContract.View2 callbacks, which fill that
 * adapter and attach it to the list. The shared fields timeRange and dealType feed every presenter
 * request, so applyTimeRange must run before loadRank, and the sort switch reuses the current
 * period.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DealSuccessRank;
import com.zennevan.dsgroupandroid.model.LookHouseRank;
import com.zennevan.dsgroupandroid.model.LookRank;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.TradingListAct;
import com.zennevan.dsgroupandroid.ui.fragment.home.RankFrag;
import com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.adapter.DealRankAdapter;
import app.adapter.HouseRankAdapter;
import app.adapter.LookRankAdapter2;
import app.contract.DealRankContract;
import app.presenter.RankPresenter;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BandRankAct extends BaseActivity<RankPresenter> implements DealRankContract.View2 {
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    /**
     * Filled once in initData from RankFrag.mTitles, so a tab's index here is the same index that
     * applyTimeRange receives.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Replaced in initData by the "title" extra, which is null when the launcher did not set it.
     */
    private String title = "本月排行";
    /**
     * Period code sent with every presenter call; it is first read from the "time" extra and then
     * overwritten by applyTimeRange for the current tab.
     */
    private String timeRange = "";

    /**
     * Sort key for deal ranks: area unless a "dealType" extra is passed, and changed afterwards
     * only by the sort buttons in onViewClicked.
     */
    private RankFrag.RankType dealType = RankFrag.RankType.area;
    /**
     * Tab index from the "position" extra; it stays 0 when the extra is missing, because the
     * field's own value is passed as the default.
     */
    private int position;
    /**
     * Chooses which adapter and request loadRank uses; when it is null, loadRank does nothing.
     */
    private BandRankType rankType;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    /**
     * The three adapters are created on first use in loadRank and then reused across tab changes,
     * so each click listener is set only once.
     */
    public DealRankAdapter dealAdapter;
    public HouseRankAdapter houseAdapter;
    public LookRankAdapter2 lookAdapter;
    @BindView(R.id.tv_deal_area_rank)
    public TextView tvDealAreaRank;
    @BindView(R.id.tv_deal_money_rank)
    public TextView tvDealMoneyRank;
    @BindView(R.id.tv_deal_num_rank)
    public TextView tvDealNumRank;

    @BindView(R.id.rl_deal)
    public RelativeLayout rlDeal;
    @BindView(R.id.tv_hint)
    public TextView tvHint;

    /**
     * Switches the deal sort between area, money and count. A branch runs only when its button
     * isn't already selected, so tapping the current choice sends no request. Each branch leaves
     * exactly one of the three buttons selected, swaps the background image that marks the choice,
     * updates the adapter's type and reloads deal data for the current timeRange.
     */
    @OnClick({R.id.tv_deal_num_rank, R.id.tv_deal_area_rank, R.id.tv_deal_money_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deal_area_rank:
                if (!tvDealAreaRank.isSelected()) {
                    ivBg.setImageResource(R.mipmap.center_select);
                    dealType = RankFrag.RankType.area;
                    tvDealNumRank.setSelected(false);
                    tvDealAreaRank.setSelected(true);
                    tvDealMoneyRank.setSelected(false);
                    dealAdapter.setType(dealType);
                    presenter.loadDealRank(timeRange, dealType.toString(), "");
                    // The money hint is visible only under the money sort; the area and count
                    // branches hide it.
                    tvHint.setVisibility(View.GONE);
                    tvHint.setText(blankHint);
                }
                break;
            case R.id.tv_deal_money_rank:
                if (!tvDealMoneyRank.isSelected()) {
                    ivBg.setImageResource(R.mipmap.right_select);
                    dealType = RankFrag.RankType.price;
                    tvDealNumRank.setSelected(false);
                    tvDealAreaRank.setSelected(false);
                    tvDealMoneyRank.setSelected(true);
                    dealAdapter.setType(dealType);
                    presenter.loadDealRank(timeRange, dealType.toString(), "");
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText(moneyHint);
                }
                break;
            case R.id.tv_deal_num_rank:
                if (!tvDealNumRank.isSelected()) {
                    ivBg.setImageResource(R.mipmap.left_select);
                    dealType = RankFrag.RankType.count;
                    tvDealNumRank.setSelected(true);
                    tvDealAreaRank.setSelected(false);
                    tvDealMoneyRank.setSelected(false);
                    presenter.loadDealRank(timeRange, dealType.toString(), "");
                    dealAdapter.setType(dealType);
                    tvHint.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds the adapter for rankType on first call, wires its item click to open a detail list,
     * then requests fresh data. The adapter is attached to viewMain later, in the matching show
     * callback, not here.
     */
    private void loadRank() {
        if (rankType != null) {
            switch (rankType) {
                case Look:
                    if (lookAdapter == null) {
                        lookAdapter = new LookRankAdapter2();
                        lookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // timeRange is read when the click happens, so the detail screen
                                // opens for the tab currently shown; the same holds for the deal
                                // listener below.
                                BandLookListAct.startLunch(activity, timeRange, "", "101", lookAdapter.getItem(position).customer_id + "");
                            }
                        });
                    }
                    presenter.loadHouseRank(timeRange, "");
                    break;
                case Deal:
                    if (dealAdapter == null) {
                        dealAdapter = new DealRankAdapter();
                        // Set before the first load so the rows render with the sort chosen at
                        // launch.
                        dealAdapter.setType(dealType);
                        dealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                TradingListAct.startLunch(activity, timeRange, "", "102", dealAdapter.getItem(position).customer_id + "");
                            }
                        });
                    }
                    presenter.loadDealRank(timeRange, dealType.toString(), "");
                    break;
                case House:
                    if (houseAdapter == null) {
                        houseAdapter = new HouseRankAdapter();
                        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                BandLookDetailAct.startLunch(activity, houseAdapter.getItem(position).housing_with_see_id, false);
                            }
                        });
                    }
                    presenter.loadLookRank(timeRange, "");
                    break;
            }
        }
    }

    /**
     * Maps a tab index to the period code sent with every rank request. Indexes outside 0..5 fall
     * back to the code used for tab 0. The order must match RankFrag.mTitles, because the
     * tabs are built from that array and the same index is passed here.
     */
    private void applyTimeRange(int position) {
        // Example: tab 4 sets timeRange to "6", and a click on that tab reloads with "6".
        switch (position) {
            case 0:
                timeRange = "1000";
                break;
            case 1:
                timeRange = "1002";
                break;
            case 2:
                timeRange = "1004";
                break;
            case 3:
                timeRange = "3";
                break;
            case 4:
                timeRange = "6";
                break;
            case 5:
                timeRange = "12";
                break;
            default:
                timeRange = "1000";
                break;
        }
        // Keeps the look adapter's own time in step with the tabs. On the first call from initData
        // the adapter does not exist yet, so this is skipped until a later tab change.
        if (lookAdapter != null) {
            lookAdapter.setTime(timeRange);
        }
    }

    /**
     * Launches without a "dealType" extra, so initData hides the deal sort row and dealType keeps
     * its area default.
     */
    public static void startLunch(Context context, String title, int position, String time, BandRankType rankType) {
        context.startActivity(new Intent(context, BandRankAct.class)
                .putExtra("title", title).putExtra("position", position).putExtra("time", time).putExtra("rankType", rankType));
    }

    /**
     * Adds a deal sort to the launch, which makes initData show the sort row and preselect the
     * matching button. A null dealType behaves like the shorter overload, because initData checks
     * that extra for null.
     */
    public static void startLunch(Context context, String title, int position, String time, BandRankType rankType, RankFrag.RankType dealType) {
        context.startActivity(new Intent(context, BandRankAct.class)
                .putExtra("title", title).putExtra("position", position).putExtra("time", time).putExtra("rankType", rankType)
                .putExtra("dealType", dealType));
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_band_rank;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        position = getIntent().getIntExtra("position", position);
        timeRange = getIntent().getStringExtra("time");
        rankType = (BandRankType) getIntent().getSerializableExtra("rankType");
        RankFrag.RankType passedType = (RankFrag.RankType) getIntent().getSerializableExtra("dealType");
        if (passedType != null) {
            dealType = passedType;
        }
        setToolBar(toolBar, title);
        for (String tabTitle : RankFrag.mTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(activity);
        viewMain.setLayoutManager(layoutManager);
        // The tab UI, the period code and the first load all use the same position, and
        // applyTimeRange replaces the value taken from the "time" extra.
        comTab.setCurrentTab(position);
        applyTimeRange(position);
        loadRank();
        // The sort row is shown only when a deal type was passed. The preselected button must
        // match dealType, so that the isSelected guard in onViewClicked ignores a tap on the
        // current choice.
        if (passedType != null) {
            rlDeal.setVisibility(View.VISIBLE);
            if (dealType == RankFrag.RankType.area) {
                tvDealAreaRank.setSelected(true);
                ivBg.setImageResource(R.mipmap.center_select);
            } else if (dealType == RankFrag.RankType.count) {
                tvDealNumRank.setSelected(true);
                ivBg.setImageResource(R.mipmap.left_select);
            } else {
                tvDealMoneyRank.setSelected(true);
                ivBg.setImageResource(R.mipmap.right_select);
            }
        } else {
            rlDeal.setVisibility(View.GONE);
        }


        // Attached after the first load. Selecting a new tab recomputes timeRange and reloads;
        // reselecting the current tab does nothing.
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                applyTimeRange(position);
                loadRank();
            }
        });
    }


    /**
     * Replaces the rows with the new list and shows the empty state when AppUtils.isNotEmpty
     * reports no items. Setting the adapter here is how the list first gets one, because loadRank
     * only creates it.
     */
    @Override
    public void showDealSuccessRank(List<DealSuccessRank> dealSuccessRankList) {
        dealAdapter.setNewData(dealSuccessRankList);
        if (!AppUtils.isNotEmpty(dealSuccessRankList)) {
            stateEmpty(dealAdapter, "暂无排行");
        }
        viewMain.setAdapter(dealAdapter);
    }

    @Override
    public void showLookHouseRank(List<LookHouseRank> lookHouseRankList) {
        // Same steps as the deal callback, using houseAdapter, which loadRank creates before it
        // sends its request.
        houseAdapter.setNewData(lookHouseRankList);
        if (!AppUtils.isNotEmpty(lookHouseRankList)) {
            stateEmpty(houseAdapter, "暂无排行");
        }
        viewMain.setAdapter(houseAdapter);
    }

    /**
     * Text shown in tvHint under the money sort; blankHint is written when the area sort hides the
     * hint.
     */
    public String moneyHint = "成交金额包括租金及物业费.";
    public String blankHint = " ";

    @Override
    public void showLookRank(List<LookRank> lookRankList) {
        // Same steps as the other callbacks, using lookAdapter.
        lookAdapter.setNewData(lookRankList);
        if (!AppUtils.isNotEmpty(lookRankList)) {
            stateEmpty(lookAdapter, "暂无排行");
        }
        viewMain.setAdapter(lookAdapter);
    }

    /**
     * Kind of leaderboard; it travels as a Serializable intent extra and is read back in initData.
     */
    public enum BandRankType {
        Look, Deal, House
    }
}
