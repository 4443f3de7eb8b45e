/*
 * Draws seven statistics series, each into its own combined chart, for the View2 contract of
 * TendencyChart. initInject creates the presenter and initEventAndData asks it to load all seven
 * series. Each show method handles one series and touches only its own chart. It keeps the entries
 * whose count is non-null, uses time as the label and count as the value, and passes both to
 * ChartBuilder with a unit label. When the incoming list fails the emptiness check, the chart is
 * left as it was. The chart fields are filled in by TendencyFrag_ViewBinding.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Tendency;
import com.github.mikephil.charting.charts.CombinedChart;

import app.contract.TendencyChart;
import app.presenter.StatisticsPresenter;
import app.util2.ChartBuilder;
import app.core.sdk.util.AppUtils;
import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计图表
 */
public class TendencyFrag extends BaseFragment<StatisticsPresenter> implements TendencyChart.View2 {


    /**
     * These chart fields are filled in by the binding class after inflation and set back to null
     * by unbind. The show methods pass them straight to ChartBuilder, so they need the view to be
     * bound.
     */
    @BindView(R.id.cc_look)
    public CombinedChart ccLook;
    @BindView(R.id.cc_deal_count)
    public CombinedChart ccDealCount;
    @BindView(R.id.cc_deal_area)
    public CombinedChart ccDealArea;
    @BindView(R.id.cc_deal_money)
    public CombinedChart ccDealMoney;
    @BindView(R.id.cc_count)
    public CombinedChart ccCount;
    @BindView(R.id.cc_area)
    public CombinedChart ccArea;
    @BindView(R.id.cc_money)
    public CombinedChart ccMoney;

    @Override
    public int getLayoutId() {
        // This layout must contain all seven chart ids as CombinedChart views, or binding throws.
        return R.layout.frag_tendency;
    }

    @Override
    public void initInject() {
        // The DI component injects only the current TendencyFrag; this copy builds the same presenter.
        presenter = new StatisticsPresenter(App.getAppComponent().getApiRepository());
    }

    @Override
    public void showCountTendency(List<Tendency> data) {
        // months and values are parallel lists: index i of months labels index i of values.
        List<String> months = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // If AppUtils.isNotEmpty rejects data, the method returns before ChartBuilder is called,
        // so the chart keeps whatever it last showed.
        if (AppUtils.isNotEmpty(data)) {
            for (Tendency tendency : data) {
                // An entry without a count is dropped together with its time, so both lists stay
                // the same length. For example, counts 5, null, 7 give two labels and values [5,
                // 7].
                if (tendency.count != null) {
                    months.add(tendency.time);
                    values.add(tendency.count);
                }
            }
        } else {
            return;
        }
        // The same values list is passed twice, so both data arguments hold identical numbers. The
        // two strings before the unit are fixed labels, and 次 is the unit.
        ChartBuilder.showCombinedChart(ccCount, months, values, values, "折线", "柱子", "次", true);
    }

    @Override
    public void showDealCountTendency(List<Tendency> data) {
        List<String> months = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        if (AppUtils.isNotEmpty(data)) {
            for (Tendency tendency : data) {
                if (tendency.count != null) {
                    months.add(tendency.time);
                    values.add(tendency.count);
                }
            }
        } else {
            return;
        }
        // Same pattern as showCountTendency, drawn into ccDealCount with unit 次.
        ChartBuilder.showCombinedChart(ccDealCount, months, values, values, "折线", "柱子", "次", true);
    }

    @Override
    public void showDealMoneyTendency(List<Tendency> data) {
        List<String> months = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        if (AppUtils.isNotEmpty(data)) {
            for (Tendency tendency : data) {
                if (tendency.count != null) {
                    months.add(tendency.time);
                    values.add(tendency.count);
                }
            }
        } else {
            return;
        }
        // Money series are labelled in 元. Every show method follows the same filter-and-plot
        // pattern as showCountTendency.
        ChartBuilder.showCombinedChart(ccDealMoney, months, values, values, "折线", "柱子", "元", true);

    }

    @Override
    public void showMoneyTendency(List<Tendency> data) {
        List<String> months = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        if (AppUtils.isNotEmpty(data)) {
            for (Tendency tendency : data) {
                if (tendency.count != null) {
                    months.add(tendency.time);
                    values.add(tendency.count);
                }
            }
        } else {
            return;
        }
        // Uses unit 元, like the deal-money chart, but draws into ccMoney.
        ChartBuilder.showCombinedChart(ccMoney, months, values, values, "折线", "柱子", "元", true);
    }

    @Override
    public void showLookTendency(List<Tendency> data) {
        List<String> months = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        if (AppUtils.isNotEmpty(data)) {
            for (Tendency tendency : data) {
                if (tendency.count != null) {
                    months.add(tendency.time);
                    values.add(tendency.count);
                }
            }
        } else {
            return;
        }
        // Draws into ccLook with unit 次.
        ChartBuilder.showCombinedChart(ccLook, months, values, values, "折线", "柱子", "次", true);
    }

    @Override
    public void showAreaTendency(List<Tendency> data) {
        List<String> months = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        if (AppUtils.isNotEmpty(data)) {
            for (Tendency tendency : data) {
                if (tendency.count != null) {
                    months.add(tendency.time);
                    values.add(tendency.count);
                }
            }
        } else {
            return;
        }
        // Draws into ccArea with the same ㎡ unit as the deal-area chart.
        ChartBuilder.showCombinedChart(ccArea, months, values, values, "折线", "柱子", "㎡", true);
    }

    @Override
    public void showDealAreaTendency(List<Tendency> data) {
        List<String> months = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        if (AppUtils.isNotEmpty(data)) {
            for (Tendency tendency : data) {
                if (tendency.count != null) {
                    months.add(tendency.time);
                    values.add(tendency.count);
                }
            }
        } else {
            return;
        }
        // Only the unit label differs from showCountTendency: ㎡ here.
        ChartBuilder.showCombinedChart(ccDealArea, months, values, values, "折线", "柱子", "㎡", true);
    }

    // Requests every statistics series from the presenter
    @Override
    public void initEventAndData() {
        // The call order only fixes the order in which the requests are made. Each series is drawn
        // by its own show method into its own chart, so the charts do not depend on each other.
        presenter.loadLookTendency();
        presenter.loadDealCountTendency();
        presenter.loadDealAreaTendency();
        presenter.loadDealMoneyTendency();
        presenter.loadAreaTendency();
        presenter.loadCountTendency();
        presenter.loadMoneyTendency();
    }

}
