/*
 * Presenter for a house report detail screen backed by ApiRepository. Its single load subscribes a
 * view-bound BaseObserver and registers it through addSubscription.
 */
package app.presenter;

import com.zennevan.dsgroupandroid.model.HouseReport;

import app.base.BasePresenterImpl;
import app.contract.HouseReportDetailContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import javax.inject.Inject;

public class ReportPresenter extends BasePresenterImpl<HouseReportDetailContract.View2> implements HouseReportDetailContract.Presenter {
    private ApiRepository helper;

    @Inject
    public ReportPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * Fetches one house report into showReport and ends the view's refresh when done.
     */
    @Override
    public void loadReport(int id) {
        addSubscription(applyObservableSchedulers(helper.getHouseReport(id))
                .subscribeWith(new BaseObserver<HouseReport>(view) {
                    @Override
                    public void onNext(HouseReport report) {
                        view.showReport(report);
                    }

                    @Override
                    public void onComplete() {
                        // setRefreshing(false) sits in onComplete. After an error, which Rx never
                        // follows with onComplete, this line does not run.
                        super.onComplete();
                        view.setRefreshing(false);
                    }
                }));
    }
}
