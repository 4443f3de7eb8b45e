/*
 * Loads a house report list and report statistics for the view, and reloads both whenever certain
 * RxBus events arrive. Each load method stores its argument before sending the request. attachView
 * subscribes to TicklingBody, RePushEvent and ReportBody events, and their handlers call both
 * loads again with the stored values. The list and statistics requests are independent, so either
 * can finish first.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.HouseReportList;
import com.zennevan.dsgroupandroid.model.ReportStatistics;
import com.zennevan.dsgroupandroid.model.body.ReportBody;
import com.zennevan.dsgroupandroid.model.body.TicklingBody;
import com.zennevan.dsgroupandroid.model.event.RePushEvent;

import app.base.BasePresenterImpl;
import app.base.RxBus;
import app.contract.HouseReportListContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ReportPresenter2 extends BasePresenterImpl<HouseReportListContract.View2> implements HouseReportListContract.Presenter {
    private ApiRepository helper;
    /**
     * Last query passed to loadReportList. It is null until that method has been called, and an
     * event reload before then sends null.
     */
    private ArrayMap<String, Object> queryParams;
    /**
     * Last id given to loadReportStatistics, reused the same way by the event reloads.
     */
    private String individualId;

    @Inject
    public ReportPresenter2(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadReportList(ArrayMap<String, Object> queryParams) {
        // The query is stored before the request, so a later event repeats this exact query even
        // if this request fails.
        this.queryParams = queryParams;
        addSubscription(applyObservableSchedulers(helper.getHouseReports(queryParams))
                .subscribeWith(new BaseObserver<HouseReportList>(view, false) {
                    @Override
                    public void onNext(HouseReportList houseReportList) {
                        view.showReportList(houseReportList);
                    }
                }));
    }

    @Override
    public void loadReportStatistics(String individualId) {
        // Kept for the same reason as queryParams.
        this.individualId = individualId;
        addSubscription(applyObservableSchedulers(helper.getReportStatistics(individualId))
                .subscribeWith(new BaseObserver<ReportStatistics>(view, false) {
                    @Override
                    public void onNext(ReportStatistics reportStatistics) {
                        view.showReportStatistics(reportStatistics);
                    }
                }));
    }

    @Override
    public void attachView(HouseReportListContract.View2 mView) {
        super.attachView(mView);
        // All three subscriptions are added through addSubscription after the base attachView, and
        // each one runs both reloads in order: list, then statistics.
        addSubscription(RxBus.getInstance().toObservable(TicklingBody.class)
                .subscribe(new Consumer<TicklingBody>() {
                    @Override
                    public void accept(TicklingBody body) throws Exception {
                        loadReportList(queryParams);
                        loadReportStatistics(individualId);
                    }
                }));
        addSubscription(RxBus.getInstance().toObservable(RePushEvent.class)
                .subscribe(new Consumer<RePushEvent>() {
                    @Override
                    public void accept(RePushEvent body) throws Exception {
                        loadReportList(queryParams);
                        loadReportStatistics(individualId);
                    }
                }));
        addSubscription(RxBus.getInstance().toObservable(ReportBody.class)
                .subscribe(new Consumer<ReportBody>() {
                    @Override
                    public void accept(ReportBody body) throws Exception {
                        loadReportList(queryParams);
                        loadReportStatistics(individualId);
                    }
                }));
    }
}
