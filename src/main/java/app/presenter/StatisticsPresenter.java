/*
 * Requests trend data for charts: each load method calls ApiRepository.getTendencies with one key
 * from statisticsKeys and a flag of 0 or 1, and hands the emitted Tendency list to a single view
 * method. Every request runs through applyObservableSchedulers and a BaseObserver created with
 * false, and its disposable is registered through addSubscription. The methods share only the key
 * array and the repository, so they can be called in any order, and each result reaches only its
 * own view method.
 */
package app.presenter;

import app.base.BasePresenterImpl;
import app.observer.BaseObserver;
import app.contract.TendencyChart;
import app.data.remote.ApiRepository;

import com.zennevan.dsgroupandroid.model.Tendency;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

public class StatisticsPresenter extends BasePresenterImpl<TendencyChart.View2> implements TendencyChart.Presenter {

    /**
     * Calls index this array by position, so reordering it changes every request. Key index,
     * second argument and view method: 0 with 0 to showLookTendency, 1 with 1 to
     * showCountTendency, 1 with 0 to showDealCountTendency, 2 with 0 to showDealAreaTendency, 2
     * with 1 to showAreaTendency, 3 with 0 to showDealMoneyTendency, 3 with 1 to showMoneyTendency.
     */
    private String[] statisticsKeys = new String[]{"WithseeCount", "TurnoverCount", "TurnoverArea", "TurnoverPrice"};
    private ApiRepository helper;

    @Inject
    public StatisticsPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadDealAreaTendency() {
        // The Deal methods and loadLookTendency pass 0 as the second argument, while
        // loadCountTendency, loadMoneyTendency and loadAreaTendency pass 1. Keys 1, 2 and 3 are
        // each requested once with each flag.
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[2], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        // The list is passed on unchanged; no filtering or empty check happens
                        // here.
                        view.showDealAreaTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadLookTendency() {
        // Key 0 is requested only with flag 0; no method asks for it with 1.
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[0], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showLookTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadDealMoneyTendency() {
        // Uses the same key as loadMoneyTendency; only the flag and the view method differ.
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[3], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showDealMoneyTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadCountTendency() {
        // The TurnoverCount list requested with argument 1 goes to showCountTendency.
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[1], 1))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showCountTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadMoneyTendency() {
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[3], 1))
                .subscribeWith(new BaseObserver<List<Tendency>>(view, false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showMoneyTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadDealCountTendency() {
        // Pairs with loadCountTendency on key 1, with flag 0 here, so the two charts are filled by
        // separate requests.
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[1], 0))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showDealCountTendency(tendencyList);
                    }
                }));
    }

    @Override
    public void loadAreaTendency() {
        // Pairs with loadDealAreaTendency on key 2. The two may be loaded independently, and each
        // fills its own chart.
        addSubscription(this.<List<Tendency>>applyObservableSchedulers(helper.getTendencies(statisticsKeys[2], 1))
                .subscribeWith(new BaseObserver<List<Tendency>>(view,false) {
                    @Override
                    public void onNext(@NonNull List<Tendency> tendencyList) {
                        view.showAreaTendency(tendencyList);
                    }
                }));
    }

}
