/*
 * Requests seven tendency series from StatisticsPresenter when its data is initialised, and
 * receives each one through a TendencyChart.View2 callback. Every callback walks the returned
 * Tendency list. It collects times as labels and non-null counts as values into lists local to
 * that call. The seven CombinedChart fields are filled by TendencyFrag_ViewBinding.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Tendency;
import com.github.mikephil.charting.charts.CombinedChart;

import app.base.BaseFragment;
import app.contract.TendencyChart;
import app.presenter.StatisticsPresenter;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TendencyFrag extends BaseFragment<StatisticsPresenter> implements TendencyChart.View2 {

    /**
     * Assigned from cc_area by TendencyFrag_ViewBinding; the other six charts below are filled the
     * same way.
     */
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


    @Override
    public int getLayoutId() {
        return R.layout.frag_tendency;
    }

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public void initData() {
        // The seven load calls take no arguments and go out one after another. Their results
        // arrive through the show...Tendency methods below.
        presenter.loadLookTendency();
        presenter.loadDealAreaTendency();
        presenter.loadDealCountTendency();
        presenter.loadDealMoneyTendency();
        presenter.loadAreaTendency();
        presenter.loadCountTendency();
        presenter.loadMoneyTendency();

    }

    @Override
    public void showAreaTendency(List<Tendency> tendencyList) {
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        // An empty list leaves both lists empty.
        if (AppUtils.isNotEmpty(tendencyList)) {
            for (Tendency tendency : tendencyList) {
                if (tendency.count != null) {
                    // The time is used as given, and count is stored as a Float without parsing.
                    // Tendency2Frag, by contrast, parses strings and appends "月".
                    labels.add(tendency.time);
                    counts.add(tendency.count);
                }
            }
        }
    }


    @Override
    public void showDealMoneyTendency(List<Tendency> tendencyList) {
        // Same collection rule as showAreaTendency.
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(tendencyList)) {
            for (Tendency tendency : tendencyList) {
                if (tendency.count != null) {
                    labels.add(tendency.time);
                    counts.add(tendency.count);
                }
            }
        }
    }

    @Override
    public void showCountTendency(List<Tendency> tendencyList) {
        // Same collection rule as showAreaTendency.
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(tendencyList)) {
            for (Tendency tendency : tendencyList) {
                if (tendency.count != null) {
                    labels.add(tendency.time);
                    counts.add(tendency.count);
                }
            }
        }
    }

    @Override
    public void showDealCountTendency(List<Tendency> tendencyList) {
        // Same collection rule as showAreaTendency.
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(tendencyList)) {
            for (Tendency tendency : tendencyList) {
                if (tendency.count != null) {
                    labels.add(tendency.time);
                    counts.add(tendency.count);
                }
            }

        }
    }

    @Override
    public void showMoneyTendency(List<Tendency> tendencyList) {
        // Same collection rule as showAreaTendency.
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(tendencyList)) {
            for (Tendency tendency : tendencyList) {
                if (tendency.count != null) {
                    labels.add(tendency.time);
                    counts.add(tendency.count);
                }
            }

        }
    }

    @Override
    public void showDealAreaTendency(List<Tendency> tendencyList) {
        // Same collection rule as showAreaTendency.
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(tendencyList)) {
            for (Tendency tendency : tendencyList) {
                if (tendency.count != null) {
                    labels.add(tendency.time);
                    counts.add(tendency.count);
                }
            }
        }
    }

    @Override
    public void showLookTendency(List<Tendency> tendencyList) {
        // Same collection rule as showAreaTendency.
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        if (AppUtils.isNotEmpty(tendencyList)) {
            for (Tendency tendency : tendencyList) {
                if (tendency.count != null) {
                    labels.add(tendency.time);
                    counts.add(tendency.count);
                }
            }
        }
    }

}
