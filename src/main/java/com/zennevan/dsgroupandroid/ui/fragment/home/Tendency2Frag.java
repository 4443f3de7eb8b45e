/*
 * Fetches house statistics for the signed-in user and draws them into seven combined charts.
 * initData triggers loadStatistics, which sends seven presenter requests that all share the token
 * field. Results come back through the show...Stats callbacks of HouseStatistics.View2. Each
 * callback turns the returned items into month labels and float values, then hands them to
 * ChartBuilder together with one chart and a unit string.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import android.text.TextUtils;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AppHouseWithSeeStatistics;
import com.github.mikephil.charting.charts.CombinedChart;

import app.base.BaseFragment;
import app.contract.HouseStatistics;
import app.presenter.HouseStatisticsPresenter;
import app.util2.ChartBuilder;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Tendency2Frag extends BaseFragment<HouseStatisticsPresenter> implements HouseStatistics.View2 {

    @BindView(R.id.cc_area)
    public CombinedChart ccArea;
    @BindView(R.id.cc_deal_count)
    public CombinedChart ccDealCount;
    @BindView(R.id.cc_deal_area)
    public CombinedChart ccDealArea;
    @BindView(R.id.cc_deal_money)
    public CombinedChart ccDealMoney;
    @BindView(R.id.cc_count)
    public CombinedChart ccCount;
    @BindView(R.id.cc_money)
    public CombinedChart ccMoney;
    @BindView(R.id.cc_look)
    public CombinedChart ccLook;
    /**
     * Starts empty. loadStatistics overwrites it with the stored user token when there is one;
     * otherwise the requests go out with the empty string.
     */
    public String token = "";


    @Override
    public int getLayoutId() {
        return R.layout.frag_tendency2;
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public void initData() {
        // All chart requests start here, once the fragment's data setup runs.
        loadStatistics();
    }


    /**
     * Builds two parallel lists from the items and skips entries whose count is null, so labels
     * and values stay the same length. Example: items (time 3, count "12.5") and (time 4, count
     * null) give labels ["3月"] and values [12.5]. A count that is not numeric makes
     * Float.parseFloat throw NumberFormatException.
     */
    @Override
    public void showMoneyStats(AppHouseWithSeeStatistics appHouseStatistics) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        // When AppUtils reports the items as empty, ChartBuilder is not called and ccMoney keeps
        // whatever it showed before.
        if (AppUtils.isNotEmpty(appHouseStatistics.items)) {
            for (AppHouseWithSeeStatistics.ItemsBean houseStatistics : appHouseStatistics.items) {
                if (houseStatistics.count != null) {
                    labels.add(houseStatistics.time + "月");
                    counts.add(Float.parseFloat(houseStatistics.count));
                }
            }
            // Only the target chart and the unit string differ between the show methods. Here the
            // unit is "元".
            ChartBuilder.setupCombinedChart(ccMoney, labels, counts, "柱子", "元",true);

        }
    }

    @Override
    public void showDealMoneyStats(AppHouseWithSeeStatistics houseWithSeeStatistics) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(houseWithSeeStatistics.items)) {
            for (AppHouseWithSeeStatistics.ItemsBean houseStatistics : houseWithSeeStatistics.items) {
                if (houseStatistics.count != null) {
                    labels.add(houseStatistics.time + "月");
                    counts.add(Float.parseFloat(houseStatistics.count));
                }
            }
            // Same building rule as showMoneyStats, drawn into ccDealMoney.
            ChartBuilder.setupCombinedChart(ccDealMoney, labels,  counts, "柱子", "元",true);

        }
    }


    /**
     * Same parsing as showMoneyStats, drawn into ccDealCount with the unit "次".
     */
    @Override
    public void showDealCountStats(AppHouseWithSeeStatistics appHouseStatistics) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(appHouseStatistics.items)) {
            for (AppHouseWithSeeStatistics.ItemsBean houseStatistics : appHouseStatistics.items) {
                if (houseStatistics.count != null) {
                    labels.add(houseStatistics.time + "月");
                    counts.add(Float.parseFloat(houseStatistics.count));
                }
            }
            ChartBuilder.setupCombinedChart(ccDealCount, labels, counts, "柱子", "次",true);

        }
    }

    /**
     * Same parsing as showMoneyStats, drawn into ccCount with the unit "次".
     */
    @Override
    public void showCountStats(AppHouseWithSeeStatistics appHouseStatistics) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(appHouseStatistics.items)) {
            for (AppHouseWithSeeStatistics.ItemsBean houseStatistics : appHouseStatistics.items) {
                if (houseStatistics.count != null) {
                    labels.add(houseStatistics.time + "月");
                    counts.add(Float.parseFloat(houseStatistics.count));
                }
            }
            ChartBuilder.setupCombinedChart(ccCount, labels, counts, "柱子", "次",true);

        }

    }

    /**
     * Same parsing as showMoneyStats, drawn into ccDealArea with the unit "㎡".
     */
    @Override
    public void showDealAreaStats(AppHouseWithSeeStatistics appHouseStatistics) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(appHouseStatistics.items)) {
            for (AppHouseWithSeeStatistics.ItemsBean houseStatistics : appHouseStatistics.items) {
                if (houseStatistics.count != null) {
                    labels.add(houseStatistics.time + "月");
                    counts.add(Float.parseFloat(houseStatistics.count));
                }
            }
            ChartBuilder.setupCombinedChart(ccDealArea, labels, counts, "柱子", "㎡",true);

        }
    }

    @Override
    public void showAreaStats(AppHouseWithSeeStatistics houseStatistics) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(houseStatistics.items)) {
            for (AppHouseWithSeeStatistics.ItemsBean listEntity : houseStatistics.items) {
                if (listEntity.count != null) {
                    labels.add(listEntity.time + "月");
                    counts.add(Float.parseFloat(listEntity.count));
                }
            }
            // ccArea is given the unit "次", while ccDealArea above receives "㎡".
            ChartBuilder.setupCombinedChart(ccArea, labels, counts, "柱子", "次",true);

        }

    }

    /**
     * Same parsing as showMoneyStats, drawn into ccLook with the unit "次".
     */
    @Override
    public void showLookStats(AppHouseWithSeeStatistics houseStatistics) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(houseStatistics.items)) {
            for (AppHouseWithSeeStatistics.ItemsBean houseStatistic : houseStatistics.items) {
                if (houseStatistic.count != null) {
                    labels.add(houseStatistic.time + "月");
                    counts.add(Float.parseFloat(houseStatistic.count));
                }
            }
            ChartBuilder.setupCombinedChart(ccLook, labels, counts, "柱子", "次",true);

        }
    }


    /**
     * Refreshes the token, then sends seven requests, one for each chart this fragment holds. They
     * use the (int, String) pairs (0,"0"), (1,"0"), (1,"1"), (2,"0"), (2,"1"), (3,"0") and
     * (3,"1"). Only the first number is 0 without a "1" partner.
     */
    public void loadStatistics() {
        // The null check has to come before .token is read. The token is replaced only when user
        // info exists and its token is non-empty, so otherwise the earlier value of the field is
        // kept.
        if (App.getAppComponent().getDataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)) {
            token = App.getAppComponent().getDataManager().getUserInfo().token;
        }
        presenter.loadStatistics(token, 0, "0");
        presenter.loadStatistics(token, 1,"0");
        presenter.loadStatistics(token, 1, "1");
        presenter.loadStatistics(token, 2,"0");
        presenter.loadStatistics(token, 2,"1");
        presenter.loadStatistics(token, 3,"0");
        presenter.loadStatistics(token, 3,"1");
    }
}
