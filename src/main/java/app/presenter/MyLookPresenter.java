/*
 * Fetches the signed-in agent's visit summary and one page of visit records from ApiRepository and
 * passes each result to the view. The two loads run independently. Each one wraps the repository
 * call with applyObservableSchedulers, subscribes a BaseObserver bound to the view, and registers
 * it through addSubscription.
 */
package app.presenter;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.LookRecordList;
import com.zennevan.dsgroupandroid.model.MyLookReport;

import app.base.BasePresenterImpl;
import app.contract.LookReport;
import app.data.remote.ApiRepository;
import app.observer.BaseObserver;

import javax.inject.Inject;

/**
 * Presenter of MyLookRecordAct: the agent's own visit report and visit records.
 */
public class MyLookPresenter extends BasePresenterImpl<LookReport.View2> implements LookReport.Presenter {
    private ApiRepository helper;

    @Inject
    public MyLookPresenter(ApiRepository helper) {
        this.helper = helper;
    }

    @Override
    public void loadLookReport() {
        // The summary uses the one-argument BaseObserver constructor, while loadLookRecords passes
        // false as a second argument.
        addSubscription(applyObservableSchedulers(helper.getMyLookReport())
                .subscribeWith(new BaseObserver<MyLookReport>(view) {
                    @Override
                    public void onNext(MyLookReport report) {
                        view.showMyReport(report);
                    }
                }));
    }

    @Override
    public void loadLookRecords(ArrayMap<String, Object> params) {
        // params goes to the repository unchanged, so the caller sets any paging or filter keys.
        addSubscription(applyObservableSchedulers(helper.getLookRecords(params))
                .subscribeWith(new BaseObserver<LookRecordList>(view, false) {
                    @Override
                    public void onNext(LookRecordList recordList) {
                        // Only the DataList field of the response reaches the view; the other
                        // fields of LookRecordList are not passed on.
                        view.showMyLookList(recordList.DataList);
                    }
                }));
    }
}
