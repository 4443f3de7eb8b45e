package app.presenter;

import app.base.BasePresenterImpl;
import app.observer.BaseObserver;
import app.contract.TendencyChart;
import app.data.remote.ApiRepository;

import com.zennevan.dsgroupandroid.model.Tendency;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads tendency lists for four statistic keys, each with a second argument of 0 or 1.
 */
public class StatisticsPresenter extends BasePresenterImpl<TendencyChart.View2> implements TendencyChart.Presenter {

    /**
     * Calls index this array by position, so reordering it changes every request. Key index,
     * second argument and view method: 0 with 0 to showYearTendency, 1 with 1 to showWeekTendency,
     * 1 with 0 to showDayTendency, 2 with 0 to showTendencyList, 2 with 1 to showAllTendency, 3
     * with 0 to showCustomTendency, 3 with 1 to showMonthTendency.
     */
    private String[] statisticsKeys = new String[]{"WithseeCount", "TurnoverCount", "TurnoverArea", "TurnoverPrice"};
    private ApiRepository helper;

    @Inject
    public StatisticsPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadDayTendency() {
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[2], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showTendencyList(tendencyList);
                    }
                }));
    }

    @Override
    public void loadWeekTendency() {
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[0], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showYearTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadMonthTendency() {
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[3], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showCustomTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void getCount() {
        // Returns nothing. The TurnoverCount list requested with argument 1 goes to
        // showWeekTendency.
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[1], 1))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showWeekTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadYearTendency() {
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[3], 1))
                .subscribeWith(new BaseObserver<List<Tendency>>(view, false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showMonthTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadAllTendency() {
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[1], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showDayTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadCustomTendency() {
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[2], 1))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showAllTendency(tendencyList);
                    }
                }));
    }

}
