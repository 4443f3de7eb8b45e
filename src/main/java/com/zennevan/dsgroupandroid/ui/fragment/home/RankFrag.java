/*
 * Shows three ranking lists on one screen, each with its own row of six period tabs and a "more"
 * link. initData builds the tabs and adapters, sets the starting tab and sort, and asks the
 * presenter for all three lists. Tab taps and the deal sort buttons then store a new period code
 * or sort type and reload one list. The presenter replies through the DealRankContract.View2
 * callbacks, which replace adapter data and hide a list's more link when it is empty. The period
 * codes, sortType and rankMode are fields shared by the listeners, the click handler and the
 * launches of BandRankAct.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DealSuccessRank;
import com.zennevan.dsgroupandroid.model.LookHouseRank;
import com.zennevan.dsgroupandroid.model.LookRank;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.homeact.BandRankAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;
import com.flyco.tablayout.CommonTabLayout;

import app.adapter.DealRankAdapter;
import app.adapter.HouseRankAdapter;
import app.adapter.LookRankAdapter2;
import app.base.BaseFragment;
import app.contract.DealRankContract;
import app.presenter.RankPresenter;
import app.core.sdk.util.AppUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RankFrag extends BaseFragment<RankPresenter> implements DealRankContract.View2{
    @BindView(R.id.tv_more_house_rank)
    public TextView tvMoreHouseRank;
    @BindView(R.id.tv_more_deal_rank)
    public TextView tvMoreDealRank;
    @BindView(R.id.tv_more_look_rank)
    public TextView tvMoreLookRank;
    @BindView(R.id.rv_look_rank)
    public RecyclerView rvLookRank;
    @BindView(R.id.tv_deal_money_rank)
    public TextView tvDealMoneyRank;
    @BindView(R.id.tv_deal_area_rank)
    public TextView tvDealAreaRank;
    @BindView(R.id.tv_deal_num_rank)
    public TextView tvDealNumRank;
    @BindView(R.id.rv_deal_rank)
    public RecyclerView rvDealRank;
    @BindView(R.id.rv_house_rank)
    public RecyclerView rvHouseRank;
    @BindView(R.id.com_look_tab)
    public CommonTabLayout comLookTab;
    /**
     * Tab order must match the cases in codeForTab: position 0 is the first title and position 5
     * the last. The same six titles feed all three tab rows.
     */
    public static final String[] mTitles = {"今日", "本周", "本月", "3个月", "6个月", "12个月"};

    @Override
    public int getLayoutId() {
        return R.layout.frag_rank;
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    /**
     * One list is shared by all three tab layouts. initData only appends to it, so it holds six
     * entries after a single call.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Turns off nested scrolling so the list does not send scroll events to a scrolling parent.
     */
    private void initRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    /**
     * Null until initData sets it to count. The deal tab listener and the more-deal link read it
     * later.
     */
    private RankType sortType;

    /**
     * The constant names are what sortType.toString() sends to loadDealRank, so "count", "area"
     * and "price" reach the presenter as written.
     */
    public enum RankType {
        count, area, price
    }

    @BindView(R.id.tv_hint)
    public TextView tvHint;
    public String dealHint = "成交金额包括租金及物业费.";
    public String areaHint = "按工位出租的房源，按每工位5㎡估算.";

    /**
     * Each code is a codeForTab result. "1000" is tab 0, and dealCode "1002" is tab 1, which
     * matches the comDealTab.setCurrentTab(1) call in initData.
     */
    private String lookCode="1000";
    private String dealCode="1002";
    private String houseCode="1000";
    @BindView(R.id.com_deal_tab)
    public CommonTabLayout comDealTab;
    @BindView(R.id.com_house_tab)
    public CommonTabLayout comHouseTab;
    /**
     * Adapters are created and attached before the listeners and the first loads, because those
     * use the adapter fields.
     */
    @Override
    public void initData() {
        for (String title : mTitles) {
            tabEntities.add(new TabEntity(title));
        }
        comLookTab.setTabData(tabEntities);
        comDealTab.setTabData(tabEntities);
        comHouseTab.setTabData(tabEntities);
        initRecycler(rvDealRank);
        initRecycler(rvLookRank);
        initRecycler(rvHouseRank);
        lookAdapter = new LookRankAdapter2();
        dealAdapter = new DealRankAdapter();
        houseAdapter = new HouseRankAdapter();
        rvLookRank.setAdapter(lookAdapter);
        rvDealRank.setAdapter(dealAdapter);
        rvHouseRank.setAdapter(houseAdapter);
        // The look adapter keeps the current period code. The look tab listener updates it with
        // each new code.
        lookAdapter.setTime(lookCode);
        comLookTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Only onTabSelect reacts to the tab row, and onTabReselect does nothing.
                lookCode = codeForTab(position);
                // The code is stored in the field before loading, so the item click and the more
                // link later use the same period.
                lookAdapter.setTime(lookCode);
                presenter.loadHouseRank(lookCode,rankMode);

            }
        });
        comDealTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Uses the current sortType, so changing the period keeps the sort already chosen
                // with the buttons.
                dealCode = codeForTab(position);
                presenter.loadDealRank(dealCode, sortType.toString(),rankMode);
            }
        });
        comHouseTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                houseCode = codeForTab(position);
                presenter.loadLookRank(houseCode, rankMode);
            }
        });
        // Starting state is the count sort on the deal row's tab 1, matching dealCode "1002". This
        // is set before the three initial loads so the first deal request uses "count".
        tvDealNumRank.setSelected(true);
        comDealTab.setCurrentTab(1);
        sortType = RankType.count;
        dealAdapter.setType(sortType);
        presenter.loadHouseRank(lookCode,rankMode);
        presenter.loadDealRank(dealCode, sortType.toString(),rankMode);
        presenter.loadLookRank(houseCode, rankMode);
        lookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the list screen for the tapped row's customer, passing the look period
                // code currently selected.
                BandLookListAct.startLunch(context, lookCode, "", "101", ""+lookAdapter.getItem(position).customer_id);
            }
        });
        dealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped house entry by its housing_with_see_id.
                BandLookDetailAct.startLunch(context, houseAdapter.getItem(position).housing_with_see_id,false);
            }
        });
    }

    /**
     * Passed unchanged to every load call in this class.
     */
    public String rankMode = "top3";
    public HouseRankAdapter houseAdapter;
    public DealRankAdapter dealAdapter;
    public LookRankAdapter2 lookAdapter;

    /**
     * New data is set first, even when empty. An empty result then gets an empty message and the
     * more link is hidden, so it is shown only while there are rows to expand.
     */
    @Override
    public void showDealSuccessRank(List<DealSuccessRank> dealSuccessRankList) {
        dealAdapter.setNewData(dealSuccessRankList);
        if (!AppUtils.isNotEmpty(dealSuccessRankList)) {
            showEmptyMessage(dealAdapter, "暂无排行");
            tvMoreDealRank.setVisibility(View.GONE);
        } else {
            tvMoreDealRank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLookHouseRank(List<LookHouseRank> lookHouseRankList) {
        houseAdapter.setNewData(lookHouseRankList);
        if (!AppUtils.isNotEmpty(lookHouseRankList)) {
            showEmptyMessage(houseAdapter, "暂无排行");
            tvMoreHouseRank.setVisibility(View.GONE);
        } else {
            tvMoreHouseRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the other two callbacks, this one hands the RecyclerView to the empty-state helper as
     * well as the adapter.
     */
    @Override
    public void showLookRank(List<LookRank> lookRankList) {
        lookAdapter.setNewData(lookRankList);
        if (!AppUtils.isNotEmpty(lookRankList)) {
            showEmptyView(lookAdapter, rvLookRank, "暂无排行");
            tvMoreLookRank.setVisibility(View.GONE);
        } else {
            tvMoreLookRank.setVisibility(View.VISIBLE);
        }
    }

    // Maps a tab position to its period code; unknown positions fall back to "1000".
    private String codeForTab(int tab){
        String result ="1000";
        switch (tab){
            case 0:
                result = "1000";
                break;
            case 1:
                result = "1002";
                break;
            case 2:
                result = "1004";
                break;
            case 3:
                result = "3";
                break;
            case 4:
                result = "6";
                break;
            case 5:
                result = "12";
                break;
        }
        return result;
    }

    /**
     * The three sort buttons act as a radio group, with at most one selected after any tap. The
     * three more links open the full ranking for their row.
     */
    @OnClick({R.id.tv_deal_money_rank, R.id.tv_deal_area_rank, R.id.tv_deal_num_rank, R.id.tv_more_look_rank, R.id.tv_more_deal_rank, R.id.tv_more_house_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deal_money_rank:
                // Tapping the already selected button does nothing, so it causes no reload. From
                // the count sort, a money tap sets sortType to price, clears the other two
                // selections, and reloads with dealCode and "price".
                if (!tvDealMoneyRank.isSelected()) {
                    ivBg.setImageResource(R.mipmap.right_select);
                    sortType = RankType.price;
                    tvDealNumRank.setSelected(false);
                    tvDealAreaRank.setSelected(false);
                    tvDealMoneyRank.setSelected(true);
                    dealAdapter.setType(sortType);
                    presenter.loadDealRank(dealCode, sortType.toString(), rankMode);
                    tvHint.setVisibility(View.VISIBLE);
                    // Only the money sort shows a hint; the count sort hides the hint view.
                    tvHint.setText(dealHint);
                }
                break;
            case R.id.tv_deal_area_rank:
                if (!tvDealAreaRank.isSelected()) {
                    ivBg.setImageResource(R.mipmap.center_select);
                    sortType = RankType.area;
                    tvDealNumRank.setSelected(false);
                    tvDealAreaRank.setSelected(true);
                    tvDealMoneyRank.setSelected(false);
                    dealAdapter.setType(sortType);
                    presenter.loadDealRank(dealCode, sortType.toString(), rankMode);
                    tvHint.setVisibility(View.GONE);
                    tvHint.setText(areaHint);
                }
                break;
            case R.id.tv_deal_num_rank:
                if (!tvDealNumRank.isSelected()) {
                    ivBg.setImageResource(R.mipmap.left_select);
                    sortType = RankType.count;
                    tvDealNumRank.setSelected(true);
                    tvDealAreaRank.setSelected(false);
                    tvDealMoneyRank.setSelected(false);
                    dealAdapter.setType(sortType);
                    presenter.loadDealRank(dealCode, sortType.toString(), rankMode);
                    tvHint.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_more_deal_rank:
                // Passes the tab's position together with its code, and for deals also the current
                // sort, so the full ranking opens on the same period and order.
                BandRankAct.startLunch(context, "成交排行", comDealTab.getCurrentTab(),dealCode, BandRankAct.BandRankType.Deal, sortType);
                break;
            case R.id.tv_more_house_rank:
                BandRankAct.startLunch(context, "房源次数排行", comHouseTab.getCurrentTab(),houseCode, BandRankAct.BandRankType.House);
                break;
            case R.id.tv_more_look_rank:
                BandRankAct.startLunch(context, "带看次数排行", comLookTab.getCurrentTab(),lookCode, BandRankAct.BandRankType.Look);
                break;
        }
    }
}
