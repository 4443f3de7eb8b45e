/*
 * Drives the filtered rental list: each load method sends one repository request through
 * applyObservableSchedulers, hands the subscription to addSubscription and forwards the reply to
 * one view callback. Both list loads call the same paged endpoint with the caller's page, size and
 * filter map, and differ only in the view callback and the flag given to BaseObserver. Filter
 * options come from a separate request keyed by SCREEN_FUNCTION_ID and the city.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.Screen;

import app.base.BasePresenterImpl;
import app.contract.AgentRentContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of AgentRentFormAct: the filtered house list, paged, and its filter options.
 * loadAgentRent loads the first page (the screen's refresh); loadMoreAgentRent appends a page.
 */
public class FilterPresenter extends BasePresenterImpl<AgentRentContract.View2> implements AgentRentContract.Presenter {
    /**
     * The function id under which the server keeps this list's filter options.
     */
    private static final int SCREEN_FUNCTION_ID = 4;

    private ApiRepository helper;

    @Inject
    public FilterPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadMoreAgentRent(int page, int size, ArrayMap<String, Object> filters) {
        // Unlike loadAgentRent, the BaseObserver flag is fixed to false here, and the page goes to
        // showMoreAgentRent instead of showAgentRent.
        addSubscription(applyObservableSchedulers(helper.getRentControlHousesPaged(page, size, filters))
                .subscribeWith(new BaseObserver<HomeSiftWork>(view, false) {
                    @Override
                    public void onNext(HomeSiftWork work) {
                        view.showMoreAgentRent(work);
                    }
                }));
    }

    @Override
    public void loadScreen(String city) {
        // The city is passed through as given, while the function id stays fixed.
        addSubscription(applyObservableSchedulers(helper.getScreens(SCREEN_FUNCTION_ID, city))
                .subscribeWith(new BaseObserver<List<Screen>>(view, false) {
                    @Override
                    public void onNext(List<Screen> screens) {
                        view.showScreen(screens);
                    }
                }));
    }

    @Override
    public void loadAgentRent(int page, int size, ArrayMap<String, Object> filters, boolean isRefresh) {
        // The caller's isRefresh is handed to BaseObserver, so a pull-to-refresh and a first load
        // can be told apart there.
        addSubscription(applyObservableSchedulers(helper.getRentControlHousesPaged(page, size, filters))
                .subscribeWith(new BaseObserver<HomeSiftWork>(view, isRefresh) {
                    @Override
                    public void onNext(HomeSiftWork work) {
                        view.showAgentRent(work);
                    }
                }));
    }
}
