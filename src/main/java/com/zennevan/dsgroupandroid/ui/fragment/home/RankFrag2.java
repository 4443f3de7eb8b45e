/*
 * Shows one of five ranking lists in a single RecyclerView, chosen by a tab bar and a period
 * picker. initView reads the session token, builds the tabs and the six period labels, and loads
 * tab 0 for the first period. Selecting another tab resets the period to the first label, and
 * picking a period stores its code and reloads after a 300 ms timer. updateViews sends the shared
 * tabIndex and periodCode to one of three presenter loads. The three show methods receive ranking
 * results, and each checks tabIndex before putting its adapter on viewMain.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.GetLookRankingBean;
import com.zennevan.dsgroupandroid.model.HouseLookRankingBean;
import com.zennevan.dsgroupandroid.model.RentRankingBean;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.adapter.LookRankAdapter;
import app.adapter.LookRankingAdapter;
import app.adapter.RentRankAdapter;
import app.contract.RankingContract;
import app.presenter.RankingPresenter;
import app.core.sdk.util.AppUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RankFrag2 extends RootFragment<RankingPresenter> implements RankingContract.View2 {

    /**
     * Order matters: updateViews and the show methods identify tabs by position in this array, so
     * index 0 is the house ranking, 1 to 3 are the rent rankings by count, area and price, and 4
     * is the look ranking.
     */
    public static final String[] tabTitles = {"房源带看", "成交合同", "成交面积", "成交金额", "房源次数"};
    @BindView(R.id.com_look_tab)
    public CommonTabLayout comLookTab;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    public LookRankingAdapter lookAdapter;
    public RentRankAdapter rentAdapter;
    public LookRankAdapter houseAdapter;
    /**
     * Position of the selected tab; updateViews reads it to pick the request, and the show methods
     * read it to drop results for a tab that is no longer on screen.
     */
    public int tabIndex = 0;
    public ArrayList<String> dateOptions = new ArrayList<>();
    public String rankKey = "top3";
    /**
     * Code sent with every load. It is set only through periodCodeOf, and its initial value equals
     * periodCodeOf(0), so it always matches an entry of dateOptions.
     */
    private String periodCode = "1000";
    private String weekPeriodCode = "1002";
    private String initialPeriodCode = "1000";
    /**
     * Stays empty unless initView finds user info with a non-empty token; it is read once there
     * and passed unchanged to every load.
     */
    public String token = "";

    public enum SortOrder {
        count,
        area,
        price,
    }

    /**
     * Rent ranking type last set by updateViews; its toString value is the type string sent to
     * loadRentRanking.
     */
    private RankFrag.RankType rankType;

    @Override
    public int getLayoutId() {
        return R.layout.frag_rank2;
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        initView();
    }

    public void initView() {
        // With no user info or an empty token the field keeps its empty value, and the loads are
        // still made with it.
        if (App.getAppComponent().getDataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)) {
            token = App.getAppComponent().getDataManager().getUserInfo().token;
        }
        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title));
        }
        comLookTab.setTabData(tabEntities);
        // These labels must stay in the same order as the cases of periodCodeOf, because the
        // picker passes the chosen label's index straight to it.
        dateOptions.clear();
        dateOptions.add("今日");
        dateOptions.add("本周");
        dateOptions.add("本月");
        dateOptions.add("3个月");
        dateOptions.add("6个月");
        dateOptions.add("12个月");
        tvMsg.setVisibility(View.GONE);

        comLookTab.setCurrentTab(0);
        comLookTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Reselecting the current tab does nothing. A real change resets the label and
                // period to the first option, so a period picked on one tab does not carry over to
                // the next.
                if (tabIndex != position) {
                    tvDate.setText("今日 ");
                    periodCode = periodCodeOf(0);
                    tabIndex = position;
                    updateViews(false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));

        periodCode = periodCodeOf(0);
        tabIndex = 0;
        // Each adapter is created once here and reused; the show methods reattach it to viewMain
        // on every result because all tabs share one list.
        lookAdapter = new LookRankingAdapter();
        rentAdapter = new RentRankAdapter();
        houseAdapter = new LookRankAdapter();
        updateViews(false);

    }


    private void showDateDialog() {
        final ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(context).builder();
        dialog.setItemList(dateOptions);
        dialog.setTitle("选择时间")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // A negative index means no item was chosen, so the label and period stay
                        // unchanged.
                        if (which == -1) {
                            return;
                        }
                        if (which < 0) {
                            return;
                        }
                        tvDate.setText(dateOptions.get(which) + " ");
                        periodCode = periodCodeOf(which);
                        dialog.dismiss();
                        // The reload is delivered on the main thread, because updateViews changes
                        // views, and it starts 300 ms after the dialog is dismissed.
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(x -> {
                                    updateViews(false);
                                });
                    }
                });
        dialog.show();
    }

    @OnClick({R.id.tv_date})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_date) {
            showDateDialog();
        }
    }

    @Override
    public void updateViews(boolean refresh) {

        // Tabs 1 to 3 share one rent request that differs only in the type string. The type is set
        // on rentAdapter before the load, so the adapter already holds it when results arrive. A
        // tabIndex outside 0 to 4 falls back to the house ranking, which matches the guard in
        // showHouseLookRanking.
        switch (tabIndex) {
            case 0:
                tvMsg.setVisibility(View.GONE);
                presenter.loadHouseRanking(token, periodCode, refresh);
                break;
            case 1:
                tvMsg.setVisibility(View.GONE);
                rankType = RankFrag.RankType.count;
                rentAdapter.setType(rankType);
                presenter.loadRentRanking(token, periodCode, rankType.toString(), refresh);
                break;
            case 2:
                tvMsg.setVisibility(View.GONE);
                rankType = RankFrag.RankType.area;
                rentAdapter.setType(rankType);
                presenter.loadRentRanking(token, periodCode, rankType.toString(), refresh);
                break;
            case 3:
                tvMsg.setVisibility(View.VISIBLE);
                rankType = RankFrag.RankType.price;
                rentAdapter.setType(rankType);
                presenter.loadRentRanking(token, periodCode, rankType.toString(), refresh);
                break;
            case 4:
                tvMsg.setVisibility(View.GONE);
                presenter.loadLookRanking(token, periodCode, refresh);
                break;
            default:
                tvMsg.setVisibility(View.GONE);
                presenter.loadHouseRanking(token, periodCode, refresh);
                break;
        }

    }

    /**
     * Maps a dateOptions index to its period code; for example, index 1 gives "1002" and index 3
     * gives "3". An index outside 0 to 5 keeps the default "1000", the same code as index 0.
     */
    private String periodCodeOf(int index) {
        String code = "1000";
        switch (index) {
            case 0: // 今日
                code = "1000";
                break;
            case 1: // 本周
                code = "1002";
                break;
            case 2: // 本月
                code = "1004";
                break;
            case 3: // 3个月
                code = "3";
                break;
            case 4: // 6个月
                code = "6";
                break;
            case 5: // 12个月
                code = "12";
                break;
        }
        return code;
    }

    @Override
    public void showLookRanking(GetLookRankingBean getLookRankingBean) {
        // The adapter is set on every result because all tabs share viewMain. A late result for
        // another tab is dropped so it does not replace what is shown.
        if (tabIndex != 4) {
            return;
        }
        viewMain.setAdapter(lookAdapter);
        lookAdapter.setNewData(getLookRankingBean.items);
        lookAdapter.notifyDataSetChanged();
        // When the list has no items, the cleared adapter stays attached and is passed to
        // showEmptyMessage with the empty-state text.
        if (!AppUtils.isNotEmpty(getLookRankingBean.items)) {
            showEmptyMessage(lookAdapter, "暂无排行");
        }
    }

    @Override
    public void showRentRanking(RentRankingBean rentRankingBean) {
        // Only tabs 1 to 3 use rentAdapter, so a rent result that arrives after the user has moved
        // to tab 0 or 4 is dropped.
        if (tabIndex < 1 || tabIndex > 3) {
            return;
        }
        viewMain.setAdapter(rentAdapter);
        rentAdapter.setNewData(rentRankingBean.items);
        rentAdapter.notifyDataSetChanged();
        if (!AppUtils.isNotEmpty(rentRankingBean.items)) {
            showEmptyMessage(rentAdapter, "暂无排行");
        }
    }

    @Override
    public void showHouseLookRanking(HouseLookRankingBean houseLookRankingBean) {
        // Accepts tabIndex 0 and any value outside 1 to 4, which are the same cases that
        // updateViews sends to loadHouseRanking.
        if (tabIndex >= 1 && tabIndex <= 4) {
            return;
        }
        viewMain.setAdapter(houseAdapter);
        houseAdapter.setNewData(houseLookRankingBean.items);
        houseAdapter.notifyDataSetChanged();
        if (!AppUtils.isNotEmpty(houseLookRankingBean.items)) {
            showEmptyMessage(houseAdapter, "暂无排行");
        }
    }
}
