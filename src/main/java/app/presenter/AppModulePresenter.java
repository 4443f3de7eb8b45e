/*
 * Each load method sends one repository request through applyObservableSchedulers, registers it
 * with addSubscription and hands the result to the view in onNext; failures reach the view through
 * BaseObserver. The token comes from the caller on every call rather than from stored preferences.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.WithSeeReports;

import app.base.BasePresenterImpl;
import app.contract.WithSeeContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import javax.inject.Inject;

/**
 * Presenter of LookStatisticsFrag2: the user's app modules and the visit report totals, both read
 * from the data gateway with the user's token.
 */
public class AppModulePresenter extends BasePresenterImpl<WithSeeContract.View2> implements WithSeeContract.Presenter {
    private ApiRepository helper;

    @Inject
    public AppModulePresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadUserModules(String token) {
        // The (view, false) observer shows the view's loading state while the modules load.
        addSubscription(applyObservableSchedulers(helper.getUserModules(token))
                .subscribeWith(new BaseObserver<AppUserModulesBean>(view, false) {
                    @Override
                    public void onNext(AppUserModulesBean bean) {
                        view.showBandDetail(bean);
                    }
                }));
    }

    @Override
    public void loadWithSeeReports(String token, String time) {
        // The one-argument observer shows no loading state, so the reports load silently unless
        // they fail.
        addSubscription(applyObservableSchedulers(helper.getWithSeeReports(token, time))
                .subscribeWith(new BaseObserver<WithSeeReports>(view) {
                    @Override
                    public void onNext(WithSeeReports reports) {
                        view.showWithSeeReports(reports);
                    }
                }));
    }
}
