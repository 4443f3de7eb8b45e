package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.model.LookRecordList;

import app.base.BasePresenterImpl;
import app.contract.ReportContract;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import javax.inject.Inject;

/**
 * Visit (带看) statistics: the department's and the whole company's reports, and the visit
 * records under them.
 */
public class LookReportPresenter extends BasePresenterImpl<ReportContract.View2> implements ReportContract.Presenter {
    private ApiRepository helper;

    @Inject
    public LookReportPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    /**
     * The department's report for the time range the screen picked.
     */
    @Override
    public void loadReportDetail(String time) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("time", time);
        addSubscription(applyObservableSchedulers(helper.getDepHisLookReports(map))
                .subscribeWith(new BaseObserver<AllLookReport>(view) {
                    @Override
                    public void onNext(AllLookReport report) {
                        view.showAllReport(report);
                    }
                }));
    }

    /**
     * The whole company's report for the time range the screen picked.
     */
    @Override
    public void loadReportList(String time) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("time", time);
        addSubscription(applyObservableSchedulers(helper.getAllHistoricLookReports(map))
                .subscribeWith(new BaseObserver<AllLookReport>(view) {
                    @Override
                    public void onNext(AllLookReport report) {
                        view.showAllReport(report);
                    }
                }));
    }

    /**
     * The visit records matching the screen's query.
     */
    @Override
    public void loadLookRecords(ArrayMap<String, Object> query) {
        addSubscription(applyObservableSchedulers(helper.getLookRecords(query))
                .subscribeWith(new BaseObserver<LookRecordList>(view, false) {
                    @Override
                    public void onNext(LookRecordList recordList) {
                        view.showBandLookList(recordList.DataList);
                    }
                }));
    }
}
